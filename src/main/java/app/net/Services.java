/*
 * Builds four service clients over one shared OkHttpClient and config, in a fixed order, and also
 * stores the analytics and auth clients in their static instance fields.
 */
package app.net;

import java.util.LinkedList;
import java.util.List;

import app.services.AnalyticsService;
import app.services.AuthService;
import app.services.LoggingService;
import app.services.ReportService;
import okhttp3.OkHttpClient;

/**
 * Builds the list of service clients.
 */
public abstract class Services {

    /**
     * The page client over the fetchers ClientFactory built last.
     */
    public static PageClient client;

    /**
     * Every call creates new instances and overwrites both static instance fields. The returned
     * raw LinkedList keeps insertion order.
     */
    public static List createServices(OkHttpClient httpClient, ClientConfig2 config) {
        List services = new LinkedList();
        services.add(AnalyticsService.instance = new AnalyticsService(httpClient, config));
        services.add(new ReportService(httpClient, config));
        services.add(AuthService.instance = new AuthService(httpClient, config));
        services.add(new LoggingService(httpClient, config));
        return services;
    }
}
