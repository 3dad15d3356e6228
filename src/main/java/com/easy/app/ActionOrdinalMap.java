package com.easy.app;

// Maps update action ordinals to switch case labels.
public abstract class ActionOrdinalMap {
    public static final int[] actionOrdinals;

    static {
        // The array is sized to the enum, so any action not listed below keeps the value 0.
        int[] ordinals = new int[ActionCheck.Result.values().length];
        actionOrdinals = ordinals;
        ordinals[ActionCheck.Result.NEED_TO_QUIT_APP.ordinal()] = 1;
        actionOrdinals[ActionCheck.Result.NO_ACTION_REQUIRED.ordinal()] = 2;
    }
}
