package core;

/**
 * What the player asks about a downloaded item: the address of its local file.
 */
public interface PlayerSettings {
    String getUrl(String id);
}
