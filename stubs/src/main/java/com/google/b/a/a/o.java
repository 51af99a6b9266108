/* Stand-in for the analytics service: counts the app's activities started and not yet stopped. */
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

public final class o {
  private static o instance;
  private final Context application;
  public int started;

  private o(Context application) {
    this.application = application;
  }

  /** The app's one tracker. */
  public static o a(Context context) {
    if (instance == null || instance.application != context.getApplicationContext()) {
      instance = new o(context.getApplicationContext());
    }
    return instance;
  }

  /** An activity started. */
  public void a(Activity activity) {
    started++;
  }

  /** An activity stopped. */
  public void a() {
    started--;
  }
}
