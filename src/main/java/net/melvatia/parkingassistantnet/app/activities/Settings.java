/*
 * Settings screen for map style, rotation and zoom. onCreate binds the controls, asks for the
 * texts and checks the controls from the GlobalSettings preferences, which MainActivity reads with
 * the same keys and defaults. onTranslationReady labels every control and only then shows the main
 * group. The save button hands this activity to SaveSettingsClickListener.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.translation.TranslatedActivity;

/**
 * Settings view activity for Android.
 */
public class Settings extends TranslatedActivity {

    /**
     * Package-visible, like the high, detail and rotate controls, while the medium and simple
     * buttons stay private.
     */
    RadioButton zoomLowButton;

    RadioButton zoomHighButton;

    private RadioButton zoomMediumButton;

    private RadioButton simpleButton;

    RadioButton detailButton;

    CheckBox rotateCheckBox;

    @Override
    protected final void onTranslationReady() {
        ((TextView) this.findViewById(R.id.tvwSettingsMap)).setText(translation.mapSettingsLabel);
        // These fields are set in onCreate before loadCachedTranslation, which is what lets this
        // method use them.
        this.simpleButton.setText(translation.simpleMapLabel);
        this.detailButton.setText(translation.detailMapLabel);
        this.rotateCheckBox.setText(translation.rotateMapLabel);
        ((TextView) this.findViewById(R.id.tvwSettingsZoom)).setText(translation.zoomLevelLabel);
        this.zoomLowButton.setText(translation.lowZoomLabel);
        this.zoomHighButton.setText(translation.hiZoomLabel);
        this.zoomMediumButton.setText(translation.midZoomLabel);
        ((Button) this.findViewById(R.id.btnSettingsSave)).setText(translation.saveSettingsLabel);
        // The group is made visible only after every label has been set.
        this.findViewById(R.id.grpSettingsMain).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        zoomLowButton = (RadioButton) findViewById(R.id.rbSettingsZoomLow);
        zoomHighButton = (RadioButton) findViewById(R.id.rbSettingsZoomHigh);
        zoomMediumButton = (RadioButton) findViewById(R.id.rbSettingsZoomMedium);
        simpleButton = (RadioButton) findViewById(R.id.rbSettingsSimple);
        detailButton = (RadioButton) findViewById(R.id.rbSettingsDetail);
        rotateCheckBox = (CheckBox) findViewById(R.id.chkSettingsRotate);
        // Called after the views are bound, because onTranslationReady writes texts into these
        // fields.
        this.loadCachedTranslation();
        // Same defaults as MainActivity: extendedMap false, rotateMap true and zoomLvl 0.
        SharedPreferences cfg = getSharedPreferences("GlobalSettings", Context.MODE_PRIVATE);
        boolean extended = cfg.getBoolean("extendedMap", false);
        boolean rotationEnabled = cfg.getBoolean("rotateMap", true);
        int zoomLvl = cfg.getInt("zoomLvl", 0);
        // simple and detail are always checked as opposites of each other.
        this.simpleButton.setChecked(!extended);
        this.detailButton.setChecked(extended);
        this.rotateCheckBox.setChecked(rotationEnabled);
        // zoomLvl -1 checks low and 1 checks high. Other values, including the default 0, check no
        // button in this method.
        if (zoomLvl == -1) {
            this.zoomHighButton.setChecked(false);
            this.zoomMediumButton.setChecked(false);
            this.zoomLowButton.setChecked(true);
        } else if (zoomLvl == 1) {
            this.zoomHighButton.setChecked(true);
            this.zoomMediumButton.setChecked(false);
            this.zoomLowButton.setChecked(false);
        }
        // Attach listeners.
        final Button button = (Button) this.findViewById(R.id.btnSettingsSave);
        // The listener receives this activity so it can read the controls when save is pressed.
        button.setOnClickListener(new SaveSettingsClickListener(Settings.this));
    }
}
