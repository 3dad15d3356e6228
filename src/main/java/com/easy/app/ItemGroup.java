/*
 * Holds a name, a version number and a list of items, with equals and hashCode computed over all
 * three fields. Factory builds groups at versions 0, 1 and 2; only version 2 starts with items,
 * copied from the caller's list.
 */
package com.easy.app;

import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class ItemGroup {

    public static final Factory factory = new Factory();
    public final String name;
    public final int version;
    /**
     * Stored as given to the constructor. getItems returns a new ArrayList, so changes made
     * through the getter's result never reach this list.
     */
    public final List items;

    public ItemGroup(String name, int version, List items) {
        this.name = name;
        this.version = version;
        this.items = items;
    }

    public final String getName() {
        return this.name;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List getItems() {
        return new ArrayList(this.items);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemGroup)) {
            return false;
        } else {
            ItemGroup group = (ItemGroup)other;
            if (!Intrinsics.areEqual(this.name, group.name)) {
                return false;
            } else if (this.version != group.version) {
                return false;
            } else {
                return Intrinsics.areEqual(this.items, group.items);
            }
        }
    }

    @Override
    public int hashCode() {
        String currentName = this.name;
        // A 31-multiplier hash over name, version and items, where a null field counts as 0.
        // Example: a null name, version 2 and an empty list give (0 * 31 + 2) * 31 + 1 = 63,
        // because an empty List hashes to 1.
        int result = (currentName != null ? currentName.hashCode() : 0) * 31 + this.version;
        List currentItems = this.items;
        return result * 31 + (currentItems != null ? currentItems.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-1206155114057336L) + this.name + StringDecoder.decode(-1206283963076216L) + this.version + StringDecoder.decode(-1206326912749176L) + this.items + StringDecoder.decode(-1206369862422136L);
    }

    /**
     * The marker argument is ignored.
     */
    public ItemGroup(String title, int version, List items, Object marker) {
        this(title, version, items);
    }

    public static final class Factory {
        public Factory() {
        }

        public final ItemGroup createVersionTwo(String title, List items) {
            // The caller's list is copied, so later changes to it do not alter the group.
            return new ItemGroup(title, 2, new ArrayList(items));
        }

        public final ItemGroup createVersionOne(String title) {
            return new ItemGroup(title, 1, new ArrayList());
        }

        public final ItemGroup createVersionZero(String title) {
            return new ItemGroup(title, 0, new ArrayList());
        }
    }
}
