package com.sydalia.cpzzd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sydalia.cpzzd.Api.ApiException;
import com.sydalia.cpzzd.Views.Activity.MainActivity;
import com.sydalia.cpzzd.Views.Activity.UserInforActivity;
import com.sydalia.cpzzd.Views.Activity.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    private MainActivity activity;
    private RecyclerView list;
    private SwipeToLoadLayout swipe;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void firstPageRowsAndRefreshTimeShow() {
        View row = list.getChildAt(1);
        assertEquals("如何写商业计划书", text(row, R.id.tv_title));
        assertEquals("讲师:李华", text(row, R.id.tv_name));
        assertEquals("创业学院", text(row, R.id.tv_AffStock));
        assertEquals("09:15", text(row, R.id.tv_time));
        assertEquals("2026-12-01 08:30:00", text(activity.findViewById(android.R.id.content), R.id.tv_refreshTime));
    }

    @Test
    public void loadMoreAppendsUntilTheEndThenRefreshReloadsPageOne() throws Exception {
        swipe.setLoadingMore(true);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 7);
        swipe.setLoadingMore(true);
        StandIn.waitFor(() -> ApiException.END_DATA.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, list.getAdapter().getItemCount());

        swipe.setRefreshing(true);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void serverDownShowsNetworkToast() throws Exception {
        StandIn.stop();
        swipe.setRefreshing(true);
        StandIn.waitFor(() -> "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingRowOpensThatVideo() {
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals("融资入门", text(video.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals("讲师:张伟", text(video.findViewById(android.R.id.content), R.id.tv_name));
    }

    @Test
    public void menuOpensUserCentre() {
        shadowOf(activity).clickMenuItem(R.id.menu_user);
        assertEquals(UserInforActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
