package core;

/**
 * The queue track row as its presenter sees it: texts, art, colours, the equalizer and the menu.
 */
public interface RowUi {
    void setTitle(String title);

    String quantityText(int id, int qty, String arg);

    void loadArt(String url, int placeholder);

    void setArtist(String text);

    void setArtistColor(int colorRes);

    void setBackgroundColor(int colorRes);

    void setHighlightColor(int colorRes);

    void setDuration(String text);

    void showEqualizer();

    void hideEqualizer();

    void setTextColor(int colorRes);

    void showMenu();
}
