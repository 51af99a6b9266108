/* Stand-in for the osmdroid geographic point. */
package org.osmdroid.util;

import android.location.Location;

public final class GeoPoint {
  public final double latitude;
  public final double longitude;

  public GeoPoint(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * Drops the altitude, which osmdroid's GeoPoint keeps.
   */
  public GeoPoint(Location location) {
    this(location.getLatitude(), location.getLongitude());
  }
}
