/* Stand-in for Gson's JSON object; hands on to com.google.gson.JsonObject. */
package com.google.c;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class t {
  final JsonObject object;

  public t() {
    this(new JsonObject());
  }

  t(JsonObject object) {
    this.object = object;
  }

  /** Parses JSON object text. */
  public static t parse(String text) {
    return new t(com.google.gson.JsonParser.parseString(text).getAsJsonObject());
  }

  /** Adds a string member. */
  public void a(String key, String value) {
    object.addProperty(key, value);
  }

  /** Returns the member, or null when there is none. */
  public w a(String key) {
    JsonElement member = object.get(key);
    return member == null ? null : new w(member);
  }

  @Override
  public String toString() {
    return object.toString();
  }
}
