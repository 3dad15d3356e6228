package com.easy.app;

import app.media.Hashing;

/**
 * The ErrorFactory PlayReceiverHandler checks an entered code with: the code's hex hash, hashed
 * again for each further round, which the handler compares with its expected value.
 */
public final class CodeValidator implements ErrorFactory {

    /**
     * Rounds below 1 return the text as it is.
     */
    @Override
    public String lookup(String str, int i) {
        String result = str;
        for (int round = 0; round < i; round++) {
            result = Hashing.hashString(result);
        }
        return result;
    }
}
