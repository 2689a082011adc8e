/*
 * Drives LoginActivity through its real button against the StandIn server, with no prior sign-in,
 * and checks what is saved in ShareUtils and which screen is started.
 */
package com.sydalia.cpzzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.sydalia.cpzzd.Utility.ShareUtils;
import com.sydalia.cpzzd.Views.Activity.LoginActivity;
import com.sydalia.cpzzd.Views.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void rightPasswordKeepsAccountAndOpensMainScreen() throws Exception {
        LoginActivity activity = StandIn.signIn("admin", "123456");
        StandIn.waitFor(activity::isFinishing);

        // The stored values are exactly what the server returned; the token is checked only by its
        // length.
        assertEquals(36, ShareUtils.getInstance().getString("token").length());
        assertEquals("admin", ShareUtils.getInstance().getString("userName"));
        assertEquals("2027-12-31 23:59:59", ShareUtils.getInstance().getString("endTime"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity activity = StandIn.signIn("admin", "wrong");
        // Any toast ends the wait; its text is then checked against the server's wrong-password
        // message.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty string is what ShareUtils returns for a key never written, so no token was
        // saved.
        assertEquals("", ShareUtils.getInstance().getString("token"));
    }
}
