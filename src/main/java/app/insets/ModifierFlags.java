/*
 * Packs modifier booleans into bits 1, 2, 4 and 8; isCtrlDown also sets bits 1 and 4, and
 * isMetaDowm also sets bits 2 and 8.
 */
package app.insets;

public abstract class ModifierFlags {
    public static final int toFlags(boolean shift, boolean ctrl, boolean alt, boolean meta, boolean isCtrlDown, boolean isMetaDowm) {
        int flags = (shift || isCtrlDown ? 1 : 0) |
                (ctrl || isMetaDowm ? 2 : 0) |
                (alt || isCtrlDown ? 4 : 0) |
                (meta || isMetaDowm ? 8 : 0);
        return flags;
    }
}
