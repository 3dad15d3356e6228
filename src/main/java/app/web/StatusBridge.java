package app.web;

import com.easy.app.App;

/**
 * The state the page agent (JsBridge) reports: active while a JavaScript bridge is started, ready
 * once the application is up.
 */
public class StatusBridge implements StateCheckable {
    @Override
    public boolean isActive() {
        return BaseClient.isActive();
    }

    @Override
    public boolean isReady() {
        return App.getApplication() != null;
    }
}
