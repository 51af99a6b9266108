/* Stand-in for the osmdroid map controller: keeps the zoom level and the centre. */
package org.osmdroid.views;

import org.osmdroid.util.GeoPoint;

public final class b {
  public int zoom;
  public GeoPoint center;

  b() {
  }

  /** Sets the zoom level. */
  public void a(int level) {
    zoom = level;
  }

  /** Centres the map on a point. */
  public void a(GeoPoint point) {
    center = point;
  }
}
