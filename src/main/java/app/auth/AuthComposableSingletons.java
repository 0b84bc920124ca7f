package app.auth;

public abstract class AuthComposableSingletons {
    /**
     * Each slot wraps one shared lambda under a fixed key. Slot names do not always match what
     * they wrap: offlineCacheSlot holds pasteCardInput and loginDialogSlot holds
     * cardActivationInput.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda checkboxSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1902347511, false, ButtonLambda.Companion.getOutlinedButtonContent().getContent());
    public static final androidx.compose.runtime.internal.ComposableLambda collectionSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1611742039, false, AuthInputContent.inputResultText);
    public static final androidx.compose.runtime.internal.ComposableLambda collectionSheetSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1730279551, false, AuthInputContent.collectionSheet);
    public static final androidx.compose.runtime.internal.ComposableLambda sheetSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-556919502, false, AuthInputContent.favoritesIcon);
    public static final androidx.compose.runtime.internal.ComposableLambda errorSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1068417281, false, ButtonLambda.Companion.getButtonContent().getContent());
    public static final androidx.compose.runtime.internal.ComposableLambda loginDialogSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1354446080, false, AuthInputContent.cardActivationInput);
    public static final androidx.compose.runtime.internal.ComposableLambda offlineCacheSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2110418079, false, AuthInputContent.pasteCardInput);
    public static final androidx.compose.runtime.internal.ComposableLambda tracksSlot = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1219829928, false, AuthInputContent.collectionIcon);
}
