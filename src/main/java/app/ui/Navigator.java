package app.ui;

/**
 * The screen actions a link handler asks for: ask for input, open a short link, open the main
 * screen, close.
 */
public interface Navigator {
    void showIntro();

    void openShortLink(String link);

    void openMain();

    void close();
}
