/*
 * Drives MoresettingActivity under Robolectric with one stored device. Date and time are chosen
 * through the picker dialogs via pick(), other values are typed into fields, and buttons are
 * released. The tests then check the SMS via assertSent, the toasts, and the stored keys. The
 * rules pinned here are the "TS" date-time format, the range and storage of relay times, the
 * preview confirmation, and the slot-1 password key.
 */
package com.example.ali.gsmfullchanel;

import static com.example.ali.gsmfullchanel.Screens.assertSent;
import static com.example.ali.gsmfullchanel.Screens.device;
import static com.example.ali.gsmfullchanel.Screens.lastSms;
import static com.example.ali.gsmfullchanel.Screens.next;
import static com.example.ali.gsmfullchanel.Screens.prefs;
import static com.example.ali.gsmfullchanel.Screens.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J17 to J23: the more-settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingsTest {

    /**
     * setup() completes creation, so the buttons have their listeners before release().
     */
    private static MoresettingActivity open() {
        return Robolectric.buildActivity(MoresettingActivity.class).setup().get();
    }

    /**
     * Reads a TextView's text as a String, for example a date shown on a button.
     */
    private static String text(MoresettingActivity more, int id) {
        return ((TextView) more.findViewById(id)).getText().toString();
    }

    /**
     * This is a depth-first search. A matching view is collected and not searched further, and
     * only ViewGroups are searched further down.
     */
    private static <T extends View> void find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Taps the button, picks the values in the picker dialog it opens, and presses OK. */
    private static void pick(MoresettingActivity more, int button, int... values) {
        // The click only queues the dialog, so the looper is run before the dialog is looked up.
        more.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog comes from the DialogFragment that the screen adds under the tag "tpd".
        AlertDialog dialog = (AlertDialog) ((DialogFragment) more.getFragmentManager().findFragmentByTag("tpd")).getDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        List<TimePicker> clocks = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), TimePicker.class, clocks);
        // A TimePicker decides the branch. If none is found, values fill the NumberPicker wheels
        // in layout order, for example year, month, day.
        if (clocks.isEmpty()) {
            for (int i = 0; i < values.length; i++) {
                wheels.get(i).setValue(values[i]);
            }
        } else {
            // For a clock, values[0] is the hour and values[1] is the minute.
            clocks.get(0).setHour(values[0]);
            clocks.get(0).setMinute(values[1]);
        }
        // OK is pressed and the looper is run again, so the picked value reaches the screen before
        // the next assertion.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePickedDateAndTimeAreSentAsTS() {
        device(1, "Gate", "09120000001", "1234");
        MoresettingActivity more = open();
        release(more.findViewById(R.id.ersalTime_BTN));
        // Sending before any date or time is picked gives only a toast and no SMS.
        assertEquals("لطفاً زمان را تنظیم کنید!", ShadowToast.getTextOfLatestToast());
        assertNull(lastSms());

        pick(more, R.id.Tarikh_BTN, 1403, 2, 5);
        pick(more, R.id.Time_BTN, 7, 5);
        // Single-digit month and day are shown zero-padded: 2 becomes "02".
        assertEquals("1403/02/05", text(more, R.id.Tarikh_BTN));
        assertEquals("07:05", text(more, R.id.Time_BTN));
        release(more.findViewById(R.id.ersalTime_BTN));
        // The body is the password, then "TS", then the date digits without slashes, then the time
        // digits without the colon: "1234" + "TS" + "14030205" + "0705".
        assertSent("09120000001", "1234TS140302050705");
    }

    @Test
    public void onlySingleDigitsArePaddedAndMidnightIsZeroZero() {
        device(1, "Gate", "09120000001", "1234");
        MoresettingActivity more = open();
        pick(more, R.id.Tarikh_BTN, 1403, 12, 29);
        pick(more, R.id.Time_BTN, 0, 30);
        release(more.findViewById(R.id.ersalTime_BTN));
        // The values 12 and 29 stay as they are and hour 0 becomes "00", which gives
        // "140312290030".
        assertSent("09120000001", "1234TS140312290030");
    }

    @Test
    public void dateVersionAndLanguageSendTheirCodes() {
        device(1, "Gate", "09120000001", "1234");
        MoresettingActivity more = open();
        release(more.findViewById(R.id.shamsiTarikh_BTN));
        // Each of these buttons sends its fixed code after the password, with nothing typed.
        assertSent("09120000001", "1234CD");
        release(more.findViewById(R.id.version_BTN));
        assertSent("09120000001", "1234SV");
        release(more.findViewById(R.id.taghirZabab_BTN));
        assertSent("09120000001", "1234CL");
    }

    @Test
    public void relayTimesAreSentStoredAndShownNextTime() {
        device(2, "Gate", "09120000002", "1234");
        MoresettingActivity more = open();
        int[] fields = {R.id.zamanRele_1_EXT, R.id.zamanRele_2_EXT, R.id.zamanRele_3_EXT};
        // fields, buttons and codes are paired by index: the first field goes with the first
        // button and the code "AT".
        int[] buttons = {R.id.ZamanRele_1_BTN, R.id.ZamanRele_2_BTN, R.id.ZamanRele_3_BTN};
        String[] codes = {"AT", "FT", "MT"};
        String[] values = {"30", "15", "60"};
        for (int i = 0; i < 3; i++) {
            ((EditText) more.findViewById(fields[i])).setText(values[i]);
            release(more.findViewById(buttons[i]));
            assertSent("09120000002", "1234" + codes[i] + values[i]);
            // The stored key names the relay and then the slot. For example, i = 0 on slot 2 reads
            // "zamanRele1_2".
            assertEquals(values[i], prefs().getString("zamanRele" + (i + 1) + "_2", null));
        }
        // A new screen is expected to fill the fields back in from the stored keys.
        MoresettingActivity again = open();
        for (int i = 0; i < 3; i++) {
            assertEquals(values[i], text(again, fields[i]));
        }
    }

    @Test
    public void relayTimesOutsideTheirRangeOrEmptyAreRefused() {
        device(1, "Gate", "09120000001", "1234");
        MoresettingActivity more = open();
        EditText auto = more.findViewById(R.id.zamanRele_1_EXT);
        EditText motor = more.findViewById(R.id.zamanRele_3_EXT);

        auto.setText("0");
        release(more.findViewById(R.id.ZamanRele_1_BTN));
        // 0 and 240 are both accepted for the automatic close time, so both ends of its range are
        // included.
        assertSent("09120000001", "1234AT0");
        auto.setText("240");
        release(more.findViewById(R.id.ZamanRele_1_BTN));
        assertSent("09120000001", "1234AT240");
        auto.setText("241");
        release(more.findViewById(R.id.ZamanRele_1_BTN));
        // 241 is refused with a toast.
        assertEquals("زمان بستن اتوماتیک عددی بین 0 تا 240 می باشد!", ShadowToast.getTextOfLatestToast());
        // A refused value leaves the last accepted one stored, here 240.
        assertEquals("240", prefs().getString("zamanRele1_1", null));
        auto.setText("");
        release(more.findViewById(R.id.ZamanRele_1_BTN));
        // An empty field gets its own toast, separate from the range toast.
        assertEquals("زمان بستن اتوماتیک را وارد نمایید!", ShadowToast.getTextOfLatestToast());

        motor.setText("0");
        release(more.findViewById(R.id.ZamanRele_3_BTN));
        // The motor time starts its range at 1, so 0 is refused here even though the automatic
        // close time accepts it.
        assertEquals("زمان عملکرد موتور عددی بین 1 تا 240 می باشد!", ShadowToast.getTextOfLatestToast());
        // The refused motor time leaves no SMS and no stored key.
        assertNull(lastSms());
        assertFalse(prefs().contains("zamanRele3_1"));
    }

    @Test
    public void withPreviewOnEverySendWaitsForYes() {
        device(1, "Gate", "09120000001", "1234");
        MoresettingActivity more = open();
        more.findViewById(R.id.pishnamayesh_TGB).performClick();
        // The toggle stores the preview flag under slot 1's key, and device 1 is the active slot
        // here.
        assertTrue(prefs().getBoolean("Pishnamaiesh_1_SMS", false));

        release(more.findViewById(R.id.version_BTN));
        // With preview on, a release alone must not send anything.
        assertNull(lastSms());
        Screens.answer(AlertDialog.BUTTON_POSITIVE);
        assertSent("09120000001", "1234SV");

        // The control screen must honour the same flag: answering No there sends nothing.
        MainActivity control = Robolectric.buildActivity(MainActivity.class).setup().get();
        release(control.findViewById(R.id.up_BTN));
        Screens.answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(lastSms());
    }

    @Test
    public void thePasswordToggleTurnsOnTheGateAtTheNextStart() {
        // The device sits in slot 3, yet the toggle below is still expected to write the slot-1
        // key "faalPass1".
        device(3, "Gate", "09120000003", "1234");
        open().findViewById(R.id.faalPass_TGB).performClick();
        assertTrue(prefs().getBoolean("faalPass1", false));

        PasswordActivity gate = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        assertFalse(gate.isFinishing());
        // The password screen is expected to stay open and show its field instead of moving on to
        // the list.
        assertTrue(gate.findViewById(R.id.ramzBarname_ETX).isShown());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        device(1, "Gate", "09120000001", "1234");
        MoresettingActivity more = open();
        release(more.findViewById(R.id.aboute_BTN));
        // The about button is expected to open AboutActivity, whose labels come from the app's
        // string resources and manifest.
        AboutActivity about = next(more, AboutActivity.class);
        assertEquals("GSM Full Channel", ((TextView) about.findViewById(R.id.appName_TXT)).getText().toString());
        assertEquals("نسخه 1.0", ((TextView) about.findViewById(R.id.version_TXT)).getText().toString());
    }

    @Test
    public void backOpensTheSettings() {
        MoresettingActivity more = open();
        // Back leaves this screen for the settings screen rather than closing the app.
        more.onBackPressed();
        next(more, SettingActivity.class);
    }
}
