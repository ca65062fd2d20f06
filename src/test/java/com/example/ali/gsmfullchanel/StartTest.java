/*
 * Starts the app through the package manager's launch intent, which must name PasswordActivity.
 * With no "faalPass1" stored, the gate finishes at once and starts SelectActivity. With it set
 * true, only the text stored in "PasswordApp1" lets the user through, and a wrong entry shows a
 * toast and starts nothing.
 */
package com.example.ali.gsmfullchanel;

import static com.example.ali.gsmfullchanel.Screens.next;
import static com.example.ali.gsmfullchanel.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S1: the launcher's password gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private PasswordActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This fails if the manifest's launcher is any activity other than PasswordActivity.
        assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    @Test
    public void withThePasswordOffTheListOpensAtOnce() {
        PasswordActivity gate = launch();
        // The password is off, so the gate finishes during setup.
        assertTrue(gate.isFinishing());
        next(gate, SelectActivity.class);
    }

    @Test
    public void withThePasswordOnOnlyTheStoredPasswordOpensTheList() {
        // The password is switched on with "2468", written to the same key that ChangepassActivity
        // saves.
        prefs().edit().putBoolean("faalPass1", true).putString("PasswordApp1", "2468").commit();
        PasswordActivity gate = launch();
        EditText ramz = gate.findViewById(R.id.ramzBarname_ETX);

        ramz.setText("1111");
        gate.findViewById(R.id.vorod_BTN).performClick();
        assertEquals("رمز عبور برنامه اشتباه است!", ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isFinishing());
        // A null here means no screen was started. Since the call also removes what it returns,
        // the later next() sees only the start caused by the correct password.
        assertEquals(null, shadowOf(gate).getNextStartedActivity());

        ramz.setText("2468");
        gate.findViewById(R.id.vorod_BTN).performClick();
        assertTrue(gate.isFinishing());
        next(gate, SelectActivity.class);
    }
}
