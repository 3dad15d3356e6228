package codec;

import app.strings.StringDecoder;

/** Stand-in for a hidden-string decryptor: decrypts nothing, returns StringDecoder's token for the id. */
public final class StringDecryptor {
    private StringDecryptor() {}

    public static String decrypt(long id) {
        return StringDecoder.decode(id);
    }
}
