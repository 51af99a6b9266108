/* Stand-in for Gson's internal access to the stream reader. */
package com.google.c.b;

import com.google.c.d.a_2;

public abstract class t {
  /** The one instance; the stream reader registers it when its class loads. */
  public static t a;

  /** Turns the name the reader is at into a string value. */
  public abstract void a(a_2 reader);
}
