/*
 * Main control screen that loads one saved device profile from the shared preferences file. It
 * turns button presses into SMS commands, or into a dialer launch, for that profile's number.
 * onCreate picks the profile and stores its number, password and confirmation flag in fields that
 * every handler and sendSMSMessage later read. Each touch handler swaps the button background on
 * press and release, checks the stored number and password, then calls sendSMSMessage with a fixed
 * command word, or call for the dial button. sendSMSMessage puts the password in front of the
 * command and either sends at once or asks first in a dialog, and a send failure opens the app's
 * system settings page.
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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    /**
     * Phone number of the selected profile, read only in onCreate and used as both the SMS
     * destination and the dial URI. It is an empty string when the chosen profile has no stored
     * number, and every handler checks for that before acting.
     */
    String etxtPhoneNumber;
    /**
     * Password of the selected profile, which sendSMSMessage puts in front of most commands; when
     * it is empty, those commands are refused with a toast before sending.
     */
    String etxtPassword;
    /**
     * Last command text built by sendSMSMessage. It is a field rather than a local so the dialog's
     * positive-button listener can read it later, and it holds whatever was built most recently at
     * the moment that button is pressed.
     */
    String message;
    /**
     * Confirmation flag of the selected profile: true routes each send through a yes/no dialog,
     * false sends at once. It is boxed but always set from getBoolean, so unboxing in the if
     * checks gets a value.
     */
    Boolean Pishnamaiesh_SMS;
    /**
     * Name of the preferences file that onCreate reads for every profile slot.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * All eight fields are loaded from the same MyPrefs file in private mode, so they read the
     * same data; profile slots are told apart only by the numeric suffix on each key, not by which
     * field is used.
     */
    SharedPreferences  sharedpreferences1;
    SharedPreferences  sharedpreferences2;
    SharedPreferences  sharedpreferences3;
    SharedPreferences  sharedpreferences4;
    SharedPreferences  sharedpreferences5;
    SharedPreferences  sharedpreferences6;
    SharedPreferences  sharedpreferences7;
    SharedPreferences  sharedpreferences8;

    /**
     * Builds the screen, asks for SMS permission, selects a profile and wires every button.
     * Profile values are read only once here, so edits made elsewhere reach this screen only when
     * a new instance is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedpreferences1= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8= getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Views are held in final locals so the anonymous listeners below can reference them and
        // swap their own backgrounds.
        final TextView banerMain_TXT = (TextView)findViewById(R.id.banerMain_TXT);
        final Button setting_BTN = (Button) findViewById(R.id.tanzimat_BTN);
        final Button barasiSharzh_BTN = (Button) findViewById(R.id.sharzhStatus);
        final Button vaziatDastgah_BTN = (Button) findViewById(R.id.vaziatDastgah_BTN);
        final FrameLayout up_BTN=(FrameLayout) findViewById(R.id.up_BTN);
        final FrameLayout down_BTN=(FrameLayout) findViewById(R.id.down_BTN);
        final FrameLayout stop_BTN=(FrameLayout) findViewById(R.id.stop_BTN);
        final FrameLayout call_BTN=(FrameLayout) findViewById(R.id.call_BTN);
        final FrameLayout unlock_BTN=(FrameLayout) findViewById(R.id.unlock_BTN);
        final FrameLayout lock_BTN=(FrameLayout) findViewById(R.id.lock_BTN);
        // createFromAsset throws if the font file is not in assets, so this name must match the
        // asset. Only the four text-bearing views get the typeface; the FrameLayout buttons show
        // no text.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerMain_TXT.setTypeface(yekan);
        setting_BTN.setTypeface(yekan);
        barasiSharzh_BTN.setTypeface(yekan);
        vaziatDastgah_BTN.setTypeface(yekan);


        // Runtime permission exists only from API 23 (M); below that, SEND_SMS is granted at
        // install. When it is not granted, the request with code 100 is made and onCreate carries
        // on without waiting, so an early send can still fail and reach the catch blocks that open
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
            }else{ ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},100); }
        }


        // Slots are checked from 1 to 7, and the first whose flagN is true wins; slot 8 is used
        // when none is set, without checking flag8. For example, flag1 false, flag2 false and
        // flag3 true give select3, phone3, Password3 and Pishnamaiesh_3_SMS, even if flag5 is also
        // true. Missing keys default to empty strings and false.
        if(sharedpreferences1.getBoolean("flag1", false)) {
            banerMain_TXT.setText(sharedpreferences1.getString("select1", "").toString());
            etxtPhoneNumber = sharedpreferences1.getString("phone1", "");
            etxtPassword = sharedpreferences1.getString("Password1", "");
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS", false);
        }else if(sharedpreferences2.getBoolean("flag2", false)) {
            banerMain_TXT.setText(sharedpreferences2.getString("select2", "").toString());
            etxtPhoneNumber = sharedpreferences2.getString("phone2", "");
            etxtPassword = sharedpreferences2.getString("Password2", "");
            Pishnamaiesh_SMS = sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS", false);
        }else if(sharedpreferences3.getBoolean("flag3", false)) {
            banerMain_TXT.setText(sharedpreferences3.getString("select3", "").toString());
            etxtPhoneNumber = sharedpreferences3.getString("phone3", "");
            etxtPassword = sharedpreferences3.getString("Password3", "");
            Pishnamaiesh_SMS = sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS", false);
        }else if(sharedpreferences4.getBoolean("flag4", false)) {
            banerMain_TXT.setText(sharedpreferences4.getString("select4", "").toString());
            etxtPhoneNumber = sharedpreferences4.getString("phone4", "");
            etxtPassword = sharedpreferences4.getString("Password4", "");
            Pishnamaiesh_SMS = sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS", false);
        }else if(sharedpreferences5.getBoolean("flag5", false)) {
            banerMain_TXT.setText(sharedpreferences5.getString("select5", "").toString());
            etxtPhoneNumber = sharedpreferences5.getString("phone5", "");
            etxtPassword = sharedpreferences5.getString("Password5", "");
            Pishnamaiesh_SMS = sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS", false);
        }else if(sharedpreferences6.getBoolean("flag6", false)) {
            banerMain_TXT.setText(sharedpreferences6.getString("select6", "").toString());
            etxtPhoneNumber = sharedpreferences6.getString("phone6", "");
            etxtPassword = sharedpreferences6.getString("Password6", "");
            Pishnamaiesh_SMS = sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS", false);
        }else if(sharedpreferences7.getBoolean("flag7", false)) {
            banerMain_TXT.setText(sharedpreferences7.getString("select7", "").toString());
            etxtPhoneNumber = sharedpreferences7.getString("phone7", "");
            etxtPassword = sharedpreferences7.getString("Password7", "");
            Pishnamaiesh_SMS = sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS", false);
        }else{
            banerMain_TXT.setText(sharedpreferences8.getString("select8", "").toString());
            etxtPhoneNumber = sharedpreferences8.getString("phone8", "");
            etxtPassword = sharedpreferences8.getString("Password8", "");
            Pishnamaiesh_SMS = sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS", false);
        }

// call_BTN action
        call_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true on ACTION_DOWN claims the gesture, so ACTION_UP is delivered here
                // too and the pressed drawable stays until release. Other actions, such as moves,
                // return false and leave the background as it is.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    call_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    call_BTN.setBackgroundResource(R.drawable.call2);
                    // Dialing needs only a number, so no password is checked before call.
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }else {
                        call();
                    }
                    return true;
                }
                return false;
            }
        });
// lock_BTN action
        lock_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same press pattern as the dial button. The number is checked, then the password;
                // with both present, LOCKALL goes to sendSMSMessage, which puts the password in
                // front.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    lock_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    lock_BTN.setBackgroundResource(R.drawable.call2);
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }else {
                        if(etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else if(etxtPassword.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else {
                           sendSMSMessage("LOCKALL");
                        }

                    }
                    return true;
                }
                return false;
            }
        });

// unlock_BTN action
        unlock_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same checks as the lock button, sending UNLOCKALL.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    unlock_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    unlock_BTN.setBackgroundResource(R.drawable.call2);
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }else {
                        if(etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else if(etxtPassword.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else {
                            sendSMSMessage("UNLOCKALL");
                        }

                    }
                    return true;
                }
                return false;
            }
        });

// up_BTN action
        up_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same checks again, sending UP; with password 1234 the SMS text becomes 1234UP.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    up_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    up_BTN.setBackgroundResource(R.drawable.call2);
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }else {
                        if(etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else if(etxtPassword.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else {
                            sendSMSMessage("UP");
                        }

                    }
                    return true;
                }
                return false;
            }
        });

// down_BTN action
        down_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same checks, sending DOWN through sendSMSMessage.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    down_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    down_BTN.setBackgroundResource(R.drawable.call2);
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }else {
                        if(etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else if(etxtPassword.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else {
                            sendSMSMessage("DOWN");
                        }

                    }
                    return true;
                }
                return false;
            }
        });

// stop_BTN action
        stop_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same checks, sending STOP through sendSMSMessage.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    stop_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    stop_BTN.setBackgroundResource(R.drawable.call2);
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }else {
                        if(etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else if(etxtPassword.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else {
                            sendSMSMessage("STOP");
                        }

                    }
                    return true;
                }
                return false;
            }
        });

// vaziatDastgah_BTN action
        vaziatDastgah_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Unlike the other command buttons, this one skips sendSMSMessage and the password
                // check. It sends the bare text CHECK, with no password prefix, to the stored
                // number, yet still follows Pishnamaiesh_SMS by building its own confirmation
                // dialog.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    vaziatDastgah_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    vaziatDastgah_BTN.setBackgroundResource(R.drawable.call2);
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }else {
                        if(Pishnamaiesh_SMS) {
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("Are you sure you want to send SMS?")
                                    .setMessage("Send Message : " + "CHECK" + "\nTo : " + etxtPhoneNumber)
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                SmsManager smsManager = SmsManager.getDefault();
                                                // Null sent and delivery intents mean no delivery
                                                // report comes back; the success toast only says the
                                                // message was handed to SmsManager.
                                                smsManager.sendTextMessage(etxtPhoneNumber, null, "CHECK", null, null);
                                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                                            } catch (Exception e) {
                                                // A send failure, such as a SecurityException from a
                                                // denied SEND_SMS permission, shows a toast and
                                                // opens this app's details page in system settings
                                                // so permissions can be changed there.
                                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                                e.printStackTrace();
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivityForResult(intent, 100);
                                            }
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        // Declining only closes the dialog; nothing is sent.
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }else {
                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                // Runs at once because confirmation is off for this profile; the
                                // text is the same bare CHECK as in the dialog path.
                                smsManager.sendTextMessage(etxtPhoneNumber, null, "CHECK", null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                // Like the other failure paths, this opens the app's own details page.
                                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)),0);
                            }
                        }

                    }
                    return true;
                }
                return false;
            }
        });

// barasiSharzh_BTN action
        barasiSharzh_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Checks the number, then the password, and sends CC through sendSMSMessage, so
                // the password is put in front as for the movement and lock commands.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    barasiSharzh_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    barasiSharzh_BTN.setBackgroundResource(R.drawable.call2);
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    }else {
                        if(etxtPassword.toString().equals("")){
                            Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else {
                            sendSMSMessage("CC");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
// setting_BTN action
        setting_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    setting_BTN.setBackgroundResource(R.drawable.call3);
                    return true;
                } else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    setting_BTN.setBackgroundResource(R.drawable.call2);
                    // finish() is called before starting SettingActivity so this screen leaves the
                    // back stack. Returning here then needs a new instance, whose onCreate rereads
                    // the chosen profile.
                    finish();
                    Intent setting = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(setting);
                    return true;
                }
                return false;
            }
        });


        // The touch listener above consumes every down and up by returning true, so this click
        // listener runs only for clicks sent through performClick, for example by accessibility
        // services. It repeats the same empty-number check before call.
        call_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(etxtPhoneNumber.toString().equals("")){
                    Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else {
                    call();
                }
            }
        });

    }


    /**
     * Opens the dialer with the stored number filled in via ACTION_DIAL, which needs no call
     * permission and does not place the call itself; for number 0123 the URI is tel:0123. If no
     * activity can handle the intent, the exception is caught, a toast is shown and the app's
     * settings page opens with request code 100.
     */
    private void call() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+etxtPhoneNumber.toString()));
            startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent,100);
        }
    }

    /**
     * Builds the SMS by putting the stored password in front of the command, so password 1234 and
     * STOP give 1234STOP, and keeps it in message. With Pishnamaiesh_SMS true it shows the text
     * and destination in a dialog and sends only on the positive button; otherwise it sends at
     * once. Callers check the number and password first; an empty password here would send the
     * bare command.
     */
    public void sendSMSMessage(String SMStxt) {
        message=etxtPassword + SMStxt ;
        if(Pishnamaiesh_SMS) {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : "+message +"\nTo : "+ etxtPhoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                // Reads the message field when the button is pressed, not a copy
                                // taken when the dialog opened.
                                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent,100);
                            }
                       }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }else {
            // Immediate path, used when confirmation is off; it has the same send and the same
            // failure handling as the confirmed path.
            try {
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
                startActivityForResult(intent,100);
            }
        }
    }


   /**
    * super is not called, so Back does not finish this activity; SelectActivity is started on top
    * of it instead.
    */
   @Override
    public void onBackPressed() {
        backButtonHandler();

    }

    /**
     * Starts SelectActivity with no extras or flags, so this activity stays below it in the task.
     */
    public void backButtonHandler(){
        Intent intent = new Intent(MainActivity.this,SelectActivity.class);
        startActivity(intent);
    }

}
