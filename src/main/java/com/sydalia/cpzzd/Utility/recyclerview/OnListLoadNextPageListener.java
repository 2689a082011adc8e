package com.sydalia.cpzzd.Utility.recyclerview;

import android.view.View;

/**
 * 加载下一页接口
 */
public interface OnListLoadNextPageListener {
    /**
     * 加载下一页
     * @param view 当前列表的view容器
     */
    void onLoadNextPage(View view);
}
