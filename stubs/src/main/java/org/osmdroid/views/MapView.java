/*
 * Stand-in for the osmdroid map renderer: a plain View that keeps what it is told (tile source,
 * orientation, overlays, and through its controller the zoom and centre) and draws no tiles.
 */
package org.osmdroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
  private final MapController controller = new MapController();
  private final List<Object> overlays = new ArrayList<Object>();
  public org.osmdroid.c.c.g tileSource;
  public float orientation;

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The map's controller. */
  public MapController getController() {
    return controller;
  }

  /** The overlays drawn over the map. */
  public List<Object> getOverlays() {
    return overlays;
  }

  /** Sets the tile source. */
  public void setTileSource(org.osmdroid.c.c.g source) {
    tileSource = source;
  }

  /** Sets the map's orientation in degrees. */
  public void setMapOrientation(float degrees) {
    // Only stores the angle, whereas osmdroid's map view also redraws its tiles and overlays
    // turned by it.
    orientation = degrees;
  }
}
