/*
 * Tests the screen for telephone numbers and remotes. The first test reaches it as a user does, by
 * pressing tellVaRemote on SettingActivity and starting whatever intent that screen asked for. Its
 * four buttons then each send the slot 3 password plus a code, and only the telephone codes append
 * the number field's text. The second test starts the screen directly with an empty field, and
 * adding a telephone number is refused with a toast.
 */
package com.example.ali.gsmfullchanel;

import static com.example.ali.gsmfullchanel.Screens.assertSent;
import static com.example.ali.gsmfullchanel.Screens.device;
import static com.example.ali.gsmfullchanel.Screens.lastSms;
import static com.example.ali.gsmfullchanel.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16: telephone numbers and remotes. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTest {

    @Test
    public void eachButtonSendsItsCodeToTheActiveDevice() {
        device(3, "Gate", "09120000003", "1234");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tellVaRemote).performClick();
        SettingremoteActivity remote = next(settings, SettingremoteActivity.class);
        // The banner shows the name stored for the active slot.
        assertEquals("Gate", ((TextView) remote.findViewById(R.id.banerSettingremote_TXT)).getText().toString());

        ((EditText) remote.findViewById(R.id.shomareTel_ETX)).setText("09350000000");
        remote.findViewById(R.id.addTel_BTN).performClick();
        // The text is built as "1234" + "ADDTEL" + "09350000000".
        assertSent("09120000003", "1234ADDTEL09350000000");
        // The field still holds the number, so deleting sends the same number.
        remote.findViewById(R.id.delTel_BTN).performClick();
        assertSent("09120000003", "1234DELTEL09350000000");
        remote.findViewById(R.id.addRemote_BTN).performClick();
        assertSent("09120000003", "1234ADDREMOTE");
        remote.findViewById(R.id.delRemote_BTN).performClick();
        assertSent("09120000003", "1234DELREMOTE");
    }

    @Test
    public void aTelephoneCodeNeedsANumberInTheField() {
        device(1, "Gate", "09120000001", "1234");
        SettingremoteActivity remote = Robolectric.buildActivity(SettingremoteActivity.class).setup().get();
        remote.findViewById(R.id.addTel_BTN).performClick();
        assertEquals("لطفاً شماره تلفن را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        // device() cleared any earlier SMS, so null proves the refused press sent nothing.
        assertNull(lastSms());
    }
}
