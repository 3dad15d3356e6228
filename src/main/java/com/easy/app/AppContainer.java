/*
 * Gives one place to reach the cache directory, preferences, player provider and callbacks passed
 * to the constructor. Three holder objects each read back through the container. getSettings asks
 * the preferences for a downloader on every call. getPlayer asks the player provider on every
 * call, and getController builds a new CachedResolver around that player each time through
 * createSession. createView joins the directory, settings, a fresh resolver and the callbacks into
 * an ItemCache.
 */
package com.easy.app;

import java.io.File;

import app.ui.CachedResolver;
import common.TaskFactory;
import app.ui.StreamUrlResolver;
import app.ui.PlayerProvider;
import app.ui.PreferenceProvider;

public final class AppContainer {

    public final File directory;
    public final PreferenceProvider preferences;
    public final PlayerProvider storage;
    public final AppCallbacks listener;
    /**
     * These field initializers run before the constructor body assigns the four fields above, so
     * each holder keeps only the container reference and reads the fields later, inside its
     * getter.
     */
    public final SettingsHolder settingsHolder = new SettingsHolder(this);
    public final ControllerHolder controllerHolder = new ControllerHolder(this);
    public final PlayerHolder playerHolder = new PlayerHolder(this);

    public final BaseExtractor getSettings() {
        return settingsHolder.getSettings();
    }

    public final DataSource getPlayer() {
        return playerHolder.getPlayer();
    }

    public final StreamUrlResolver getController() {
        return controllerHolder.getController();
    }

    public AppContainer(File cacheDir, PreferenceProvider audioSettings, PlayerProvider playerController, AppCallbacks callbacks) {
        this.directory = cacheDir;
        this.preferences = audioSettings;
        this.storage = playerController;
        this.listener = callbacks;
    }

    /**
     * Nothing is cached here: each call wraps the player current at that moment, so two calls
     * return two separate resolvers.
     */
    public final StreamUrlResolver createSession() {
        return new CachedResolver(getPlayer());
    }

    public final TaskFactory createView() {
        // getController goes through ControllerHolder back to createSession, so every view built
        // here gets its own resolver.
        return new ItemCache(directory, getSettings(), getController(), listener);
    }

    /**
     * Callers pass this in unchanged, and createView hands it to each ItemCache it builds.
     */
    public interface AppCallbacks {
        boolean isReady();

        void post2(Runnable runnable);

        void postBackground(Runnable runnable);
    }

    public static final class SettingsHolder {
        public final AppContainer owner;

        public SettingsHolder(AppContainer service) {
            super();
            this.owner = service;
        }

        public final BaseExtractor getSettings() {
            return owner.preferences.getDownloader();
        }
    }

    public static final class ControllerHolder {
        public final AppContainer owner;

        public ControllerHolder(AppContainer monitor) {
            super();
            this.owner = monitor;
        }

        public final StreamUrlResolver getController() {
            return owner.createSession();
        }
    }

    public static final class PlayerHolder {
        public final AppContainer owner;

        public PlayerHolder(AppContainer presenter) {
            super();
            this.owner = presenter;
        }

        public final DataSource getPlayer() {
            return owner.storage.getPlayer();
        }
    }
}
