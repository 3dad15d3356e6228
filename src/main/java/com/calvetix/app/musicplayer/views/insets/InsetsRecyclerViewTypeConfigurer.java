package com.calvetix.app.musicplayer.views.insets;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless callback shared through INSTANCE; the value 1 passed to super matches the single
 * argument that invoke takes.
 */
final class InsetsRecyclerViewTypeConfigurer extends Lambda implements Function1 {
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
        apply((InsetterApplyTypeDsl) o);
        return Unit.INSTANCE;
    }

    /**
     * Only the sixth flag (vertical) is set: padding for the top and bottom insets.
     */
    public final void apply(InsetterApplyTypeDsl builder) {
        // only the sixth flag is set; the others stay false, as their defaults
        builder.padding(false, false, false, false, false, true, false);
    }
}
