/*
 * Calls ApiManager directly against a fresh StandIn server after signing in as admin, collecting
 * each delivered response into a list through the observer and subscriber helpers. Each test then
 * waits on the main looper until the list reaches the expected size, or until the expected toast
 * appears when a call should fail.
 */
package com.sydalia.cpzzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sydalia.cpzzd.Api.ApiException;
import com.sydalia.cpzzd.Api.ApiManager;
import com.sydalia.cpzzd.Api.RxObserver;
import com.sydalia.cpzzd.Api.RxSubscriber;
import com.sydalia.cpzzd.Bean.CommentBean;
import com.sydalia.cpzzd.Bean.LoginOutBean;
import com.sydalia.cpzzd.Bean.NewsBean;
import com.sydalia.cpzzd.Bean.WebViewBean;
import com.sydalia.cpzzd.MyInterface.IProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private ApiManager api;
    /**
     * A progress bar that does nothing, since these calls have no screen to update.
     */
    private final IProgressBar bar = new IProgressBar() {
        @Override
        public void onShowProgressBar() {
        }

        @Override
        public void onHiddenProgressBar() {
        }
    };

    @Before
    public void setUp() throws Exception {
        // Restarting the server for every test means comments added or tokens ended in one test do
        // not carry into another.
        StandIn.start();
        StandIn.signIn();
        api = ApiManager.getInstance();
    }

    @Test
    public void newsFoundByTitleAndPastTheLastPage() throws Exception {
        List<NewsBean> news = new ArrayList<>();
        api.getNewsData(observer(news), 1, "政策");
        StandIn.waitFor(() -> news.size() == 1);
        assertEquals(2, news.get(0).getArticles().size());
        assertEquals("融资政策问答", news.get(0).getArticles().get(1).getTitle());

        api.getNewsData(observer(news), 2, "政策");
        // Page 2 of a search that found two articles shows the ApiException.END_DATA message as a
        // toast.
        StandIn.waitFor(() -> ApiException.END_DATA.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submittedCommentIsListed() throws Exception {
        List<LoginOutBean> submitted = new ArrayList<>();
        api.getCommentSubmit(subscriber(submitted), "1", "很有用");
        StandIn.waitFor(() -> submitted.size() == 1);
        assertTrue(submitted.get(0).getResult().isSucceed());

        List<CommentBean> comments = new ArrayList<>();
        api.getComment(observer(comments), "1", 1);
        StandIn.waitFor(() -> comments.size() == 1);
        // The new comment is second on page 1, under the signed-in user's name.
        CommentBean.CommentsBean last = comments.get(0).getComments().get(1);
        assertEquals("admin", last.getName());
        assertEquals("很有用", last.getContent());
    }

    @Test
    public void articleBodyAndMissingArticleMessage() throws Exception {
        List<WebViewBean> pages = new ArrayList<>();
        api.getWebViewData(subscriber(pages), "2");
        StandIn.waitFor(() -> pages.size() == 1);
        assertTrue(pages.get(0).getMobileartice().contains("<h1>创业故事</h1>"));

        api.getWebViewData(subscriber(pages), "9");
        StandIn.waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The missing article never reaches onSuccess, so the list still holds only the first
        // page.
        assertEquals(1, pages.size());
    }

    @Test
    public void logoutEndsTheToken() throws Exception {
        List<LoginOutBean> results = new ArrayList<>();
        api.getTokenValidate(subscriber(results));
        StandIn.waitFor(() -> results.size() == 1);
        api.getLoginOut(subscriber(results));
        StandIn.waitFor(() -> results.size() == 2);
        api.getTokenValidate(subscriber(results));
        // A rejected token is still delivered to onSuccess, with isSucceed false, unlike the
        // failures above that only show a toast.
        StandIn.waitFor(() -> results.size() == 3);

        assertTrue(results.get(0).getResult().isSucceed());
        assertTrue(results.get(1).getResult().isSucceed());
        assertFalse(results.get(2).getResult().isSucceed());
    }

    @Test
    public void serverDownShowsNetworkToast() throws Exception {
        // With the server stopped the request cannot connect at all.
        StandIn.stop();
        api.getTokenValidate(subscriber(new ArrayList<>()));
        StandIn.waitFor(() -> "网络连接出现错误，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
    }

    private <T> RxObserver<T> observer(List<T> results) {
        // RxObserver needs a SwipeToLoadLayout, so a detached one is built on the application
        // context.
        return new RxObserver<T>(new SwipeToLoadLayout(RuntimeEnvironment.getApplication(), null), bar) {
            @Override
            public void onSuccess(T t) {
                results.add(t);
            }
        };
    }

    private <T> RxSubscriber<T> subscriber(List<T> results) {
        return new RxSubscriber<T>(bar) {
            @Override
            public void onSuccess(T t) {
                results.add(t);
            }
        };
    }
}
