/*
 * Unchecked exception whose message is picked from a numeric result code, so subscribers can
 * recognise the end-of-data case by comparing the message text with END_DATA.
 */
package com.sydalia.cpzzd.Api;

public class ApiException extends RuntimeException {

    public static final int USER_NOT_EXIST = 100;

    public static final int WRONG_PASSWORD = USER_NOT_EXIST + 1;

    public static final String END_DATA = "暂时没有更多数据";

    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Each known code maps to one fixed message: USER_NOT_EXIST (100) yields END_DATA, and any
     * other code, such as 0, falls to the default text.
     */
    private static String getApiExceptionMessage(int code) {
        String message = "";
        switch (code) {
            case USER_NOT_EXIST:
                message = END_DATA;
                break;
            case WRONG_PASSWORD:
                message = "网络连接出现错误，请检查网络设置";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }
}
