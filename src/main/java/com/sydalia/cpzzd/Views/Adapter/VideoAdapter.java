/*
 * Shows a list of video entries in a RecyclerView, one inflated adapter_video row per entry. The
 * list starts empty. getListData replaces it and getAllListData appends to it, and both then
 * redraw every row. Binding a row fills its texts and image and hooks a throttled click that opens
 * VideoActivity with that entry. For every fifth position it also passes the entry's creation time
 * to the IRefreshTime callback given at construction.
 */
package com.sydalia.cpzzd.Views.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalia.cpzzd.Bean.VideoBean;
import com.sydalia.cpzzd.MyInterface.IRefreshTime;
import com.sydalia.cpzzd.R;
import com.sydalia.cpzzd.Views.Activity.VideoActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private Context mContext;
    private List<VideoBean.VideosBean> videoList;
    private LayoutInflater inflater;
    private IRefreshTime refreshTime;

    public VideoAdapter(Context context, IRefreshTime refreshTime) {
        mContext = context;
        this.refreshTime=refreshTime;
        inflater = LayoutInflater.from(mContext);
        videoList = new ArrayList<>();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
          // listBean is final so the click action below can capture the entry for this position.
          final VideoBean.VideosBean listBean = videoList.get(position);
          holder.tvTitle.setText(listBean.getTitle());
          holder.tvName.setText("讲师:"+listBean.getTeacher());
          holder.tvAffStock.setText(listBean.getSource());
         ImageLoader.getInstance().displayImage(listBean.getImgUrl(), holder.imDefPicUrl);
         // throttleFirst passes the first click and drops further clicks for the next two seconds,
         // so a quick double tap starts one activity.
         RxView.clicks(holder.linMain).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("bean", listBean);
                mContext.startActivity(intent);
            }
        });
        // Takes the characters from index 11 up to the last colon. For a value laid out as
        // yyyy-MM-dd HH:mm:ss, index 11 is the hour's first digit and the last colon comes before
        // the seconds, so the label shows HH:mm. The value needs a colon at index 11 or later, or
        // substring throws.
        holder.tvTime.setText(listBean.getCreateTime().substring(11,listBean.getCreateTime().lastIndexOf(":")));
        // Positions 0, 5, 10 and so on report their time, so the callback hears from one row in
        // five as rows are bound.
        if (position%5==0) {
            refreshTime.refreshTime(listBean.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        // getListData stores whatever list it is given, so a null list counts as zero rows.
        return (videoList == null) ? 0 : videoList.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, so a later getAllListData appends into that same
     * list.
     */
    public void getListData(List<VideoBean.VideosBean> listbo) {
        this.videoList = listbo;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws all rows, not only the new ones.
     */
    public void getAllListData(List<VideoBean.VideosBean> listbo) {
        videoList.addAll(listbo);
        notifyDataSetChanged();
    }

    /**
     * The bound fields are package-visible because Butter Knife assigns them from outside this
     * class.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_AffStock)
        TextView tvAffStock;
        @BindView(R.id.im_DefPicUrl)
        ImageView imDefPicUrl;
        @BindView(R.id.lin_main)
        LinearLayout linMain;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
