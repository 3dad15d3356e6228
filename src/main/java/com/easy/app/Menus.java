package com.easy.app;

/**
 * The entries of the item menus that AppContainer2.getMenuItems lists, in menu order.
 */
public final class Menus {

    public enum Items {
        head,
        next,
        standard,
        alternate,
        secondary,
        optional,
        beforeLast,
        last
    }
}
