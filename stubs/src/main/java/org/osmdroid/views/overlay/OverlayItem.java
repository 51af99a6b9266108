/* Stand-in for the osmdroid overlay item: a point with its marker and hotspot. */
package org.osmdroid.views.overlay;

import android.graphics.drawable.Drawable;

import org.osmdroid.util.GeoPoint;

public class OverlayItem {
  public final String title;
  public final String snippet;
  public final GeoPoint point;
  public Drawable marker;
  public HotspotPlace hotspot;

  public OverlayItem(String title, String snippet, GeoPoint point) {
    this.title = title;
    this.snippet = snippet;
    this.point = point;
  }

  /** Sets the marker drawn at the point. */
  public void setMarker(Drawable marker) {
    this.marker = marker;
  }

  /** Sets where the marker sits on the point. */
  public void setMarkerHotspot(HotspotPlace hotspot) {
    this.hotspot = hotspot;
  }

  /** Where a marker sits on its point. */
  public enum HotspotPlace {
    /**
     * Only CENTER exists here, whereas osmdroid's enum also has places such as BOTTOM_CENTER.
     */
    CENTER
  }
}
