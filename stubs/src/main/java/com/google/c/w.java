/* Stand-in for Gson's JSON element; hands on to com.google.gson.JsonElement. */
package com.google.c;

import com.google.gson.JsonElement;

public final class w {
  private final JsonElement element;

  w(JsonElement element) {
    this.element = element;
  }

  /** Returns the element as a string. */
  public String b() {
    return element.getAsString();
  }
}
