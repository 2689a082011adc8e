/*
 * Builds one Retrofit client and exposes one method per server call. Each method reads the saved
 * token, asks ApiManagerService for an Observable and passes it to setObservable. setObservable
 * runs the request on an IO thread and delivers the result to the caller's Subscriber on the
 * Android main thread. Every call except login sends the token, so it must already be saved under
 * "token" in ShareUtils.
 */
package com.sydalia.cpzzd.Api;

import com.sydalia.cpzzd.Bean.CommentBean;
import com.sydalia.cpzzd.Bean.LoginBean;
import com.sydalia.cpzzd.Bean.LoginOutBean;
import com.sydalia.cpzzd.Bean.NewsBean;
import com.sydalia.cpzzd.Bean.VideoBean;
import com.sydalia.cpzzd.Bean.WebViewBean;
import com.sydalia.cpzzd.Utility.ShareUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiManager {

    //请求超时时间
    private static final int DEFAULT_TIMEOUT = 10;

    //服务器地址，可由系统属性 cpzzd.baseUrl 指向其他服务器
    private static final String BASE_URL = "http://api.example/";

    /**
     * Lazily created shared instance; getInstance assigns it the first time it finds it null.
     */
    private static ApiManager apiManager;

    private Retrofit retrofit;

    /**
     * Static but written by the constructor, so building a new ApiManager replaces the service
     * every instance uses.
     */
    private static ApiManagerService apiManagerService;


    //配置Retrofit并创建ApiManagerService
    private ApiManager() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //设置超时时间
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // The base URL is the system property cpzzd.baseUrl when set, else BASE_URL. Gson parses
        // JSON bodies into the Bean types, and the RxJava adapter lets the service methods return
        // Observable.
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("cpzzd.baseUrl", BASE_URL))
                .build();
        apiManagerService = retrofit.create(ApiManagerService.class);
    }


    //apiManager单例
    public static ApiManager getInstance() {
        if (apiManager == null) {
            synchronized (ApiManager.class) {
                apiManager = new ApiManager();
            }
        }
        return apiManager;
    }

    //获取新闻数据
    public void getNewsData(Subscriber<NewsBean> subscriber, int index, String title) {
        // index and title go to the server unchanged as query parameters.
        setObservable(apiManagerService.getNewsData(getToken(), index, title), subscriber);
    }

    //获取视频数据
    public void getVideoData(Subscriber<VideoBean> subscriber, int index) {
        setObservable(apiManagerService.getVideoData(getToken(), index), subscriber);
    }

    public void getLogin(Subscriber<LoginBean> subscriber, String name, String password, String popedom) {
        // The only request that sends no token, since the token exists only after login.
        setObservable(apiManagerService.getLogin(name, password, popedom), subscriber);
    }

    public void getComment(Subscriber<CommentBean> subscriber, String recId, int index) {
        setObservable(apiManagerService.getComment(getToken(), recId, index), subscriber);
    }

    public void getWebViewData(Subscriber<WebViewBean> subscriber, String id) {
        setObservable(apiManagerService.getWebViewData(getToken(), id), subscriber);
    }

    public void getTokenValidate(Subscriber<LoginOutBean> subscriber) {
        setObservable(apiManagerService.getTokenValidate(getToken()), subscriber);
    }

    public void getLoginOut(Subscriber<LoginOutBean> subscriber) {
        setObservable(apiManagerService.getLoginOut(getToken()), subscriber);
    }

    public void getChangePassword(Subscriber<LoginOutBean> subscriber, String newpw, String oldpw) {
        setObservable(apiManagerService.getChangePassword(getToken(), newpw, oldpw), subscriber);
    }

    public void getCommentSubmit(Subscriber<LoginOutBean> subscriber, String recId, String content) {
        setObservable(apiManagerService.getCommentSubmit(getToken(), recId, content), subscriber);
    }

    //Observable的相关配置
    private void setObservable(Observable observable, Subscriber subscriber) {
        // Subscribing starts the request. The subscriber's onStart runs first on the calling
        // thread, and onNext, onError and onCompleted arrive on the main thread so they can update
        // views. The raw types accept any Observable and Subscriber pair without a compile-time
        // type match.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    private String getToken() {
        // The token is read again on every call, so a token saved or cleared later takes effect on
        // the next request.
        return ShareUtils.getInstance().getString("token");
    }
}
