/*
 * Runs MainActivity under Robolectric after a helper stores a device slot. Each test releases
 * buttons and checks the SMS that assertSent sees, the latest toast, or the next started activity.
 * These tests pin the rule that the message body is the slot's password followed by the code, and
 * the order in which slots are chosen.
 */
package com.example.ali.gsmfullchanel;

import static com.example.ali.gsmfullchanel.Screens.assertSent;
import static com.example.ali.gsmfullchanel.Screens.device;
import static com.example.ali.gsmfullchanel.Screens.lastSms;
import static com.example.ali.gsmfullchanel.Screens.next;
import static com.example.ali.gsmfullchanel.Screens.prefs;
import static com.example.ali.gsmfullchanel.Screens.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7 to J10: the control screen, and the slot chain and checks that every screen shares. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners
     * exist before any button is released.
     */
    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theMoveAndLockButtonsSendTheirCodesOnRelease() {
        device(1, "Gate", "09120000001", "1234");
        MainActivity control = open();
        // The buttons and codes arrays are paired by index, so their order must match.
        int[] buttons = {R.id.up_BTN, R.id.down_BTN, R.id.stop_BTN, R.id.lock_BTN, R.id.unlock_BTN};
        String[] codes = {"UP", "DOWN", "STOP", "LOCKALL", "UNLOCKALL"};
        for (int i = 0; i < buttons.length; i++) {
            release(control.findViewById(buttons[i]));
            // Each release must send the password plus the code, for example "1234" + "LOCKALL".
            assertSent("09120000001", "1234" + codes[i]);
        }
        // Only the latest toast is kept, so this checks the last send only.
        assertEquals("پیام ارسال شد!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusSendsABareCheckAndChargeSendsCC() {
        device(1, "Gate", "09120000001", "1234");
        MainActivity control = open();
        release(control.findViewById(R.id.vaziatDastgah_BTN));
        // The status button is expected to send "CHECK" with no password prefix, while the charge
        // button keeps the "1234" prefix.
        assertSent("09120000001", "CHECK");
        release(control.findViewById(R.id.sharzhStatus));
        assertSent("09120000001", "1234CC");
    }

    @Test
    public void callOpensTheDialerOnTheDeviceNumber() {
        device(1, "Gate", "09120000001", "1234");
        MainActivity control = open();
        release(control.findViewById(R.id.call_BTN));
        // The call button is expected to start a dial intent, not send an SMS.
        Intent dial = shadowOf(control).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09120000001", dial.getDataString());
    }

    @Test
    public void settingsOpensTheSettingsAndBackOpensTheList() {
        device(1, "Gate", "09120000001", "1234");
        MainActivity control = open();
        release(control.findViewById(R.id.tanzimat_BTN));
        // MainActivity finishes itself before opening settings.
        assertTrue(control.isFinishing());
        next(control, SettingActivity.class);

        // Back is tested on a fresh instance, since the first one is already finishing.
        MainActivity again = open();
        again.onBackPressed();
        next(again, SelectActivity.class);
    }

    @Test
    public void theLowestActiveSlotWinsAndSlotEightIsTheFallback() {
        device(5, "Five", "09120000005", "5555");
        device(2, "Two", "09120000002", "2222");
        prefs().edit().putBoolean("flag5", true).commit();
        // Slots 2 and 5 both hold devices and flag5 is set, yet slot 2 is the one expected.
        MainActivity control = open();
        assertEquals("Two", ((TextView) control.findViewById(R.id.banerMain_TXT)).getText().toString());
        release(control.findViewById(R.id.up_BTN));
        assertSent("09120000002", "2222UP");

        device(8, "Eight", "09120000008", "8888");
        // flag8 is outside the flag1..flag7 scan used for slot choice, so storing it false does
        // not stop slot 8 from being chosen here.
        prefs().edit().putBoolean("flag8", false).commit();
        control = open();
        assertEquals("Eight", ((TextView) control.findViewById(R.id.banerMain_TXT)).getText().toString());
        release(control.findViewById(R.id.up_BTN));
        assertSent("09120000008", "8888UP");
    }

    @Test
    public void aMissingNumberOrPasswordStopsTheSendWithAToast() {
        device(1, "Gate", "", "1234");
        release(open().findViewById(R.id.up_BTN));
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", ShadowToast.getTextOfLatestToast());

        // This call rewrites slot 1, now with a number but no password.
        device(1, "Gate", "09120000001", "");
        release(open().findViewById(R.id.up_BTN));
        assertEquals("لطفاً کلمه عبور دستگاه را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        // Neither refusal is expected to have produced an SMS.
        assertNull(lastSms());
    }
}
