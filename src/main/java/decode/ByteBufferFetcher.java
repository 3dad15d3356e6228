/*
 * Turns an in-memory ByteBuffer into fetch output. The factory casts the incoming object to
 * ByteBuffer. fetch copies the buffer's bytes into an okio Buffer, passes that copy and
 * request.g() to s_2.a, and wraps the result in an m_2 with h_2.MEMORY.
 */
package decode;

import U2.h_2;
import U2.s_2;

import W2.m_2;

import c3.n_2;

import T2.e_2;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import okio.Buffer;

public final class ByteBufferFetcher implements Fetcher {
    public final ByteBuffer buffer;
    public final n_2 request;

    public static final class ByteBufferFetcherFactory implements Fetcher.FetcherFactory {
        @Override
        public Fetcher create(Object obj, n_2 request, e_2 requestParameters) {
            return createFetcher((ByteBuffer) obj, request, requestParameters);
        }

        public Fetcher createFetcher(ByteBuffer byteBuffer, n_2 request, e_2 requestParameters) {
            return new ByteBufferFetcher(byteBuffer, request);
        }
    }

    public ByteBufferFetcher(ByteBuffer byteBuffer, n_2 request) {
        this.buffer = byteBuffer;
        this.request = request;
    }

    @Override
    public Object fetch(Continuation continuation) {
        try {
            Buffer copy;
            try {
                copy = new Buffer();
                // Okio's write(ByteBuffer) consumes the bytes from position to limit and advances
                // the source position. The finally block resets it even when the copy throws.
                copy.write(this.buffer);
            } finally {
                // Rewind so the source buffer can be read again.
                ((java.nio.Buffer) this.buffer).position(0);
            }
            return new m_2(s_2.a(copy, this.request.g()), null, h_2.MEMORY);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
