/*
 * Reports whether a token is non-empty and equal to one decoded constant; a null or empty token
 * returns false before any decoding.
 */
package app.check;

import android.text.TextUtils;

import app.strings.StringDecoder;

public abstract class TokenChecker {

    /**
     * 判断token 是否被匹配上。
     */
    public static boolean isMatch(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        if (token.equals(StringDecoder.decode(-2722179785297528L))) {
            return true;
        }
        return false;
    }
}
