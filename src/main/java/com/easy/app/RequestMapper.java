package com.easy.app;

/**
 * The search sort order as the filter screen and SearchPreferences keep it.
 */
public enum RequestMapper {
    Default(Api.Sort.Default),
    Relevance(Api.Sort.Relevance),
    UploadDate(Api.Sort.UploadDate),
    ViewCount(Api.Sort.ViewCount),
    Rating(Api.Sort.Rating);

    public final Api.Sort value;

    RequestMapper(Api.Sort value) {
        this.value = value;
    }

    /**
     * The Api filter this choice is sent as.
     */
    public final Api.Sort getValue() {
        return this.value;
    }
}
