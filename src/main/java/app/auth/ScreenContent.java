/*
 * Composable content that draws one of two cards from fields shared by two constructors. The first
 * constructor sets kind 0 and the second sets kind 1. When not skipping, invoke builds a
 * ScreenCardContent from the six values in the same order that constructor received them, and
 * wraps it as a composable lambda under a fixed key. Kind 0 hands that lambda to
 * AppHelpers.CardContainer, and any other kind hands it to SleepUiUtils.SectionCard.
 */
package app.auth;

import app.sleep.compose.SleepUiUtils;
import app.ui.util.AppHelpers;
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean flag;
    /**
     * Holds a String for kind 0 and an AppLatestReleaseDto for kind 1. invoke casts it by kind, so
     * a non-null value of the other type would throw ClassCastException.
     */
    public final Object payload;
    public final Object extra;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Typed as kotlin.Function so that either a Function1 (kind 0) or a Function0 (kind 1) fits.
     * invoke casts it back by kind.
     */
    public final kotlin.Function secondary;
    // 0: card built from text fields; 1: section card for a release.
    public final int kind;

    /**
     * Kind 0 stores Strings in payload and extra and a kotlin.jvm.functions.Function1 in secondary.
     */
    public ScreenContent(String message, boolean isFinished, kotlin.jvm.functions.Function1 onCopyContact, String contact, kotlin.jvm.functions.Function0 onDismissRequest, String positiveText) {
        this.kind = 0;
        text = message;
        flag = isFinished;
        secondary = onCopyContact;
        payload = contact;
        onDismiss = onDismissRequest;
        extra = positiveText;
    }

    /**
     * Kind 1 stores the release in payload, a Float in extra and a kotlin.jvm.functions.Function0 in secondary.
     */
    public ScreenContent(AppLatestReleaseDto release, boolean isDownloading, String errorMessage, Float downloadProgress, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onCheckUpdate) {
        this.kind = 1;
        payload = release;
        flag = isDownloading;
        text = errorMessage;
        extra = downloadProgress;
        this.onDismiss = onDismiss;
        secondary = onCheckUpdate;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The casts undo the widening done in the kind 0 constructor: payload and
                    // extra back to String and secondary back to Function1.
                    AppHelpers.CardContainer((kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, -884518673, true, new ScreenCardContent(text, flag, (kotlin.jvm.functions.Function1) secondary, (String) payload, onDismiss, (String) extra)), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The casts recover the release, the Float progress and the Function0 that the
                    // kind 1 constructor stored. A null Float passes the cast unchanged.
                    SleepUiUtils.SectionCard(0.0f, ComposableLambdaKt.composableLambda(composer2, -182036597, true, new ScreenCardContent((AppLatestReleaseDto) payload, flag, text, (Float) extra, onDismiss, (kotlin.jvm.functions.Function0) secondary)), composer2, 48, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
