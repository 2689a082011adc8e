/*
 * Fixes the order every screen is created in: after super.onCreate, the layout from
 * getContentViewId is set and ButterKnife-bound, and only then does onCreateT run, so subclass
 * setup can find its views.
 */
package com.sydalia.cpzzd.Base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        onCreateT(savedInstanceState);
    }

    //返回布局页面的id
    protected abstract int getContentViewId();

    //布局创建并绑定后进行初始化
    protected abstract void onCreateT(Bundle savedInstanceState);
}
