/* Stand-in for the osmdroid tile sources: a the plain tiles, b the detailed ones. */
package org.osmdroid.c.c;

public final class g {
  public static final g a = new g("plain");
  public static final g b = new g("detailed");

  public final String name;

  private g(String name) {
    this.name = name;
  }
}
