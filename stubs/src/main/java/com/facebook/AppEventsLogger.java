/* Stand-in for the social SDK's event logger: does nothing. */
package com.facebook;

import android.content.Context;

public final class AppEventsLogger {
  private AppEventsLogger() {
  }

  /**
   * Logs no activation event, unlike the SDK's activateApp.
   */
  public static void activateApp(Context context) {
  }
}
