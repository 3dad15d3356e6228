package com.easy.app;

/**
 * The search duration filter as the filter screen and SearchPreferences keep it.
 */
public enum Provider {
    Default(Api.Duration.Default),
    Short(Api.Duration.Short),
    Long(Api.Duration.Long);

    public final Api.Duration value;

    Provider(Api.Duration value) {
        this.value = value;
    }

    /**
     * The Api filter this choice is sent as.
     */
    public final Api.Duration getValue() {
        return this.value;
    }
}
