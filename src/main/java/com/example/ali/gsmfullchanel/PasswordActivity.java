package com.example.ali.gsmfullchanel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Launcher. When MoresettingActivity's password toggle has stored "faalPass1" as true, the app
 * password "PasswordApp1" set in ChangepassActivity must be typed before the device list opens.
 * Both keys live under slot 1, whatever slot is active.
 */
public class PasswordActivity extends AppCompatActivity {
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // With the password off, the list opens at once and this screen leaves the back stack.
        if (!sharedpreferences1.getBoolean("faalPass1", false)) {
            startActivity(new Intent(PasswordActivity.this, SelectActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_password);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final EditText ramzBarname_ETX = (EditText) findViewById(R.id.ramzBarname_ETX);
        Button vorod_BTN = (Button) findViewById(R.id.vorod_BTN);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        ramzBarname_ETX.setTypeface(yekan);
        vorod_BTN.setTypeface(yekan);

        vorod_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ramzBarname_ETX.getText().toString().equals(sharedpreferences1.getString("PasswordApp1", ""))) {
                    finish();
                    startActivity(new Intent(PasswordActivity.this, SelectActivity.class));
                } else {
                    Toast.makeText(PasswordActivity.this, "رمز عبور برنامه اشتباه است!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
