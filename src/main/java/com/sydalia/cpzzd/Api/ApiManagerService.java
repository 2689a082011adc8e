/*
 * Declares the server endpoints as Retrofit methods, each returning an Observable of the Bean that
 * the JSON response is parsed into. ApiManager creates the implementation and is the only caller
 * shown. Most methods take the token as a query parameter, and the list calls also take a page
 * index.
 */
package com.sydalia.cpzzd.Api;

import com.sydalia.cpzzd.Bean.CommentBean;
import com.sydalia.cpzzd.Bean.LoginBean;
import com.sydalia.cpzzd.Bean.LoginOutBean;
import com.sydalia.cpzzd.Bean.NewsBean;
import com.sydalia.cpzzd.Bean.VideoBean;
import com.sydalia.cpzzd.Bean.WebViewBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiManagerService {

    @GET("article/List")
    Observable<NewsBean> getNewsData(@Query("token") String token, @Query("index") int index, @Query("title") String title);

    @GET("video/List")
    Observable<VideoBean> getVideoData(@Query("token") String token, @Query("index") int index);

    @FormUrlEncoded
    @POST("account/login")
    Observable<LoginBean> getLogin(@Query("name") String name, @Field("password") String pw, @Query("popedom") String popedom);

    @GET("comment/List")
    Observable<CommentBean> getComment(@Query("token") String token, @Query("recId") String recId, @Query("index") int index);

    @GET("article/Info")
    Observable<WebViewBean> getWebViewData(@Query("token") String token, @Query("id") String idStr);

    @POST("account/TokenValidate")
    Observable<LoginOutBean> getTokenValidate(@Query("token") String token);

    @POST("account/logout")
    Observable<LoginOutBean> getLoginOut(@Query("token") String token);

    /**
     * Both passwords go in the form body; the token stays in the query string.
     */
    @FormUrlEncoded
    @POST("account/ChangePassword")
    Observable<LoginOutBean> getChangePassword(@Query("token") String token, @Field("newpw") String newPwd, @Field("oldpw") String oldPwd);

    @POST("comment/submit")
    Observable<LoginOutBean> getCommentSubmit(@Query("token") String token, @Query("recId") String recId, @Query("content") String content);
}
