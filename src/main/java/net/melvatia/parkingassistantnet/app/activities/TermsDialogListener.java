/*
 * Neutral button of the first-run cookie dialog: opens the Terms screen with request code 0 and
 * leaves isFirstRun untouched, so the dialog appears again next time.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Terms and conditions listener.
 */
final class TermsDialogListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    TermsDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        final Intent intent = new Intent(this.activity.getApplicationContext(), Terms.class);
        final int requestCode = 0;
        this.activity.startActivityForResult(intent, requestCode);
    }
}
