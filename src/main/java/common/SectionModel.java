package common;

import java.util.List;

/**
 * A titled row of saved items on the home feed. The title comes from a string resource when
 * titleResId is set, else from title; mode 1 draws the row as a plain horizontal strip without
 * its open and play buttons.
 */
public class SectionModel {
    public String title;
    public int titleResId;
    public int mode;
    public final List items;

    public SectionModel(String title, List items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public List getItems() {
        return items;
    }
}
