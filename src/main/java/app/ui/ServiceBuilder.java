/*
 * Holds a RepositoryFactory and App and produces a PlaylistRepositoryApi by calling
 * factory.createRepository(settings). build forwards the stored values to the static create, so
 * every call asks the factory anew.
 */
package app.ui;

import com.easy.app.App;
import com.easy.app.PlaylistRepositoryApi;
import com.easy.app.RepositoryFactory;

public final class ServiceBuilder {

    public final RepositoryFactory factory;
    public final App settings;

    public ServiceBuilder(RepositoryFactory factory, App settings) {

        this.factory = factory;
        this.settings = settings;
    }

    public static ServiceBuilder of( RepositoryFactory factory,  App settings) {
        return new ServiceBuilder( factory, settings);
    }

    public static PlaylistRepositoryApi create( RepositoryFactory factory,  App settings) {
        return factory.createRepository(settings);
    }

    public  PlaylistRepositoryApi build() {
        return create(this.factory, this.settings);
    }
}
