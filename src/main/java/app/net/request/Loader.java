/*
 * Contract for loading MediaInfo for a key, optionally reporting the result through a listener.
 */
package app.net.request;

import app.media.ResponseListener;
import app.model.MediaInfo;

public interface Loader {
    MediaInfo load(Object managerKey, ResponseListener listener);
}
