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
 * Adds a device: the name, SIM number and device password go into the lowest slot N that has no
 * "selectN" key, then the device list opens again. NewselectActivity reuses this form to edit the
 * active slot.
 */
public class Newselect2Activity extends AppCompatActivity {
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    EditText nameDastgah_ETX, etxtPhoneNumber, etxtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newselect);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        nameDastgah_ETX = (EditText) findViewById(R.id.nameDastgah_ETX);
        etxtPhoneNumber = (EditText) findViewById(R.id.shomaresimkart_ETX);
        etxtPassword = (EditText) findViewById(R.id.ramzOborDastgah_ETX);
        Button sabt_BTN = (Button) findViewById(R.id.sabt_BTN);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        nameDastgah_ETX.setTypeface(yekan);
        etxtPhoneNumber.setTypeface(yekan);
        etxtPassword.setTypeface(yekan);
        sabt_BTN.setTypeface(yekan);

        sabt_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int slot = slot();
                if (nameDastgah_ETX.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً نام دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (slot == 0) {
                    Toast.makeText(getApplicationContext(), "حداکثر هشت دستگاه قابل ثبت است!", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("select" + slot, nameDastgah_ETX.getText().toString());
                    editor.putString("phone" + slot, etxtPhoneNumber.getText().toString());
                    editor.putString("Password" + slot, etxtPassword.getText().toString());
                    editor.commit();
                    backButtonHandler();
                }
            }
        });
    }

    /** The slot that a save writes: here the lowest one with no "selectN", or 0 when all 8 are taken. */
    int slot() {
        for (int i = 1; i <= 8; i++) {
            if (!sharedpreferences.contains("select" + i)) {
                return i;
            }
        }
        return 0;
    }

    /** The list finished itself on the way here, so Back and a save both open it again. */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    public void backButtonHandler() {
        finish();
        startActivity(new Intent(this, SelectActivity.class));
    }
}
