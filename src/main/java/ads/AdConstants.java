package ads;

/**
 * The default of the one ad setting that AppSettings does not keep hidden. Its value is not in
 * this part of the app, so the setting starts empty, as an unset text setting would.
 */
public final class AdConstants {
    public static final String value = "";

    private AdConstants() {
    }
}
