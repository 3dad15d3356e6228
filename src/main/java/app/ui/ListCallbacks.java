/*
 * Lets a list view receive items, selectable and checked state, and a primary text color resource.
 */
package app.ui;

import java.util.List;

public interface ListCallbacks {
    void setChecked(boolean z);

    void setItems(List list);

    void setSelectable(boolean z);

    void setTextPrimaryColorRes(int i);
}
