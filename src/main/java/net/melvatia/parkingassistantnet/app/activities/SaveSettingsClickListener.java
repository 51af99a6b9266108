/*
 * Save button of the settings screen. It stores both map checkboxes and a zoom offset of -1, 0 or
 * 1 in the GlobalSettings preferences. It then shows the translated confirmation and finishes the
 * activity with RESULT_OK.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

final class SaveSettingsClickListener implements View.OnClickListener {
	private Settings owner;
	
	SaveSettingsClickListener(Settings settings) {
		this.owner = settings;
	}
	
	@Override
	public final void onClick(View view) {
		boolean extendedMap = this.owner.detailButton.isChecked();
		boolean rotateMap = this.owner.rotateCheckBox.isChecked();
		
		// High is checked first, so it wins if both are checked; with neither checked the offset
		// stays 0.
		int zoomLevelOffset = 0;
		if (this.owner.zoomHighButton.isChecked()) {
			zoomLevelOffset = 1;
		} else if (this.owner.zoomLowButton.isChecked()) {
			zoomLevelOffset = -1;
		}
		
		SharedPreferences.Editor editor = this.owner.getSharedPreferences("GlobalSettings", Context.MODE_PRIVATE).edit();
		editor.putBoolean("extendedMap", extendedMap);
		editor.putBoolean("rotateMap", rotateMap);
		editor.putInt("zoomLvl", zoomLevelOffset);
		// commit writes synchronously, so the values are stored before the activity finishes.
		editor.commit();
		
		Toast.makeText(this.owner.getApplicationContext(), 
			this.owner.translation.settingsSavedText, 
			Toast.LENGTH_LONG).show();
		Intent resultData = new Intent();
		this.owner.setResult(Activity.RESULT_OK, resultData);
		this.owner.finish();
	}
}
