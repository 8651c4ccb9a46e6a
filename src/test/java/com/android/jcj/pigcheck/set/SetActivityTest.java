/*
 * Tests the settings screen's quit dialog and agreement link. quit saves a password, taps quit and
 * returns the confirmation dialog after checking its message. Confirming must clear the saved
 * password, finish both this screen and a MainActivity launched earlier, and start login.
 * Cancelling must leave the password and this screen as they were and start nothing.
 */
package com.android.jcj.pigcheck.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.fragments.ProtocolFragment;
import com.android.jcj.pigcheck.home.MainActivity;
import com.android.jcj.pigcheck.login.LoginActivity;
import com.android.jcj.pigcheck.utils.ConfigManager;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetActivityTest extends AppTest {
    private SetActivity activity;

    private AlertDialog quit() {
        // A saved password gives the confirm path something to clear and the cancel path something
        // to keep.
        ConfigManager.getInstance(activity).putString("pwd", "123456");
        activity.findViewById(R.id.tv_quit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出？", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void confirmedQuitLogsOutEverywhere() {
        MainActivity main = launch(MainActivity.class);
        activity = launch(SetActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The confirm button is found by its text, and the matches are filtered to a Button
        // because findViewsWithText matches on contained text, so the message 确定退出？ also matches
        // 确定.
        quit().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(v -> v instanceof Button).findFirst().get().performClick();
        assertEquals("", ConfigManager.getInstance(activity).loadString("pwd"));
        // Confirming also finishes MainActivity, which is a separate activity launched before this
        // one.
        assertTrue(main.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    @Test
    public void cancelledQuitKeepsLogin() {
        activity = launch(SetActivity.class);
        quit().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("123456", ConfigManager.getInstance(activity).loadString("pwd"));
        assertFalse(activity.isFinishing());
        assertNull(started(activity));
    }

    @Test
    public void protocolShowsAgreement() {
        activity = launch(SetActivity.class);
        activity.findViewById(R.id.tv_protocol).performClick();
        idle();
        // The agreement is a dialog fragment added under the tag "protocol" and must be showing
        // after the tap.
        assertTrue(((ProtocolFragment) activity.getSupportFragmentManager().findFragmentByTag("protocol")).getDialog().isShowing());
    }
}
