/* Stand-in for the osmdroid item overlay: keeps its items and their listener. */
package org.osmdroid.views.overlay;

import android.content.Context;

import java.util.List;

public class ItemizedIconOverlay<Item extends OverlayItem> {
  public final List<Item> items;
  public final OnItemGestureListener<Item> listener;

  /**
   * Never calls the listener, whereas osmdroid's overlay calls it on taps and long presses.
   */
  public ItemizedIconOverlay(Context context, List<Item> items, OnItemGestureListener<Item> listener) {
    this.items = items;
    this.listener = listener;
  }

  /** The overlay's listener. */
  public interface OnItemGestureListener<T> {
    /** An item was tapped. */
    boolean onItemSingleTapUp(int index, T item);

    /** An item was long-pressed. */
    boolean onItemLongPress(int index, T item);
  }
}
