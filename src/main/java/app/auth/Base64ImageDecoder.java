package app.auth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** Decodes base64 data URIs to an image bitmap, or null when they can't be decoded. */
public final class Base64ImageDecoder extends C3.j_2 implements K3.e_2 {
    /**
     * Copied into each new instance by create, so every run decodes the same string.
     */
    public final String dataUri;

    public Base64ImageDecoder(String dataUri, A3.d_2 continuation) {
        super(2, continuation);
        this.dataUri = dataUri;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w3.a_2.e(obj);
        String s = dataUri;
        // Only the part after "base64," is decoded; without that marker the whole string is.
        String str = S3.k_2.x0(S3.k_2.t0(s, "base64,", s)).toString();
        e0.g_2 imageBitmap = null;
        // An empty string after the marker is not decoded, and null is returned.
        if (str.length() != 0) {
            try {
                // Flag 0 is Base64.DEFAULT. Malformed base64 throws IllegalArgumentException,
                // which the catch below turns into null.
                byte[] decoded = Base64.decode(str, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                // decodeByteArray returns null for bytes it cannot read as an image, which also
                // leaves the result null.
                if (bitmap != null) {
                    imageBitmap = new e0.g_2(bitmap);
                }
            } catch (Throwable th) {
                // Invalid data yields null.
            }
        }
        return imageBitmap;
    }

    @Override
    public final A3.d_2 create(Object obj, A3.d_2 continuation) {
        return new Base64ImageDecoder(dataUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Base64ImageDecoder) create((V3.v_2) obj, (A3.d_2) obj2)).invokeSuspend(w3.z_2.a);
    }
}
