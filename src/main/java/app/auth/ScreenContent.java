package app.auth;

import app.sleep.compose.SleepUiUtils;
import app.ui.util.AppHelpers;
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean flag;
    public final Object payload;
    public final Object extra;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.Function secondary;
    // 0: card built from text fields; 1: section card for a release.
    public final int kind;

    /**
     * Kind 0 stores Strings in payload and extra and a kotlin.jvm.functions.Function1 in secondary.
     */
    public ScreenContent(String str, boolean checked, kotlin.jvm.functions.Function1 onValueChange, String title, kotlin.jvm.functions.Function0 confirmAction, String dismiss) {
        this.kind = 0;
        text = str;
        flag = checked;
        secondary = onValueChange;
        payload = title;
        onConfirm = confirmAction;
        extra = dismiss;
    }

    /**
     * Kind 1 stores the release in payload, a Float in extra and a kotlin.jvm.functions.Function0 in secondary.
     */
    public ScreenContent(AppLatestReleaseDto appLatestReleaseDto, boolean checked, String str, Float f, kotlin.jvm.functions.Function0 confirmAction, kotlin.jvm.functions.Function0 dismissAction) {
        this.kind = 1;
        payload = appLatestReleaseDto;
        flag = checked;
        text = str;
        extra = f;
        onConfirm = confirmAction;
        secondary = dismissAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts below depend on kind matching the constructor that filled the fields. Any kind
        // other than 0 takes the release branch.
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppHelpers.CardContainer((kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, -884518673, true, new ScreenCardContent(text, flag, (kotlin.jvm.functions.Function1) secondary, (String) payload, onConfirm, (String) extra)), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    SleepUiUtils.SectionCard(0.0f, ComposableLambdaKt.composableLambda(composer2, -182036597, true, new ScreenCardContent((AppLatestReleaseDto) payload, flag, text, (Float) extra, onConfirm, (kotlin.jvm.functions.Function0) secondary)), composer2, 48, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
