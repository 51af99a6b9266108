/* Stand-in for the analytics service: counts the activities started and not yet stopped. */
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

public final class o {
  private static o instance;
  public int started;

  private o() {
  }

  /** The one tracker. */
  public static o a(Context context) {
    if (instance == null) {
      instance = new o();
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
