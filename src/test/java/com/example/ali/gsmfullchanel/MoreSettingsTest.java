package com.example.ali.gsmfullchanel;

import static com.example.ali.gsmfullchanel.Screens.device;
import static com.example.ali.gsmfullchanel.Screens.next;
import static com.example.ali.gsmfullchanel.Screens.release;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17 to J23: the more-settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingsTest {

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        device(1, "Gate", "09120000001", "1234");
        MoresettingActivity more = Robolectric.buildActivity(MoresettingActivity.class).setup().get();
        release(more.findViewById(R.id.aboute_BTN));
        AboutActivity about = next(more, AboutActivity.class);
        assertEquals("GSM Full Channel", ((TextView) about.findViewById(R.id.appName_TXT)).getText().toString());
        assertEquals("نسخه 1.0", ((TextView) about.findViewById(R.id.version_TXT)).getText().toString());
    }
}
