/*
 * Exercises UserInforActivity after a real admin sign-in through StandIn: the account header, the
 * collapsible password form, the toolbar back icon, form validation and the password change
 * request. submit fills the three password fields and presses the tb_seek toolbar item, which is
 * how every form test sends the change.
 */
package com.sydalia.cpzzd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sydalia.cpzzd.Utility.Utility;
import com.sydalia.cpzzd.Views.Activity.LoginActivity;
import com.sydalia.cpzzd.Views.Activity.UserInforActivity;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInforTest {

    private UserInforActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.signIn();
        activity = Robolectric.buildActivity(UserInforActivity.class).setup().get();
    }

    @Test
    public void showsAccountAndTogglesPasswordForm() {
        assertEquals("admin", ((TextView) activity.findViewById(R.id.tv_userName)).getText().toString());
        // The stored end time "2027-12-31 23:59:59" is shown cut to minutes.
        assertEquals("2027-12-31 23:59", ((TextView) activity.findViewById(R.id.tv_userTime)).getText().toString());
        ViewGroup.LayoutParams header = activity.findViewById(R.id.rel).getLayoutParams();
        assertEquals((int) Utility.screenWidth, header.width);
        // The header keeps a 750 by 262 ratio: on a 1080-pixel screen 1080 * 262 / 750 = 377.28,
        // cast to 377.
        assertEquals((int) (Utility.screenWidth * 262 / 750), header.height);

        View form = activity.findViewById(R.id.user_passLayout);
        View icon = activity.findViewById(R.id.im_IsShow);
        activity.findViewById(R.id.user_passRel).performClick();
        assertTrue(form.isShown());
        assertEquals(R.mipmap.userinfor_bg07, shadowOf(icon.getBackground()).getCreatedFromResId());
        // Running the main looper before the second click lets whatever the first click posted
        // finish first.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.user_passRel).performClick();
        assertFalse(form.isShown());
        assertEquals(R.mipmap.userinfor_bg08, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void navigationIconClosesScreen() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The navigation icon is found as the toolbar's ImageButton child, by type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formErrorsEachGiveTheirToast() {
        // Each toast is read right after its click with no waiting, so all three checks happen
        // before any request.
        submit("", "abc", "abc");
        assertEquals("初始密码不能为空", ShadowToast.getTextOfLatestToast());
        submit("123456", "", "");
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        submit("123456", "abc", "abd");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodFormChangesPasswordAndNewOneSignsIn() throws Exception {
        submit("123456", "abcdef", "abcdef");
        StandIn.waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change sends the user back to the sign-in screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signing in with the new password shows the server kept it.
        LoginActivity login = StandIn.signIn("admin", "abcdef");
        StandIn.waitFor(login::isFinishing);
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() throws Exception {
        submit("bad", "abcdef", "abcdef");
        StandIn.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejected change no screen is started, so the user stays on the form.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void passwordsStayOutOfTheUrl() throws Exception {
        StandIn.stop();
        List<URI> urls = new CopyOnWriteArrayList<>();
        // A bare server on StandIn's port records every request URI and answers 404, so nothing
        // here depends on the API's replies.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("cpzzd.baseUrl")).getPort()), 0);
        server.createContext("/", exchange -> {
            urls.add(exchange.getRequestURI());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            StandIn.signIn("admin", "123456");
            submit("123456", "abcdef", "abcdef");
            // Two requests are expected: the sign-in and the password change.
            StandIn.waitFor(() -> urls.size() == 2);
        } finally {
            server.stop(0);
        }
        // Neither the old nor the new password may appear in a request path or query string.
        assertFalse(urls.toString().contains("123456"));
        assertFalse(urls.toString().contains("abcdef"));
    }

    private void submit(String oldPassword, String newPassword, String again) {
        ((EditText) activity.findViewById(R.id.editText01)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.editText02)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.editText03)).setText(again);
        shadowOf(activity).clickMenuItem(R.id.tb_seek);
    }
}
