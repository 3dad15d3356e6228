/*
 * Hashes a string's bytes with one fixed MessageDigest algorithm and renders the digest as hex
 * text using HexCodec's default digit table.
 */
package app.media;

import app.strings.StringDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Hashing {
    /**
     * Each call creates a fresh MessageDigest, so no instance is shared between threads. An
     * unknown algorithm name becomes an unchecked IllegalArgumentException.
     */
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public static byte[] digestBytes(String input) {
        return hashBytes(StringUtils.toBytes(input));
    }

    public static byte[] hashBytes(byte[] input) {
        return getDigest(StringDecoder.decode(-1589330621369976L)).digest(input);
    }

    public static String hashString(String input) {
        return HexCodec.encodeToString(digestBytes(input), true);
    }
}
