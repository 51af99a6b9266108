/* Stand-in for the social SDK's like button: a plain View that keeps the page it likes. */
package com.facebook.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

public class LikeView extends View {
  public String objectId;

  public LikeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  /** Hands an activity result to the like flow; this stand-in has none. */
  public static boolean handleOnActivityResult(Context context, int requestCode, int resultCode,
      Intent data) {
    // Always false here, whereas the SDK returns true for a like dialog's result.
    return false;
  }
}
