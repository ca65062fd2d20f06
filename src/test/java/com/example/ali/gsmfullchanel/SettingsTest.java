package com.example.ali.gsmfullchanel;

import static com.example.ali.gsmfullchanel.Screens.device;
import static com.example.ali.gsmfullchanel.Screens.next;
import static com.example.ali.gsmfullchanel.Screens.prefs;
import static com.example.ali.gsmfullchanel.Screens.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J11 to J14: the settings screen and the app password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static void changePassword(ChangepassActivity form, String password, String repeat) {
        ((EditText) form.findViewById(R.id.ramzJadid_ETX)).setText(password);
        ((EditText) form.findViewById(R.id.tekrarRamz_ETX)).setText(repeat);
        form.findViewById(R.id.sabt_BTN).performClick();
    }

    @Test
    public void changingThePasswordStoresTheOneTheGateAsksFor() {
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
        ChangepassActivity form = Robolectric.buildActivity(ChangepassActivity.class).setup().get();
        changePassword(form, "", "");
        assertEquals("لطفاً رمز عبور جدید را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        changePassword(form, "2468", "2469");
        assertEquals("رمز عبور و تکرار آن یکسان نیست!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("PasswordApp1"));
        assertFalse(form.isFinishing());
    }
}
