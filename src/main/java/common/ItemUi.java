package common;

import android.view.View;

/**
 * The track item row as its presenter sees it: texts, cover, colours and the popup menu.
 */
public interface ItemUi {
    void setTitle(String text);

    void setSubtitle(String text);

    void loadCover(String imageUrl, int placeholderRes);

    void setTextPrimaryColorRes(int color);

    void setSubtitleColor(int color);

    void setDurationText(String duration);

    void showMenu(View anchor);
}
