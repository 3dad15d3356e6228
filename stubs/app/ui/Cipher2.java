package app.ui;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's cipher over its hidden config texts (ConfigLoader). It deciphers nothing:
 * it hands back the bytes of the text as it was given. The cipher and its key are not in this part
 * of the app, and the texts it is given are hidden-string tokens here anyway.
 */
public final class Cipher2 {

    public final byte[] decrypt(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
