/* Stand-in for the osmdroid item overlay's listener. */
package org.osmdroid.views.a;

public interface e {
  /** An item was tapped. */
  boolean a(int index, Object item);

  /** An item was long-pressed. */
  boolean b(int index, Object item);
}
