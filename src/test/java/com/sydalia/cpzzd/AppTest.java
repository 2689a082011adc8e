/*
 * Starts whatever activity the manifest marks as launcher, as the system would, and checks that
 * MyApplication ran its setup and that the screen shown is the sign-in form.
 */
package com.sydalia.cpzzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sydalia.cpzzd.Utility.ShareUtils;
import com.sydalia.cpzzd.Utility.ToastUtils;
import com.sydalia.cpzzd.Utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherStartsWithLibrariesSetUpAndShowsSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the resolved launch Intent, so the check follows the manifest
        // rather than naming LoginActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its views are laid out
        // and can report isShown.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(app instanceof MyApplication);
        assertNotNull(ShareUtils.getInstance());
        assertNotNull(ToastUtils.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
        // A zero tolerance works because screenWidth is copied from the integer widthPixels.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, Utility.screenWidth, 0);
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
    }
}
