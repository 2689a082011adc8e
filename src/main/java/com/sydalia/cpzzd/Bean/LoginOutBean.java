/*
 * Holds nothing besides the shared result status, which callers check with isSucceed.
 */
package com.sydalia.cpzzd.Bean;

/**
 * Result of the account calls (token check, logout, password change) and of a comment submit.
 */
public class LoginOutBean {
    private WebViewBean.ResultBean result;

    public WebViewBean.ResultBean getResult() {
        return result;
    }
}
