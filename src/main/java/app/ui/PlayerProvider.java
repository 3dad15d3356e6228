package app.ui;

import com.easy.app.DataSource;

/**
 * Gives the DataSource that AppContainer resolves stream URLs from.
 */
public interface PlayerProvider {
    DataSource getPlayer();
}
