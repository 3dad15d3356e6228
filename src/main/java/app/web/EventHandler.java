package app.web;

import app.net.EventBus;

/**
 * Takes the bus event that asks the page to be replaced by a blank one.
 */
public interface EventHandler {

    void loadBlank(EventBus.BusEvent busEvent);
}
