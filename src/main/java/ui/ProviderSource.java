package ui;

/**
 * The name and value of the content provider the app talks to; AppInfo.createInfoProvider gives
 * one.
 */
public interface ProviderSource {
    String getProviderName();

    String getProviderValue();
}
