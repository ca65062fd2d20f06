/*
 * Edits the settings of one stored device slot and sends SMS commands to that device. onCreate
 * picks the slot from the first true flag among flag1..flag7, or slot 8 if none is set, and fills
 * the fields from that slot's keys. It then attaches watchers that write the phone number and
 * password back to that slot's keys on every edit. The two charge-formula buttons check the
 * fields, store or clear the formula, and pass a command suffix to sendSMSMessage. sendSMSMessage
 * puts the device password in front and sends at once, or first asks for confirmation if the
 * slot's preview flag is set. Other buttons open further screens, and Back goes to MainActivity.
 */
package com.example.ali.gsmfullchanel;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Each handler works out the active slot again with the same flag1..flag7 chain instead of caching
 * it, so the slot checked at write time can differ from the slot loaded in onCreate if the flags
 * change while this screen is open.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * Preview flag for the active slot, read from Pishnamaiesh_N_SMS in onCreate. Every branch of
     * the slot chain assigns it, so it is set before any button can call sendSMSMessage. When
     * true, sendSMSMessage shows a confirmation dialog instead of sending at once.
     */
    Boolean Pishnamaiesh_SMS;

    /**
     * Destination number for every SMS this screen sends. sendSMSMessage reads it again at send
     * time, so edits made after a command was built still apply.
     */
    EditText  etxtPhoneNumber;
    /**
     * Device password. sendSMSMessage puts its text in front of every command, and the watcher
     * below stores it under the slot's PasswordN key.
     */
    EditText    etxtPassword;
    /**
     * Formula input for the AC command, formula input for the CF command (also stored per slot),
     * and a read-only field that shows the slot's selectN name.
     */
    EditText formolVaRamzSharzh_EXT, formolSharzh_EXT,mahalNasb_ETX;
    /**
     * Last composed SMS body (password plus command). It is kept in a field so the confirmation
     * dialog's listener can read it when the user taps yes.
     */
    String message;
    /**
     * Name of the preference file that all eight handles below open in private mode.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * All eight handles open the same MyPREFERENCES file. The number only tells which slot's keys
     * the code reads through each one; it does not select a different store.
     */
    SharedPreferences sharedpreferences1;
    SharedPreferences sharedpreferences2;
    SharedPreferences sharedpreferences3;
    SharedPreferences sharedpreferences4;
    SharedPreferences sharedpreferences5;
    SharedPreferences sharedpreferences6;
    SharedPreferences sharedpreferences7;
    SharedPreferences sharedpreferences8;

    /**
     * Order matters here: the fields are filled from preferences before the TextWatchers are
     * attached. If the watchers were added first, each setText during loading would fire
     * afterTextChanged and write the loaded values straight back.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Locks this screen to portrait whatever the device rotation is.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Same file name and mode eight times, so a write through any handle is visible through
        // all the others.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        // The three FrameLayouts act as navigation tiles and get click listeners further down. The
        // Buttons use touch listeners so they can swap their background on press.
        FrameLayout control_BTN=(FrameLayout)findViewById(R.id.control_BTN);
        FrameLayout tellVaRemote=(FrameLayout)findViewById(R.id.tellVaRemote);
        FrameLayout moreSetting_BTN=(FrameLayout)findViewById(R.id.moreSetting_BTN);
        Button taghirRamz_BTN=(Button)findViewById(R.id.taghirRamz_BTN);
        Button formolVaRamzSharzh_BTN=(Button) findViewById(R.id.formolVaRamzSharzh_BTN);
        Button formolSharzh_BTN=(Button) findViewById(R.id.formolSharzh_BTN);

        TextView banerSetting_TXT=(TextView)findViewById(R.id.banerSetting_TXT);
        TextView shomaresimkart_TXT=(TextView) findViewById(R.id.shomaresimkart_TXT);
        TextView ramzOborDastgah_TXT=(TextView)findViewById(R.id.ramzOborDastgah_TXT);
        TextView sharzhMostaghim_TXT=(TextView)findViewById(R.id.sharzhMostaghim_TXT);


        TextView nokteh_TXT=(TextView)findViewById(R.id.nokteh_TXT);
        TextView formol_TXT=(TextView)findViewById(R.id.formol_TXT);
        TextView mahalNasb_TXT=(TextView)findViewById(R.id.mahalNasb_TXT);


        TextView control_TXT=(TextView)findViewById(R.id.control_TXT);
        TextView tellVaRemote_TXT=(TextView)findViewById(R.id.tellVaRemote_TXT);
        TextView setting_TXT=(TextView)findViewById(R.id.setting_TXT);

        // Kept in fields rather than locals because the watchers, the touch listeners and
        // sendSMSMessage all read them after onCreate returns.
        etxtPhoneNumber =(EditText)findViewById(R.id.shomaresimkart_ETX);
        etxtPassword =(EditText)findViewById(R.id.ramzOborDastgah_ETX);
        formolVaRamzSharzh_EXT=(EditText)findViewById(R.id.formolVaRamzSharzh_EXT);
        formolSharzh_EXT=(EditText)findViewById(R.id.formolSharzh_EXT);
        mahalNasb_ETX=(EditText)findViewById(R.id.mahalNasb_ETX);

        // Loads the BYekan+.ttf font from the APK assets once and applies it to every label, input
        // and button that shows Persian text.
        Typeface yekan =Typeface.createFromAsset(getAssets(),"BYekan+.ttf");
        banerSetting_TXT.setTypeface(yekan);
        shomaresimkart_TXT.setTypeface(yekan);
        ramzOborDastgah_TXT.setTypeface(yekan);
        etxtPassword.setTypeface(yekan);
        etxtPhoneNumber.setTypeface(yekan);
        taghirRamz_BTN.setTypeface(yekan);
        sharzhMostaghim_TXT.setTypeface(yekan);
        formolVaRamzSharzh_EXT.setTypeface(yekan);
        formolVaRamzSharzh_BTN.setTypeface(yekan);
        formolSharzh_BTN.setTypeface(yekan);
        formolSharzh_EXT.setTypeface(yekan);
        control_TXT.setTypeface(yekan);
        tellVaRemote_TXT.setTypeface(yekan);
        setting_TXT.setTypeface(yekan);
        nokteh_TXT.setTypeface(yekan);
        formol_TXT.setTypeface(yekan);
        mahalNasb_ETX.setTypeface(yekan);
        mahalNasb_TXT.setTypeface(yekan);




       // Runtime SMS permission is only requested on API 23 and above; older versions grant it at
       // install. The request runs asynchronously and onCreate carries on without waiting for the
       // answer. If sending later fails, the catch blocks in the send paths send the user to the
       // app's system settings.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS)!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
       }


       // Load the settings of the selected device slot (flag1..flag7, otherwise slot 8)
       if(sharedpreferences1.getBoolean("flag1",false)){
            // The slot's selectN name goes into both the banner and the disabled location field.
            // Missing keys become empty strings, so a slot with nothing saved shows blank fields,
            // not an error.
            mahalNasb_ETX.setText(sharedpreferences1.getString("select1","").toString());
            banerSetting_TXT.setText(sharedpreferences1.getString("select1","").toString());
            etxtPhoneNumber.setText(sharedpreferences1.getString("phone1",""));
            etxtPassword.setText(sharedpreferences1.getString("Password1",""));
            // A missing preview key defaults to false, which means messages for a new slot are
            // sent without a confirmation dialog.
            Pishnamaiesh_SMS=sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS",false);
            formolSharzh_EXT.setText(sharedpreferences1.getString("formolControlSharzh1",""));
        }
         else if (sharedpreferences2.getBoolean("flag2",false)){
            banerSetting_TXT.setText(sharedpreferences2.getString("select2","").toString());
            mahalNasb_ETX.setText(sharedpreferences2.getString("select2","").toString());
            etxtPhoneNumber.setText(sharedpreferences2.getString("phone2",""));
            etxtPassword.setText(sharedpreferences2.getString("Password2",""));
            Pishnamaiesh_SMS=sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS",false);
            formolSharzh_EXT.setText(sharedpreferences2.getString("formolControlSharzh2",""));
        }
         else if (sharedpreferences3.getBoolean("flag3",false)){
            banerSetting_TXT.setText(sharedpreferences3.getString("select3","").toString());
            mahalNasb_ETX.setText(sharedpreferences3.getString("select3","").toString());
            etxtPhoneNumber.setText(sharedpreferences3.getString("phone3",""));
            etxtPassword.setText(sharedpreferences3.getString("Password3",""));
            Pishnamaiesh_SMS=sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS",false);
            formolSharzh_EXT.setText(sharedpreferences3.getString("formolControlSharzh3",""));
        }
         else if (sharedpreferences4.getBoolean("flag4",false)){
            banerSetting_TXT.setText(sharedpreferences4.getString("select4","").toString());
            mahalNasb_ETX.setText(sharedpreferences4.getString("select4","").toString());
            etxtPhoneNumber.setText(sharedpreferences4.getString("phone4",""));
            etxtPassword.setText(sharedpreferences4.getString("Password4",""));
            Pishnamaiesh_SMS=sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS",false);
            formolSharzh_EXT.setText(sharedpreferences4.getString("formolControlSharzh4",""));
        }
         else if (sharedpreferences5.getBoolean("flag5",false)){
            banerSetting_TXT.setText(sharedpreferences5.getString("select5","").toString());
            mahalNasb_ETX.setText(sharedpreferences5.getString("select5","").toString());
            etxtPhoneNumber.setText(sharedpreferences5.getString("phone5",""));
            etxtPassword.setText(sharedpreferences5.getString("Password5",""));
            Pishnamaiesh_SMS=sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS",false);
            formolSharzh_EXT.setText(sharedpreferences5.getString("formolControlSharzh5",""));
        }
         else if (sharedpreferences6.getBoolean("flag6",false)){
            banerSetting_TXT.setText(sharedpreferences6.getString("select6","").toString());
            mahalNasb_ETX.setText(sharedpreferences6.getString("select6","").toString());
            etxtPhoneNumber.setText(sharedpreferences6.getString("phone6",""));
            etxtPassword.setText(sharedpreferences6.getString("Password6",""));
            Pishnamaiesh_SMS=sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS",false);
            formolSharzh_EXT.setText(sharedpreferences6.getString("formolControlSharzh6",""));
        }
         else if (sharedpreferences7.getBoolean("flag7",false)){
            banerSetting_TXT.setText(sharedpreferences7.getString("select7","").toString());
            mahalNasb_ETX.setText(sharedpreferences7.getString("select7","").toString());
            etxtPhoneNumber.setText(sharedpreferences7.getString("phone7",""));
            etxtPassword.setText(sharedpreferences7.getString("Password7",""));
            Pishnamaiesh_SMS=sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS",false);
            formolSharzh_EXT.setText(sharedpreferences7.getString("formolControlSharzh7",""));
        }
         else {
            // Reached when none of flag1..flag7 is true, including a first run where no flag was
            // ever written. Slot 8 is the fallback, not a slot selected by its own flag.
            banerSetting_TXT.setText(sharedpreferences8.getString("select8","").toString());
            mahalNasb_ETX.setText(sharedpreferences8.getString("select8","").toString());
            etxtPhoneNumber.setText(sharedpreferences8.getString("phone8",""));
            etxtPassword.setText(sharedpreferences8.getString("Password8",""));
            Pishnamaiesh_SMS=sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS",false);
            formolSharzh_EXT.setText(sharedpreferences8.getString("formolControlSharzh8",""));
        }

        // The location text only mirrors the stored slot name. Disabling it means it is never
        // edited here and has no watcher that would need to save it.
        mahalNasb_ETX.setEnabled(false);
        mahalNasb_ETX.setClickable(false);

        // Every edit, including deletions down to an empty field, is saved immediately. No save
        // button exists, so the stored password always matches what is on screen.
        etxtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Turns the text red as a warning while the password is shorter than 4 characters.
                // For example, "123" shows red and "1234" shows black. Short values are still
                // saved and still sent.
                if(etxtPassword.length()<4){
                    etxtPassword.setTextColor(Color.RED);
                } else {etxtPassword.setTextColor(Color.BLACK);}
                // Same first-true-flag chain as onCreate, worked out again on every keystroke. If
                // flag2 and flag5 were both true, slot 2 would win because its test comes first.
                if(sharedpreferences1.getBoolean("flag1",false)){
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("Password1", etxtPassword.getText().toString());
                    // commit writes synchronously on the UI thread for each character typed. Its
                    // boolean result is not checked.
                    editor.commit();
                }
                else if(sharedpreferences2.getBoolean("flag2",false)){
                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    editor.putString("Password2", etxtPassword.getText().toString());
                    editor.commit();
                }
                else if(sharedpreferences3.getBoolean("flag3",false)){
                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    editor.putString("Password3", etxtPassword.getText().toString());
                    editor.commit();
                }
                else if(sharedpreferences4.getBoolean("flag4",false)){
                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    editor.putString("Password4", etxtPassword.getText().toString());
                    editor.commit();
                }
                else if(sharedpreferences5.getBoolean("flag5",false)){
                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    editor.putString("Password5", etxtPassword.getText().toString());
                    editor.commit();
                }
                else if(sharedpreferences6.getBoolean("flag6",false)){
                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    editor.putString("Password6", etxtPassword.getText().toString());
                    editor.commit();
                }
                else if(sharedpreferences7.getBoolean("flag7",false)){
                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    editor.putString("Password7", etxtPassword.getText().toString());
                    editor.commit();
                }
                else {
                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    editor.putString("Password8", etxtPassword.getText().toString());
                    editor.commit();
                }
              }
            });


            // Mirrors the password watcher for the phone number: it colours the text and saves it
            // to the active slot's phoneN key after every change.
            etxtPhoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Red while fewer than 11 characters are entered. For example, a 10-digit
                    // entry is red and an 11-digit entry is black. Short numbers are still stored
                    // and used as the SMS destination.
                    if(etxtPhoneNumber.length()<11){
                        etxtPhoneNumber.setTextColor(Color.RED);
                    } else {etxtPhoneNumber.setTextColor(Color.BLACK);}
                    // The slot is resolved with the same flag order as onCreate, so the number is
                    // written to the slot whose fields were loaded, as long as the flags have not
                    // changed since.
                    if(sharedpreferences1.getBoolean("flag1",false)){
                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                        editor.putString("phone1", etxtPhoneNumber.getText().toString());
                        editor.commit();
                    }
                    else if(sharedpreferences2.getBoolean("flag2",false)){
                        SharedPreferences.Editor editor = sharedpreferences2.edit();
                        editor.putString("phone2", etxtPhoneNumber.getText().toString());
                        editor.commit();
                    }
                    else if(sharedpreferences3.getBoolean("flag3",false)){
                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                        editor.putString("phone3", etxtPhoneNumber.getText().toString());
                        editor.commit();
                    }
                    else if(sharedpreferences4.getBoolean("flag4",false)){
                        SharedPreferences.Editor editor = sharedpreferences4.edit();
                        editor.putString("phone4", etxtPhoneNumber.getText().toString());
                        editor.commit();
                    }
                    else if(sharedpreferences5.getBoolean("flag5",false)){
                        SharedPreferences.Editor editor = sharedpreferences5.edit();
                        editor.putString("phone5", etxtPhoneNumber.getText().toString());
                        editor.commit();
                    }
                    else if(sharedpreferences6.getBoolean("flag6",false)){
                        SharedPreferences.Editor editor = sharedpreferences6.edit();
                        editor.putString("phone6", etxtPhoneNumber.getText().toString());
                        editor.commit();
                    }
                    else if(sharedpreferences7.getBoolean("flag7",false)){
                        SharedPreferences.Editor editor = sharedpreferences7.edit();
                        editor.putString("phone7", etxtPhoneNumber.getText().toString());
                        editor.commit();
                    }
                    else {
                        SharedPreferences.Editor editor = sharedpreferences8.edit();
                        editor.putString("phone8", etxtPhoneNumber.getText().toString());
                        editor.commit();
                    }
                }
            });

        // Opens PermisionsActivity on top of this screen. Since finish is not called, pressing
        // Back there returns here.
        control_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, PermisionsActivity.class);
                startActivity(intent);

            }
        });
        // Opens SettingremoteActivity and keeps this activity on the back stack, like the control
        // tile.
        tellVaRemote.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this,SettingremoteActivity.class);
                startActivity(intent);
          }
        });


        // Handles the charge-control formula. ACTION_DOWN shows the pressed background, and the
        // real work runs on ACTION_UP, so a press counts only when the finger lifts.
        formolSharzh_BTN.setOnTouchListener(new View.OnTouchListener(){
                                                @Override
                                                public boolean onTouch(View view, MotionEvent event) {
                                                    // Returning true for DOWN is what makes the view
                                                    // deliver the matching UP to this listener. Other
                                                    // actions, such as MOVE, return false.
                                                    boolean res = false;
                                                    // Only the background changes on press. Validation
                                                    // and sending wait for ACTION_UP so that a single
                                                    // tap does not trigger them twice.
                                                    if (event.getAction() == MotionEvent.ACTION_DOWN){
                                                        formolSharzh_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                                                        res = true;
                                                    }
                                                    else if(event.getAction() == MotionEvent.ACTION_UP) {
                                                        // Checks run in a fixed order: phone number, then
                                                        // password, then formula. Only the first failing
                                                        // check shows a toast, and nothing is sent or stored
                                                        // in that case.
                                                        formolSharzh_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                                                        res = true;
                                                        // An empty phone number stops here, because
                                                        // sendSMSMessage would otherwise pass an empty
                                                        // destination to SmsManager.
                                                        if(etxtPhoneNumber.getText().toString().equals("")) {
                                                                Toast.makeText(getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                                                        }
                                                        else  if(etxtPassword.getText().toString().equals("")) {
                                                            // The password is needed because sendSMSMessage puts
                                                            // it in front of every command body.
                                                            Toast.makeText(SettingActivity.this,"لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                                                        }
                                                        else {
                                                           // An empty formula does not fail validation. It
                                                           // means "remove the formula from the device" and
                                                           // goes through a confirmation dialog first.
                                                           if (formolSharzh_EXT.getText().toString().equals("")) {
                                                                // The removal dialog only asks for confirmation. The
                                                                // CF command is sent, and the stored formula
                                                                // cleared, only in the positive-button callback.
                                                                new AlertDialog.Builder(SettingActivity.this)
                                                                        .setTitle("توجه!")
                                                                        .setMessage("در صورت تایید، فرمول کنترل شارژ از روی دستگاه حذف می شود؟")
                                                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener(){
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        try {
                                                                                            Toast.makeText(getApplicationContext(), "درخواست حذف فرمول کنترل شارژ", Toast.LENGTH_LONG).show();
                                                                                            // Sends the bare CF suffix. With password "1234" the
                                                                                            // body becomes "1234CF". If preview is on, this only
                                                                                            // opens a second confirmation dialog, while the
                                                                                            // stored formula below is cleared straight away.
                                                                                            sendSMSMessage("CF");
                                                                                            // Clears the active slot's formolControlSharzhN key
                                                                                            // so that the field is empty the next time this
                                                                                            // screen loads, matching the removal request just
                                                                                            // sent.
                                                                                            if(sharedpreferences1.getBoolean("flag1",false)){
                                                                                                SharedPreferences.Editor editor = sharedpreferences1.edit();
                                                                                                editor.putString("formolControlSharzh1", "");
                                                                                                editor.commit();
                                                                                            }
                                                                                            else if(sharedpreferences2.getBoolean("flag2",false)){
                                                                                                SharedPreferences.Editor editor = sharedpreferences2.edit();
                                                                                                editor.putString("formolControlSharzh2", "");
                                                                                                editor.commit();
                                                                                            }
                                                                                            else if(sharedpreferences3.getBoolean("flag3",false)){
                                                                                                SharedPreferences.Editor editor = sharedpreferences3.edit();
                                                                                                editor.putString("formolControlSharzh3", "");
                                                                                                editor.commit();
                                                                                            }
                                                                                            else if(sharedpreferences4.getBoolean("flag4",false)){
                                                                                                SharedPreferences.Editor editor = sharedpreferences4.edit();
                                                                                                editor.putString("formolControlSharzh4", "");
                                                                                                editor.commit();
                                                                                            }
                                                                                            else if(sharedpreferences5.getBoolean("flag5",false)){
                                                                                                SharedPreferences.Editor editor = sharedpreferences5.edit();
                                                                                                editor.putString("formolControlSharzh5", "");
                                                                                                editor.commit();
                                                                                            }else if(sharedpreferences6.getBoolean("flag6",false)){
                                                                                                SharedPreferences.Editor editor = sharedpreferences6.edit();
                                                                                                editor.putString("formolControlSharzh6", "");
                                                                                                editor.commit();
                                                                                            }else if(sharedpreferences7.getBoolean("flag7",false)){
                                                                                                SharedPreferences.Editor editor = sharedpreferences7.edit();
                                                                                                editor.putString("formolControlSharzh7", "");
                                                                                                editor.commit();
                                                                                            }
                                                                                            else{
                                                                                                SharedPreferences.Editor editor = sharedpreferences8.edit();
                                                                                                editor.putString("formolControlSharzh8", "");
                                                                                                editor.commit();
                                                                                            }
                                                                                    } catch (Exception e) {
                                                                                            // sendSMSMessage catches its own send errors, so
                                                                                            // this catch covers any other exception thrown in
                                                                                            // this block. It reacts in the same way: it shows a
                                                                                            // toast and opens this app's system settings page.
                                                                                            Toast.makeText(getApplicationContext(),"لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                                                                            e.printStackTrace();
                                                                                            Intent intent = new Intent();
                                                                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                                                            intent.setData(uri);
                                                                                            // Opens the app-details settings screen for this
                                                                                            // package using request code 100, the same code as
                                                                                            // the SEND_SMS permission request.
                                                                                            startActivityForResult(intent, 100);
                                                                                             }
                                                                                        }
                                                                                    })
                                                                                .setNegativeButton(android.R.string.no,new DialogInterface.OnClickListener(){
                                                                                    // Choosing no only dismisses the dialog. The stored
                                                                                    // formula and the device are left as they were.
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                    }
                                                                                })
                                                                                .setIcon(android.R.drawable.ic_dialog_alert).show();
                                                            }
                                                            else {
                                                                // A non-empty formula is saved to the active slot
                                                                // before the SMS is attempted, so it stays stored
                                                                // even if sending fails or the preview dialog is
                                                                // cancelled.
                                                                if(sharedpreferences1.getBoolean("flag1",false)){
                                                                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                                                                    editor.putString("formolControlSharzh1", formolSharzh_EXT.getText().toString());
                                                                    editor.commit();
                                                                }
                                                                else if(sharedpreferences2.getBoolean("flag2",false)){
                                                                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                                                                    editor.putString("formolControlSharzh2", formolSharzh_EXT.getText().toString());
                                                                    editor.commit();
                                                                }
                                                                else if(sharedpreferences3.getBoolean("flag3",false)){
                                                                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                                                                    editor.putString("formolControlSharzh3", formolSharzh_EXT.getText().toString());
                                                                    editor.commit();
                                                                }
                                                                else if(sharedpreferences4.getBoolean("flag4",false)){
                                                                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                                                                    editor.putString("formolControlSharzh4", formolSharzh_EXT.getText().toString());
                                                                    editor.commit();
                                                                }
                                                                else if(sharedpreferences5.getBoolean("flag5",false)){
                                                                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                                                                    editor.putString("formolControlSharzh5", formolSharzh_EXT.getText().toString());
                                                                    editor.commit();
                                                                }
                                                                else if(sharedpreferences6.getBoolean("flag6",false)){
                                                                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                                                                    editor.putString("formolControlSharzh6", formolSharzh_EXT.getText().toString());
                                                                    editor.commit();
                                                                }
                                                                else if(sharedpreferences7.getBoolean("flag7",false)){
                                                                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                                                                    editor.putString("formolControlSharzh7", formolSharzh_EXT.getText().toString());
                                                                    editor.commit();
                                                                }
                                                                else {
                                                                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                                                                    editor.putString("formolControlSharzh8", formolSharzh_EXT.getText().toString());
                                                                    editor.commit();
                                                                }
                                                                // Builds the command as CF followed by the formula
                                                                // text. With password "1234" and formula "50", the
                                                                // sent body is "1234CF50".
                                                                sendSMSMessage("CF" + formolSharzh_EXT.getText().toString());}
                                                            }
                                                        }
                                                    // true for DOWN and UP, false for anything else, as
                                                    // explained at the declaration of res above.
                                                    return res;
                                                }});
        // Sends an AC command made from the second formula field. Unlike the CF button, this
        // formula is not stored in preferences.
        formolVaRamzSharzh_BTN.setOnTouchListener(new View.OnTouchListener(){
                                                      @Override
                                                      public boolean onTouch(View view, MotionEvent event) {
                                                          boolean res = false;
                                                          if (event.getAction() == MotionEvent.ACTION_DOWN){
                                                              formolVaRamzSharzh_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                                                              res = true;
                                                          }
                                                          else if(event.getAction() == MotionEvent.ACTION_UP) {
                                                              formolVaRamzSharzh_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                                                              res = true;
                                                              // Both the phone number and the password must be
                                                              // non-empty. If either one is empty, the else branch
                                                              // shows the same SIM-number toast.
                                                              if(!etxtPhoneNumber.getText().toString().equals("")&&!etxtPassword.getText().toString().equals("")){
                                                                  if (formolVaRamzSharzh_EXT.getText().toString().equals("")) {
                                                                  Toast.makeText(getApplicationContext(),"لطفاً فرمول شارژ را وارد نمایید!", Toast.LENGTH_LONG).show();
                                                              }
                                                              else {
                                                                  // With password "1234" and formula text "75",
                                                                  // sendSMSMessage sends "1234AC75" to the number in
                                                                  // the phone field.
                                                                  sendSMSMessage("AC"+ formolVaRamzSharzh_EXT.getText().toString());
                                                              }
                                                          }
                                                              else{
                                                                  // Shown whenever the phone or password field is
                                                                  // empty, even when the number itself has been filled
                                                                  // in.
                                                                  Toast.makeText(getApplicationContext(),"لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                                                              }
                                                          }
                                                          return res;
                                                      }});

        // Only opens ChangepassActivity on release. No SMS is sent from here and no preferences
        // are touched.
        taghirRamz_BTN.setOnTouchListener(new View.OnTouchListener(){
                                              @Override
                                              public boolean onTouch(View view, MotionEvent event) {
                                                  boolean res = false;
                                                  if (event.getAction() == MotionEvent.ACTION_DOWN){
                                                      taghirRamz_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                                                      res = true;
                                                  }
                                                  else if(event.getAction() == MotionEvent.ACTION_UP) {
                                                      taghirRamz_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                                                      res = true;
                                                      // Started on top of this activity without finish, so
                                                      // Back from ChangepassActivity returns to this
                                                      // screen.
                                                      Intent intent = new Intent(SettingActivity.this, ChangepassActivity.class);
                                                      startActivity(intent);
                                                  }
                                                  return res;
                                              }});
        // Unlike the other navigation controls, this one finishes the current activity after
        // starting MoresettingActivity, so Back from there does not return here.
        moreSetting_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this,MoresettingActivity.class);
                startActivity(intent);
                // Removes this screen from the back stack. It is recreated, and reloads the slot
                // from preferences, the next time something starts it.
                finish();

            }
        });
    }



        /**
         * Common send path for every command on this screen. txtSms is the command suffix only;
         * the device password is always put in front. The destination is whatever the phone field
         * holds at send time.
         */
        public void sendSMSMessage(String txtSms) {
            // Stored in the field rather than a local so the dialog's positive-button listener,
            // which runs later, sees the same body that the dialog displays.
            message=etxtPassword.getText().toString() + txtSms;
       // The slot's preview flag chooses between a confirmation dialog showing the body and
       // number, and sending straight away with no prompt.
       if(Pishnamaiesh_SMS){

           // The dialog shows the exact body and destination so the user can check the
           // password-prefixed command before it goes out.
           new AlertDialog.Builder(this)
                   .setTitle("Are you sure you want to send SMS?")
                   .setMessage("Send Message : " +message+ "\nTo : " +etxtPhoneNumber.getText().toString())
                   .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // Sent as a single text with no sent or delivery PendingIntents, so this
                    // screen never learns whether the message was actually delivered.
                    smsManager.sendTextMessage(etxtPhoneNumber.getText().toString(), null, message.toString(), null, null);
                    // Means only that sendTextMessage returned without throwing, not that the
                    // device received the message.
                    Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                }catch (Exception e) {
                    // Any exception from SmsManager ends up here, such as one caused by a missing
                    // SEND_SMS permission. The user is told to check permissions and is taken to
                    // the app-details settings screen.
                    Toast.makeText(getApplicationContext(),"لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // Uses request code 100 to open the app settings page. This is the same code
                    // used by the permission request in onCreate.
                    startActivityForResult(intent, 100);
                }
            }
        }
        )
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener(){
                        // Declining closes the dialog without sending. The message field keeps the
                        // unsent body until the next call overwrites it.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                                        }
        )
                    .setIcon(android.R.drawable.ic_dialog_alert).show();}
        else {
               // Preview off: sends with no confirmation, using the same call and error handling
               // as the dialog's positive button.
               try {
                   SmsManager smsManager = SmsManager.getDefault();
                   // Reads the destination from the phone field at this moment, so the number used
                   // is whatever the watcher most recently saved and displays.
                   smsManager.sendTextMessage(etxtPhoneNumber.getText().toString(), null, message.toString(), null, null);
                   Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
              } catch (Exception e) {
                   // Same recovery as the dialog path: a toast asks the user to check the app's
                   // permissions and then opens the app-details settings screen.
                   Toast.makeText(getApplicationContext(),"لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                   e.printStackTrace();
                   Intent intent = new Intent();
                   intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                   Uri uri = Uri.fromParts("package", getPackageName(), null);
                   intent.setData(uri);
                   startActivityForResult(intent, 100);
               }

           }
        }


        /**
         * Back does not simply pop this activity. It always goes to MainActivity through
         * backButtonHandler, whichever screen opened this one.
         */
        @Override
        public void onBackPressed() {
            backButtonHandler();
        } public void backButtonHandler() {
            // Starts MainActivity and then finishes this activity, so pressing Back again from
            // MainActivity cannot return to this settings screen.
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
