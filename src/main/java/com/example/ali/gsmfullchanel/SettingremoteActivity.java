/*
 * Reads the active device's name, number, password and preview flag once, in onCreate, and keeps
 * them in fields. Each of the four buttons hands its code to sendCommand, which checks for missing
 * values and builds the body. sendSMSMessage then puts the password in front of the body and
 * either sends at once or waits for the preview dialog's Yes. send() hands the message to
 * SmsManager, or on any exception opens this app's system details screen.
 */
package com.example.ali.gsmfullchanel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Phone and remote settings of the active slot (the first of flag1..flag7 that is true, otherwise
 * slot 8): adds or deletes a phone number on the device (ADDTEL, DELTEL) and adds or deletes its
 * remotes (ADDREMOTE, DELREMOTE), each sent as the slot's password followed by the code.
 */
public class SettingremoteActivity extends AppCompatActivity {
    /**
     * Other screens use the same file name, so this screen sees the slots they write.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    /**
     * This preview flag belongs to the active slot and is read once, when the screen is created.
     */
    Boolean Pishnamaiesh_SMS;
    /**
     * The number and password are snapshots taken in onCreate. An edit made elsewhere is not seen
     * until this screen is created again. message carries the built text from sendSMSMessage to
     * send().
     */
    String etxtPhoneNumber, etxtPassword, message;
    /**
     * This field is read at click time, unlike the stored values.
     */
    EditText shomareTel_ETX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingremote);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        TextView banerSettingremote_TXT = (TextView) findViewById(R.id.banerSettingremote_TXT);
        shomareTel_ETX = (EditText) findViewById(R.id.shomareTel_ETX);
        Button addTel_BTN = (Button) findViewById(R.id.addTel_BTN);
        Button delTel_BTN = (Button) findViewById(R.id.delTel_BTN);
        Button addRemote_BTN = (Button) findViewById(R.id.addRemote_BTN);
        Button delRemote_BTN = (Button) findViewById(R.id.delRemote_BTN);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerSettingremote_TXT.setTypeface(yekan);
        shomareTel_ETX.setTypeface(yekan);
        addTel_BTN.setTypeface(yekan);
        delTel_BTN.setTypeface(yekan);
        addRemote_BTN.setTypeface(yekan);
        delRemote_BTN.setTypeface(yekan);

        // For example, if flag1 is false and flag2 is true, the loop picks 2 and stops. If none of
        // flag1..flag7 is true, slot stays 8. Slot 8's own flag is never read.
        int slot = 8;
        for (int i = 1; i <= 7; i++) {
            if (sharedpreferences.getBoolean("flag" + i, false)) {
                slot = i;
                break;
            }
        }
        // A free slot yields empty strings, which sendCommand then refuses with a toast.
        banerSettingremote_TXT.setText(sharedpreferences.getString("select" + slot, ""));
        etxtPhoneNumber = sharedpreferences.getString("phone" + slot, "");
        etxtPassword = sharedpreferences.getString("Password" + slot, "");
        // The key name embeds the slot, for example slot 3 reads "Pishnamaiesh_3_SMS".
        Pishnamaiesh_SMS = sharedpreferences.getBoolean("Pishnamaiesh_" + slot + "_SMS", false);

        addTel_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The typed number goes right after the code: with password 1234 and 09120000001
                // typed, the sent text is "1234ADDTEL09120000001".
                sendCommand("ADDTEL", true);
            }
        });
        delTel_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand("DELTEL", true);
            }
        });
        addRemote_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Remote codes carry no number, so the phone field is ignored and may be empty.
                sendCommand("ADDREMOTE", false);
            }
        });
        delRemote_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand("DELREMOTE", false);
            }
        });
    }

    /**
     * Sends the code once the slot has a number and a password; a telephone code also needs the
     * number typed in the field, which follows the code.
     */
    void sendCommand(String code, boolean withTel) {
        // The checks run in this order, so a slot missing both number and password shows only the
        // number toast.
        if (etxtPhoneNumber.equals("")) {
            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
        } else if (etxtPassword.equals("")) {
            Toast.makeText(SettingremoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
        } else if (withTel && shomareTel_ETX.getText().toString().equals("")) {
            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره تلفن را وارد نمایید!", Toast.LENGTH_SHORT).show();
        } else if (withTel) {
            sendSMSMessage(code + shomareTel_ETX.getText().toString());
        } else {
            sendSMSMessage(code);
        }
    }

    /**
     * Sends the password followed by the command to the slot's number; with the slot's preview on,
     * only the dialog's Yes sends.
     */
    public void sendSMSMessage(String messageFinal) {
        // The result is kept in a field because the dialog's Yes handler runs later and send()
        // reads it there.
        message = etxtPassword + messageFinal;
        // Pishnamaiesh_SMS comes from getBoolean with a default, so unboxing it here never meets
        // null.
        if (Pishnamaiesh_SMS) {
            new AlertDialog.Builder(SettingremoteActivity.this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + etxtPhoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            send();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // No sends nothing; the dialog just closes.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            send();
        }
    }

    private void send() {
        try {
            // With null sent and delivery intents, no result is reported back. The toast below
            // only means the message was handed over without an exception.
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
            Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            // The screen is started for a result with request code 100.
            startActivityForResult(intent, 100);
        }
    }
}
