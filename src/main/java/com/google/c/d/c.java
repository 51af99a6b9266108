/*
 * Token kinds. a() returns a copy of all ten constants in declaration order.
 */
package com.google.c.d;

public enum c {
  BEGIN_ARRAY,
  END_ARRAY,
  BEGIN_OBJECT,
  END_OBJECT,
  NAME,
  STRING,
  NUMBER,
  BOOLEAN,
  NULL,
  END_DOCUMENT;

  public static c[] a() {
    return values().clone();
  }
}
