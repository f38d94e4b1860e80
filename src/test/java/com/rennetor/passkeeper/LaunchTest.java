/*
 * Checks that the launcher entry resolves to LoginActivity and shows its WeChat login button.
 */
package com.rennetor.passkeeper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import com.rennetor.passkeeper.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherEntryOpensLogin() throws Exception {
        // Calling launch loads Backend first, so its server is started before the activity is
        // built.
        ActivityController<? extends Activity> controller = Backend.launch();
        assertEquals(LoginActivity.class, controller.get().getClass());
        // The view behind wx_login must be a Button, or this assignment throws ClassCastException.
        Button login = controller.get().findViewById(R.id.wx_login);
        assertEquals("微信登录", login.getText().toString());
        // BaseActivity's analytics calls, on pause and on resume.
        controller.pause().resume();
    }
}
