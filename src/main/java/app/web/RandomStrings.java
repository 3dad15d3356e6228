/*
 * Builds random strings by drawing each character uniformly from a decoded alphabet, using one
 * shared java.util.Random.
 */
package app.web;

import java.util.Random;

import app.strings.StringDecoder;

public abstract class RandomStrings {
    public static final char[] CHARS = StringDecoder.decode(-793206893448824L).toCharArray();
    public static final Random random = new Random();

    public static String randomString(int length) {
        // A length of 0 returns an empty string; a negative length throws
        // NegativeArraySizeException.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = CHARS[random.nextInt(CHARS.length)];
        }
        return new String(result);
    }

    public static int randomInt(int bound) {
        // bound must be positive or nextInt throws IllegalArgumentException; the result lies in
        // [0, bound).
        return random.nextInt(bound);
    }
}
