/*
 * Base subscriber for single requests that show only a progress bar. It shows the bar on start,
 * hides it on completion or error, and shows one fixed network message for any error. For login
 * and article detail responses, a failed result shows the server's message instead of calling
 * onSuccess. LoginOutBean responses always reach onSuccess, so callers check their result
 * themselves.
 */
package com.sydalia.cpzzd.Api;

import com.sydalia.cpzzd.Bean.LoginBean;
import com.sydalia.cpzzd.Bean.LoginOutBean;
import com.sydalia.cpzzd.Bean.WebViewBean;
import com.sydalia.cpzzd.MyInterface.IProgressBar;
import com.sydalia.cpzzd.Utility.ToastUtils;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    private IProgressBar bar;

    public RxSubscriber(IProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onStart() {
        bar.onShowProgressBar();
        super.onStart();
    }

    @Override
    public void onCompleted() {
        bar.onHiddenProgressBar();
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.getInstance().showToast("网络连接出现错误，请检查网络设置");
        bar.onHiddenProgressBar();
        unsubscribe();
    }

    @Override
    public void onNext(T t) {
        // Unlike RxObserver, a failed result raises no error here, so the progress bar is hidden
        // later by onCompleted.
        if (t instanceof LoginBean) {
            if (!((LoginBean) t).getResult().isSucceed()) {
                ToastUtils.getInstance().showToast(((LoginBean) t).getResult().getMessage());
            } else {
                onSuccess(t);
            }
        } else if (t instanceof WebViewBean) {
            if (!((WebViewBean) t).getResult().isSucceed()) {
                ToastUtils.getInstance().showToast(((WebViewBean) t).getResult().getMessage());
            } else {
                onSuccess(t);
            }
        } else if (t instanceof LoginOutBean) {
            onSuccess(t);
        }
    }

    public abstract void onSuccess(T t);
}
