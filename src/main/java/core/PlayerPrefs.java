package core;

/**
 * The player's settings as the player state presenter holds them.
 */
public interface PlayerPrefs {
}
