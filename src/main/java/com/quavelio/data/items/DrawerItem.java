package com.quavelio.data.items;

/**
 * An entry of the drawer: its title and the action id the screen runs when it is tapped.
 */
public class DrawerItem {
    public final String title;
    public int actionId;

    public DrawerItem(String title) {
        this.title = title;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }
}
