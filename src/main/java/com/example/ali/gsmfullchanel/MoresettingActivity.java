/*
 * Sends SMS commands to a remote device and edits per-profile settings for it, using one shared
 * preferences file that holds eight numbered profiles. onCreate picks the active profile by
 * testing flag1 to flag7 in order, with slot 8 as the fallback. It loads that profile's phone
 * number, password, preview switch and relay times into fields and views, then wires each button
 * and toggle. Each command button checks that a number and password exist, plus its own inputs,
 * before calling sendSMSMessage. That method puts the password in front of the command text and
 * either sends at once or after a confirmation dialog. The time-set command reads the zero-padded
 * date and time parts that the picker callbacks leave in fields, so both pickers must have run
 * first.
 */
package com.example.ali.gsmfullchanel;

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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

/**
 * The activity implements the picker's OnTimeSetListener and passes itself to the time picker it
 * creates, so onTimeSet below receives the chosen hour and minute. The date picker uses its own
 * anonymous listener instead.
 */
public class MoresettingActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {
    /**
     * All eight handles are obtained with the same file name and mode, so they address one
     * preferences file. The profiles are kept apart only by the numeric suffix in each key (flag1,
     * phone1, ... flag8, phone8), not by which handle is used.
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
     * Date and time parts, each zero-padded to two digits except the year, written by the date
     * callback and onTimeSet. They stay null until the pickers run. The time-set command joins
     * them in the order year, month, day, hour, minute.
     */
    String yeare, monthOfYearm, dayOfMonthm, hor, mini;
    /**
     * The phone number and password come from the selected profile in onCreate and are never null
     * there, because getString falls back to "". message holds the full text last built by
     * sendSMSMessage, and it is a field so the confirmation dialog's Yes callback can read it
     * after the method has returned.
     */
    String etxtPhoneNumber, etxtPassword, message;
    /**
     * Pishnamaiesh_SMS decides whether sendSMSMessage asks for confirmation first. Every branch of
     * the profile chain in onCreate assigns it and the preview toggle updates it, so it is
     * non-null when sendSMSMessage unboxes it in its if test.
     */
    Boolean Pishnamaiesh_SMS, rele1_SMS, rele2_SMS;
    /**
     * Name of the single preferences file that every handle in this class opens.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * These two buttons are fields rather than locals because onTimeSet, a separate method, writes
     * time_BTN's text. The send-time handler also reads both buttons' text to learn whether a date
     * and a time were chosen.
     */
    Button time_BTN, tarikh_BTN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moresetting);

        // The handles are opened before anything reads a profile, since the flag chain below and
        // every listener go through them.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The views are final locals so the anonymous listeners created later in this method can
        // capture them.
        final TextView banerMoreSetting_TXT, zamanVaTarikh_TXT, zamanReleha_TXT, tanzimatBarname_TXT, faalPass_TXT,
                pishnamayeshSMS_TXT, saniyeh1_TXT, saniyeh2_TXT, saniyeh3_TXT;
        final Button ersalTime_BTN, shamsiTarikh_BTN, taghirZabab_BTN, zamanRele_1_BTN, zamanRele_2_BTN, aboute_BTN, version_BTN, ZamanRele_3_BTN;
        final EditText zamanRele_1_EXT, zamanRele_2_EXT, zamanRele_3_EXT;
        final ToggleButton faalPass_TGB, pishnamayesh_TGB;

        banerMoreSetting_TXT = (TextView) findViewById(R.id.banerMoreSetting_TXT);
        zamanVaTarikh_TXT = (TextView) findViewById(R.id.zamanVaTarikh_TXT);
        zamanReleha_TXT = (TextView) findViewById(R.id.zamanReleha_TXT);
        tanzimatBarname_TXT = (TextView) findViewById(R.id.tanzimatBarname_TXT);
        faalPass_TXT = (TextView) findViewById(R.id.faalPass_TXT);
        pishnamayeshSMS_TXT = (TextView) findViewById(R.id.pishnamayeshSMS_TXT);
        saniyeh1_TXT = (TextView) findViewById(R.id.saniyeh1_TXT);
        saniyeh2_TXT = (TextView) findViewById(R.id.saniyeh2_TXT);
        saniyeh3_TXT = (TextView) findViewById(R.id.saniyeh3_TXT);

        zamanRele_1_EXT = (EditText) findViewById(R.id.zamanRele_1_EXT);
        zamanRele_2_EXT = (EditText) findViewById(R.id.zamanRele_2_EXT);
        zamanRele_3_EXT = (EditText) findViewById(R.id.zamanRele_3_EXT);

        ersalTime_BTN = (Button) findViewById(R.id.ersalTime_BTN);
        shamsiTarikh_BTN = (Button) findViewById(R.id.shamsiTarikh_BTN);
        taghirZabab_BTN = (Button) findViewById(R.id.taghirZabab_BTN);
        zamanRele_1_BTN = (Button) findViewById(R.id.ZamanRele_1_BTN);
        zamanRele_2_BTN = (Button) findViewById(R.id.ZamanRele_2_BTN);
        ZamanRele_3_BTN = (Button) findViewById(R.id.ZamanRele_3_BTN);
        aboute_BTN = (Button) findViewById(R.id.aboute_BTN);
        version_BTN = (Button) findViewById(R.id.version_BTN);
        time_BTN = (Button) findViewById(R.id.Time_BTN);
        tarikh_BTN = (Button) findViewById(R.id.Tarikh_BTN);


        faalPass_TGB = (ToggleButton) findViewById(R.id.faalPass_TGB);
        pishnamayesh_TGB = (ToggleButton) findViewById(R.id.pishnamayesh_TGB);

        // The font is loaded from the app's assets each time the activity is created.
        // createFromAsset fails if no asset has exactly this name.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        banerMoreSetting_TXT.setTypeface(yekan);
        zamanVaTarikh_TXT.setTypeface(yekan);
        ersalTime_BTN.setTypeface(yekan);
        shamsiTarikh_BTN.setTypeface(yekan);
        taghirZabab_BTN.setTypeface(yekan);
        zamanReleha_TXT.setTypeface(yekan);
        zamanRele_1_EXT.setTypeface(yekan);
        zamanRele_2_EXT.setTypeface(yekan);
        zamanRele_1_BTN.setTypeface(yekan);
        zamanRele_2_BTN.setTypeface(yekan);
        zamanRele_3_EXT.setTypeface(yekan);
        tanzimatBarname_TXT.setTypeface(yekan);
        faalPass_TXT.setTypeface(yekan);
        faalPass_TGB.setTypeface(yekan);
        pishnamayeshSMS_TXT.setTypeface(yekan);
        pishnamayesh_TGB.setTypeface(yekan);
        saniyeh1_TXT.setTypeface(yekan);
        saniyeh2_TXT.setTypeface(yekan);
        saniyeh3_TXT.setTypeface(yekan);
        ZamanRele_3_BTN.setTypeface(yekan);
        aboute_BTN.setTypeface(yekan);
        version_BTN.setTypeface(yekan);
        time_BTN.setTypeface(yekan);
        tarikh_BTN.setTypeface(yekan);

        // Lets the send-time button take and hold focus while the screen is in touch mode.
        ersalTime_BTN.setFocusableInTouchMode(true);

        // Profile selection works as follows. The first of flag1 to flag7 that is true wins, so
        // with flag2 and flag5 both set, profile 2 is loaded. If none is true, slot 8 is used even
        // when flag8 is false. The preview toggle and the three relay buttons run the same chain
        // again at click time, so they write to whichever profile is flagged at that moment.
        if (sharedpreferences1.getBoolean("flag1", false)) {
            // The banner shows the profile's select string, or stays empty when the key is absent.
            // Calling toString on a String returns the same object.
            banerMoreSetting_TXT.setText(sharedpreferences1.getString("select1", "").toString());

            // An empty number or password here makes every command button stop at its first or
            // second check with a toast, and nothing is sent.
            etxtPhoneNumber = sharedpreferences1.getString("phone1", "");

            etxtPassword = sharedpreferences1.getString("Password1", "");

            // The preview flag is read twice: once into the field sendSMSMessage tests, and once
            // to set the toggle. This way the switch the user sees and the behaviour of sending
            // agree when the screen opens.
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS", false);
            pishnamayesh_TGB.setChecked(sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS", false));

            rele1_SMS = sharedpreferences1.getBoolean("rele1_1_SMS", false);

            rele2_SMS = sharedpreferences1.getBoolean("rele2_1_SMS", false);

            // Relay times are stored and restored as raw strings. The TextWatchers are attached
            // later in onCreate, so these setText calls do not run them. A restored out-of-range
            // value therefore keeps its default text colour until the user edits it.
            zamanRele_1_EXT.setText(sharedpreferences1.getString("zamanRele1_1", "").toString());

            zamanRele_2_EXT.setText(sharedpreferences1.getString("zamanRele2_1", "").toString());

            zamanRele_3_EXT.setText(sharedpreferences1.getString("zamanRele3_1", "").toString());

        } else if (sharedpreferences2.getBoolean("flag2", false)) {
            banerMoreSetting_TXT.setText(sharedpreferences2.getString("select2", "").toString());

            etxtPhoneNumber = sharedpreferences2.getString("phone2", "");

            etxtPassword = sharedpreferences2.getString("Password2", "");

            Pishnamaiesh_SMS = sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS", false);
            pishnamayesh_TGB.setChecked(sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS", false));

            rele1_SMS = sharedpreferences2.getBoolean("rele1_2_SMS", false);

            rele2_SMS = sharedpreferences2.getBoolean("rele2_2_SMS", false);

            zamanRele_1_EXT.setText(sharedpreferences2.getString("zamanRele1_2", "").toString());

            zamanRele_2_EXT.setText(sharedpreferences2.getString("zamanRele2_2", "").toString());

            zamanRele_3_EXT.setText(sharedpreferences2.getString("zamanRele3_2", "").toString());
        } else if (sharedpreferences3.getBoolean("flag3", false)) {
            banerMoreSetting_TXT.setText(sharedpreferences3.getString("select3", "").toString());

            etxtPhoneNumber = sharedpreferences3.getString("phone3", "");

            etxtPassword = sharedpreferences3.getString("Password3", "");

            Pishnamaiesh_SMS = sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS", false);
            pishnamayesh_TGB.setChecked(sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS", false));

            rele1_SMS = sharedpreferences3.getBoolean("rele1_3_SMS", false);

            rele2_SMS = sharedpreferences3.getBoolean("rele2_3_SMS", false);

            zamanRele_1_EXT.setText(sharedpreferences3.getString("zamanRele1_3", "").toString());

            zamanRele_2_EXT.setText(sharedpreferences3.getString("zamanRele2_3", "").toString());

            zamanRele_3_EXT.setText(sharedpreferences3.getString("zamanRele3_3", "").toString());

        } else if (sharedpreferences4.getBoolean("flag4", false)) {
            banerMoreSetting_TXT.setText(sharedpreferences4.getString("select4", "").toString());

            etxtPhoneNumber = sharedpreferences4.getString("phone4", "");

            etxtPassword = sharedpreferences4.getString("Password4", "");

            Pishnamaiesh_SMS = sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS", false);
            pishnamayesh_TGB.setChecked(sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS", false));

            rele1_SMS = sharedpreferences4.getBoolean("rele1_4_SMS", false);

            rele2_SMS = sharedpreferences4.getBoolean("rele2_4_SMS", false);

            zamanRele_1_EXT.setText(sharedpreferences4.getString("zamanRele1_4", "").toString());

            zamanRele_2_EXT.setText(sharedpreferences4.getString("zamanRele2_4", "").toString());

            zamanRele_3_EXT.setText(sharedpreferences4.getString("zamanRele3_4", "").toString());

        } else if (sharedpreferences5.getBoolean("flag5", false)) {
            banerMoreSetting_TXT.setText(sharedpreferences5.getString("select5", "").toString());

            etxtPhoneNumber = sharedpreferences5.getString("phone5", "");

            etxtPassword = sharedpreferences5.getString("Password5", "");

            Pishnamaiesh_SMS = sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS", false);
            pishnamayesh_TGB.setChecked(sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS", false));

            rele1_SMS = sharedpreferences5.getBoolean("rele1_5_SMS", false);

            rele2_SMS = sharedpreferences5.getBoolean("rele2_5_SMS", false);

            zamanRele_1_EXT.setText(sharedpreferences5.getString("zamanRele1_5", "").toString());

            zamanRele_2_EXT.setText(sharedpreferences5.getString("zamanRele2_5", "").toString());

            zamanRele_3_EXT.setText(sharedpreferences5.getString("zamanRele3_5", "").toString());

        } else if (sharedpreferences6.getBoolean("flag6", false)) {
            banerMoreSetting_TXT.setText(sharedpreferences6.getString("select6", "").toString());

            etxtPhoneNumber = sharedpreferences6.getString("phone6", "");

            etxtPassword = sharedpreferences6.getString("Password6", "");

            Pishnamaiesh_SMS = sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS", false);
            pishnamayesh_TGB.setChecked(sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS", false));

            rele1_SMS = sharedpreferences6.getBoolean("rele1_6_SMS", false);

            rele2_SMS = sharedpreferences6.getBoolean("rele2_6_SMS", false);

            zamanRele_1_EXT.setText(sharedpreferences6.getString("zamanRele1_6", "").toString());

            zamanRele_2_EXT.setText(sharedpreferences6.getString("zamanRele2_6", "").toString());

            zamanRele_3_EXT.setText(sharedpreferences6.getString("zamanRele3_6", "").toString());

        } else if (sharedpreferences7.getBoolean("flag7", false)) {
            banerMoreSetting_TXT.setText(sharedpreferences7.getString("select7", "").toString());

            etxtPhoneNumber = sharedpreferences7.getString("phone7", "");

            etxtPassword = sharedpreferences7.getString("Password7", "");

            Pishnamaiesh_SMS = sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS", false);
            pishnamayesh_TGB.setChecked(sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS", false));

            rele1_SMS = sharedpreferences7.getBoolean("rele1_7_SMS", false);

            rele2_SMS = sharedpreferences7.getBoolean("rele2_7_SMS", false);

            zamanRele_1_EXT.setText(sharedpreferences7.getString("zamanRele1_7", "").toString());

            zamanRele_2_EXT.setText(sharedpreferences7.getString("zamanRele2_7", "").toString());

            zamanRele_3_EXT.setText(sharedpreferences7.getString("zamanRele3_7", "").toString());

        } else {
            // Fallback slot 8 is reached whenever flag1 to flag7 are all false. Missing keys read
            // as "" and false, so a fresh install lands here with an empty number and the preview
            // switch off.
            banerMoreSetting_TXT.setText(sharedpreferences8.getString("select8", "").toString());

            etxtPhoneNumber = sharedpreferences8.getString("phone8", "");

            etxtPassword = sharedpreferences8.getString("Password8", "");

            Pishnamaiesh_SMS = sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS", false);
            pishnamayesh_TGB.setChecked(sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS", false));

            rele1_SMS = sharedpreferences8.getBoolean("rele1_8_SMS", false);

            rele2_SMS = sharedpreferences8.getBoolean("rele2_8_SMS", false);

            zamanRele_1_EXT.setText(sharedpreferences8.getString("zamanRele1_8", "").toString());

            zamanRele_2_EXT.setText(sharedpreferences8.getString("zamanRele2_8", "").toString());

            zamanRele_3_EXT.setText(sharedpreferences8.getString("zamanRele3_8", "").toString());
        }


        // SEND_SMS is requested at runtime only on API 23 and above, with request code 100. The
        // result is not awaited, so the screen stays usable if the user denies it. A later send
        // then fails inside sendTextMessage and falls into the catch blocks in sendSMSMessage,
        // which open the app's settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.SEND_SMS}, 100);
            }

        }

        // The password-active toggle is read from faalPass1 through the first handle, whichever
        // profile the chain above selected.
        faalPass_TGB.setChecked(sharedpreferences1.getBoolean("faalPass1", false));

        tarikh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker opens on today's Persian year, month and day, taken from a fresh
                // PersianCalendar at each click.
                final PersianCalendar now = new PersianCalendar();
                com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog =
                        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(
                                new com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog view,
                                                          int year, int monthOfYear, int dayOfMonth) {
                                        // The callback's month is increased by one before it is
                                        // formatted. The day and year are used as given. For
                                        // example, a callback month of 2 becomes "3" and then "03"
                                        // after the padding below.
                                        yeare = Integer.toString(year);
                                        monthOfYearm = Integer.toString(monthOfYear + 1);
                                        dayOfMonthm = Integer.toString(dayOfMonth);

                                        // Single-digit values are padded by matching the strings
                                        // "1" to "9" exactly. Two-digit values such as "11" or
                                        // "12" match nothing and pass through unchanged, and "0"
                                        // cannot appear after the month has been increased.
                                        if (monthOfYearm.equals("1")) {
                                            monthOfYearm = "01";
                                        } else if (monthOfYearm.equals("2")) {
                                            monthOfYearm = "02";
                                        } else if (monthOfYearm.equals("3")) {
                                            monthOfYearm = "03";
                                        } else if (monthOfYearm.equals("4")) {
                                            monthOfYearm = "04";
                                        } else if (monthOfYearm.equals("5")) {
                                            monthOfYearm = "05";
                                        } else if (monthOfYearm.equals("6")) {
                                            monthOfYearm = "06";
                                        } else if (monthOfYearm.equals("7")) {
                                            monthOfYearm = "07";
                                        } else if (monthOfYearm.equals("8")) {
                                            monthOfYearm = "08";
                                        } else if (monthOfYearm.equals("9")) {
                                            monthOfYearm = "09";
                                        }

                                        // Days 1 to 9 become "01" to "09" the same way, so a 7 is
                                        // sent as "07" and a 21 stays "21".
                                        if (dayOfMonthm.equals("1")) {
                                            dayOfMonthm = "01";
                                        } else if (dayOfMonthm.equals("2")) {
                                            dayOfMonthm = "02";
                                        } else if (dayOfMonthm.equals("3")) {
                                            dayOfMonthm = "03";
                                        } else if (dayOfMonthm.equals("4")) {
                                            dayOfMonthm = "04";
                                        } else if (dayOfMonthm.equals("5")) {
                                            dayOfMonthm = "05";
                                        } else if (dayOfMonthm.equals("6")) {
                                            dayOfMonthm = "06";
                                        } else if (dayOfMonthm.equals("7")) {
                                            dayOfMonthm = "07";
                                        } else if (dayOfMonthm.equals("8")) {
                                            dayOfMonthm = "08";
                                        } else if (dayOfMonthm.equals("9")) {
                                            dayOfMonthm = "09";
                                        }

                                        // Once this runs, the button text is year/month/day and no
                                        // longer equals the prompt string. The send-time handler
                                        // compares against that prompt to decide whether a date
                                        // was picked.
                                        tarikh_BTN.setText(yeare + "/" + monthOfYearm + "/" + dayOfMonthm);
                                    }
                                },
                                now.getPersianYear(),
                                now.getPersianMonth(),
                                now.getPersianDay()
                        );
                // The dark theme is applied before show. Both pickers use the fragment tag "tpd".
                datePickerDialog.setThemeDark(true);
                datePickerDialog.show(getFragmentManager(), "tpd");
            }
        });

        time_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time picker starts at the current hour and minute. The last argument, false,
                // asks the picker not to use 24-hour mode. onTimeSet still receives hourOfDay as
                // given by the library.
                final PersianCalendar now = new PersianCalendar();
                com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog ttpd = com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog.newInstance(
                        MoresettingActivity.this,
                        now.get(PersianCalendar.HOUR_OF_DAY),
                        now.get(PersianCalendar.MINUTE),
                        false
                );
                // Because the activity is the listener, a confirmed time arrives in onTimeSet,
                // which fills hor and mini and relabels time_BTN.
                ttpd.show(getFragmentManager(), "tpd");
            }
        });

        // This watcher only recolours the text as the user types. It neither rejects input nor
        // saves anything; saving happens in the relay 1 button handler.
        zamanRele_1_EXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped before Integer.parseInt runs, and the colour then stays as
                // it was. Values from 0 to 240 turn black and others turn red. For example, "240"
                // is black and "250" is red.
                if (!zamanRele_1_EXT.getText().toString().equals("")) {
                    if (Integer.parseInt(zamanRele_1_EXT.getText().toString()) >= 0 && Integer.parseInt(zamanRele_1_EXT.getText().toString()) <= 240) {
                        zamanRele_1_EXT.setTextColor(Color.BLACK);
                    } else {
                        zamanRele_1_EXT.setTextColor(Color.RED);
                    }
                }
            }
        });

        zamanRele_2_EXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same colouring rule as the first field: black for 0 to 240, red otherwise,
                // unchanged when empty.
                if (!zamanRele_2_EXT.getText().toString().equals("")) {
                    if (Integer.parseInt(zamanRele_2_EXT.getText().toString()) >= 0 && Integer.parseInt(zamanRele_2_EXT.getText().toString()) <= 240) {
                        zamanRele_2_EXT.setTextColor(Color.BLACK);
                    } else {
                        zamanRele_2_EXT.setTextColor(Color.RED);
                    }
                }

            }
        });

        zamanRele_3_EXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!zamanRele_3_EXT.getText().toString().equals("")) {
                    // This field's accepted range starts at 1, so "0" turns red here while it
                    // would be black in the other two fields.
                    if (Integer.parseInt(zamanRele_3_EXT.getText().toString()) >= 1 && Integer.parseInt(zamanRele_3_EXT.getText().toString()) <= 240) {
                        zamanRele_3_EXT.setTextColor(Color.BLACK);
                    } else {
                        zamanRele_3_EXT.setTextColor(Color.RED);
                    }
                }

            }
        });

        // The About button does not use a click listener. ACTION_DOWN shows the pressed drawable,
        // and ACTION_UP restores the normal one and opens AboutActivity. Every other action
        // returns false, so the button's own touch handling still sees those events.
        aboute_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = true;

                // Returning true for DOWN and UP consumes them, so the button's own onTouchEvent
                // does not also run for these two events.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    aboute_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    aboute_BTN.setBackgroundResource(R.drawable.butten_sharzh);

                    Intent intent = new Intent(MoresettingActivity.this, AboutActivity.class);
                    startActivity(intent);
                } else {
                    handled = false;
                }
                return handled;
            }
        });

        // Sends the date-and-time command. It uses the same DOWN/UP drawable swap as the other
        // buttons, and the action runs on ACTION_UP.
        ersalTime_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = true;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ersalTime_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ersalTime_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    // The checks run in order: phone number, password, time chosen, date chosen.
                    // The first failing check shows its toast and nothing is sent. Calling
                    // toString on these String fields returns the same string.
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (time_BTN.getText().toString().equals("تنظیم زمان")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً زمان را تنظیم کنید!", Toast.LENGTH_SHORT).show();
                    } else if (tarikh_BTN.getText().toString().equals("تنظیم تاریخ")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً تاریخ را تنظیم کنید!", Toast.LENGTH_SHORT).show();
                    } else {
                        // The command is "TS" followed by the year, month, day, hour and minute
                        // with no separators. With month 3, day 12, hour 9 and minute 5 the tail
                        // is year + "03120905". sendSMSMessage then puts the password in front.
                        sendSMSMessage("TS" + yeare + monthOfYearm + dayOfMonthm + hor + mini);
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        });

        // The "CD" command needs only the phone number and password. There are no further inputs
        // to check.
        shamsiTarikh_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = true;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    shamsiTarikh_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    shamsiTarikh_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Through sendSMSMessage, a profile password of "1234" would make this
                        // send "1234CD".
                        sendSMSMessage("CD");
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        });

        // The "SV" command, with the same number-and-password checks and the same touch handling
        // as the button above.
        version_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = true;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    version_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    version_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSMSMessage("SV");
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        });

        // At click time the preview toggle runs the profile chain again and stores
        // Pishnamaiesh_N_SMS for the selected slot. It also updates the field, so the next
        // sendSMSMessage follows the new setting without a reload.
        pishnamayesh_TGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedpreferences1.getBoolean("flag1", false)) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    // By the time the click listener runs, the ToggleButton has already switched
                    // state, so isChecked gives the new value the user just chose.
                    if (pishnamayesh_TGB.isChecked()) {
                        editor.putBoolean("Pishnamaiesh_1_SMS", true);
                        // commit writes to disk synchronously before the toast appears. Its
                        // boolean result is not checked.
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = true;
                    } else {
                        editor.putBoolean("Pishnamaiesh_1_SMS", false);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = false;
                    }
                } else if (sharedpreferences2.getBoolean("flag2", false)) {
                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    if (pishnamayesh_TGB.isChecked()) {
                        editor.putBoolean("Pishnamaiesh_2_SMS", true);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = true;
                    } else {
                        editor.putBoolean("Pishnamaiesh_2_SMS", false);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = false;
                    }
                } else if (sharedpreferences3.getBoolean("flag3", false)) {
                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    if (pishnamayesh_TGB.isChecked()) {
                        editor.putBoolean("Pishnamaiesh_3_SMS", true);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = true;
                    } else {
                        editor.putBoolean("Pishnamaiesh_3_SMS", false);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = false;
                    }
                } else if (sharedpreferences4.getBoolean("flag4", false)) {
                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    if (pishnamayesh_TGB.isChecked()) {
                        editor.putBoolean("Pishnamaiesh_4_SMS", true);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = true;
                    } else {
                        editor.putBoolean("Pishnamaiesh_4_SMS", false);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = false;
                    }
                } else if (sharedpreferences5.getBoolean("flag5", false)) {
                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    if (pishnamayesh_TGB.isChecked()) {
                        editor.putBoolean("Pishnamaiesh_5_SMS", true);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = true;
                    } else {
                        editor.putBoolean("Pishnamaiesh_5_SMS", false);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = false;
                    }
                } else if (sharedpreferences6.getBoolean("flag6", false)) {
                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    if (pishnamayesh_TGB.isChecked()) {
                        editor.putBoolean("Pishnamaiesh_6_SMS", true);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = true;
                    } else {
                        editor.putBoolean("Pishnamaiesh_6_SMS", false);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = false;
                    }
                } else if (sharedpreferences7.getBoolean("flag7", false)) {
                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    if (pishnamayesh_TGB.isChecked()) {
                        editor.putBoolean("Pishnamaiesh_7_SMS", true);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = true;
                    } else {
                        editor.putBoolean("Pishnamaiesh_7_SMS", false);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = false;
                    }
                } else {
                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    if (pishnamayesh_TGB.isChecked()) {
                        editor.putBoolean("Pishnamaiesh_8_SMS", true);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = true;
                    } else {
                        editor.putBoolean("Pishnamaiesh_8_SMS", false);
                        editor.commit();
                        Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                        Pishnamaiesh_SMS = false;
                    }
                }
            }
        });

        // This toggle always writes faalPass1 through the first handle. Because all handles share
        // one file, this is one key used for every profile. Within this class it is read back only
        // for the toggle's initial state.
        faalPass_TGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedpreferences1.edit();
                if (faalPass_TGB.isChecked()) {
                    editor.putBoolean("faalPass1", true);
                    editor.commit();
                } else {
                    editor.putBoolean("faalPass1", false);
                    editor.commit();
                }
            }
        });


        // Relay 1 button: sends "AT" plus the typed value and stores that value in the selected
        // profile.
        zamanRele_1_BTN.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                boolean handled = true;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    zamanRele_1_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    zamanRele_1_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    // The validation order is phone number, password, an empty field, then the
                    // range 0 to 240. A value outside the range shows the range toast and is
                    // neither sent nor stored.
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (zamanRele_1_EXT.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "زمان بستن اتوماتیک را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(zamanRele_1_EXT.getText().toString()) <= 240 && Integer.parseInt(zamanRele_1_EXT.getText().toString()) >= 0) {
                        // The typed text is sent as written, not the parsed number. "007" sends
                        // "AT007" and "30" sends "AT30", each with the password in front.
                        sendSMSMessage("AT" + zamanRele_1_EXT.getText().toString());

                        // The value is stored right after sendSMSMessage returns. With preview on,
                        // that is when the dialog appears, before the user presses Yes or No. The
                        // slot comes from the same flag chain as onCreate, so flag1 set means key
                        // zamanRele1_1.
                        if (sharedpreferences1.getBoolean("flag1", false)) {
                            SharedPreferences.Editor editor = sharedpreferences1.edit();
                            editor.putString("zamanRele1_1", zamanRele_1_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences2.getBoolean("flag2", false)) {
                            SharedPreferences.Editor editor = sharedpreferences2.edit();
                            editor.putString("zamanRele1_2", zamanRele_1_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences3.getBoolean("flag3", false)) {
                            SharedPreferences.Editor editor = sharedpreferences3.edit();
                            editor.putString("zamanRele1_3", zamanRele_1_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences4.getBoolean("flag4", false)) {
                            SharedPreferences.Editor editor = sharedpreferences4.edit();
                            editor.putString("zamanRele1_4", zamanRele_1_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences5.getBoolean("flag5", false)) {
                            SharedPreferences.Editor editor = sharedpreferences5.edit();
                            editor.putString("zamanRele1_5", zamanRele_1_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences6.getBoolean("flag6", false)) {
                            SharedPreferences.Editor editor = sharedpreferences6.edit();
                            editor.putString("zamanRele1_6", zamanRele_1_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences7.getBoolean("flag7", false)) {
                            SharedPreferences.Editor editor = sharedpreferences7.edit();
                            editor.putString("zamanRele1_7", zamanRele_1_EXT.getText().toString());
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = sharedpreferences8.edit();
                            editor.putString("zamanRele1_8", zamanRele_1_EXT.getText().toString());
                            editor.commit();
                        }
                    } else {
                        Toast.makeText(MoresettingActivity.this, "زمان بستن اتوماتیک عددی بین 0 تا 240 می باشد!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        });

        // Relay 2 button: same flow as relay 1, with the "FT" prefix, range 0 to 240, and keys
        // zamanRele2_N.
        zamanRele_2_BTN.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                boolean handled = true;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    zamanRele_2_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    zamanRele_2_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (zamanRele_2_EXT.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "زمان فلاشر را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(zamanRele_2_EXT.getText().toString()) <= 240 && Integer.parseInt(zamanRele_2_EXT.getText().toString()) >= 0) {
                        // A typed "15" sends password + "FT15" and then stores "15" in the
                        // selected profile's zamanRele2 key.
                        sendSMSMessage("FT" + zamanRele_2_EXT.getText().toString());

                        // Same chain as onCreate. The first true flag among 1 to 7 picks the key
                        // suffix, and otherwise suffix 8 is used.
                        if (sharedpreferences1.getBoolean("flag1", false)) {
                            SharedPreferences.Editor editor = sharedpreferences1.edit();
                            editor.putString("zamanRele2_1", zamanRele_2_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences2.getBoolean("flag2", false)) {
                            SharedPreferences.Editor editor = sharedpreferences2.edit();
                            editor.putString("zamanRele2_2", zamanRele_2_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences3.getBoolean("flag3", false)) {
                            SharedPreferences.Editor editor = sharedpreferences3.edit();
                            editor.putString("zamanRele2_3", zamanRele_2_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences4.getBoolean("flag4", false)) {
                            SharedPreferences.Editor editor = sharedpreferences4.edit();
                            editor.putString("zamanRele2_4", zamanRele_2_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences5.getBoolean("flag5", false)) {
                            SharedPreferences.Editor editor = sharedpreferences5.edit();
                            editor.putString("zamanRele2_5", zamanRele_2_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences6.getBoolean("flag6", false)) {
                            SharedPreferences.Editor editor = sharedpreferences6.edit();
                            editor.putString("zamanRele2_6", zamanRele_2_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences7.getBoolean("flag7", false)) {
                            SharedPreferences.Editor editor = sharedpreferences7.edit();
                            editor.putString("zamanRele2_7", zamanRele_2_EXT.getText().toString());
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = sharedpreferences8.edit();
                            editor.putString("zamanRele2_8", zamanRele_2_EXT.getText().toString());
                            editor.commit();
                        }
                    } else {
                        Toast.makeText(MoresettingActivity.this, "زمان فلاشر عددی بین 0 تا 240 می باشد!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        });

        // Relay 3 button: "MT" prefix and keys zamanRele3_N. Its range check is at most 240 and
        // not zero, unlike the 0-to-240 checks on the first two relays.
        ZamanRele_3_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                boolean handled = true;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ZamanRele_3_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ZamanRele_3_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (zamanRele_3_EXT.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "زمان عملکرد موتور را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(zamanRele_3_EXT.getText().toString()) <= 240 && Integer.parseInt(zamanRele_3_EXT.getText().toString()) != 0) {
                        // A typed "60" sends password + "MT60" and stores "60".
                        sendSMSMessage("MT" + zamanRele_3_EXT.getText().toString());


                        // Same profile chain as the other relay handlers. Storing follows the
                        // sendSMSMessage call directly.
                        if (sharedpreferences1.getBoolean("flag1", false)) {
                            SharedPreferences.Editor editor = sharedpreferences1.edit();
                            editor.putString("zamanRele3_1", zamanRele_3_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences2.getBoolean("flag2", false)) {
                            SharedPreferences.Editor editor = sharedpreferences2.edit();
                            editor.putString("zamanRele3_2", zamanRele_3_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences3.getBoolean("flag3", false)) {
                            SharedPreferences.Editor editor = sharedpreferences3.edit();
                            editor.putString("zamanRele3_3", zamanRele_3_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences4.getBoolean("flag4", false)) {
                            SharedPreferences.Editor editor = sharedpreferences4.edit();
                            editor.putString("zamanRele3_4", zamanRele_3_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences5.getBoolean("flag5", false)) {
                            SharedPreferences.Editor editor = sharedpreferences5.edit();
                            editor.putString("zamanRele3_5", zamanRele_3_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences6.getBoolean("flag6", false)) {
                            SharedPreferences.Editor editor = sharedpreferences6.edit();
                            editor.putString("zamanRele3_6", zamanRele_3_EXT.getText().toString());
                            editor.commit();
                        } else if (sharedpreferences7.getBoolean("flag7", false)) {
                            SharedPreferences.Editor editor = sharedpreferences7.edit();
                            editor.putString("zamanRele3_7", zamanRele_3_EXT.getText().toString());
                            editor.commit();
                        } else {
                            SharedPreferences.Editor editor = sharedpreferences8.edit();
                            editor.putString("zamanRele3_8", zamanRele_3_EXT.getText().toString());
                            editor.commit();
                        }
                    } else {
                        // Shown for zero or any value above 240.
                        Toast.makeText(MoresettingActivity.this, "زمان عملکرد موتور عددی بین 1 تا 240 می باشد!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        });

        // The "CL" command, needing only the phone number and password.
        taghirZabab_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = true;

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    taghirZabab_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    taghirZabab_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSMSMessage("CL");
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        });

    }

    /**
     * The password always goes in front of the command, so "1234" with "CL" gives "1234CL". With
     * preview on, a dialog shows the text and recipient and the method returns at once. The SMS
     * goes out only if the user presses Yes, and No does nothing. With preview off, it sends
     * straight away. Either way, the caller continues before any send happens or fails.
     */
    public void sendSMSMessage(String textMessage) {
        // The result is kept in a field rather than a local because the dialog callback reads it
        // after this method has returned.
        message = etxtPassword + textMessage;
        if (Pishnamaiesh_SMS) {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + etxtPhoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The default SmsManager sends one single-part message. The sent
                                // and delivery intents are null, so the app receives no report
                                // afterwards. The "sent" toast only means sendTextMessage did not
                                // throw.
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                        Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(),
                                        "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                        Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package: URI names this app, which tells the
                                // details-settings screen which app to show.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })

                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            // Same send path as the dialog's Yes button, taken directly when preview is off, with
            // the same toast and the same jump to settings on failure.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "لطفاً دسترسی های برنامه را بررسی نمایید!",
                        Toast.LENGTH_LONG).show();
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
     * Stores the chosen hour and minute as two-digit strings for the time-set command and shows
     * them on time_BTN. For example, hour 14 and minute 3 become "14" and "03", and the button
     * shows "14:03".
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        hor = Integer.toString(hourOfDay);
        mini = Integer.toString(minute);

        // Only the values 0 to 9 are padded, so hour 0 becomes "00" and 23 stays "23".
        if (hor.equals("0")) {
            hor = "00";
        } else if (hor.equals("1")) {
            hor = "01";
        } else if (hor.equals("2")) {
            hor = "02";
        } else if (hor.equals("3")) {
            hor = "03";
        } else if (hor.equals("4")) {
            hor = "04";
        } else if (hor.equals("5")) {
            hor = "05";
        } else if (hor.equals("6")) {
            hor = "06";
        } else if (hor.equals("7")) {
            hor = "07";
        } else if (hor.equals("8")) {
            hor = "08";
        } else if (hor.equals("9")) {
            hor = "09";
        }

        // Minutes are padded the same way: 0 becomes "00", 5 becomes "05", and 45 stays unchanged.
        if (mini.equals("0")) {
            mini = "00";
        } else if (mini.equals("1")) {
            mini = "01";
        } else if (mini.equals("2")) {
            mini = "02";
        } else if (mini.equals("3")) {
            mini = "03";
        } else if (mini.equals("4")) {
            mini = "04";
        } else if (mini.equals("5")) {
            mini = "05";
        } else if (mini.equals("6")) {
            mini = "06";
        } else if (mini.equals("7")) {
            mini = "07";
        } else if (mini.equals("8")) {
            mini = "08";
        } else if (mini.equals("9")) {
            mini = "09";
        }

        // After this, the button text no longer equals its prompt, which is what lets the
        // send-time handler go ahead.
        time_BTN.setText(hor + ":" + mini);
    }

    /**
     * super is not called, so Back does not finish this activity. It hands off to
     * backButtonHandler instead.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * Each call starts a new SettingActivity with no intent flags and does not finish this screen,
     * so repeated Back presses add SettingActivity instances on top of it.
     */
    public void backButtonHandler() {
        Intent intent = new Intent(MoresettingActivity.this, SettingActivity.class);
        startActivity(intent);
    }
}
