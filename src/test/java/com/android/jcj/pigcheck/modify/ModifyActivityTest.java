/*
 * Tests the password change screen; fill launches a fresh activity, types the old, new and
 * confirmation passwords and taps submit. A good change must post the old password, the new
 * password and the user name to "modifyPwd", then finish and start login as a new task that clears
 * the back stack. A refusal must show the server message and make the button clickable again.
 * Invalid input must be caught locally with a field error and no request.
 */
package com.android.jcj.pigcheck.modify;

import android.content.Intent;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.login.LoginActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModifyActivityTest extends AppTest {

    private ModifyActivity fill(String old, String pwd, String confirm) {
        idle();
        ModifyActivity activity = launch(ModifyActivity.class);
        activity.oldText.setText(old);
        activity.newText.setText(pwd);
        activity.confirmText.setText(confirm);
        activity.tvSubmit.performClick();
        return activity;
    }

    @Test
    public void validChangeIsSentAndLeadsToLogin() throws Exception {
        answers.put("modifyPwd", ok("{}"));
        ModifyActivity activity = fill("123456", "654321", "654321");
        waitFor(activity::isFinishing);
        // Field order is not checked: the body is split on & and compared as a set, with the user
        // name expected to be 7.
        assertTrue(Arrays.asList(lastBody("modifyPwd").split("&")).containsAll(
                Arrays.asList("oldPassword=123456", "newPassword=654321", "username=7")));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Both flags must be set; the mask ignores any other flags the intent carries.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, login.getFlags() & newTask);
    }

    @Test
    public void refusedChangeShowsMessageAndEnablesButton() throws Exception {
        answers.put("modifyPwd", refused("旧密码错误"));
        ModifyActivity activity = fill("123456", "654321", "654321");
        assertFalse(activity.tvSubmit.isClickable());
        waitFor(activity.tvSubmit::isClickable);
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void fieldsAreCheckedBeforeSending() {
        assertEquals("旧密码不能为空", fill("", "654321", "654321").textLayoutOld.getError());
        assertEquals("密码长度为6-18位", fill("123456", "12345", "12345").textLayoutPwd.getError());
        // 19 characters fails the 6 to 18 limit, just as 5 does on the line above.
        assertEquals("密码长度为6-18位", fill("123456", "1234567890123456789", "1234567890123456789").textLayoutPwd.getError());
        assertEquals("密码不一致", fill("123456", "654321", "654322").textLayoutComfirm.getError());
        // An 18-character new password passes the length check and reaches the mismatch check,
        // which shows that 18 is inside the allowed range.
        assertEquals("密码不一致", fill("123456", "123456789012345678", "x").textLayoutComfirm.getError());
        // None of the five attempts sent a request.
        assertEquals(0, requests.size());
    }
}
