package app.container;

import app.home.HomeScreen;
import app.shell.AppShell;
import app.sleep.compose.SleepUiUtils;
import app.sleep.ui.SurfaceContent;

import com.dalvifen.sleep.MainActivity;

import core.VoidResult;

import functions.ComposeFunction2;
import functions.ContentSlot;

import lambdas.LambdaFactory;

import runtime.UiComposer;

/**
 * Composable content bodies, selected by kind.
 */
public final class ComposeContent implements ComposeFunction2 {
    /**
     * With kind 0 the payload is AppDependencies and the activity a MainActivity. Kind 1 has the
     * same types. Any other kind takes a String payload and a ContentSlot in the activity field.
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
                // When the low two bits of changed are 2 and the composer allows skipping, the
                // body is skipped and the previous output is kept.
                if ((((Number) changed).intValue() & 3) == 2 && ((UiComposer) composer).isSkipping()) {
                    ((UiComposer) composer).skipToGroupEnd();
                } else {
                    AppDependencies appDependencies = (AppDependencies) this.payload;
                    // Reads fullPlayerRequests on each run of this body, so a new value shows up
                    // when it recomposes.
                    HomeScreen.AccountPanel(appDependencies, ((MainActivity) this.activity).fullPlayerRequests.getIntValue(), null, (UiComposer) composer, 0);
                }
                return VoidResult.INSTANCE;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && ((UiComposer) composer).isSkipping()) {
                    ((UiComposer) composer).skipToGroupEnd();
                } else {
                    MainActivity activity = (MainActivity) this.activity;
                    // Wraps a kind-0 instance with the same payload and activity as the shell's
                    // content.
                    AppShell.Content(LambdaFactory.create(-1352606882, new ComposeContent((AppDependencies) this.payload, 0, activity), (UiComposer) composer), (UiComposer) composer, 6);
                }
                return VoidResult.INSTANCE;
            default:
                if ((((Number) changed).intValue() & 3) == 2 && ((UiComposer) composer).isSkipping()) {
                    ((UiComposer) composer).skipToGroupEnd();
                } else {
                    // Despite the field names, this branch reads a String spec and a ContentSlot.
                    String spec = (String) this.payload;
                    ContentSlot content = (ContentSlot) this.activity;
                    SleepUiUtils.SectionCard(380, LambdaFactory.create(1189617072, new SurfaceContent(spec, content, 0), (UiComposer) composer), (UiComposer) composer, 54, 0);
                }
                return VoidResult.INSTANCE;
        }
    }
}
