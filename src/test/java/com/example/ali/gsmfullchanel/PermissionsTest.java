/*
 * Checks that each button on PermisionsActivity sends the active device's password followed by
 * that button's own code, by SMS to the device's number. The first table's buttons are driven with
 * release, which dispatches a touch down and up and then idles the main looper. The second table's
 * buttons are driven with performClick.
 */
package com.example.ali.gsmfullchanel;

import static com.example.ali.gsmfullchanel.Screens.assertSent;
import static com.example.ali.gsmfullchanel.Screens.device;
import static com.example.ali.gsmfullchanel.Screens.release;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15: every control-settings button sends its own code. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    @Test
    public void everyButtonSendsItsCode() {
        // Slot 6 becomes the only active slot, so every message goes to 09120000006. For example,
        // the first row expects the text "1234UNLOCKSMS".
        device(6, "Gate", "09120000006", "1234");
        PermisionsActivity screen = Robolectric.buildActivity(PermisionsActivity.class).setup().get();
        // Each row holds a view id and the code that button must send. Rows are Object arrays, so
        // the id is cast back to Integer when it is used.
        Object[][] touched = {
                {R.id.messageCon_ac_BTN, "UNLOCKSMS"}, {R.id.messageCon_dis_BTN, "LOCKSMS"},
                {R.id.remoteCon_ac_BTN, "UNLOCKREMOTE"}, {R.id.remoteCon_dis_BTN, "LOCKREMOTE"},
                {R.id.trigeCon_ac_BTN, "UNLOCKMANUAL"}, {R.id.trigeCon_dis_BTN, "LOCKMANUAL"},
                {R.id.callCon_ac_BTN, "UNLOCKCALL"}, {R.id.callCon_dis_BTN, "LOCKCALL"},
                {R.id.estelamlock_BTN, "LOCKSTATUS"},
                {R.id.modeAmalkard_1CH_BTN, "M1CH"}, {R.id.modeAmalkard_5CH_BTN, "M5CH"},
                {R.id.rotateMotor_l_BTN, "ML"}, {R.id.rotateMotor_R_BTN, "MR"}};
        for (Object[] button : touched) {
            release(screen.findViewById((Integer) button[0]));
            // assertSent takes the last SMS and clears it. A button that sends nothing therefore
            // fails here, and cannot pass on the message left by the previous button.
            assertSent("09120000006", "1234" + button[1]);
        }
        Object[][] clicked = {
                {R.id.smsBeModir_ON_BTN, "RPSON"}, {R.id.smsBeModir_OFF_BTN, "RPSOFF"},
                {R.id.misscallBeModir_ON_BTN, "RPCON"}, {R.id.misscallBeModir_OFF_BTN, "RPCOFF"},
                {R.id.manualBeModir_ON_BTN, "RPMON"}, {R.id.manualBeModir_OFF_BTN, "RPMOFF"},
                {R.id.remoteBeModir_ON_BTN, "RPRON"}, {R.id.remoteBeModir_OFF_BTN, "RPROFF"},
                {R.id.smsBeKarbar_On_BTN, "RPSUON"}, {R.id.smsBeKarbar_OFF_BTN, "RPSUOFF"},
                {R.id.misscallBeUSer_ON_BTN, "RPCUON"}, {R.id.misscallBeUser_OFF_BTN, "RPCUOFF"}};
        for (Object[] button : clicked) {
            screen.findViewById((Integer) button[0]).performClick();
            assertSent("09120000006", "1234" + button[1]);
        }
    }
}
