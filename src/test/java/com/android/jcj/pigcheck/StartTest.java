/*
 * Checks that the app starts as MyApplication with a nonzero screen size recorded, that the
 * launcher intent targets LoginActivity, and that the login button is shown.
 */
package com.android.jcj.pigcheck;

import android.app.Application;
import android.content.Intent;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void appStartsOnLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertTrue(MyApplication.widthPixels > 0 && MyApplication.heightPixels > 0);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Launching with the launcher intent mirrors a real start. isShown also requires every
        // ancestor to be visible.
        assertTrue(launch(LoginActivity.class, intent).findViewById(R.id.loginButton).isShown());
    }
}
