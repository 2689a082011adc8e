package com.sydalia.cpzzd.MyInterface;

/**
 * 显示隐藏ProgressBar  有些使用progressBar的类继承之
 */
public interface IProgressBar {
    //显示progressBar
    void onShowProgressBar();
    //隐藏progressBar
    void onHiddenProgressBar();
}
