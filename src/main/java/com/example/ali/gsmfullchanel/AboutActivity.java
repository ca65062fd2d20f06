/*
 * Shows the about screen: both labels get the bundled font, then the app name and the manifest's
 * version name after a fixed prefix.
 */
package com.example.ali.gsmfullchanel;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the app's name and its version name from the manifest.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The screen is locked to portrait, as the other screens here are.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView appName_TXT = (TextView) findViewById(R.id.appName_TXT);
        TextView version_TXT = (TextView) findViewById(R.id.version_TXT);
        // The font is loaded from the app's assets by file name, and every screen here uses the
        // same file name.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        appName_TXT.setTypeface(yekan);
        version_TXT.setTypeface(yekan);

        appName_TXT.setText(R.string.app_name);
        try {
            // getPackageInfo with flags 0 looks up this app's own package by its own name, and
            // versionName is read from that result.
            version_TXT.setText("نسخه " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, version_TXT keeps whatever text the layout gave it.
            e.printStackTrace();
        }
    }
}
