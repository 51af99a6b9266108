/* Stand-in for Gson's tree reader; hands on to com.google.gson.internal.bind.JsonTreeReader. */
package com.google.c.b.a;

import com.google.gson.internal.bind.JsonTreeReader;
import java.io.StringReader;

public final class h extends com.google.c.d.a_2 {
  private final JsonTreeReader reader;

  public h(JsonTreeReader reader) {
    super(new StringReader(""));
    this.reader = reader;
  }

  /** Promotes the name the reader is at to a string value. */
  public void o() {
    try {
      reader.promoteNameToValue();
    } catch (java.io.IOException e) {
      // Gson's own promoteNameToValue throws the IOException unwrapped.
      throw new IllegalStateException(e);
    }
  }
}
