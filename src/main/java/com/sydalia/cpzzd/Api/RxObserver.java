/*
 * Base subscriber for paged list requests shown in a SwipeToLoadLayout. It shows the progress bar
 * at start and hands a successful news, video or comment response to onSuccess. On any error it
 * shows a toast, hides the bar and stops the layout's refresh and load-more indicators. A response
 * whose result is not succeeded becomes an ApiException thrown from onNext. RxJava routes that to
 * onError, which shows its END_DATA message as is.
 */
package com.sydalia.cpzzd.Api;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sydalia.cpzzd.Bean.CommentBean;
import com.sydalia.cpzzd.Bean.NewsBean;
import com.sydalia.cpzzd.Bean.VideoBean;
import com.sydalia.cpzzd.MyInterface.IProgressBar;
import com.sydalia.cpzzd.Utility.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class RxObserver<T> extends Subscriber<T> {

    private SwipeToLoadLayout swipeToLoadLayout;

    private IProgressBar bar;

    public RxObserver(SwipeToLoadLayout layout, IProgressBar bar) {
        swipeToLoadLayout = layout;
        this.bar = bar;
    }

    @Override
    public void onStart() {
        super.onStart();
        bar.onShowProgressBar();
    }

    @Override
    public void onCompleted() {
        bar.onHiddenProgressBar();
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            ToastUtils.getInstance().showToast("网络中断，请检查您的网络状态");
        } else {
            // Only the END_DATA text is shown word for word; every other failure gets the generic
            // message.
            if (ApiException.END_DATA.equals(e.getMessage())) {
                ToastUtils.getInstance().showToast(e.getMessage());
            } else {
                ToastUtils.getInstance().showToast("网络连接出现错误");
            }
        }
        unsubscribe();
        // Both indicators are cleared, so a failed pull-to-refresh or load-more stops spinning.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
        bar.onHiddenProgressBar();

    }

    @Override
    public void onNext(T t) {
        // A value of any other type is dropped without calling onSuccess.
        if (t instanceof NewsBean) {
            if (!((NewsBean) t).getResult().isSucceed()) {
                throw new ApiException(ApiException.USER_NOT_EXIST);
            }
            onSuccess(t);
        } else if (t instanceof VideoBean) {
            if (!((VideoBean) t).getResult().isSucceed()) {
                throw new ApiException(ApiException.USER_NOT_EXIST);
            }
            onSuccess(t);
        } else if (t instanceof CommentBean) {
            if (!((CommentBean) t).getResult().isSucceed()) {
                throw new ApiException(ApiException.USER_NOT_EXIST);
            }
            onSuccess(t);
        }
    }

    public abstract void onSuccess(T t);
}
