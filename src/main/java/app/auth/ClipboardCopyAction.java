package app.auth;

import android.content.Context;
import android.widget.Toast;
import java.util.Collections;
import java.util.List;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import app.profile.AccountScreen;
import kotlin.Unit;

/**
 * Copies text through client, sets state to true, then shows a toast. Kinds 0 and 1 behave the
 * same. Any other kind also appends the copied text to the toast message.
 */
public final class ClipboardCopyAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ClipboardManager client;
    public final String text;
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    public ClipboardCopyAction(ClipboardManager client, String text, Context context, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.client = client;
        this.text = text;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ClipboardManager aClient;
        androidx.compose.runtime.MutableState aState;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                aClient = client;
                aState = state;
                aClient.setText(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                aState.setValue(Boolean.TRUE);
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "已复制客服联系方式", 0).show();
                break;
            case 1:
                aClient = client;
                aState = state;
                aClient.setText(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                aState.setValue(Boolean.TRUE);
                Toast.makeText(context, "已复制客服联系方式", 0).show();
                break;
            default:
                aClient = client;
                aState = state;
                aClient.setText(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                List categories = AccountScreen.feedbackCategories;
                aState.setValue(Boolean.TRUE);
                Toast.makeText(context, "已复制客服联系方式: ".concat(text), 0).show();
                break;
        }
        return unit;
    }
}
