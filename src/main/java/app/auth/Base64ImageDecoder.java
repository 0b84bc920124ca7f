package app.auth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

/** Decodes base64 data URIs to an image bitmap, or null when they can't be decoded. */
public final class Base64ImageDecoder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Copied into each new instance by create, so every run decodes the same string.
     */
    public final String dataUri;

    public Base64ImageDecoder(String dataUri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dataUri = dataUri;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String s = dataUri;
        // Only the part after "base64," is decoded; without that marker the whole string is.
        String str = StringsKt.trim(StringsKt.substringAfter(s, "base64,", s)).toString();
        androidx.compose.ui.graphics.ImageBitmap imageBitmap = null;
        // An empty string after the marker is not decoded, and null is returned.
        if (str.length() != 0) {
            try {
                // Malformed base64 throws IllegalArgumentException, which the catch below turns
                // into null.
                byte[] decoded = Base64.decode(str, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                // decodeByteArray returns null for bytes it cannot read as an image, which also
                // leaves the result null.
                if (bitmap != null) {
                    imageBitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                }
            } catch (Throwable th) {
                // Invalid data yields null.
            }
        }
        return imageBitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new Base64ImageDecoder(dataUri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((Base64ImageDecoder) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
