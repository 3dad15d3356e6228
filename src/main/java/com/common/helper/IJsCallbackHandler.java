package com.common.helper;

/**
 * Receives the answer to a call made from page JavaScript: the call id, whether it succeeded, the
 * result text and whether the callback is the final one for that id.
 */
public interface IJsCallbackHandler {
    void callback(String callbackId, boolean success, String result, boolean complete);
}
