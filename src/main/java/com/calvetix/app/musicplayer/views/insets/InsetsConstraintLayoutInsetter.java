package com.calvetix.app.musicplayer.views.insets;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless callback shared through INSTANCE that fills in a builder and hands it the type
 * configurer.
 */
final class InsetsConstraintLayoutInsetter extends Lambda implements Function1 {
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
        apply((InsetterDsl) o);
        return Unit.INSTANCE;
    }

    /**
     * Only the second flag (navigation bars) is set among the first eight arguments.
     */
    public final void apply(InsetterDsl builder) {
        // only the second flag and the type block are given; the others stay false, as their defaults
        builder.type(false, true, false, false, false, false, false, false, InsetsConstraintLayoutTypeConfigurer.INSTANCE);
    }
}
