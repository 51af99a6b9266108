/* Stand-in for Gson's type utilities; hands on to com.google.gson.reflect.TypeToken. */
package com.google.c.b;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

public final class a_2 {
  private a_2() {
  }

  /** Returns the canonical form of a type. */
  public static Type a(Type type) {
    return TypeToken.get(type).getType();
  }

  /** Returns the raw class of a type. */
  public static Class<?> b(Type type) {
    return TypeToken.get(type).getRawType();
  }

  /** Whether two types are equal. */
  public static boolean a(Type first, Type second) {
    return TypeToken.get(first).equals(TypeToken.get(second));
  }

  /** Returns the text of a type. */
  public static String c(Type type) {
    return TypeToken.get(type).toString();
  }
}
