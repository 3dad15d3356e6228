package app.web;

import android.os.Handler;
import android.os.Message;

import com.common.helper.IJsCallbackHandler;

import app.strings.StringDecoder;

import java.lang.ref.WeakReference;

public class JsCallbackHandler extends Handler implements IJsCallbackHandler {
    public WeakReference hostRef;

    public JsCallbackHandler(BaseClient hostActivity) {
        this.hostRef = new WeakReference(hostActivity);
    }

    @Override
    public void callback(String eventData, boolean isActive, String eventIdentifier, boolean enabled) {
        obtainMessage(1, new CallbackPayload(eventData, eventIdentifier, isActive, enabled)).sendToTarget();
    }

    @Override
    public void handleMessage(Message message) {
        try {
            BaseClient baseClient = (BaseClient) this.hostRef.get();
            if (baseClient != null && message.what == 1) {
                Object obj = message.obj;
                if (obj instanceof CallbackPayload) {
                    CallbackPayload callbackPayload = (CallbackPayload) obj;
                    baseClient.dispatchCallback(callbackPayload.name, callbackPayload.enabled, callbackPayload.value, callbackPayload.sticky);
                    return;
                }
                throw new IllegalArgumentException(StringDecoder.decode(-773810821140088L));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class CallbackPayload {
        public String name;
        public boolean enabled;
        public String value;
        public boolean sticky;

        public CallbackPayload(String name, String id, boolean active, boolean delayed) {
            this.name = name;
            this.value = id;
            this.enabled = active;
            this.sticky = delayed;
        }
    }
}
