/* Stand-in for the HTTP client's completion callback. */
package com.a.a.b;

public interface g<T> {
  /** Called with the exception when the request failed, else with null and the reply. */
  void a(Exception exception, T result);
}
