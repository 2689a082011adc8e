/*
 * Fragment base that inflates its layout once and keeps it in mainLayout, so a recreated view
 * reuses the same View tree. ButterKnife is bound on every onCreateView and unbound in
 * onDestroyView.
 */
package com.sydalia.cpzzd.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    public View mainLayout;

    private Unbinder unbinder;


    //重写父类的onCreateView，为其中的布局控件添加相关监听
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept layout may still be attached to its old parent; it is detached first because a
        // View can have only one parent. onCreateViewT is skipped on this branch, so
        // initialisation runs only after the first inflate.
        if (mainLayout != null) {
            ViewGroup parent = (ViewGroup) mainLayout.getParent();
            if (parent != null) {
                parent.removeView(mainLayout);
            }
            unbinder = ButterKnife.bind(this, mainLayout);
        } else {
            mainLayout = inflater.inflate(getContentViewId(), container, false);
            unbinder = ButterKnife.bind(this, mainLayout);
            onCreateViewT();
        }
        return mainLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set on every onCreateView, so it is non-null whenever a view was created.
        unbinder.unbind();
        System.gc();
    }

    //返回布局页面的id
    protected abstract int getContentViewId();

    //布局创建并绑定后进行初始化
    protected abstract void onCreateViewT();


}
