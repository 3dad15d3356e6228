/*
 * Four public static int arrays of fixed values. The arrays are mutable, so a write by any caller
 * is seen everywhere.
 */
package app.ui;

public abstract class StyleableIds {
    public static final int[] attrsPrimary = {2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076};
    public static final int[] attrsSecondary = {16843017};
    public static final int[] attrsFrame = {16842948, 16842964, 2130968838, 2130969249, 2130969928, 2130970005, 2130970159, 2130970223, 2130970224};
    public static final int[] attrsExtra = {2130969911, 2130969912, 2130969913};
}
