/*
 * Shows the user's name and a trimmed end time read from ShareUtils, and hosts a password change
 * form. Tapping user_passRel toggles the form and its arrow image. The tb_seek toolbar item checks
 * the three fields in order and, if all pass, sends the new and old password through ApiManager. A
 * successful reply opens LoginActivity, and either reply's message is toasted. IProgressBar is
 * implemented by showing or hiding the bound progress bar.
 */
package com.sydalia.cpzzd.Views.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalia.cpzzd.Api.ApiManager;
import com.sydalia.cpzzd.Api.RxSubscriber;
import com.sydalia.cpzzd.Base.BaseActivity;
import com.sydalia.cpzzd.Bean.LoginOutBean;
import com.sydalia.cpzzd.MyInterface.IProgressBar;
import com.sydalia.cpzzd.R;
import com.sydalia.cpzzd.Utility.ShareUtils;
import com.sydalia.cpzzd.Utility.ToastUtils;
import com.sydalia.cpzzd.Utility.Utility;

/**
 * 类描述：个人中心
 */
public class UserInforActivity extends BaseActivity implements IProgressBar {

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userTime)
    TextView tvUserTime;
    @BindView(R.id.user_passRel)
    RelativeLayout userPassRel;
    @BindView(R.id.editText01)
    EditText editText01;
    @BindView(R.id.editText02)
    EditText editText02;
    @BindView(R.id.editText03)
    EditText editText03;
    @BindView(R.id.user_passLayout)
    LinearLayout userPassLayout;
    @BindView(R.id.im_IsShow)
    ImageView imIsShow;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(android.R.id.empty)
    ProgressBar progressBar;

    @Override
    protected void onCreateT(Bundle savedInstanceState) {
        toolBar.setTitle("");
        toolBar.setTitleTextColor(getResources().getColor(R.color.home_text_color));
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.mipmap.back);
        // The banner spans the screen width and keeps a 750:262 ratio. For example, a 1080 px wide
        // screen gives 1080 * 262 / 750 = 377.28, truncated to 377 px high.
        rel.getLayoutParams().width = (int) Utility.screenWidth;
        rel.getLayoutParams().height = (int) (Utility.screenWidth * 262.0F / 750.0F);
        String time = ShareUtils.getInstance().getString("endTime");
        tvUserName.setText(ShareUtils.getInstance().getString("userName"));

        // Cuts the string at its last colon, so "10:30:00" becomes "10:30". A value with no colon
        // makes lastIndexOf return -1, and substring then throws.
        tvUserTime.setText(time.substring(0, time.lastIndexOf(":")));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_infor;
    }

    @OnClick(R.id.user_passRel)
    public void onClick() {
        // isShown is true only if the panel and all its ancestors are visible. The arrow image is
        // swapped alongside the panel so it reflects the new state.
        if (userPassLayout.isShown()) {
            userPassLayout.setVisibility(View.GONE);
            imIsShow.setBackgroundResource(R.mipmap.userinfor_bg08);
        } else {
            imIsShow.setBackgroundResource(R.mipmap.userinfor_bg07);
            userPassLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_userinfor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the superclass call, and its return value is
        // what gets reported.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.tb_seek://提交修改的密码
               ChangePassword();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 修改密码
     */
    private void ChangePassword() {
        String oldpw = editText01.getText().toString();
        String newpw = editText02.getText().toString();
        String anewpw = editText03.getText().toString();
        // Checks run in order, and only the first failure is toasted. The confirm field is
        // compared only to the new password, which has already been checked as non-empty.
        if (oldpw.equals("")) {
            ToastUtils.getInstance().showToast("初始密码不能为空");
        } else if (newpw.equals("")) {
            ToastUtils.getInstance().showToast("新密码不能为空");
        } else if (!anewpw.equals(newpw)) {
            ToastUtils.getInstance().showToast("两次密码不一致");
        } else {
            // Arguments go new first, then old, matching getChangePassword's parameter order.
            getChangePassword(newpw, oldpw);
        }
    }


    private void getChangePassword(String newpw, String oldpw) {
        ApiManager.getInstance().getChangePassword(new RxSubscriber<LoginOutBean>(this) {
            @Override
            public void onSuccess(LoginOutBean loginOutBean) {
                // Both branches toast the server message. Only success starts LoginActivity, and
                // this activity is not finished here.
                if (loginOutBean.getResult().isSucceed()) {
                    ToastUtils.getInstance().showToast(loginOutBean.getResult().getMessage());
                    startActivity(new Intent(UserInforActivity.this, LoginActivity.class));
                } else {
                    ToastUtils.getInstance().showToast(loginOutBean.getResult().getMessage());
                }
            }
        }, newpw, oldpw);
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
