package com.example.ali.gsmfullchanel;

import android.os.Bundle;

/**
 * Edits the active device: the add form of Newselect2Activity, filled from the slot that the flag
 * chain picks (the first of flag1..flag7 that is true, otherwise slot 8), and saved back to it.
 */
public class NewselectActivity extends Newselect2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int slot = slot();
        nameDastgah_ETX.setText(sharedpreferences.getString("select" + slot, ""));
        etxtPhoneNumber.setText(sharedpreferences.getString("phone" + slot, ""));
        etxtPassword.setText(sharedpreferences.getString("Password" + slot, ""));
    }

    @Override
    int slot() {
        for (int i = 1; i <= 7; i++) {
            if (sharedpreferences.getBoolean("flag" + i, false)) {
                return i;
            }
        }
        return 8;
    }
}
