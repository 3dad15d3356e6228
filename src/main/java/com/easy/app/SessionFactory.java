/*
 * Creates an ObserverRegistry from the app component's metadata, the shared task scheduler and the
 * session state.
 */
package com.easy.app;

public final class SessionFactory {
    public final StateSource create() {
        Object bag = App.componentHolder.get().getMetadata();
        AppContainer2.ServiceLocator l = AppContainer2.services;
        return new ObserverRegistry(bag, l.getTaskScheduler(), null, l.getSession());
    }
}
