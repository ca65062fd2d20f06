/*
 * Lists up to eight saved device entries kept in one SharedPreferences file and lets the user
 * pick, edit or delete one, or go on to add another. onCreate reads the keys select1 to select8,
 * fills a row for each key that exists, and shows an empty-state message when none of them exist.
 * Tapping a filled row or its edit icon writes flag1 to flag8 so that only the chosen slot's flag
 * is true, then opens MainActivity or NewselectActivity. The delete icon asks for confirmation,
 * removes that slot's keys and restarts this screen so the list is rebuilt. The eight preference
 * fields all name the same file, so slots are kept apart only by the number inside each key, and
 * the back button asks before closing the app's activities.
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
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds no state of its own beyond the preference handles. Everything on screen is built from
 * stored preferences inside onCreate, so a change to the stored data shows here only when the
 * activity is created again. That is why the delete handlers finish this instance and start a new
 * one instead of updating the views in place.
 */
public class SelectActivity extends AppCompatActivity {
    /**
     * Name of the preferences file used by every slot on this screen. The keys listed below
     * (select1, phone1, flag1 and so on) are all looked up in this one file. Renaming it would
     * make this screen show no saved devices, because no key would be found in the new file.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Eight handles, one per slot. Every one is opened on the same file name, and Context returns
     * the same SharedPreferences object for the same name within a process. A write through any
     * handle is therefore seen through all of them. The numbers in the field names only match each
     * handle with the keys of its slot.
     */
    SharedPreferences sharedpreferences1,sharedpreferences2,sharedpreferences3,sharedpreferences4,
            sharedpreferences5,sharedpreferences6,sharedpreferences7,sharedpreferences8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and the findViewById calls so the AppCompat base is set
        // up first.
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below; without it each lookup
        // returns null and the first setTypeface call throws.
        setContentView(R.layout.activity_select);
        // Fixes the screen to portrait for this activity, whatever way the device is held.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Each slot handle is obtained here, before any of the reads below. Private mode limits
        // the file to this app.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Declared final because the click listeners below are anonymous classes that read these
        // views' text. Slot n's row text comes from the key "select" + n, for example select2_3
        // shows the value of select3.
        final TextView select2_1 = (TextView) findViewById(R.id.select2_1);
        final TextView select2_2 = (TextView) findViewById(R.id.select2_2);
        final TextView select2_3 = (TextView) findViewById(R.id.select2_3);
        final TextView select2_4 = (TextView) findViewById(R.id.select2_4);
        final TextView select2_5 = (TextView) findViewById(R.id.select2_5);
        final TextView select2_6 = (TextView) findViewById(R.id.select2_6);
        final TextView select2_7 = (TextView) findViewById(R.id.select2_7);
        final TextView select2_8 = (TextView) findViewById(R.id.select2_8);
        // Banner and empty-state labels; only their font is set here, and hich_TXT also gets a
        // message when no slot is stored.
        TextView baner_TXT = (TextView) findViewById(R.id.baner_TXT);
        TextView hich_TXT = (TextView) findViewById(R.id.hich_TXT);
        // Button that leaves this screen for Newselect2Activity; its listener is attached at the
        // end of onCreate.
        Button select2_BTN = (Button) findViewById(R.id.select2_BTN);
        // Edit icons for slots 1 to 8. Their drawable is set only when the slot's select key
        // exists, so rows with no saved device keep whatever the layout gives them. Their click
        // handlers still check the row text before doing anything.
        ImageView edit1_BTN = (ImageView) findViewById(R.id.edit1_BTN);
        ImageView edit2_BTN = (ImageView) findViewById(R.id.edit2_BTN);
        ImageView edit3_BTN = (ImageView) findViewById(R.id.edit3_BTN);
        ImageView edit4_BTN = (ImageView) findViewById(R.id.edit4_BTN);
        ImageView edit5_BTN = (ImageView) findViewById(R.id.edit5_BTN);
        ImageView edit6_BTN = (ImageView) findViewById(R.id.edit6_BTN);
        ImageView edit7_BTN = (ImageView) findViewById(R.id.edit7_BTN);
        ImageView edit8_BTN = (ImageView) findViewById(R.id.edit8_BTN);
        // Delete icons for slots 1 to 8. Their listeners are attached whether or not the slot
        // holds data. Tapping one on an empty row still opens the confirmation, showing an empty
        // name from the "" default, and removing keys that do not exist changes nothing.
        ImageView dell1_BTN = (ImageView) findViewById(R.id.dell1_BTN);
        ImageView dell2_BTN = (ImageView) findViewById(R.id.dell2_BTN);
        ImageView dell3_BTN = (ImageView) findViewById(R.id.dell3_BTN);
        ImageView dell4_BTN = (ImageView) findViewById(R.id.dell4_BTN);
        ImageView dell5_BTN = (ImageView) findViewById(R.id.dell5_BTN);
        ImageView dell6_BTN = (ImageView) findViewById(R.id.dell6_BTN);
        ImageView dell7_BTN = (ImageView) findViewById(R.id.dell7_BTN);
        ImageView dell8_BTN = (ImageView) findViewById(R.id.dell8_BTN);

        // Loads the font from the app's assets folder by file name. If that asset is missing,
        // createFromAsset throws at runtime and the screen does not open, so the file name must
        // match the asset exactly.
        Typeface yekan = Typeface.createFromAsset(getAssets(),"BYekan+.ttf");
        // The same Typeface object is shared by all ten labels; a Typeface can be set on many
        // views at once.
        select2_1.setTypeface(yekan);
        select2_2.setTypeface(yekan);
        select2_3.setTypeface(yekan);
        select2_4.setTypeface(yekan);
        select2_5.setTypeface(yekan);
        select2_6.setTypeface(yekan);
        select2_7.setTypeface(yekan);
        select2_8.setTypeface(yekan);
        // The empty-state label gets the font even when it ends up showing nothing, so its text
        // looks the same when it is filled.
        hich_TXT.setTypeface(yekan);
        baner_TXT.setTypeface(yekan);

        // Runtime permissions exist only from API 23 (M) on. Older versions grant SEND_SMS at
        // install time from the manifest, so the whole check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for SEND_SMS only when it is not yet granted. Because this runs in onCreate,
            // the user is asked again each time the screen is created until they allow it.
            if (checkSelfPermission(Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED) {

                // The request is asynchronous: the system shows its dialog while onCreate carries
                // on, and the rest of the screen is built whatever the user answers. The value 100
                // is the request code the system hands back with the result.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS},
                        100);


            }
        }

        // The empty-state message is shown only when none of the eight select keys exist. contains
        // checks whether a key is present, not its value, so a slot stored with an empty name
        // still counts as present. Example: if only select4 is stored, the fourth test is false,
        // the whole condition is false, and hich_TXT keeps its layout text.
        if(!(sharedpreferences1.contains("select1")) && (!(sharedpreferences2.contains("select2"))) &&
                (!(sharedpreferences3.contains("select3"))) && (!(sharedpreferences4.contains("select4"))) &&
                (!(sharedpreferences5.contains("select5"))) && (!(sharedpreferences6.contains("select6"))) &&
                (!(sharedpreferences7.contains("select7"))) && (!(sharedpreferences8.contains("select8")))){
            // Enlarges the label before setting the message so the notice is readable on an
            // otherwise empty list.
            hich_TXT.setTextSize(18);
            // Fixed Persian notice telling the user that there is nothing to show.
            hich_TXT.setText("اطلاعات دستگاهی برای نمایش وجود ندارد!");
        }

        // Fills slot 1 when its name key exists: the text comes from select1, and the row and its
        // two icons get their drawables. The "" default is used only if the key is missing at read
        // time. If select1 were stored as a non-String type, getString would throw
        // ClassCastException.
        if(sharedpreferences1.contains("select1")){
            select2_1.setText(sharedpreferences1.getString("select1", ""));
            // The white background and the edit and delete icons are set only here, so a row looks
            // filled only when its select key is present.
            select2_1.setBackgroundResource(R.drawable.white_wackground);
            edit1_BTN.setBackgroundResource(R.drawable.edit);
            dell1_BTN.setBackgroundResource(R.drawable.dell);
        }

        // Slot 2, same pattern: text from select2, and the row and its icons styled only when that
        // key exists.
        if(sharedpreferences2.contains("select2")){
            select2_2.setText(sharedpreferences2.getString("select2", ""));
            select2_2.setBackgroundResource(R.drawable.white_wackground);
            edit2_BTN.setBackgroundResource(R.drawable.edit);
            dell2_BTN.setBackgroundResource(R.drawable.dell);
        }
        // Slot 3, filled from select3 through the third handle; nothing changes on the row if the
        // key is absent.
        if(sharedpreferences3.contains("select3")){
            select2_3.setText(sharedpreferences3.getString("select3", ""));
            select2_3.setBackgroundResource(R.drawable.white_wackground);
            edit3_BTN.setBackgroundResource(R.drawable.edit);
            dell3_BTN.setBackgroundResource(R.drawable.dell);
        }
        // Slot 4, filled from select4. Each slot's block is independent, so a gap such as slots 1
        // and 4 filled with 2 and 3 empty is shown as is, without moving rows up.
        if(sharedpreferences4.contains("select4")){
            select2_4.setText(sharedpreferences4.getString("select4", ""));
            select2_4.setBackgroundResource(R.drawable.white_wackground);
            edit4_BTN.setBackgroundResource(R.drawable.edit);
            dell4_BTN.setBackgroundResource(R.drawable.dell);
        }
        // Slot 5, filled from select5.
        if(sharedpreferences5.contains("select5")){
            select2_5.setText(sharedpreferences5.getString("select5", ""));
            select2_5.setBackgroundResource(R.drawable.white_wackground);
            edit5_BTN.setBackgroundResource(R.drawable.edit);
            dell5_BTN.setBackgroundResource(R.drawable.dell);
        }
        // Slot 6, filled from select6.
        if(sharedpreferences6.contains("select6")){
            select2_6.setText(sharedpreferences6.getString("select6", ""));
            select2_6.setBackgroundResource(R.drawable.white_wackground);
            edit6_BTN.setBackgroundResource(R.drawable.edit);
            dell6_BTN.setBackgroundResource(R.drawable.dell);
        }
        // Slot 7, filled from select7.
        if(sharedpreferences7.contains("select7")){
            select2_7.setText(sharedpreferences7.getString("select7", ""));
            select2_7.setBackgroundResource(R.drawable.white_wackground);
            edit7_BTN.setBackgroundResource(R.drawable.edit);
            dell7_BTN.setBackgroundResource(R.drawable.dell);
        }
        // Same fill as slot 1, for slot 8.
        if(sharedpreferences8.contains("select8")){
            select2_8.setText(sharedpreferences8.getString("select8", ""));
            select2_8.setBackgroundResource(R.drawable.white_wackground);
            edit8_BTN.setBackgroundResource(R.drawable.edit);
            dell8_BTN.setBackgroundResource(R.drawable.dell);
        }




        // Selecting slot 1 by tapping its row. This handler and the seven below share one shape:
        // check that the row shows text, write all eight flags so that exactly the tapped slot's
        // flag is true, then close this screen and open MainActivity.
        select2_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A row with empty text is ignored, so tapping an empty slot does nothing. The
                // text is filled from select1 in onCreate, so a device saved with an empty name
                // also cannot be picked here.
                if (!select2_1.getText().toString().equals("")){
                    // Eight separate edit and commit rounds, one per flag key. Because all handles
                    // share one file, the end result is one file where flag1 is true and flag2 to
                    // flag8 are false. commit writes to disk synchronously, so the flags are saved
                    // before the next activity starts.
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",true);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    // finish only marks this activity to close once the handler returns. The two
                    // lines below still run and start MainActivity, and this screen is not left on
                    // the back stack.
                    finish();
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    SelectActivity.this.startActivity(intent);

                }
            }
        });
        // Selecting slot 2: the flags become false, true, false, false, false, false, false, false
        // for flag1 to flag8, then MainActivity opens.
        select2_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Guarded on slot 2's own row text, so an empty second row ignores taps even when
                // other slots are filled.
                if (!select2_2.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",true);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    // Closes the list before MainActivity opens; pressing back there does not
                    // return to this screen.
                    finish();
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    SelectActivity.this.startActivity(intent);
                }
            }
        });
        // Selecting slot 3 writes flag3 as true and the other seven flags as false. Example: after
        // a tap on row 3, reading flag1 to flag8 gives false, false, true, false, false, false,
        // false, false.
        select2_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Nothing is written and no screen changes while row 3 has no text.
                if (!select2_3.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",true);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    SelectActivity.this.startActivity(intent);
                }
            }
        });
        // Selecting slot 4: flag4 true, the rest false, then finish and open MainActivity. If any
        // flag key is renamed, it must be renamed in all sixteen row and edit handlers, because
        // each handler writes all eight keys.
        select2_4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_4.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",true);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    SelectActivity.this.startActivity(intent);
                }
            }
        });
        // Selecting slot 5: same sequence, with flag5 as the one true value.
        select2_5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_5.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",true);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    SelectActivity.this.startActivity(intent);
                }
            }
        });
        // Selecting slot 6: same sequence, with flag6 as the one true value.
        select2_6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_6.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",true);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    SelectActivity.this.startActivity(intent);
                }
            }
        });
        // Selecting slot 7: same sequence, with flag7 as the one true value.
        select2_7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_7.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",true);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    finish();
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    SelectActivity.this.startActivity(intent);
                }
            }
        });
        // Selecting slot 8: same sequence, with flag8 as the one true value and flag1 to flag7 set
        // false.
        select2_8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty eighth row makes this a no-op, as for the others.
                if (!select2_8.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",true);
                    editor8.commit();
                    finish();
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    SelectActivity.this.startActivity(intent);
                }
            }
        });


        // Deleting slot 1. The dialog's message embeds the stored device name read at click time.
        // Only a positive button is given, so dismissing the dialog by back or by touching outside
        // it leaves the data untouched.
        dell1_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is built and shown on each click; nothing is removed until the user
                // confirms.
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " + sharedpreferences1.getString("select1", "") + " اطمینان دارید؟")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            // Runs only after the user confirms. It removes every listed key for
                            // slot 1 in one editor, commits, and rebuilds the screen.
                            public void onClick(DialogInterface dialog, int which) {
                                // All thirteen removals go into one editor and are written by the
                                // single commit below, so the slot's keys disappear together. Keys
                                // not in this list, such as flag1, stay in the file. Removing a
                                // key that is absent is not an error.
                                SharedPreferences.Editor editor = sharedpreferences1.edit();
                                editor.remove("select1");
                                editor.remove("phone1");
                                editor.remove("Password1");
                                editor.remove("PasswordApp1");
                                editor.remove("faalPass1");
                                editor.remove("khoroji1_1_SMS");
                                editor.remove("khoroji2_1_SMS");
                                editor.remove("rele1_1_SMS");
                                editor.remove("rele2_1_SMS");
                                editor.remove("namenasab1");
                                editor.remove("tellnasab1");
                                editor.remove("formolControlSharzh1");
                                editor.remove("Pishnamaiesh_1_SMS");
                                // Synchronous write; the data is gone from disk before the new
                                // SelectActivity instance reads the file in its onCreate.
                                editor.commit();
                                // The list is filled only in onCreate, so the handler closes this
                                // instance and starts a new one to show slot 1 as empty. Without
                                // this, the deleted name would stay visible until the screen was
                                // next created.
                                finish();
                                Intent intent = new Intent(SelectActivity.this, SelectActivity.class);
                                SelectActivity.this.startActivity(intent);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        // Deleting slot 2: confirms with the name from select2, then removes the slot-2 keys.
        dell2_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " + sharedpreferences2.getString("select2", "") + " اطمینان دارید؟")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Same thirteen keys as slot 1 with the number 2 in them; for
                                // example rele1_1_SMS becomes rele1_2_SMS. The number sits inside
                                // the key for the SMS keys and at the end for the others, so a new
                                // per-slot key must be added here in the same form.
                                SharedPreferences.Editor editor = sharedpreferences2.edit();
                                editor.remove("select2");
                                editor.remove("phone2");
                                editor.remove("Password2");
                                editor.remove("PasswordApp2");
                                editor.remove("faalPass2");
                                editor.remove("khoroji1_2_SMS");
                                editor.remove("khoroji2_2_SMS");
                                editor.remove("rele1_2_SMS");
                                editor.remove("rele2_2_SMS");
                                editor.remove("namenasab2");
                                editor.remove("tellnasab2");
                                editor.remove("formolControlSharzh2");
                                editor.remove("Pishnamaiesh_2_SMS");
                                editor.commit();



                                // Restarts the list after the commit so row 2 is rebuilt as empty.
                                finish();
                                Intent intent = new Intent(SelectActivity.this, SelectActivity.class);
                                SelectActivity.this.startActivity(intent);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        // Deleting slot 3. The name in the message comes from the third handle's select3 value, or
        // an empty string if the slot holds nothing.
        dell3_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " + sharedpreferences3.getString("select3", "") + " اطمینان دارید؟")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the slot-3 keys, from select3 through
                                // Pishnamaiesh_3_SMS, in one commit.
                                SharedPreferences.Editor editor = sharedpreferences3.edit();
                                editor.remove("select3");
                                editor.remove("phone3");
                                editor.remove("Password3");
                                editor.remove("PasswordApp3");
                                editor.remove("faalPass3");
                                editor.remove("khoroji1_3_SMS");
                                editor.remove("khoroji2_3_SMS");
                                editor.remove("rele1_3_SMS");
                                editor.remove("rele2_3_SMS");
                                editor.remove("namenasab3");
                                editor.remove("tellnasab3");
                                editor.remove("formolControlSharzh3");
                                editor.remove("Pishnamaiesh_3_SMS");
                                editor.commit();
                                // Rebuilds this screen so the freed third row shows as empty.
                                finish();
                                Intent intent = new Intent(SelectActivity.this, SelectActivity.class);
                                SelectActivity.this.startActivity(intent);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        // Deleting slot 4, with the same confirm, remove and restart steps.
        dell4_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " + sharedpreferences4.getString("select4", "") + " اطمینان دارید؟")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the slot-4 keys. The other slots' keys in the same file
                                // are left alone because every key carries its own slot number.
                                SharedPreferences.Editor editor = sharedpreferences4.edit();
                                editor.remove("select4");
                                editor.remove("phone4");
                                editor.remove("Password4");
                                editor.remove("PasswordApp4");
                                editor.remove("faalPass4");
                                editor.remove("khoroji1_4_SMS");
                                editor.remove("khoroji2_4_SMS");
                                editor.remove("rele1_4_SMS");
                                editor.remove("rele2_4_SMS");
                                editor.remove("namenasab4");
                                editor.remove("tellnasab4");
                                editor.remove("formolControlSharzh4");
                                editor.remove("Pishnamaiesh_4_SMS");
                                editor.commit();
                                // Rebuilds the list; if slot 4 was the last filled slot, the new
                                // instance shows the empty-state message.
                                finish();
                                Intent intent = new Intent(SelectActivity.this, SelectActivity.class);
                                SelectActivity.this.startActivity(intent);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        // Deleting slot 5, with the same confirm, remove and restart steps.
        dell5_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " + sharedpreferences5.getString("select5", "") + " اطمینان دارید؟")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the slot-5 keys, for example phone5 and khoroji2_5_SMS,
                                // in one commit.
                                SharedPreferences.Editor editor = sharedpreferences5.edit();
                                editor.remove("select5");
                                editor.remove("phone5");
                                editor.remove("Password5");
                                editor.remove("PasswordApp5");
                                editor.remove("faalPass5");
                                editor.remove("khoroji1_5_SMS");
                                editor.remove("khoroji2_5_SMS");
                                editor.remove("rele1_5_SMS");
                                editor.remove("rele2_5_SMS");
                                editor.remove("namenasab5");
                                editor.remove("tellnasab5");
                                editor.remove("formolControlSharzh5");
                                editor.remove("Pishnamaiesh_5_SMS");
                                editor.commit();
                                // Rebuilds the screen after the delete.
                                finish();
                                Intent intent = new Intent(SelectActivity.this, SelectActivity.class);
                                SelectActivity.this.startActivity(intent);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        // Deleting slot 6, with the same confirm, remove and restart steps.
        dell6_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " + sharedpreferences6.getString("select6", "") + " اطمینان دارید؟")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the slot-6 keys in one commit.
                                SharedPreferences.Editor editor = sharedpreferences6.edit();
                                editor.remove("select6");
                                editor.remove("phone6");
                                editor.remove("Password6");
                                editor.remove("PasswordApp6");
                                editor.remove("faalPass6");
                                editor.remove("khoroji1_6_SMS");
                                editor.remove("khoroji2_6_SMS");
                                editor.remove("rele1_6_SMS");
                                editor.remove("rele2_6_SMS");
                                editor.remove("namenasab6");
                                editor.remove("tellnasab6");
                                editor.remove("formolControlSharzh6");
                                editor.remove("Pishnamaiesh_6_SMS");
                                editor.commit();
                                // Rebuilds the screen after the delete.
                                finish();
                                Intent intent = new Intent(SelectActivity.this, SelectActivity.class);
                                SelectActivity.this.startActivity(intent);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        // Deleting slot 7, with the same confirm, remove and restart steps.
        dell7_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " + sharedpreferences7.getString("select7", "") + " اطمینان دارید؟")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the slot-7 keys in one commit.
                                SharedPreferences.Editor editor = sharedpreferences7.edit();
                                editor.remove("select7");
                                editor.remove("phone7");
                                editor.remove("Password7");
                                editor.remove("PasswordApp7");
                                editor.remove("faalPass7");
                                editor.remove("khoroji1_7_SMS");
                                editor.remove("khoroji2_7_SMS");
                                editor.remove("rele1_7_SMS");
                                editor.remove("rele2_7_SMS");
                                editor.remove("namenasab7");
                                editor.remove("tellnasab7");
                                editor.remove("formolControlSharzh7");
                                editor.remove("Pishnamaiesh_7_SMS");
                                editor.commit();
                                // Rebuilds the screen after the delete.
                                finish();
                                Intent intent = new Intent(SelectActivity.this, SelectActivity.class);
                                SelectActivity.this.startActivity(intent);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        // Deleting slot 8, the last of the eight fixed slots; same confirm, remove and restart
        // steps.
        dell8_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(SelectActivity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " + sharedpreferences8.getString("select8", "") + " اطمینان دارید؟")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the slot-8 keys, select8 through Pishnamaiesh_8_SMS, in
                                // one commit.
                                SharedPreferences.Editor editor = sharedpreferences8.edit();
                                editor.remove("select8");
                                editor.remove("phone8");
                                editor.remove("Password8");
                                editor.remove("PasswordApp8");
                                editor.remove("faalPass8");
                                editor.remove("khoroji1_8_SMS");
                                editor.remove("khoroji2_8_SMS");
                                editor.remove("rele1_8_SMS");
                                editor.remove("rele2_8_SMS");
                                editor.remove("namenasab8");
                                editor.remove("tellnasab8");
                                editor.remove("formolControlSharzh8");
                                editor.remove("Pishnamaiesh_8_SMS");
                                editor.commit();
                                // Rebuilds the screen after the delete.
                                finish();
                                Intent intent = new Intent(SelectActivity.this, SelectActivity.class);
                                SelectActivity.this.startActivity(intent);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });



        // Edit icon for slot 1. It writes the same flag pattern as tapping row 1, then opens
        // NewselectActivity instead of MainActivity. The guard reads the row text, so the icon
        // does nothing while slot 1 is empty.
        edit1_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_1.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    // flag1 true and flag2 to flag8 false, written one key per commit through the
                    // shared file.
                    editor1.putBoolean("flag1",true);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    // Slot 1's edit path closes this screen before opening NewselectActivity, so
                    // going back from there does not return to this list.
                    finish();
                    Intent intent = new Intent(SelectActivity.this, NewselectActivity.class);
                    SelectActivity.this.startActivity(intent);

                }
            }
        });
        // Edit icon for slot 2: flag2 true and the rest false, then NewselectActivity opens. No
        // finish call is made here, so this SelectActivity stays on the back stack. Going back
        // shows it as it was built, because onCreate does not run again for it.
        edit2_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks row 2's text, not the icon, so an icon on an empty row has no effect.
                if (!select2_2.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",true);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    // Started without closing this screen, unlike slot 1's edit path.
                    Intent intent = new Intent(SelectActivity.this, NewselectActivity.class);
                    SelectActivity.this.startActivity(intent);

                }

            }
        });
        // Edit icon for slot 3: flag3 true and the rest false, then NewselectActivity opens over
        // this screen, which stays open.
        edit3_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_3.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",true);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    Intent intent = new Intent(SelectActivity.this, NewselectActivity.class);
                    SelectActivity.this.startActivity(intent);

                }

            }
        });
        // Edit icon for slot 4: flag4 true and the rest false, then NewselectActivity opens over
        // this screen.
        edit4_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_4.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",true);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    Intent intent = new Intent(SelectActivity.this, NewselectActivity.class);
                    SelectActivity.this.startActivity(intent);

                }

            }
        });
        // Edit icon for slot 5: flag5 true and the rest false, then NewselectActivity opens over
        // this screen.
        edit5_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_5.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",true);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    Intent intent = new Intent(SelectActivity.this, NewselectActivity.class);
                    SelectActivity.this.startActivity(intent);
                }

            }

        });
        // Edit icon for slot 6: flag6 true and the rest false, then NewselectActivity opens over
        // this screen.
        edit6_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_6.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",true);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    Intent intent = new Intent(SelectActivity.this, NewselectActivity.class);
                    SelectActivity.this.startActivity(intent);
                }

            }

        });
        // Edit icon for slot 7: flag7 true and the rest false, then NewselectActivity opens over
        // this screen.
        edit7_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!select2_7.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",true);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",false);
                    editor8.commit();
                    Intent intent = new Intent(SelectActivity.this, NewselectActivity.class);
                    SelectActivity.this.startActivity(intent);
                }

            }

        });
        // Edit icon for slot 8: flag8 true and flag1 to flag7 false, then NewselectActivity opens
        // over this screen.
        edit8_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // As with the other edit icons, the check is on the row text, so slot 8 must hold
                // a non-empty name.
                if (!select2_8.getText().toString().equals("")){
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1",false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2",false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3",false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4",false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5",false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6",false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7",false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8",true);
                    editor8.commit();
                    Intent intent = new Intent(SelectActivity.this, NewselectActivity.class);
                    SelectActivity.this.startActivity(intent);
                }

            }

        });






        // Leaves the list for Newselect2Activity. No flags are written, so the flag values from
        // any earlier choice stay in the file. It is also enabled when all eight slots are filled.
        select2_BTN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SelectActivity.this, Newselect2Activity.class);
                SelectActivity.this.startActivity(intent);
                // Calling finish after startActivity has the same effect as the reverse order used
                // elsewhere. finish takes effect after the handler returns, so this screen is
                // removed from the back stack either way.
                finish();
            }
        });

    }

    /**
     * Replaces the default back behaviour with a confirmation dialog, so back from this screen
     * never closes it directly.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }


    /**
     * Builds and shows the exit confirmation. The Persian title and button labels are fixed
     * strings; the positive button is the one that exits.
     */
    public void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                this);
        alertDialog.setTitle("خروج از برنامه");
        alertDialog.setMessage("آیا مایل به خروج از برنامه هستید؟");
        alertDialog.setPositiveButton("بلی",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // finish alone would close only this screen. finishAffinity then also
                        // closes the activities below it in the current task that share its
                        // affinity, so confirming leaves the app's stack instead of going back to
                        // an earlier screen.
                        finish();
                        finishAffinity();
                    }
                });
        alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining just dismisses the dialog and leaves this screen as it was.
                dialog.cancel();
            }
        });
        // Shows the dialog and returns at once; nothing closes until the user presses one of the
        // buttons.
        alertDialog.show();
    }

}
