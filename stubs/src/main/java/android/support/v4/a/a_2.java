/* Stand-in for the support library's null check. */
package android.support.v4.a;

public final class a_2 {
  private a_2() {
  }

  /** Returns x, or throws NullPointerException when it is null. */
  public static <T> T b(T x) {
    if (x == null) {
      throw new NullPointerException();
    }
    return x;
  }
}
