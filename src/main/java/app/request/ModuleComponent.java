/*
 * Marker whose list starts with an EmptyMarker and then a NullResolver.
 * DispatcherProvider.getComponent creates and shares one.
 */
package app.request;

import app.media.EmptyMarker;
import app.media.Marker;
import app.media.NullResolver;

import java.util.ArrayList;
import java.util.List;

public class ModuleComponent implements Marker {

    public List modules;

	public ModuleComponent() {
        this.modules = new ArrayList();
        this.modules.add(new EmptyMarker());
        this.modules.add(new NullResolver());
	}

}
