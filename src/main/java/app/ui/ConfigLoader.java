package app.ui;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConfigLoader {
    public static final Reader2 companion = new Reader2(null);

    public static final class Reader2 {
        public Reader2(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Reader2() {
        }

        /**
         * Returns decoded config text. When the stored format matches, the held secret is tried
         * first. On any failure this shows a toast and returns a fixed fallback string.
         */
        public final String readConfigValue(Context context) {
            String format = context.getSharedPreferences(StringDecoder.decode(-1480951416622712L), 0)
                    .getString(StringDecoder.decode(-1481037315968632L), StringDecoder.decode(-1481054495837816L));
            // SecretHolder.secret is overwritten on every call, before the format check.
            SecretHolder.secret = StringDecoder.decode(-1481058790805112L);
            try {
                if (StringDecoder.decode(-1514873068326520L).equals(format)) {
                    try {
                        // A decrypt failure is only printed, and the unchanged value is then
                        // tested for the prefix.
                        SecretHolder.secret = new String(new Cipher2().decrypt(SecretHolder.secret));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String str8 = SecretHolder.secret;
                    if (str8 != null && str8.startsWith(StringDecoder.decode(-1514877363293816L))) {
                        // Flag 0 is Base64.DEFAULT.
                        return new String(Base64.decode(SecretHolder.secret, 0));
                    }
                }
                // Used when the format differs or the secret lacks the prefix.
                return new String(Base64.decode(new String(new Cipher2().decrypt(StringDecoder.decode(-1514894543163000L))), 0));
            } catch (Exception unused) {
                Toast.makeText(context, StringDecoder.decode(-1548708820684408L), Toast.LENGTH_SHORT).show();
                return StringDecoder.decode(-1549005173427832L);
            }
        }
    }
}
