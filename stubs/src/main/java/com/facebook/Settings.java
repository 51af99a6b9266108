/* Stand-in for the social SDK's settings: does nothing. */
package com.facebook;

import android.content.Context;

public final class Settings {
  private Settings() {
  }

  /**
   * Sets nothing up, unlike the SDK, whose other calls need this first.
   */
  public static void sdkInitialize(Context context) {
  }
}
