/*
 * Stand-in for the HTTP client: m.a(context).a(url).a(body).b().a(callback) posts the JSON body on a
 * thread of its own and hands the JSON reply, or the exception, to the callback later on the main
 * thread, never inside the call. When the system property "httpclient.server" is set (such as
 * http://127.0.0.1:8080), it replaces the scheme, host and port of every URL.
 */
package com.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a.a.b.g;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class m {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private String url;
  private JsonObject body;

  private m() {
  }

  public static m a(Context context) {
    return new m();
  }

  /** The URL to post to. */
  public m a(String url) {
    this.url = url;
    return this;
  }

  /** The JSON body. */
  public m a(JsonObject body) {
    this.body = body;
    return this;
  }

  /** Asks for the reply as a JSON object. */
  public m b() {
    return this;
  }

  /**
   * Sends the request on a thread of its own. The reply waits on the main thread until that has
   * done all it has queued (such as building the menu), so that it comes after that.
   */
  public void a(final g<JsonObject> callback) {
    new Thread(() -> {
      JsonObject reply = null;
      Exception error = null;
      try {
        reply = JsonParser.parseString(post()).getAsJsonObject();
      } catch (Exception e) {
        error = e;
      }
      final JsonObject result = reply;
      final Exception exception = error;
      mainHandler.post(() -> Looper.myQueue().addIdleHandler(() -> {
        callback.a(exception, result);
        return false;
      }));
    }).start();
  }

  private String post() throws Exception {
    URI target = URI.create(url);
    String server = System.getProperty("httpclient.server");
    if (server != null) {
      // Only the raw path of the URL is kept under the override, so any query string or fragment
      // is dropped. A request sent to the URL as given would keep them.
      target = URI.create(server + target.getRawPath());
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new java.io.IOException("HTTP " + connection.getResponseCode());
      }
      ByteArrayOutputStream reply = new ByteArrayOutputStream();
      try (InputStream in = connection.getInputStream()) {
        in.transferTo(reply);
      }
      return reply.toString(StandardCharsets.UTF_8);
    } finally {
      connection.disconnect();
    }
  }
}
