/*
 * Lets the user send control commands to a remote device by SMS, one command per button on this
 * screen. onCreate reads one saved profile (SIM number, device password, a label and the
 * Pishnamaiesh_SMS switch) from the "MyPrefs" preference file into fields, then attaches a
 * listener to each button. Each listener checks that the number and password are non-empty and
 * passes a fixed command word to sendSMSMessage. sendSMSMessage prefixes the password, then either
 * sends at once or first asks for confirmation. Listeners read the profile fields when they fire,
 * so onCreate must fill them before any button can be pressed.
 */
package com.example.ali.gsmfullchanel;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Holds the chosen profile in instance fields that onCreate sets once and that every button
 * listener and sendSMSMessage read later; nothing here writes the preferences, it only reads them.
 */
public class PermisionsActivity extends AppCompatActivity {

    /**
     * All eight fields open the same preference file under the same name, so they are
     * interchangeable handles. Which profile is read depends only on the numeric suffix of the
     * keys used in onCreate, not on which field is used.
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
     * The one preference file name every field opens; keys inside it are told apart by the
     * suffixes 1 to 8.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * When true, sendSMSMessage shows a confirmation dialog before sending; when false it sends at
     * once. It is a boxed Boolean, but every branch of the profile chain in onCreate assigns it,
     * so it is non-null once onCreate has run.
     */
    Boolean Pishnamaiesh_SMS ;

    /**
     * Destination number for every SMS; filled from the chosen profile's phoneN key, or "" when
     * that key is absent, which makes the listeners show the number toast instead of sending.
     */
    String etxtPhoneNumber;
    /**
     * Device password that sendSMSMessage places in front of each command word; an empty value
     * blocks sending in every listener.
     */
    String etxtPassword;
    /**
     * Text of the most recent command, password included. It is a field rather than a local
     * because the dialog's positive button reads it later, when the user taps it, not when the
     * dialog is built.
     */
    String message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, otherwise the lookups find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permisions);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Same file name and mode each time, so these eight calls all return handles onto one
        // preference store.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        // The TextViews are only looked up so the custom font can be applied to them; none of them
        // gets a listener here.
        TextView tanzimatControli_TXT = (TextView) findViewById(R.id.tanzimatControli_TXT);
        TextView vaziatGozarshMOdir_TXT = (TextView) findViewById(R.id.vaziatGozarshMOdir_TXT);
        TextView vaziatGozarshUser_TXT = (TextView) findViewById(R.id.vaziatGozarshUser_TXT);

        TextView modeAmalkard_TXT = (TextView) findViewById(R.id.modeAmalkard_TXT);
        TextView modeAmalkard_1CH_TXT = (TextView) findViewById(R.id.modeAmalkard_1CH_TXT);
        TextView modeAmalkard_5CH_TXT = (TextView) findViewById(R.id.modeAmalkard_5CH_TXT);
        TextView rotateMotor_TXT = (TextView) findViewById(R.id.rotateMotor_TXT);
        TextView rotateMotor_l_TXT = (TextView) findViewById(R.id.rotateMotor_l_TXT);
        TextView rotateMotor_R_TXT = (TextView) findViewById(R.id.rotateMotor_R_TXT);

        TextView smsBeModir_TXT = (TextView) findViewById(R.id.smsBeModir_TXT);
        TextView smsBeModir_OFF_TXT = (TextView) findViewById(R.id.smsBeModir_OFF_TXT);
        TextView smsBeModir_ON_TXT = (TextView) findViewById(R.id.smsBeModir_ON_TXT);
        TextView misscallBeModir_TXT = (TextView) findViewById(R.id.misscallBeModir_TXT);
        TextView misscallBeModir_OFF_TXT = (TextView) findViewById(R.id.misscallBeModir_OFF_TXT);
        TextView misscallBeModir_ON_TXT = (TextView) findViewById(R.id.misscallBeModir_ON_TXT);
        TextView manualBeModir_TXT = (TextView) findViewById(R.id.manualBeModir_TXT);
        TextView manualBeModir_OFF_TXT = (TextView) findViewById(R.id.manualBeModir_OFF_TXT);
        TextView manualBeModir_ON_TXT = (TextView) findViewById(R.id.manualBeModir_ON_TXT);

        TextView remoteBeModir_TXT = (TextView) findViewById(R.id.remoteBeModir_TXT);
        TextView remoteBeModir_OFF_TXT = (TextView) findViewById(R.id.remoteBeModir_OFF_TXT);
        TextView remoteBeModir_ON_TXT = (TextView) findViewById(R.id.remoteBeModir_ON_TXT);
        TextView smsBeKarbar_TXT = (TextView) findViewById(R.id.smsBeKarbar_TXT);
        TextView smsBeKarbar_OFF_TXT = (TextView) findViewById(R.id.smsBeKarbar_OFF_TXT);
        TextView smsBeKarbar_ON_TXT = (TextView) findViewById(R.id.smsBeKarbar_ON_TXT);

        TextView banerMoreSetting_TXT = (TextView) findViewById(R.id.banerMoreSetting_TXT);

        TextView  messageCon_TXT = (TextView) findViewById(R.id.messageCon_TXT);
        TextView  remoteCon_TXT = (TextView) findViewById(R.id.remoteCon_TXT);
        TextView  trigeCon_TXT = (TextView) findViewById(R.id.trigeCon_TXT);
        TextView  callCon_TXT = (TextView) findViewById(R.id.callCon_TXT);

        TextView  callCon_Ac_TXT = (TextView) findViewById(R.id.callCon_Ac_TXT);
        TextView  callCon_dis_TXT = (TextView) findViewById(R.id.callCon_dis_TXT);

        TextView  trigeCon_ac_TXT = (TextView) findViewById(R.id.trigeCon_ac_TXT);
        TextView  trigeCon_dis_TXT = (TextView) findViewById(R.id.trigeCon_dis_TXT);

        TextView  remoteCon_ac_TXT = (TextView) findViewById(R.id.remoteCon_ac_TXT);
        TextView  remoteCon_dis_TXT = (TextView) findViewById(R.id.remoteCon_dis_TXT);

        TextView  messageCon_ac_TXT = (TextView) findViewById(R.id.messageCon_ac_TXT);
        TextView  messageCon_dis_TXT = (TextView) findViewById(R.id.messageCon_dis_TXT);

        TextView  misscallBeUser_TXT = (TextView) findViewById(R.id.misscallBeUser_TXT);
        TextView  misscallBeUser_OFF_TXT = (TextView) findViewById(R.id.misscallBeUser_OFF_TXT);
        TextView  misscallBeUser_ON_TXT = (TextView) findViewById(R.id.misscallBeUser_ON_TXT);

        TextView  vaziatControlha_TXT = (TextView) findViewById(R.id.vaziatControlha_TXT);

        // Declared final so the anonymous listeners below can capture them; the touch listeners
        // also refer back to their own button to swap its background drawable.
        final ImageButton  modeAmalkard_1CH_BTN = (ImageButton) findViewById(R.id.modeAmalkard_1CH_BTN);
        final ImageButton  modeAmalkard_5CH_BTN = (ImageButton) findViewById(R.id.modeAmalkard_5CH_BTN);
        final ImageButton  rotateMotor_l_BTN = (ImageButton) findViewById(R.id.rotateMotor_l_BTN);
        final ImageButton  rotateMotor_R_BTN = (ImageButton) findViewById(R.id.rotateMotor_R_BTN);
        final ImageButton  smsBeModir_OFF_BTN = (ImageButton) findViewById(R.id.smsBeModir_OFF_BTN);
        final ImageButton  smsBeModir_ON_BTN = (ImageButton) findViewById(R.id.smsBeModir_ON_BTN);
        final ImageButton  misscallBeModir_OFF_BTN = (ImageButton) findViewById(R.id.misscallBeModir_OFF_BTN);
        final ImageButton  misscallBeModir_ON_BTN = (ImageButton) findViewById(R.id.misscallBeModir_ON_BTN);
        final ImageButton  manualBeModir_OFF_BTN = (ImageButton) findViewById(R.id.manualBeModir_OFF_BTN);
        final ImageButton  manualBeModir_ON_BTN = (ImageButton) findViewById(R.id.manualBeModir_ON_BTN);

        final ImageButton  remoteBeModir_OFF_BTN = (ImageButton) findViewById(R.id.remoteBeModir_OFF_BTN);
        final ImageButton  remoteBeModir_ON_BTN = (ImageButton) findViewById(R.id.remoteBeModir_ON_BTN);
        final ImageButton  smsBeKarbar_OFF_BTN = (ImageButton) findViewById(R.id.smsBeKarbar_OFF_BTN);
        final ImageButton  smsBeKarbar_On_BTN = (ImageButton) findViewById(R.id.smsBeKarbar_On_BTN);

         // From here the generic findViewById infers ImageButton from the assignment type, so no
         // cast is needed, unlike the lines above.
         final ImageButton messageCon_ac_BTN = findViewById(R.id.messageCon_ac_BTN);
         final ImageButton messageCon_dis_BTN = findViewById(R.id.messageCon_dis_BTN);

        final ImageButton remoteCon_ac_BTN = findViewById(R.id.remoteCon_ac_BTN);
        final ImageButton remoteCon_dis_BTN = findViewById(R.id.remoteCon_dis_BTN);

         final ImageButton trigeCon_ac_BTN = findViewById(R.id.trigeCon_ac_BTN);
         final ImageButton trigeCon_dis_BTN = findViewById(R.id.trigeCon_dis_BTN);

         final ImageButton callCon_ac_BTN = findViewById(R.id.callCon_ac_BTN);
         final ImageButton callCon_dis_BTN = findViewById(R.id.callCon_dis_BTN);

         final ImageButton misscallBeUser_OFF_BTN = findViewById(R.id.misscallBeUser_OFF_BTN);
         final ImageButton misscallBeUSer_ON_BTN = findViewById(R.id.misscallBeUSer_ON_BTN);

         // The one plain Button on the screen; as a TextView subclass it can take the typeface
         // applied further down.
         final Button estelamlock_BTN = findViewById(R.id.estelamlock_BTN);




        // The font is loaded from the app's assets once and the same Typeface object is shared by
        // every label and by the button.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        tanzimatControli_TXT.setTypeface(yekan);
        vaziatGozarshMOdir_TXT.setTypeface(yekan);
        vaziatGozarshUser_TXT.setTypeface(yekan);
        modeAmalkard_TXT .setTypeface(yekan);
        modeAmalkard_1CH_TXT.setTypeface(yekan);
        modeAmalkard_5CH_TXT.setTypeface(yekan);
        rotateMotor_TXT.setTypeface(yekan);
        rotateMotor_l_TXT.setTypeface(yekan);
        rotateMotor_R_TXT.setTypeface(yekan);
        smsBeModir_TXT.setTypeface(yekan);
        smsBeModir_OFF_TXT.setTypeface(yekan);
        smsBeModir_ON_TXT.setTypeface(yekan);
        misscallBeModir_TXT .setTypeface(yekan);
        misscallBeModir_OFF_TXT.setTypeface(yekan);
        misscallBeModir_ON_TXT.setTypeface(yekan);
        manualBeModir_TXT .setTypeface(yekan);
        manualBeModir_OFF_TXT.setTypeface(yekan);
        manualBeModir_ON_TXT.setTypeface(yekan);
        remoteBeModir_TXT  .setTypeface(yekan);
        remoteBeModir_OFF_TXT.setTypeface(yekan);
        remoteBeModir_ON_TXT.setTypeface(yekan);
        smsBeKarbar_TXT.setTypeface(yekan);
        smsBeKarbar_OFF_TXT.setTypeface(yekan);
        smsBeKarbar_ON_TXT.setTypeface(yekan);
        banerMoreSetting_TXT.setTypeface(yekan);


        messageCon_TXT.setTypeface(yekan);
        remoteCon_TXT.setTypeface(yekan);
        trigeCon_TXT.setTypeface(yekan);
        callCon_TXT.setTypeface(yekan);

        callCon_Ac_TXT .setTypeface(yekan);
        callCon_dis_TXT.setTypeface(yekan);
        trigeCon_ac_TXT .setTypeface(yekan);
        trigeCon_dis_TXT.setTypeface(yekan);
        remoteCon_ac_TXT .setTypeface(yekan);
        remoteCon_dis_TXT.setTypeface(yekan);
        messageCon_ac_TXT .setTypeface(yekan);
        messageCon_dis_TXT.setTypeface(yekan);

        misscallBeUser_TXT.setTypeface(yekan);
        misscallBeUser_OFF_TXT.setTypeface(yekan);
        misscallBeUser_ON_TXT.setTypeface(yekan);

        vaziatControlha_TXT.setTypeface(yekan);

        // The button's own text uses the same font as the labels.
        estelamlock_BTN.setTypeface(yekan);



        // Picks the first profile slot whose flagN is true, checking 1 to 7 in order, and loads
        // that slot's label, number, password and confirmation switch. Example: flag1 and flag2
        // false, flag3 true, so select3, phone3, Password3 and Pishnamaiesh_3_SMS are used.
        // Missing string keys read as "", and a missing switch reads as false.
        if(sharedpreferences1.getBoolean("flag1" , false)){
            // The slot's label is shown on the banner so the user can see which saved profile the
            // commands will go to.
            banerMoreSetting_TXT.setText(sharedpreferences1.getString("select1","").toString());
            etxtPhoneNumber = sharedpreferences1.getString("phone1","");
            etxtPassword = sharedpreferences1.getString("Password1","");
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS" , false);
        }
        else {
            // Reached only when flag1 is false; slot 2 applies the same four reads using suffix 2.
            if(sharedpreferences2.getBoolean("flag2" , false)){
                banerMoreSetting_TXT.setText(sharedpreferences2.getString("select2","").toString());
                etxtPhoneNumber = sharedpreferences2.getString("phone2","");
                etxtPassword = sharedpreferences2.getString("Password2","");
                Pishnamaiesh_SMS = sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS" , false);
            }
            else {
                // Slot 3 is checked only after flags 1 and 2 have both been found false.
                if(sharedpreferences3.getBoolean("flag3" , false)){
                    banerMoreSetting_TXT.setText(sharedpreferences3.getString("select3","").toString());
                    etxtPhoneNumber = sharedpreferences3.getString("phone3","");
                    etxtPassword = sharedpreferences3.getString("Password3","");
                    Pishnamaiesh_SMS = sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS" , false);
                }
                else  {
                    // Slot 4; same four reads, with each key ending in 4.
                    if(sharedpreferences4.getBoolean("flag4" , false)){
                        banerMoreSetting_TXT.setText(sharedpreferences4.getString("select4","").toString());
                        etxtPhoneNumber = sharedpreferences4.getString("phone4","");
                        etxtPassword = sharedpreferences4.getString("Password4","");
                        Pishnamaiesh_SMS = sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS" , false);
                    }
                    else {
                        // Slot 5; flags 1 to 4 were all false.
                        if(sharedpreferences5.getBoolean("flag5" , false)){
                            banerMoreSetting_TXT.setText(sharedpreferences5.getString("select5","").toString());
                            etxtPhoneNumber = sharedpreferences5.getString("phone5","");
                            etxtPassword = sharedpreferences5.getString("Password5","");
                            Pishnamaiesh_SMS = sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS" , false);
                        }
                        else {
                            // Slot 6; same pattern, reached only when flags 1 to 5 are false.
                            if(sharedpreferences6.getBoolean("flag6" , false)){
                                banerMoreSetting_TXT.setText(sharedpreferences6.getString("select6","").toString());
                                etxtPhoneNumber = sharedpreferences6.getString("phone6","");
                                etxtPassword = sharedpreferences6.getString("Password6","");
                                Pishnamaiesh_SMS = sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS" , false);
                            }
                            else {
                                // Slot 7 is the last slot that has its flag tested.
                                if(sharedpreferences7.getBoolean("flag7" , false)){
                                    banerMoreSetting_TXT.setText(sharedpreferences7.getString("select7","").toString());
                                    etxtPhoneNumber = sharedpreferences7.getString("phone7","");
                                    etxtPassword = sharedpreferences7.getString("Password7","");
                                    Pishnamaiesh_SMS = sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS" , false);
                                }
                                else{
                                    // Fallback when flags 1 to 7 are all false: slot 8 is loaded
                                    // without checking any flag, so some profile is always loaded,
                                    // even an empty one with "" values.
                                    banerMoreSetting_TXT.setText(sharedpreferences8.getString("select8","").toString());
                                    etxtPhoneNumber = sharedpreferences8.getString("phone8","");
                                    etxtPassword = sharedpreferences8.getString("Password8","");
                                    Pishnamaiesh_SMS = sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS" , false);
                                }
                            }

                        }

                    }

                }

            }

        }

        // Plain click listener; it fires after a full tap. The phone check comes first, so with
        // both values empty only the SIM-number toast appears. It sends "RPCUON" when both values
        // are present.
        misscallBeUSer_ON_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toast that asks for the SIM card number; nothing is sent, and the password is
                // not checked on this tap.
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    // A toast that asks for the device password; it is reached only when a number
                    // is present.
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPCUON");
            }
        });
        // Same guard as the ON button above, but it sends "RPCUOFF".
        misscallBeUser_OFF_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPCUOFF");
            }
        });


        // Touch listener instead of a click listener, so the button can show a pressed drawable
        // while the finger is down. The command "UNLOCKSMS" is sent on release.
        messageCon_ac_BTN.setOnTouchListener(new View.OnTouchListener() {
            // These annotations only quiet lint warnings and target checks; they change nothing at
            // run time.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                // Returning true on ACTION_DOWN claims the gesture; without it the view would not
                // receive the later ACTION_UP that does the sending.
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    messageCon_ac_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    // Move, cancel and other actions are left unconsumed and change nothing; only
                    // a release sends.
                    return false;
                } else {
                    // The normal drawable is restored before validation, so the button looks
                    // released even when a toast blocks the send.
                    messageCon_ac_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    // Same two checks as the click listeners: phone first, then password, each
                    // with its own toast.
                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("UNLOCKSMS");

                    // The release is consumed in every case, whether or not a message went out, so
                    // no click event follows this touch.
                    return true;
                }

            }
        });
        // Same press-and-release pattern as the button above; on release, if both values are
        // present, it sends "LOCKSMS".
        messageCon_dis_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    // Pressed-state drawable while the finger is down.
                    messageCon_dis_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Back to the normal drawable on release, before the input checks.
                    messageCon_dis_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("LOCKSMS");

                    // Consumed on release regardless of the validation outcome.
                    return true;
                }

            }
        });


        // Release sends "UNLOCKREMOTE" when both number and password are non-empty; otherwise it
        // shows the matching toast.
        remoteCon_ac_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                // Claims the gesture so the release below is delivered to this listener.
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    remoteCon_ac_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Restores the released look first, so a failed check still leaves the button
                    // in its normal state.
                    remoteCon_ac_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("UNLOCKREMOTE");

                    return true;
                }

            }
        });
        // Counterpart of the button above: release sends "LOCKREMOTE".
        remoteCon_dis_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    remoteCon_dis_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    // Any action other than down or up is ignored and left unconsumed.
                    return false;
                } else {
                    remoteCon_dis_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("LOCKREMOTE");
                    // Consumes the release so no separate click follows.
                    return true;
                }

            }
        });


        // Release sends "UNLOCKMANUAL", subject to the same phone-then-password checks.
        trigeCon_ac_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    trigeCon_ac_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Normal background restored on release.
                    trigeCon_ac_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("UNLOCKMANUAL");

                    return true;
                }

            }
        });
        // Counterpart that sends "LOCKMANUAL" on release.
        trigeCon_dis_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    trigeCon_dis_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Back to the normal drawable before validating.
                    trigeCon_dis_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("LOCKMANUAL");

                    return true;
                }

            }
        });

        // Release sends "UNLOCKCALL" once both profile values are non-empty.
        callCon_ac_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    callCon_ac_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Released look restored before the checks.
                    callCon_ac_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("UNLOCKCALL");

                    return true;
                }

            }
        });
        // The status button follows the same touch pattern, but with its own pair of drawables;
        // release sends "LOCKSTATUS".
        estelamlock_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    // Pressed drawable specific to this button, unlike the shared pair on the
                    // image buttons.
                    estelamlock_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Restores this button's own normal drawable.
                    estelamlock_BTN.setBackgroundResource(R.drawable.butten_sharzh);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("LOCKSTATUS");

                    return true;
                }

            }
        });
        // Counterpart of the earlier call button: release sends "LOCKCALL".
        callCon_dis_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    callCon_dis_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Normal background on release, before any toast or send.
                    callCon_dis_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("LOCKCALL");

                    return true;
                }

            }
        });


        // Release sends "M1CH" with the password prefix, after the empty checks.
        modeAmalkard_1CH_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    modeAmalkard_1CH_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Restores the released look before validation.
                    modeAmalkard_1CH_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("M1CH");

                    return true;
                }

            }
        });
        // Release sends "M5CH"; the pattern is otherwise the same as the button above.
        modeAmalkard_5CH_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    modeAmalkard_5CH_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Normal background on release.
                    modeAmalkard_5CH_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("M5CH");

                    return true;
                }

            }
        });
        // Release sends "ML" when number and password are both set.
        rotateMotor_l_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    rotateMotor_l_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Back to normal before validation.
                    rotateMotor_l_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("ML");

                    return true;
                }

            }
        });
        // Release sends "MR"; same checks as the other motor button.
        rotateMotor_R_BTN.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent ms) {
                if (ms.getAction() == MotionEvent.ACTION_DOWN) {
                    rotateMotor_R_BTN.setBackgroundResource(R.drawable.buttenon2);
                    return true;
                } else if (ms.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // Normal drawable on release.
                    rotateMotor_R_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    if (etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else if(etxtPassword.toString().equals(""))
                    {
                        Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }
                    else
                        sendSMSMessage("MR");

                    return true;
                }

            }
        });
        // The reporting switches below use plain click listeners with no pressed-drawable
        // handling; this one sends "RPSOFF".
        smsBeModir_OFF_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPSOFF");
            }
        });
        // Sends "RPSON" after the same phone-then-password checks.
        smsBeModir_ON_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPSON");
            }
        });
        // Sends "RPCOFF" once both values are present.
        misscallBeModir_OFF_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPCOFF");
            }
        });
        // Sends "RPCON"; an empty number or password shows a toast instead.
        misscallBeModir_ON_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPCON");
            }
        });
        // Sends "RPMON" after the shared checks.
        manualBeModir_ON_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPMON");

            }
        });
        // Sends "RPMOFF" after the shared checks.
        manualBeModir_OFF_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPMOFF");
            }
        });
        // Sends "RPROFF" when number and password are both non-empty.
        remoteBeModir_OFF_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPROFF");

            }
        });
        // Sends "RPRON" when number and password are both non-empty.
        remoteBeModir_ON_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPRON");

            }
        });
        // Sends "RPSUON"; note that this button's id is spelled with "On", not "ON".
        smsBeKarbar_On_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPSUON");

            }
        });
        // Sends "RPSUOFF" after the same checks.
        smsBeKarbar_OFF_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(PermisionsActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(etxtPassword.toString().equals(""))
                {
                    Toast.makeText(PermisionsActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                    sendSMSMessage("RPSUOFF");

            }
        });


    }
    /**
     * Builds the SMS text from the stored password and the given command word and sends it to the
     * stored number, either right away or after a confirmation dialog, depending on
     * Pishnamaiesh_SMS. Callers have already checked that the number and password are non-empty.
     */
    public void sendSMSMessage(String messageFinal){
        // Plain concatenation with no separator: password "1234" and command "LOCKSMS" give
        // "1234LOCKSMS".
        message = etxtPassword + messageFinal;

        // Unboxes the Boolean field; onCreate assigns it on every path, so by the time a button
        // can be pressed it holds a value.
        if(Pishnamaiesh_SMS){
            // Shows the exact text and recipient so the user can check them before anything is
            // sent.
            new AlertDialog.Builder(PermisionsActivity.this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + etxtPhoneNumber)

                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        // Runs only if the user confirms. It reads the message and number fields
                        // at that moment, not as they were when the dialog opened.
                        public void onClick(DialogInterface dialog, int which) {

                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                // Sent as a single text with no sent or delivery intents, so this
                                // code gets no report of whether the SMS went out or arrived.
                                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                                // This toast only means that sendTextMessage returned without
                                // throwing.
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                            }
                            catch (Exception e) {
                                // Reached when sending throws, for example a SecurityException
                                // when the SMS permission is not granted; the user is asked to
                                // check the app's permissions.
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                // Opens this app's system details screen, addressed by a "package"
                                // URI built from getPackageName, so the user can grant the
                                // permission there.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                // Launched for a result with request code 100.
                                startActivityForResult(intent, 100);

                            }

                        }
                    })

                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Declining does nothing else; the dialog closes and no SMS is sent.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        else {
            // Confirmation is off, so the same send-and-toast sequence runs immediately.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                // Same call as in the dialog path, again with no sent or delivery intents.
                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
                // Same failure handling as in the dialog path: a permissions toast, then this
                // app's system details screen.
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);

                // Same request code 100 as the dialog path, so both failure routes look the same
                // to whatever receives the result.
                startActivityForResult(intent, 100);

            }
        }
    }
}
