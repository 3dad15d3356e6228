/*
 * Turns byte arrays into hexadecimal text, two characters per byte, using one of two digit tables
 * indexed by nibble and chosen by a boolean flag.
 */
package app.media;

import app.strings.StringDecoder;

public abstract class HexCodec {
    public static final char[] DEFAULT_DIGITS = StringDecoder.decode(-1733843385978488L)
        .toCharArray();
    public static final char[] ALTERNATE_DIGITS = StringDecoder.decode(-1733916400422520L)
        .toCharArray();

    public static char[] encodeHex(byte[] bytes, boolean useDefault) {
        return encode(bytes, useDefault ? DEFAULT_DIGITS : ALTERNATE_DIGITS);
    }

    /**
     * Writes the high nibble first. b & 0xF0 drops sign extension, so every index falls in 0..15.
     * For example, byte -1 (0xFF) writes digits[15] twice, and 0x3A writes digits[3] and then
     * digits[10]. The output is twice the input length, so an empty input gives an empty array.
     */
    public static char[] encode(byte[] bytes, char[] digits) {
        int length = bytes.length;
        char[] output = new char[length << 1];
        int charPos = 0;
        for (int i = 0; i < length; i++) {
            byte b = bytes[i];
            output[charPos++] = digits[(b & 0xF0) >>> 4];
            output[charPos++] = digits[b & 0x0F];
        }
        return output;
    }

    public static String encodeToString(byte[] bytes, boolean useDefault) {
        return new String(encodeHex(bytes, useDefault));
    }
}
