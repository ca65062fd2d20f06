/*
 * Tests the settings screen for the active slot and the password form it opens. Phone and password
 * edits are written to that slot's keys as each edit is made, and their colour marks a short
 * entry. The two charge formulas are both sent, but only one of them is stored per slot. The
 * bottom buttons and Back start other screens, and the app password is kept under a single key
 * whichever slot is active.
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

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J11 to J14: the settings screen and the app password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Fills the new password and its repeat, then presses submit.
     */
    private static void changePassword(ChangepassActivity form, String password, String repeat) {
        ((EditText) form.findViewById(R.id.ramzJadid_ETX)).setText(password);
        ((EditText) form.findViewById(R.id.tekrarRamz_ETX)).setText(repeat);
        form.findViewById(R.id.sabt_BTN).performClick();
    }

    /**
     * Opens the settings screen for whichever slot device() made active.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void type(SettingActivity settings, int id, String text) {
        ((EditText) settings.findViewById(id)).setText(text);
    }

    @Test
    public void numberAndPasswordAreSavedToTheActiveSlotOnEveryEdit() {
        // Slot 4 is chosen so that the keys written, "phone4" and "Password4", show which slot
        // received the edits.
        device(4, "Gate", "09120000004", "1234");
        SettingActivity settings = open();
        EditText phone = settings.findViewById(R.id.shomaresimkart_ETX);
        EditText password = settings.findViewById(R.id.ramzOborDastgah_ETX);

        // A partial number is still saved, but it is shown in red. The full eleven-digit number
        // turns black.
        phone.setText("0912");
        assertEquals("0912", prefs().getString("phone4", null));
        assertEquals(Color.RED, phone.getCurrentTextColor());
        phone.setText("09121112233");
        assertEquals("09121112233", prefs().getString("phone4", null));
        assertEquals(Color.BLACK, phone.getCurrentTextColor());

        password.setText("12");
        assertEquals("12", prefs().getString("Password4", null));
        assertEquals(Color.RED, password.getCurrentTextColor());
        password.setText("9876");
        assertEquals("9876", prefs().getString("Password4", null));
        assertEquals(Color.BLACK, password.getCurrentTextColor());
        // Only slot 4 was written, and slot 1 stays untouched.
        assertFalse(prefs().contains("phone1"));
    }

    @Test
    public void theChargeFormulaIsSentAndStoredAndTheOtherOnlySent() {
        device(1, "Gate", "09120000001", "1234");
        SettingActivity settings = open();
        type(settings, R.id.formolSharzh_EXT, "*141#");
        release(settings.findViewById(R.id.formolSharzh_BTN));
        // The text is built as "1234" + "CF" + "*141#", and the formula is also stored under
        // formolControlSharzh1.
        assertSent("09120000001", "1234CF*141#");
        assertEquals("*141#", prefs().getString("formolControlSharzh1", null));

        type(settings, R.id.formolVaRamzSharzh_EXT, "*140#");
        release(settings.findViewById(R.id.formolVaRamzSharzh_BTN));
        assertSent("09120000001", "1234AC*140#");
        // The AC formula was sent but not stored, so the slot still holds "*141#".
        assertEquals("*141#", prefs().getString("formolControlSharzh1", null));
    }

    @Test
    public void anEmptyChargeFormulaAsksThenClearsItAndTheOtherIsRefused() {
        device(1, "Gate", "09120000001", "1234");
        // A stored formula is set in advance so that clearing it can be seen.
        prefs().edit().putString("formolControlSharzh1", "*141#").commit();
        SettingActivity settings = open();
        type(settings, R.id.formolSharzh_EXT, "");
        release(settings.findViewById(R.id.formolSharzh_BTN));
        // An empty CF formula first asks for confirmation, so nothing is sent until the dialog is
        // answered.
        assertNull(lastSms());
        Screens.answer(AlertDialog.BUTTON_POSITIVE);
        // After a yes, the bare code is sent and the stored formula becomes an empty string.
        assertSent("09120000001", "1234CF");
        assertEquals("", prefs().getString("formolControlSharzh1", null));

        // The AC field is empty, so it is refused with a toast and no SMS.
        release(settings.findViewById(R.id.formolVaRamzSharzh_BTN));
        assertEquals("لطفاً فرمول شارژ را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(lastSms());
    }

    @Test
    public void theBottomButtonsOpenTheirScreensAndBackOpensTheControls() {
        device(1, "Gate", "09120000001", "1234");
        SettingActivity settings = open();
        settings.findViewById(R.id.control_BTN).performClick();
        // next() takes each started intent off the queue in turn, so the three checks must follow
        // the press order.
        next(settings, PermisionsActivity.class);
        settings.findViewById(R.id.tellVaRemote).performClick();
        next(settings, SettingremoteActivity.class);
        settings.findViewById(R.id.moreSetting_BTN).performClick();
        next(settings, MoresettingActivity.class);
        assertTrue(settings.isFinishing());

        SettingActivity again = open();
        // A fresh screen is used for Back, and pressing it must start MainActivity and finish this
        // screen.
        again.onBackPressed();
        next(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void changingThePasswordStoresTheOneTheGateAsksFor() {
        // The active slot is 2, yet the password lands in "PasswordApp1". That is the key
        // StartTest's password gate reads.
        device(2, "Gate", "09120000002", "1234");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        release(settings.findViewById(R.id.taghirRamz_BTN));
        ChangepassActivity form = next(settings, ChangepassActivity.class);

        changePassword(form, "2468", "2468");

        assertEquals("2468", prefs().getString("PasswordApp1", null));
        assertEquals("رمز عبور برنامه تغییر کرد!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void changingThePasswordRefusesAnEmptyOrUnrepeatedOne() {
        // The form is opened with no device stored. It rejects both the empty and the mismatched
        // entry, stores nothing and stays open.
        ChangepassActivity form = Robolectric.buildActivity(ChangepassActivity.class).setup().get();
        changePassword(form, "", "");
        assertEquals("لطفاً رمز عبور جدید را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        changePassword(form, "2468", "2469");
        assertEquals("رمز عبور و تکرار آن یکسان نیست!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("PasswordApp1"));
        assertFalse(form.isFinishing());
    }
}
