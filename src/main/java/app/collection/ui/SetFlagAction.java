/*
 * Function0 that clears the view model's feedback status and then writes a Boolean into the
 * captured MutableState. Id 0 writes true, any other id writes false, and Unit is returned either
 * way.
 */
package app.collection.ui;

public final class SetFlagAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;
    public final CollectionViewModel $viewModel;
    /**
     * Holds the Boolean written by invoke; its previous value is never read.
     */
    public final androidx.compose.runtime.MutableState $flagState;

    public SetFlagAction(CollectionViewModel collectionViewModel, androidx.compose.runtime.MutableState state, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = collectionViewModel;
        this.$flagState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$viewModel.resetFeedbackStatus();
                this.$flagState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.$viewModel.resetFeedbackStatus();
                this.$flagState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
