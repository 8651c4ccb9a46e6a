/*
 * Robolectric tests for the login screen. Each test queues a canned answer for the "login"
 * endpoint and drives the account, password, agreement box and submit button. It then waits for
 * the asynchronous result and checks the request body, the saved user id, the push alias and the
 * next activity started. The helper fill launches a fresh activity on every call, so one test can
 * run several independent attempts. Validation is checked by reading the error text on the input
 * layouts and by confirming that no request was recorded.
 */
package com.android.jcj.pigcheck.login;

import cn.jpush.android.api.JPushInterface;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.fragments.ProtocolFragment;
import com.android.jcj.pigcheck.home.MainActivity;
import com.android.jcj.pigcheck.utils.ConfigManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    /**
     * Launches a new LoginActivity, types both fields, sets the agreement box and taps submit; the
     * tests read validation errors right after it returns.
     */
    private LoginActivity fill(String account, String pwd, boolean agreed) {
        LoginActivity activity = launch(LoginActivity.class);
        activity.etAccount.setText(account);
        activity.etPwd.setText(pwd);
        activity.cbProtocol.setChecked(agreed);
        activity.tvSubmit.performClick();
        return activity;
    }

    @Test
    public void goodLoginFillsUserAndOpensHome() throws Exception {
        answers.put("login", ok("{\"user\":{\"loginName\":\"farmer\",\"name\":\"张三\",\"id\":\"12\"}}"));
        final LoginActivity activity = fill("farmer", "123456", true);
        // The answer arrives asynchronously, and the activity finishing shows that the success
        // path ran to its end.
        waitFor(() -> activity.isFinishing());
        // This is an exact string match, so changing the order of the form fields fails the test.
        assertEquals("password=123456&name=farmer", lastBody("login"));
        assertEquals("12", UserInfo.getInstance().getUserId());
        // The stub JPushInterface keeps the alias in a private static field with no getter, so
        // reflection reads it; it must equal the id from the answer, 12.
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        assertEquals("12", alias.get(null));
        assertEquals(MainActivity.class.getName(), started(activity));
        // A successful login also records that the agreement was accepted.
        assertTrue(ConfigManager.getInstance(activity).loadBoolean("protocol"));
    }

    @Test
    public void refusedLoginShowsMessageAndEnablesButton() throws Exception {
        answers.put("login", refused("用户名或密码错误"));
        final LoginActivity activity = fill("farmer", "1234567", true);
        // The button is unclickable while the request is pending and clickable again once the
        // refusal arrives, so this also checks that it is locked during the request.
        assertTrue(!activity.tvSubmit.isClickable());
        waitFor(() -> activity.tvSubmit.isClickable());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void savedCredentialsLogInAtStart() throws Exception {
        answers.put("login", ok("{\"user\":{\"loginName\":\"farmer\",\"name\":\"张三\",\"id\":\"12\"}}"));
        ConfigManager config = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        // Saved credentials use the keys "modify" and "pwd"; with both present the activity logs
        // in on launch without any tap.
        config.putString("modify", "farmer");
        config.putString("pwd", "123456");
        final LoginActivity activity = launch(LoginActivity.class);
        waitFor(() -> activity.isFinishing());
        assertEquals("password=123456&name=farmer", lastBody("login"));
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void fieldsAreCheckedBeforeSending() {
        assertEquals("用户名不能为空", fill("", "123456", true).textLayoutAccount.getError());
        idle();
        assertEquals("密码不能为空", fill("farmer", "", true).textLayoutPwd.getError());
        idle();
        // Passwords must be 6 to 18 characters: 5 and 19 both give the length error, while 6
        // passes in the other tests.
        assertEquals("密码长度为6-18位", fill("farmer", "12345", true).textLayoutPwd.getError());
        idle();
        assertEquals("密码长度为6-18位", fill("farmer", "1234567890123456789", true).textLayoutPwd.getError());
        idle();
        // With valid fields but the box unticked, the refusal comes as a toast rather than a field
        // error.
        fill("farmer", "123456", false);
        assertEquals("请勾选用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
        // None of the five invalid attempts reached the network.
        assertEquals(0, requests.size());
    }

    @Test
    public void protocolLinkShowsAgreement() {
        LoginActivity activity = launch(LoginActivity.class);
        activity.findViewById(R.id.tv_protocol).performClick();
        idle();
        // The agreement is a dialog fragment added under the tag "protocol".
        ProtocolFragment fragment = (ProtocolFragment) activity.getSupportFragmentManager().findFragmentByTag("protocol");
        assertTrue(fragment.getDialog().isShowing());
    }
}
