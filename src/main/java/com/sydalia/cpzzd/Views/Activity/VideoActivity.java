/*
 * Detail screen that fills the title, teacher, source and image views from a serialized video
 * passed in the start Intent.
 */
package com.sydalia.cpzzd.Views.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sydalia.cpzzd.Base.BaseActivity;
import com.sydalia.cpzzd.Bean.VideoBean;
import com.sydalia.cpzzd.R;

/**
 * 类描述：视频详情，显示VideoAdapter传入的"bean"
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onCreateT(Bundle savedInstanceState) {
        // The extra must be a VideoBean.VideosBean under the key "bean"; the teacher is shown
        // after a "讲师:" label.
        VideoBean.VideosBean bean = (VideoBean.VideosBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_name)).setText("讲师:" + bean.getTeacher());
        ((TextView) findViewById(R.id.tv_AffStock)).setText(bean.getSource());
        // The image is fetched and set asynchronously by the ImageLoader that MyApplication
        // initialised.
        ImageLoader.getInstance().displayImage(bean.getImgUrl(), (ImageView) findViewById(R.id.im_DefPicUrl));
    }
}
