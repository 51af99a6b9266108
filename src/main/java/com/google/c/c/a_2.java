package com.google.c.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An immutable object that represents a type.
 */
public class a_2<T> {
  private Type type;
  private Class<? super T> rawType;
  private int hashCode;

  /**
   * Reads T from the generic superclass of the runtime class; a raw superclass carries no type
   * argument, so construction fails.
   */
  protected a_2() {
    Type genericSuperclass = getClass().getGenericSuperclass();
    if (genericSuperclass instanceof Class) {
      // a raw subclass carries no type argument to capture
      throw new RuntimeException("Missing type parameter.");
    }
    this.type = com.google.c.b.a_2.a(
        ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
    this.rawType = (Class<? super T>) com.google.c.b.a_2.b(this.type);
    // Computed once; hashCode returns this value, and type never changes after construction.
    hashCode = this.type.hashCode();
  }

  private a_2(Type type) {
    this.type = com.google.c.b.a_2.a(android.support.v4.a.a_2.b(type));
    // The raw class is always derived from type, so both fields describe the same type.
    this.rawType = (Class<? super T>) com.google.c.b.a_2.b(this.type);
    hashCode = this.type.hashCode();
  }

  /**
   * Returns an instance of type token that wraps {@code type}.
   */
  public static <T> a_2<T> a(Class<T> type) {
    return new a_2<T>(type);
  }

  /**
   * Returns an instance of type token that wraps {@code type}.
   */
  public static a_2<?> a(Type type) {
    // The element type is unknown at compile time, so the token is typed with a wildcard.
    return new a_2<Object>(type);
  }

  /**
   * Returns the raw type of T.
   */
  public final Class<? super T> a() {
    return rawType;
  }

  /**
   * Returns the type this token represents.
   */
  public final Type b() {
    return type;
  }

  /**
   * Compares this type token with another object for equality.
   */
  @Override public final boolean equals(Object o) {
    // Equality goes by the stored type only. The raw class and the cached hash both follow from
    // it.
    return o instanceof a_2
        && com.google.c.b.a_2.a(type, ((a_2<?>) o).type);
  }

  /**
   * Returns a hash code for this token.
   */
  @Override public final int hashCode() {
    return hashCode;
  }

  /**
   * Returns the string form of this token.
   */
  @Override public final String toString() {
    return com.google.c.b.a_2.c(type);
  }
}
