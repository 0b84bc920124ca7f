/*
 * A no-argument callback whose action is chosen by kind and gated by negated. For kinds 0 to 5,
 * target is treated as a Function0 and is run only when negated meets that kind's condition. Any
 * other kind treats target as a CollectionsViewModel and either resets its search or refreshes it.
 * The cast happens inside each branch, so target must match the kind or invoke throws
 * ClassCastException.
 */
package app.auth;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.content.CollectionsViewModel;
import app.content.DiscoverUiState;
import kotlin.Unit;
import kotlin.collections.SetsKt;

public final class ConditionalRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean negated;
    public final Object target;

    public ConditionalRunnable(int kind, Object target, boolean negated) {
        this.kind = kind;
        this.negated = negated;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0, 1, 2, 4 and 5 run target only when negated is false; kind 3 reverses
                // this test.
                if (!negated) {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                }
                break;
            case 1:
                if (!negated) {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                }
                break;
            case 2:
                if (!negated) {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                }
                break;
            case 3:
                if (negated) {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                }
                break;
            case 4:
                if (!negated) {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                }
                break;
            case 5:
                if (!negated) {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                }
                break;
            default:
                CollectionsViewModel viewModel = (CollectionsViewModel) target;
                // With negated true the search is reset: the running search job, if there is one,
                // is cancelled before the state is replaced.
                if (negated) {
                    Job job = viewModel.searchJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    MutableStateFlow flow;
                    Object current;
                    // The read and the compareAndSet repeat until no other writer has changed
                    // uiState between them, so a concurrent update is not overwritten. The new
                    // value is a copy of the current one with an empty set, an empty string and
                    // false among its replaced fields.
                    do {
                        flow = viewModel.uiState;
                        current = flow.getValue();
                    } while (!flow.compareAndSet(current, DiscoverUiState.copy((DiscoverUiState) current, null, SetsKt.emptySet(), "", false, null, 0, 0, false, false, false, null, 0, null, 8177)));
                    // reload runs only after the cleared state has been stored.
                    viewModel.reload();
                } else {
                    // With negated false the state is left untouched and only refresh is called.
                    viewModel.refresh();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
