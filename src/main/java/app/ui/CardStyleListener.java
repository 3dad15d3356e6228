package app.ui;

/**
 * A card as its presenter styles it: the two text colours, the card colour and whether the
 * default colour scheme is in use.
 */
public interface CardStyleListener {
    void setTextPrimaryColorRes(int colorRes);

    void setCardColorRes(int colorRes);

    void setTextSecondaryColorRes(int colorRes);

    void setDefaultScheme(boolean isDefault);
}
