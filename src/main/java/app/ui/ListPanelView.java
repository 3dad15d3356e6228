/*
 * Control surface for a list panel: visibility, loading, position, expansion, index, tab and mode
 * state, plus replacing its items whole or under a category.
 */
package app.ui;

import java.util.List;

public interface ListPanelView {
    void reset();
    void setLoading(boolean loading);
    boolean isReady();
    void setVisible(boolean visible);
    void setPosition(int pos);
    void dismiss();
    void expand();
    void collapse();
    void setIndex(int index);
    void show();
    void hide();
    void setItems(List<?> items);
    void setCategory(String category, List<?> items);
    void setMode(int mode);
    void setTab(int mode);
    void clear();
    void refresh();
}
