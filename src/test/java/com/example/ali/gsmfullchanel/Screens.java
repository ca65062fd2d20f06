package com.example.ali.gsmfullchanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

/** What the tests share: the app's preferences, a finger on a view, and what was sent or shown. */
final class Screens {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** Stores a device in a slot and makes that slot the active one, as picking it in the list does. */
    static void device(int slot, String name, String phone, String password) {
        SharedPreferences.Editor editor = prefs().edit()
                .putString("select" + slot, name).putString("phone" + slot, phone).putString("Password" + slot, password);
        for (int i = 1; i <= 8; i++) {
            editor.putBoolean("flag" + i, i == slot);
        }
        editor.commit();
        lastSms();
    }

    /** Presses and releases the view, as a finger does. */
    static void release(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS sent since the last call, or since the last device() (Robolectric keeps it across tests). */
    static ShadowSmsManager.TextSmsParams lastSms() {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        return sms;
    }

    /** Asserts that the last SMS went to the number with the text. */
    static void assertSent(String phone, String text) {
        ShadowSmsManager.TextSmsParams sms = lastSms();
        assertNotNull("no SMS sent, expected " + text, sms);
        assertEquals(phone, sms.getDestinationAddress());
        assertEquals(text, sms.getText());
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the dialog shown last. */
    static void answer(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts, as Android would, the screen that the activity asked for last, which must be of the class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Screens() {
    }
}
