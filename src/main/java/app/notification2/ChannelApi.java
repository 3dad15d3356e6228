package app.notification2;

/**
 * Marker call that the shrinker left before the outlined Android O channel calls; it does nothing
 * itself.
 */
public final class ChannelApi {

    private ChannelApi(){
    }

    public static void prepare(){
    }
}
