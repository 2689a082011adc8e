/*
 * Holds a response as plain get/set properties: a nested ResultBean carrying a success flag and a
 * message, plus a mobileartice string. No validation is done, so any field left unset stays null
 * or false.
 */
package com.sydalia.cpzzd.Bean;

public class WebViewBean {
    private ResultBean result;
    private String mobileartice;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMobileartice() {
        return mobileartice;
    }

    public void setMobileartice(String mobileartice) {
        this.mobileartice = mobileartice;
    }

    /**
     * Success flag and message pair; isSucceed returns false until setSucceed(true) is called, and
     * getMessage returns null if never set.
     */
    public static class ResultBean {
        private boolean Succeed;
        private String Message;

        public boolean isSucceed() {
            return Succeed;
        }

        public void setSucceed(boolean Succeed) {
            this.Succeed = Succeed;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
