/* Stand-in for the osmdroid item overlay: keeps its items and their listener. */
package org.osmdroid.views.a;

import android.content.Context;

import java.util.List;

public class a_2<T extends i> {
  public final List<T> items;
  public final e listener;

  public a_2(Context context, List<T> items, e listener) {
    this.items = items;
    this.listener = listener;
  }
}
