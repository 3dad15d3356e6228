package com.easy.app;

public final class SessionFactory {
    /**
     * Builds a new registry on every call from the app-wide local store, resolver and messenger.
     */
    public final StateSource create() {
        Object bag = App.componentHolder.getSearchIndex().getLocalStore();
        AppContainer.ServiceLocator l = AppContainer.services;
        return new ObserverRegistry(bag, l.getResolver(), null, l.getMessenger());
    }
}
