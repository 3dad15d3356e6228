package com.easy.app;

import static org.junit.Assert.assertArrayEquals;

import app.strings.StringDecoder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's interceptor that unpacks gzip response bodies.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GzipInterceptorTest {

    @Test
    public void aGzipBodyReadsWholeAsItsPlainText() throws IOException {
        byte[] plain = "a page of text, a page of text".getBytes(StandardCharsets.UTF_8);
        Buffer packed = new Buffer();
        try (BufferedSink sink = Okio.buffer(new GzipSink(packed))) {
            sink.write(plain);
        }
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://localhost/page").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header(StringDecoder.decode(-1447558045896312L), StringDecoder.decode(-1447704074784376L))
                .body(ResponseBody.create(packed.readByteArray(), MediaType.get("text/html")))
                .build();
        assertArrayEquals(plain, new App.GzipInterceptor().decodeGzip(response).body().bytes());
    }
}
