/*
 * Paged video list: pull-to-refresh requests page 1 and pull-up requests the page after the last
 * one loaded, both through getVideoData. A successful response goes to the adapter through
 * getListData for page 1 or getAllListData for later pages, records its page in index and ends
 * both loading indicators. The fragment is also the IRefreshTime and IProgressBar the observer is
 * built with, so the refresh-time text and progress bar are updated through its methods.
 */
package com.sydalia.cpzzd.Views.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sydalia.cpzzd.Api.ApiManager;
import com.sydalia.cpzzd.Api.RxObserver;
import com.sydalia.cpzzd.Base.BaseFragment;
import com.sydalia.cpzzd.Bean.VideoBean;
import com.sydalia.cpzzd.MyInterface.IProgressBar;
import com.sydalia.cpzzd.MyInterface.IRefreshTime;
import com.sydalia.cpzzd.R;
import com.sydalia.cpzzd.Views.Adapter.VideoAdapter;

/**
 * 类描述：视频列表，下拉刷新第一页，上拉加载下一页
 */
public class VideoFragment extends BaseFragment implements IRefreshTime, IProgressBar,
        SwipeToLoadLayout.OnRefreshListener, SwipeToLoadLayout.OnLoadMoreListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private ProgressBar progressBar;
    private TextView tvRefreshTime;
    private VideoAdapter adapter;
    //已加载的页数
    private int index;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void onCreateViewT() {
        swipeToLoadLayout = (SwipeToLoadLayout) mainLayout.findViewById(R.id.swipeToLoadLayout);
        progressBar = (ProgressBar) mainLayout.findViewById(android.R.id.empty);
        tvRefreshTime = (TextView) mainLayout.findViewById(R.id.tv_refreshTime);
        RecyclerView recyclerView = (RecyclerView) mainLayout.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Listeners are registered first so the refresh started here reaches onRefresh and loads
        // page 1 when the fragment opens.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        getVideoData(1);
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 have loaded index is 2, so this asks for page 3.
        getVideoData(index + 1);
    }

    private void getVideoData(final int page) {
        ApiManager.getInstance().getVideoData(new RxObserver<VideoBean>(swipeToLoadLayout, this) {
            @Override
            public void onSuccess(VideoBean videoBean) {
                if (page == 1) {
                    adapter.getListData(videoBean.getVideos());
                } else {
                    adapter.getAllListData(videoBean.getVideos());
                }
                // index changes only on success, so a failed load-more asks for the same page
                // again; a refresh sets it back to 1.
                index = page;
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, page);
    }

    @Override
    public void refreshTime(String refreshTime) {
        tvRefreshTime.setText(refreshTime);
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
