package app.auth;

public abstract class AuthComposableSingletons {
    /**
     * Each slot wraps one shared lambda under a fixed key. Slot names do not always match what
     * they wrap: offlineCacheSlot holds pasteCardInput and loginDialogSlot holds
     * cardActivationInput.
     */
    public static final T.b_2 checkboxSlot = new T.b_2(1902347511, ButtonLambda.outlinedButtonContent, false);
    public static final T.b_2 collectionSlot = new T.b_2(-1611742039, AuthInputContent.inputResultText, false);
    public static final T.b_2 collectionSheetSlot = new T.b_2(-1730279551, AuthInputContent.collectionSheet, false);
    public static final T.b_2 sheetSlot = new T.b_2(-556919502, AuthInputContent.favoritesIcon, false);
    public static final T.b_2 errorSlot = new T.b_2(-1068417281, ButtonLambda.buttonContent, false);
    public static final T.b_2 loginDialogSlot = new T.b_2(-1354446080, AuthInputContent.cardActivationInput, false);
    public static final T.b_2 offlineCacheSlot = new T.b_2(2110418079, AuthInputContent.pasteCardInput, false);
    public static final T.b_2 tracksSlot = new T.b_2(1219829928, AuthInputContent.collectionIcon, false);
}
