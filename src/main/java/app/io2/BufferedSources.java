/*
 * Decodes Brotli-compressed data: bytes read from the returned Source are the decompressed form of
 * those read from the given BufferedSource, and building the decoder may throw IOException.
 */
package app.io2;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.brotli.dec.BrotliInputStream;

public abstract class BufferedSources {

    public static Source toSource(BufferedSource source) throws IOException {
        return Okio.source(new BrotliInputStream(source.inputStream()));
    }

}
