/*
 * Contract to redraw list UI, given the refresh time as a string.
 */
package com.sydalia.cpzzd.MyInterface;

/**
 * 刷新列表UI  并显示刷新的时间
 */
public interface IRefreshTime {
    void refreshTime(String refreshTime);
}
