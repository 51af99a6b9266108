/*
 * Stand-in for the ads service's interstitial: a request loads it at once, and showing it uses it
 * up. It shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class e {
  private String unitId;
  private boolean loaded;

  public e(Context context) {
  }

  /** Sets the ad unit. */
  public void a(String unitId) {
    this.unitId = unitId;
  }

  /** Loads an ad. */
  public void a(b_2 request) {
    // Ready at once here, whereas the ads SDK first loads over the network.
    loaded = unitId != null;
  }

  /** Whether an ad is loaded. */
  public boolean a() {
    return loaded;
  }

  /** Shows the loaded ad. */
  public void b() {
    loaded = false;
  }
}
