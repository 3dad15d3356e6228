package app.ui;

import com.easy.app.App;

/**
 * Module that supplies the application object to the app component.
 */
public final class AppModule {
    public final App application;

    public AppModule(App application) {
        this.application = application;
    }

    public App provideApplication() {
        return application;
    }
}
