/*
 * Drives SelectActivity, Newselect2Activity and NewselectActivity under Robolectric against the
 * shared preferences. A helper stores device slots first. Then each test clicks list buttons,
 * fills the form, or answers the confirmation dialog, and checks the stored keys and the next
 * activity started. These tests pin how slots are found, marked active, rewritten and removed.
 */
package com.example.ali.gsmfullchanel;

import static com.example.ali.gsmfullchanel.Screens.device;
import static com.example.ali.gsmfullchanel.Screens.next;
import static com.example.ali.gsmfullchanel.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J1 to J6: the device list and its add and edit forms. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * Reads any TextView, including an EditText, as a plain String so it can be compared with
     * assertEquals.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fills the form's three fields, which are name, SIM number and device password. It works for
     * both the add and edit forms because they share one layout.
     */
    private static void fill(android.app.Activity form, String name, String phone, String password) {
        ((EditText) form.findViewById(R.id.nameDastgah_ETX)).setText(name);
        ((EditText) form.findViewById(R.id.shomaresimkart_ETX)).setText(phone);
        ((EditText) form.findViewById(R.id.ramzOborDastgah_ETX)).setText(password);
    }

    @Test
    public void theListShowsOccupiedSlotsOrTheNoDeviceNotice() {
        // With no slot stored, the list is expected to show its empty notice.
        SelectActivity empty = Robolectric.buildActivity(SelectActivity.class).setup().get();
        assertEquals("اطلاعات دستگاهی برای نمایش وجود ندارد!", text(empty, R.id.hich_TXT));

        device(5, "Garage", "09120000005", "1234");
        SelectActivity list = Robolectric.buildActivity(SelectActivity.class).setup().get();
        assertEquals("", text(list, R.id.hich_TXT));
        assertEquals("Garage", text(list, R.id.select2_5));
        // An occupied slot gets backgrounds on its edit and delete buttons.
        assertNotNull(list.findViewById(R.id.edit5_BTN).getBackground());
        assertNotNull(list.findViewById(R.id.dell5_BTN).getBackground());
        assertEquals("", text(list, R.id.select2_4));
        // A free slot gets none, which is how the list hides those buttons.
        assertNull(list.findViewById(R.id.edit4_BTN).getBackground());
    }

    @Test
    public void pickingADeviceMakesItTheOnlyActiveOneAndOpensItsControls() {
        device(3, "Garage", "09120000003", "1234");
        device(1, "Gate", "09120000001", "1234");
        SelectActivity list = Robolectric.buildActivity(SelectActivity.class).setup().get();
        // A name is tapped, not a button, to pick a device.
        list.findViewById(R.id.select2_3).performClick();

        for (int i = 1; i <= 8; i++) {
            // The message argument names the failing flag. For every i, only flag3 may be true, so
            // picking a device clears any earlier choice.
            assertEquals("flag" + i, i == 3, prefs().getBoolean("flag" + i, false));
        }
        assertTrue(list.isFinishing());
        // The control screen must show the picked slot's name.
        assertEquals("Garage", text(next(list, MainActivity.class), R.id.banerMain_TXT));
    }

    @Test
    public void deletingADeviceAsksThenRemovesItsKeysAndRebuildsTheList() {
        device(2, "Shop", "09120000002", "5555");
        SelectActivity list = Robolectric.buildActivity(SelectActivity.class).setup().get();
        list.findViewById(R.id.dell2_BTN).performClick();
        // The delete must wait for the dialog, and only Yes removes the keys.
        Screens.answer(AlertDialog.BUTTON_POSITIVE);

        assertFalse(prefs().contains("select2"));
        assertFalse(prefs().contains("phone2"));
        assertFalse(prefs().contains("Password2"));
        // The list restarts itself instead of refreshing in place.
        SelectActivity rebuilt = next(list, SelectActivity.class);
        assertEquals("", text(rebuilt, R.id.select2_2));
        assertEquals("اطلاعات دستگاهی برای نمایش وجود ندارد!", text(rebuilt, R.id.hich_TXT));
    }

    @Test
    public void backOnTheListAsksBeforeClosingTheApp() {
        SelectActivity list = Robolectric.buildActivity(SelectActivity.class).setup().get();
        list.onBackPressed();
        // Running the main looper lets the dialog show. Until Yes is pressed, the activity must
        // not be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());
        Screens.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
    }

    @Test
    public void addingADeviceFillsTheLowestFreeSlotAndListsIt() {
        device(1, "Gate", "09120000001", "1234");
        device(3, "Garage", "09120000003", "4321");
        SelectActivity list = Robolectric.buildActivity(SelectActivity.class).setup().get();
        list.findViewById(R.id.select2_BTN).performClick();
        // Slots 1 and 3 are taken, so slot() checks select1 (present), then select2 (absent), and
        // returns 2.
        Newselect2Activity form = next(list, Newselect2Activity.class);

        fill(form, "Shop", "09120000002", "5555");
        form.findViewById(R.id.sabt_BTN).performClick();

        assertEquals("09120000002", prefs().getString("phone2", null));
        assertEquals("5555", prefs().getString("Password2", null));
        // The save writes slot 2 and then reopens the list, which must show the new name in row 2.
        assertEquals("Shop", text(next(form, SelectActivity.class), R.id.select2_2));
    }

    @Test
    public void addingRefusesAnEmptyNameAndAFullList() {
        Newselect2Activity form = Robolectric.buildActivity(Newselect2Activity.class).setup().get();
        // An empty name is refused before the slot is even considered.
        fill(form, "", "09120000001", "1234");
        form.findViewById(R.id.sabt_BTN).performClick();
        assertEquals("لطفاً نام دستگاه را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("select1"));

        // The slots are filled after the form was created. This still counts because slot() reads
        // the preferences at click time.
        for (int i = 1; i <= 8; i++) {
            device(i, "D" + i, "0912000000" + i, "1234");
        }
        // The name must be non-empty here; otherwise the empty-name check would answer first.
        fill(form, "Ninth", "09120000009", "1234");
        form.findViewById(R.id.sabt_BTN).performClick();
        assertEquals("حداکثر هشت دستگاه قابل ثبت است!", ShadowToast.getTextOfLatestToast());
        // containsValue searches every stored value, so the full list leaves "Ninth" nowhere.
        assertFalse(prefs().getAll().containsValue("Ninth"));
        // A refusal keeps the form open so the entry can be changed.
        assertFalse(form.isFinishing());
    }

    @Test
    public void editingADeviceWritesItsOwnSlotBack() {
        device(1, "Gate", "09120000001", "1234");
        device(2, "Shop", "09120000002", "5555");
        SelectActivity list = Robolectric.buildActivity(SelectActivity.class).setup().get();
        list.findViewById(R.id.edit2_BTN).performClick();
        // The edit form fills from the flag chain. Showing slot 2 here proves the edit button made
        // slot 2 the active slot before opening it.
        NewselectActivity form = next(list, NewselectActivity.class);
        assertEquals("Shop", text(form, R.id.nameDastgah_ETX));
        assertEquals("09120000002", text(form, R.id.shomaresimkart_ETX));
        assertEquals("5555", text(form, R.id.ramzOborDastgah_ETX));

        fill(form, "Store", "09120000022", "6666");
        form.findViewById(R.id.sabt_BTN).performClick();

        // The save goes through the same chain back to slot 2, so slot 1 must be untouched.
        assertEquals("Gate", prefs().getString("select1", null));
        assertEquals("09120000022", prefs().getString("phone2", null));
        assertEquals("6666", prefs().getString("Password2", null));
        assertEquals("Store", text(next(form, SelectActivity.class), R.id.select2_2));
    }
}
