package app.ui;

import com.easy.app.App;

/**
 * Provides the application from the AppModule; every get asks the module again.
 */
public final class AppFactory {
    public final AppModule module;

    public AppFactory(AppModule module) {
        this.module = module;
    }

    public static AppFactory create(AppModule module) {
        return new AppFactory(module);
    }

    public App get() {
        return module.provideApplication();
    }
}
