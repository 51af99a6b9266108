/* Stand-in for the osmdroid overlay item: a point with its marker and hotspot. */
package org.osmdroid.views.a;

import android.graphics.drawable.Drawable;

import org.osmdroid.util.GeoPoint;

public class i {
  public final String title;
  public final String snippet;
  public final GeoPoint point;
  public Drawable marker;
  public int hotspot;

  public i(String title, String snippet, GeoPoint point) {
    this.title = title;
    this.snippet = snippet;
    this.point = point;
  }

  /** Sets the marker drawn at the point. */
  public void a(Drawable marker) {
    this.marker = marker;
  }

  /** Sets where the marker sits on the point. */
  public void b(int hotspot) {
    this.hotspot = hotspot;
  }
}
