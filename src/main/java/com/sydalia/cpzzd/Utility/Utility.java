/*
 * Shares the screen width as one static value, so screens need not read display metrics
 * themselves.
 */
package com.sydalia.cpzzd.Utility;

public class Utility {

    //屏幕宽度（像素），由MyApplication启动时设置
    public static float screenWidth;
}
