package com.sydalia.cpzzd.Bean;

/**
 * Sign-in response: the shared result status plus the token, name and endTime that LoginActivity
 * saves under the keys "token", "userName" and "endTime".
 */
public class LoginBean {
    private WebViewBean.ResultBean result;
    private String token;
    private String name;
    //到期时间，格式 yyyy-MM-dd HH:mm:ss
    private String endTime;

    public WebViewBean.ResultBean getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }
}
