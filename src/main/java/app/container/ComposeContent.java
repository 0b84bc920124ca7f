/*
 * Supplies composable bodies as one Function2 that takes a composer and a changed-flags value.
 * Kind 1 renders the app shell and passes it a nested kind-0 instance with the same payload and
 * activity. Kind 0 renders the home root from the dependencies and the activity's full-player
 * request value. Any other kind wraps its spec string and callback in a section card.
 */
package app.container;

import app.home.HomeScreen;
import app.shell.AppShell;
import app.sleep.compose.SleepUiUtils;
import app.sleep.ui.SurfaceContent;

import com.dalvifen.sleep.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

/**
 * Composable content bodies, selected by kind.
 */
public final class ComposeContent implements Function2 {
    /**
     * With kind 0 the payload is AppDependencies and the activity a MainActivity. Kind 1 has the
     * same types. Any other kind takes a String payload and a Function0 in the activity field.
     */
    public final int kind;
    public final Object payload;
    public final Object activity;

    public ComposeContent(final Object payload, final int kind, final Object activity) {
        this.kind = kind;
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            case 0:
                // Skips the group when the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed 6 gives 6 & 3 = 2, so the body is skipped if
                // getSkipping is true.
                if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    AppDependencies appDependencies = (AppDependencies) this.payload;
                    // The request value is read during this composition and passed down to the
                    // home root as a plain int.
                    HomeScreen.HomeRoot(appDependencies, ((MainActivity) this.activity).fullPlayerRequests.getIntValue(), null, (Composer) composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    MainActivity activity = (MainActivity) this.activity;
                    // The fixed key identifies this lambda to the composer across recompositions.
                    // The wrapped kind-0 instance reuses this instance's payload and activity.
                    AppShell.Content((Function2) ComposableLambdaKt.composableLambda((Composer) composer, -1352606882, true, new ComposeContent((AppDependencies) this.payload, 0, activity)), (Composer) composer, 6);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Despite the field names, this branch reads a String spec and a Function0.
                    String spec = (String) this.payload;
                    Function0 content = (Function0) this.activity;
                    // The spec and callback are wrapped in a kind-0 SurfaceContent that becomes
                    // the card's body.
                    SleepUiUtils.SectionCard(380, ComposableLambdaKt.composableLambda((Composer) composer, 1189617072, true, new SurfaceContent(spec, content, 0)), (Composer) composer, 54, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
