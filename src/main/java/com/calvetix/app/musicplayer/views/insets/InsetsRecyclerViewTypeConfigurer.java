package com.calvetix.app.musicplayer.views.insets;

import ai.k_2;

import rf.c_2;

import rh.x_2;

import zh.l_2;

/**
 * Stateless callback shared through INSTANCE; the value 1 passed to super matches the single
 * argument that invoke takes.
 */
final class InsetsRecyclerViewTypeConfigurer extends k_2 implements l_2 {
    public static final InsetsRecyclerViewTypeConfigurer INSTANCE;

    static {
        InsetsRecyclerViewTypeConfigurer _instance = new InsetsRecyclerViewTypeConfigurer();
        INSTANCE = _instance;
    }

    InsetsRecyclerViewTypeConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        apply((c_2) o);
        return x_2.a;
    }

    /**
     * 95 is 127 minus 32, so only the bit for the sixth flag is clear and that argument is the
     * only one taken as given.
     */
    public final void apply(c_2 builder) {
        // only the sixth flag is passed; mask 95 leaves the others at their defaults
        c_2.i(builder, false, false, false, false, false, true, false, 95, null);
    }
}
