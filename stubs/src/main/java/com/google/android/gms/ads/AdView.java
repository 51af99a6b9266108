/* Stand-in for the ads service's banner: a plain View that keeps the request it loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
  public b_2 request;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Loads a banner. */
  public void a(b_2 request) {
    // Only stores the request, where the ads SDK would fetch a banner.
    this.request = request;
  }
}
