/*
 * Holds a ServiceFactory together with the repository and history store it needs, and produces a
 * LoadCallback by calling factory.createService(config, options). build simply forwards the three
 * stored values to the static create, so each call asks the factory again instead of reusing an
 * earlier result.
 */
package app.ui;

import com.easy.app.PlaylistRepositoryApi;
import com.easy.app.ServiceFactory;

public final class LoaderBuilder {

    public final ServiceFactory factory;
    public final PlaylistRepositoryApi config;
    public final HistoryStore options;

    public LoaderBuilder(ServiceFactory factory, PlaylistRepositoryApi config, HistoryStore options) {

        this.factory = factory;
        this.config = config;
        this.options = options;
    }

    public static LoaderBuilder of( ServiceFactory factory,  PlaylistRepositoryApi config,  HistoryStore options) {
        return new LoaderBuilder( factory, config, options);
    }

    public static LoadCallback create( ServiceFactory factory,  PlaylistRepositoryApi config,  HistoryStore options) {

        return factory.createService(config, options);
    }

    public  LoadCallback build() {
        return create(this.factory, this.config, this.options);
    }
}
