/*
 * Redeclares the menu's group-divider setter as abstract, so implementers must supply it.
 */
package app.ui2;

import android.view.Menu;

public interface GroupDividerMenu extends Menu{
    @Override
    void setGroupDividerEnabled(boolean enabled);
}
