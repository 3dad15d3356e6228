package com.calvetix.app.musicplayer.views.insets;

import ai.k_2;

import rf.d_2;

import rh.x_2;

import zh.l_2;

/**
 * Stateless callback shared through INSTANCE that fills in a builder and hands it the type
 * configurer.
 */
final class InsetsConstraintLayoutInsetter extends k_2 implements l_2 {
    public static final InsetsConstraintLayoutInsetter INSTANCE;

    static {
        InsetsConstraintLayoutInsetter _instance = new InsetsConstraintLayoutInsetter();
        INSTANCE = _instance;
    }

    InsetsConstraintLayoutInsetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        apply((d_2) o);
        return x_2.a;
    }

    /**
     * 253 is 255 minus 2, so only the bit for the second flag is clear among the first eight
     * arguments.
     */
    public final void apply(d_2 builder) {
        // only the second flag and the type block are passed; mask 253 leaves the others at their defaults
        d_2.d(builder, false, true, false, false, false, false, false, false, InsetsConstraintLayoutTypeConfigurer.INSTANCE, 253, null);
    }
}
