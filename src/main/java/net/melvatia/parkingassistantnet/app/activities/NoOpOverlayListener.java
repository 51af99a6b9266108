/*
 * Gesture listener for the position marker layer: taps and long presses on an item are reported as
 * not handled.
 */
package net.melvatia.parkingassistantnet.app.activities;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

final class NoOpOverlayListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
	/**
	 * Both methods return false for every item.
	 */
	@Override
	public final boolean onItemSingleTapUp(int index, OverlayItem item) {
		return false;
	}

	@Override
	public final boolean onItemLongPress(int index, OverlayItem item) {
		return false;
	}
}
