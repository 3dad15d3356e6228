package core;

import app.ui.Screen;

/**
 * What the bottom bar asks of its controller: attach and detach with the view, and select a
 * screen.
 */
public interface UserAction {
    void attach();

    void detach();

    void select(Screen screen);
}
