/*
 * A no-argument callback that copies the captured text to the Compose clipboard, sets the captured
 * state to true and shows a short toast on the given context. kind only changes the toast message:
 * kinds 0 and 1 show a fixed message, and any other kind appends the copied text to it. Every
 * branch runs the same three steps in the same order, so the state is set before the toast
 * appears.
 */
package app.auth;

import android.content.Context;
import android.widget.Toast;
import java.util.Collections;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;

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
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                // The text goes in with two empty lists, so it is copied as plain text with no
                // span or paragraph styles.
                client.setText(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                // The state is set to true only after setText has returned.
                state.setValue(Boolean.TRUE);
                Toast.makeText(context, "已复制客服联系方式", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                client.setText(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                state.setValue(Boolean.TRUE);
                Toast.makeText(context, "已复制客服联系方式", Toast.LENGTH_SHORT).show();
                break;
            default:
                client.setText(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                state.setValue(Boolean.TRUE);
                // concat puts the copied text directly after the fixed prefix, so text "abc" ends
                // the message with abc.
                Toast.makeText(context, "已复制客服联系方式: ".concat(text), Toast.LENGTH_SHORT).show();
                break;
        }
        return unit;
    }
}
