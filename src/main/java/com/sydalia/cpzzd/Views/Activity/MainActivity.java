/*
 * Main screen: sets the toolbar as action bar, hosts one VideoFragment in fl_content, and opens
 * UserInforActivity from the menu_user item.
 */
package com.sydalia.cpzzd.Views.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.sydalia.cpzzd.Base.BaseActivity;
import com.sydalia.cpzzd.R;
import com.sydalia.cpzzd.Views.Fragment.VideoFragment;

/**
 * 类描述：主页，显示视频列表
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreateT(Bundle savedInstanceState) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // On recreation the fragment manager restores the fragment it already had, so adding one
        // again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new VideoFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_user) {
            startActivity(new Intent(this, UserInforActivity.class));
        }
        // The item is still passed on to the default handling after opening the user screen.
        return super.onOptionsItemSelected(item);
    }
}
