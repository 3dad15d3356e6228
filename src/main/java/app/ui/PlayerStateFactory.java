package app.ui;

import com.easy.app.App;
import com.easy.app.PlayerState2;
import com.easy.app.ServiceProvider;

/**
 * Holds the arguments for the player service; every get asks the ServiceFactory, which keeps the
 * single service.
 */
public final class PlayerStateFactory {
    public final ServiceProvider.ServiceFactory module;
    public final App application;
    public final Object repository;
    public final Object shareConfig;

    public PlayerStateFactory(ServiceProvider.ServiceFactory module, App application, Object repository, Object shareConfig) {
        this.module = module;
        this.application = application;
        this.repository = repository;
        this.shareConfig = shareConfig;
    }

    public static PlayerStateFactory create(ServiceProvider.ServiceFactory module, App application, Object repository, Object shareConfig) {
        return new PlayerStateFactory(module, application, repository, shareConfig);
    }

    public PlayerState2 get() {
        return module.getOrCreateService(application, repository, shareConfig);
    }
}
