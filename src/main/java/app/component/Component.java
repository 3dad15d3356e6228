/*
 * Exposes one accessor that hands out the service-layer EventHandler.
 */
package app.component;

import service.EventHandler;

public interface Component {

	EventHandler getService();
}
