/*
 * Returns the provider held by the ServiceLocator singleton.
 */
package app.media;

public abstract class ExtractorFactory {

    public static Provider getDefault() {
        return ServiceLocator.getInstance().getProvider();
    }
}
