/*
 * Takes a new app password twice and checks it. An empty entry, or two entries that differ, only
 * show a toast and nothing is stored. Otherwise the password is committed to the shared "MyPrefs"
 * file and the screen closes.
 */
package com.example.ali.gsmfullchanel;

import android.content.Context;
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
 * Sets the app password "PasswordApp1" that PasswordActivity asks for while "faalPass1" is on.
 * Like "faalPass1", it is kept under slot 1's keys.
 */
public class ChangepassActivity extends AppCompatActivity {
    /**
     * This is the same preferences file name that PasswordActivity reads, so the value stored here
     * is the one it compares against.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * The "1" matches the slot-1 key names written below, not the active device.
     */
    SharedPreferences sharedpreferences1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        final EditText ramzJadid_ETX = (EditText) findViewById(R.id.ramzJadid_ETX);
        final EditText tekrarRamz_ETX = (EditText) findViewById(R.id.tekrarRamz_ETX);
        Button sabt_BTN = (Button) findViewById(R.id.sabt_BTN);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        ramzJadid_ETX.setTypeface(yekan);
        tekrarRamz_ETX.setTypeface(yekan);
        sabt_BTN.setTypeface(yekan);

        sabt_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The empty check runs first, so two empty fields give the empty-password toast,
                // not the mismatch toast.
                if (ramzJadid_ETX.getText().toString().equals("")) {
                    Toast.makeText(ChangepassActivity.this, "لطفاً رمز عبور جدید را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (!ramzJadid_ETX.getText().toString().equals(tekrarRamz_ETX.getText().toString())) {
                    Toast.makeText(ChangepassActivity.this, "رمز عبور و تکرار آن یکسان نیست!", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("PasswordApp1", ramzJadid_ETX.getText().toString());
                    // commit() writes synchronously before finish(), so a PasswordActivity started
                    // afterwards reads the new value. Its boolean result is ignored.
                    editor.commit();
                    Toast.makeText(ChangepassActivity.this, "رمز عبور برنامه تغییر کرد!", Toast.LENGTH_SHORT).show();
                    // Only a successful save closes the screen; both refusals leave the fields as
                    // typed.
                    finish();
                }
            }
        });
    }
}
