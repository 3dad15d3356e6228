/*
 * Single-method source of a PlayerConfig settings object.
 */
package app.ui;

import com.easy.app.PlayerConfig;

public interface SettingsProvider {
    PlayerConfig getSettings();
}
