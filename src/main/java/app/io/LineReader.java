/*
 * Splits a byte stream into text lines, cutting at each '\n' and dropping a '\r' just before it.
 * readLine scans buffer between pos and limit and refills it through fill, gathering a line that
 * spans refills in a side buffer. readLine and close both lock on the stream, and a null buffer
 * marks the reader as closed.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import app.webview.WebViewInjector;

public class LineReader
  implements Closeable
{

  public final InputStream stream;
  public final Charset charset;
  /**
   * Bytes from pos up to limit are read but not yet returned; limit is set to -1 before each
   * slow-path refill, so an EOFException there leaves isEof true.
   */
  public byte[] buffer;
  public int pos;
  public int limit;
  
  public LineReader(InputStream stream, Charset cs) {
    this(stream, 8192, cs);
  }

  public final void fill() throws IOException {
    int l = stream.read(buffer, 0, buffer.length);
    if (l==-1) throw new EOFException();
    pos = 0;
    limit = l;
  }

  public boolean isEof() {
    return limit==-1;
  }

  @Override
  public void close() throws IOException {
    synchronized (stream) {
      if (buffer != null) {
        buffer = null;
        stream.close();
      }
    }
  }

  public String readLine() throws IOException {
    synchronized (stream) {
      if (buffer == null) throw new IOException("LineReader is closed");
      if (pos>=limit) fill();
      for (int i=pos; i!=limit; ++i) {
        if (buffer[i] == (byte)'\n') {
          int r=i;
          // The i!=pos check keeps the '\r' test inside the current line; e.g. "ab\r\n" at pos 0
          // gives i=3, r=2 and returns "ab".
          if (i!=pos && buffer[i-1] == '\r') {
            --r;
          }
          String res=new String(buffer, pos, r-pos, charset.name());
          pos=i+1;
          return res;
        }
      }  
      // Lines that cross a refill are collected here; toString drops a '\r' that ended one chunk
      // while the '\n' began the next.
      ByteArrayOutputStream os=new ByteArrayOutputStream(limit-pos+80) {
        
        @Override
        public String toString() {
          int r=count;
          if (r>0 && buf[r-1] == '\r') {
            --r;
          }
          try {
            return new String(buf, 0, r, charset.name());
          } catch (UnsupportedEncodingException e) {
            // Could not happen, but...
            throw new AssertionError(e);
          }
        }
        
      };
      for (;;) {
        os.write(buffer, pos, limit-pos);
        limit=-1; 
        fill();
        for (int i=pos; i!=limit; ++i) {
          if (buffer[i] == (byte)'\n') {
            if (i!=pos) {
              os.write(buffer, pos, i-pos);
            }
            pos=i+1;
            return os.toString();
          }
        }
      }
    }
  }

  public LineReader(InputStream stream, int bufferSize, Charset cs) {
    if (stream == null || cs == null) { throw new NullPointerException(); }
    if (bufferSize < 0) { throw new IllegalArgumentException("capacity <= 0"); }
    // Only the charset held by WebViewInjector is accepted.
    if (!cs.equals(WebViewInjector.SUPPORTED_CHARSET)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    this.stream = stream;
    this.charset = cs;
    this.buffer = new byte[bufferSize];
  }
  
  public static Charset getCharset(LineReader lr) {
    return lr.charset;
  }
  
}
