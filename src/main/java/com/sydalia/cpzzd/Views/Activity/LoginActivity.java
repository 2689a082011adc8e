/*
 * Sign-in screen: a button click sends the typed name and password through ApiManager.getLogin; on
 * success the returned token, name and end time are saved in ShareUtils and the main screen
 * replaces this one. The screen itself is the IProgressBar handed to the subscriber, so its own
 * progress bar is the one toggled while the request runs.
 */
package com.sydalia.cpzzd.Views.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.sydalia.cpzzd.Api.ApiManager;
import com.sydalia.cpzzd.Api.RxSubscriber;
import com.sydalia.cpzzd.Base.BaseActivity;
import com.sydalia.cpzzd.Bean.LoginBean;
import com.sydalia.cpzzd.MyInterface.IProgressBar;
import com.sydalia.cpzzd.R;
import com.sydalia.cpzzd.Utility.ShareUtils;

/**
 * 类描述：登录
 */
public class LoginActivity extends BaseActivity implements IProgressBar {

    private EditText etName;
    private EditText etPassword;
    private ProgressBar progressBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreateT(Bundle savedInstanceState) {
        etName = (EditText) findViewById(R.id.et_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        progressBar = (ProgressBar) findViewById(android.R.id.empty);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Field text is read when the button is clicked, not when the screen is built. When
        // sign-in fails onSuccess is not called, so nothing is saved and this screen stays open.
        ApiManager.getInstance().getLogin(new RxSubscriber<LoginBean>(this) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                ShareUtils.getInstance().putString("token", loginBean.getToken());
                ShareUtils.getInstance().putString("userName", loginBean.getName());
                ShareUtils.getInstance().putString("endTime", loginBean.getEndTime());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish removes the sign-in screen, so going back from the main screen does not
                // return here.
                finish();
            }
        }, etName.getText().toString(), etPassword.getText().toString(), "1");
    }

    @Override
    public void onShowProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
