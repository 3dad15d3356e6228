package app.ui;

import com.easy.app.PlaylistRepositoryApi;
import com.easy.app.ServiceFactory;

/**
 * Holds the arguments for factory.createService. Each build() creates a fresh service, with
 * nothing cached.
 */
public final class LoaderBuilder {

    public final ServiceFactory factory;
    public final PlaylistRepositoryApi config;
    public final Storage options;

    public LoaderBuilder(ServiceFactory factory, PlaylistRepositoryApi config, Storage options) {

        this.factory = factory;
        this.config = config;
        this.options = options;
    }

    public static LoaderBuilder of( ServiceFactory factory,  PlaylistRepositoryApi config,  Storage options) {
        return new LoaderBuilder( factory, config, options);
    }

    /**
     * Needs a non-null factory.
     */
    public static StringPairCallback create( ServiceFactory factory,  PlaylistRepositoryApi config,  Storage options) {

        return factory.createService(config, options);
    }

    public  StringPairCallback build() {
        return create(this.factory, this.config, this.options);
    }
}
