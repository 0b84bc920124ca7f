/*
 * Holds eight composable lambdas that are built once, when the class is initialised. Each wraps a
 * shared content object under a fixed key, with false as the middle argument. Six of them wrap
 * AuthInputContent instances, and for those the instance's index picks what is drawn, not the
 * slot's name. The other two wrap content taken from ButtonLambda.Companion. Other content classes
 * read these fields directly, so they reuse one lambda across compositions instead of calling
 * composableLambda inside their own invoke.
 */
package app.auth;

public abstract class AuthComposableSingletons {
    /**
     * Each slot wraps one shared lambda under a fixed key and is named after what that lambda
     * draws.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda backToLoginLabelSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1902347511, false, ButtonLambda.Companion.getOutlinedButtonContent().getContent());
    public static final androidx.compose.runtime.internal.ComposableLambda inputResultTextSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1611742039, false, AuthInputContent.inputResultText);
    public static final androidx.compose.runtime.internal.ComposableLambda keyIconSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1730279551, false, AuthInputContent.keyIcon);
    public static final androidx.compose.runtime.internal.ComposableLambda personIconSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-556919502, false, AuthInputContent.personIcon);
    public static final androidx.compose.runtime.internal.ComposableLambda closeLabelSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1068417281, false, ButtonLambda.Companion.getButtonContent().getContent());
    public static final androidx.compose.runtime.internal.ComposableLambda cardActivationTextSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1354446080, false, AuthInputContent.cardActivationText);
    /**
     * DismissDialogContent uses this slot as its IconButton content, so changing AuthInputContent
     * case 2 also changes that button.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda pasteIconSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2110418079, false, AuthInputContent.pasteIcon);
    public static final androidx.compose.runtime.internal.ComposableLambda lockIconSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1219829928, false, AuthInputContent.lockIcon);
}
