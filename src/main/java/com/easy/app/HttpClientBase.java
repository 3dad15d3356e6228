/*
 * Keeps a process-wide ClientBase built through the companion's create(), which uses a fresh
 * default OkHttp builder when given null and records the result in the static instance.
 */
package com.easy.app;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.webview4.ClientBase;

import okhttp3.OkHttpClient;

public abstract class HttpClientBase extends ClientBase {

  public static final Companion companion = new Companion(null);

  public static ClientBase instance;

  protected HttpClientBase() {
    super(null);
  }

  public static final class Companion {
    public Companion(final DefaultConstructorMarker marker) {
      this();
    }

    public final ClientBase create(OkHttpClient.Builder builder) {
      ClientBase client;
      if (builder == null) {
        builder = new OkHttpClient.Builder();
      }
      client = ClientBase.create(builder);
      // instance is assigned before the null check, so a null result still overwrites the previous
      // instance before NullPointerException is thrown.
      instance = client;
      if (client == null) {
        Intrinsics.throwNpe();
        throw null;
      }

      return client;
    }

    public Companion() {
    }
  }

}
