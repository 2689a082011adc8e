/*
 * Sets up the app-wide singletons once, before any activity is created: the preferences and toast
 * helpers get the application context, the image loader gets a default configuration, and the
 * screen width in pixels is cached for layout code.
 */
package com.sydalia.cpzzd;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sydalia.cpzzd.Utility.ShareUtils;
import com.sydalia.cpzzd.Utility.ToastUtils;
import com.sydalia.cpzzd.Utility.Utility;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ShareUtils.init(this);
        ToastUtils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Utility.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
