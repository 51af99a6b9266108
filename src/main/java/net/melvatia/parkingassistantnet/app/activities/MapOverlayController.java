/*
 * Drives the osmdroid map of the main screen. Each location update zooms and centers on the fix
 * and either rotates the map by the owner's heading or resets the rotation. At most two overlays
 * are kept, one marker for a single location and one layer of car icons. Each show method removes
 * its previous overlay before adding a new one, and the fields are null whenever their overlay is
 * off the map. Zoom is derived from screen density plus the user's offset and is recomputed only
 * when that offset changes.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.c.MapRotator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public final class MapOverlayController {
	private MainController owner;
	
	private int zoomLevel;
	/**
	 * Offset that zoomLevel was last computed with. It starts at 0 even though the constructor
	 * applies the current offset, so a nonzero offset only causes one recompute with the same
	 * result on the first update.
	 */
	private int lastZoomOffset;
	
	private final MapView mapView;
	private final MapRotator mapRotator;
	
	/**
	 * Position marker overlay now on the map, or null.
	 */
	private ItemizedIconOverlay<OverlayItem> markerOverlay;
	/**
	 * Car icon overlay now on the map, or null.
	 */
	private ItemizedIconOverlay<OverlayItem> carsOverlay;
	
	MapOverlayController(MainController owner) {
		this.owner = owner;
		
		this.zoomLevel = 10;
		this.lastZoomOffset = 0;
		
		// Looks the view up in the owner's activity, so that activity's layout must already be
		// set.
		this.mapView = (MapView)this.owner.activity.findViewById(R.id.openmapview);
		this.markerOverlay = null;
		this.carsOverlay = null;
		
		this.updateZoomLevel();
		mapRotator = new MapRotator(this.mapView);
	}

	/**
	 * Calculates the map zoom level from the display density of the target screen.
	 * 
	 * Then adds the zoom level offset that has been set up by the user. This offset is
	 * used to easily adjust the zoom level from predefined values.
	 */
	private void updateZoomLevel() {
		int displayDensity = this.owner.activity.getResources().getDisplayMetrics().densityDpi;
		
		// Denser screens get a higher zoom level. An unlisted density gets 10.
		switch (displayDensity) {
			case DisplayMetrics.DENSITY_LOW:
				this.zoomLevel = 17;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				this.zoomLevel = 17;
				break;
			case DisplayMetrics.DENSITY_TV:
				this.zoomLevel = 18;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				this.zoomLevel = 18;
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				this.zoomLevel = 19;
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				this.zoomLevel = 19;
				break;
			case DisplayMetrics.DENSITY_XXXHIGH:
				this.zoomLevel = 20;
				break;
			default:
				this.zoomLevel = 10;
				break;
		}
		
		// The switch restarts from the density value each time, so the offset never accumulates.
		// For example, xhdpi with offset 1 gives 19 + 1 = 20, and an unlisted density with offset
		// -1 gives 9.
		this.zoomLevel += this.owner.activity.zoomOffset;
	}
	
	/**
	 * Removes whichever overlays are present and nulls their fields; calling it with nothing shown
	 * does nothing.
	 */
	public final void clearOverlays() {
		if (this.markerOverlay != null) {
			this.mapView.getOverlays().remove(this.markerOverlay);
			this.markerOverlay = null;
		}

		if (this.carsOverlay != null) {
			this.mapView.getOverlays().remove(this.carsOverlay);
			this.carsOverlay = null;
		}
	}
	
	public final void updateLocation(Location location) {
		GeoPoint currentLocation = new GeoPoint(location);

		MainActivity activity = this.owner.activity;
		
		// Zoom is recomputed only when the offset changed since the last fix; the new offset is
		// then recorded so later fixes skip this.
		if (activity.zoomOffset != this.lastZoomOffset) {
			this.updateZoomLevel();
			this.lastZoomOffset = activity.zoomOffset;
		}

		// Zoom and center are set on every fix, so any manual pan or zoom is replaced on the next
		// update.
		this.mapView.getController().setZoom(this.zoomLevel);
		this.mapView.getController().setCenter(currentLocation);
		
		if (activity.rotateMap) {
			// Converts the heading from radians to degrees; for example, π/2 gives 90.
			float currentHeading = (float) (this.owner.headingEstimator.getHeading() * (180 / Math.PI));
			// The map is turned by the negative heading, so a heading of 90 degrees rotates to
			// -90.
			mapRotator.rotateTo(-currentHeading);
		} else {
			mapRotator.reset();
		}
	}
	
	/**
	 * visible must not be null, since unboxing a null Boolean throws. INVISIBLE hides the map but
	 * keeps its layout space.
	 */
	public final void setVisible(Boolean visible) {
		if (visible) {
			this.mapView.setVisibility(View.VISIBLE);
		} else {
			this.mapView.setVisibility(View.INVISIBLE);
		}
	}
	
	public final void showCars(JSONArray cars) {
		// An empty array leaves the current car layer untouched; otherwise the old layer is
		// removed and rebuilt from scratch.
		if (cars.length() > 0) {
			List<OverlayItem> overlayItemArray = new ArrayList<OverlayItem>();
			
			if (this.carsOverlay != null) {
				this.mapView.getOverlays().remove(this.carsOverlay);
				this.carsOverlay = null;
			}
			
			Drawable mark;
			
			final int numLocs = cars.length();
			for (int i = 0; i < numLocs; i++) {
				// An entry that is not an object, or lacks Latitude, Longitude or Prediction, is
				// logged and skipped while the rest still show.
				try {
					final JSONObject jsonObj = cars.getJSONObject(i);
					
					final double latitude = jsonObj.getDouble("Latitude");
					final double longitude = jsonObj.getDouble("Longitude");
					
					final int prediction = jsonObj.getInt("Prediction");
					
					GeoPoint location = new GeoPoint(latitude, longitude);
					
					OverlayItem markItem = new OverlayItem("", "", location);
					
					// Above 101 the carp set is used with prediction - 101, otherwise the car set
					// with the raw value; each band of ten picks one icon. For example, 135 gives
					// 34 and carp04, 47 gives car05, 101 gives car10, and a negative value gives
					// car01.
					if (prediction > 101) {
						int predictionValue = prediction - 101;
						
						if (predictionValue < 10) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp01);
						} else if (predictionValue < 20) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp02);
						} else if (predictionValue < 30) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp03);
						} else if (predictionValue < 40) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp04);
						} else if (predictionValue < 50) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp05);
						} else if (predictionValue < 60) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp06);
						} else if (predictionValue < 70) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp07);
						} else if (predictionValue < 80) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp08);
						} else if (predictionValue < 90) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp09);
						} else {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.carp10);
						}
					} else {
						if (prediction < 10) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car01);
						} else if (prediction < 20) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car02);
						} else if (prediction < 30) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car03);
						} else if (prediction < 40) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car04);
						} else if (prediction < 50) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car05);
						} else if (prediction < 60) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car06);
						} else if (prediction < 70) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car07);
						} else if (prediction < 80) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car08);
						} else if (prediction < 90) {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car09);
						} else {
							mark = this.owner.activity.getResources().getDrawable(R.drawable.car10);
						}
					}
					
					markItem.setMarker(mark);
					overlayItemArray.add(markItem);
				} catch (JSONException jsonEx) {
					jsonEx.printStackTrace();
				}
			}
			
			// Built even if every entry was skipped, in which case an empty layer is added.
			this.carsOverlay = new ItemizedIconOverlay<OverlayItem>(this.owner.activity.getApplicationContext(), 
					overlayItemArray, new NoOpPredictionOverlayListener());
			this.mapView.getOverlays().add(this.carsOverlay);
		}
	}
	
	/**
	 * Replaces the position marker with one mark icon at the location.
	 */
	public final void showMarker(Location location) {
		List<OverlayItem> overlayArray = new ArrayList<OverlayItem>();

		Drawable mark;
		
		if (this.markerOverlay != null) {
			this.mapView.getOverlays().remove(this.markerOverlay);
			this.markerOverlay = null;
		}
		
		final GeoPoint position = new GeoPoint(location);
		OverlayItem markerItem = new OverlayItem("", "", position);
		mark = this.owner.activity.getResources().getDrawable(R.drawable.mark);
		markerItem.setMarker(mark);
		// A centered hotspot puts the middle of the icon on the point.
		markerItem.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
		
		overlayArray.add(markerItem);
		
		this.markerOverlay = new ItemizedIconOverlay<OverlayItem>(owner.activity.getApplicationContext(), 
				overlayArray, new NoOpOverlayListener());
		
		this.mapView.getOverlays().add(this.markerOverlay);
	}
}
