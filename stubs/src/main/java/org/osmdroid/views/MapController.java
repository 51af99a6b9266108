/* Stand-in for the osmdroid map controller: keeps the zoom level and the centre. */
package org.osmdroid.views;

import org.osmdroid.util.GeoPoint;

public final class MapController {
  public int zoom;
  public GeoPoint center;

  MapController() {
  }

  /** Sets the zoom level. */
  public void setZoom(int level) {
    // Only stored here, whereas osmdroid's controller also zooms the map.
    zoom = level;
  }

  /** Centres the map on a point. */
  public void setCenter(GeoPoint point) {
    center = point;
  }
}
