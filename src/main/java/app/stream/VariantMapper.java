/*
 * A raw Function that mapVariants uses to turn each Variant into a Thumbnail, prefixing its URL
 * with the baseUrl fixed at construction.
 */
package app.stream;

import helpers.Variant;

import java.util.function.Function;

public final class VariantMapper implements Function {
    public final String baseUrl;

    public VariantMapper(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public final Object apply(Object obj) {
        return PlaylistSource.toVariant(this.baseUrl, (Variant) obj);
    }
}
