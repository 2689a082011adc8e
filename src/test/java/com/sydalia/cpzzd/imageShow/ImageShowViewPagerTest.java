package com.sydalia.cpzzd.imageShow;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class ImageShowViewPagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ImageShowViewPager pager = new ImageShowViewPager(activity);
    private final TouchImageView[] images = new TouchImageView[3];
    private long time;

    @Test
    public void pagesFreelyUnzoomedAndOnlyFromTheEdgeWhenZoomed() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                images[position] = new TouchImageView(container.getContext());
                images[position].setImageBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
                container.addView(images[position]);
                return images[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        settle();
        pager.mCurrentView = images[0];
        swipe(-300);
        assertEquals(1, pager.getCurrentItem());

        pager.mCurrentView = images[1];
        for (int i = 0; i < 4; i++) {
            touch(i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 0);
        }
        assertFalse(images[1].pagerCanScroll());
        swipe(-300);
        assertEquals(1, pager.getCurrentItem());
        swipe(-300);
        assertEquals(2, pager.getCurrentItem());
    }

    // A finger moving dx pixels across the pager's middle, then lifted; the pager is left at rest.
    private void swipe(int dx) {
        touch(MotionEvent.ACTION_DOWN, -dx / 2);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, -dx / 2 + dx * i / 10);
        }
        touch(MotionEvent.ACTION_UP, dx / 2);
        settle();
    }

    // x is measured from the pager's centre.
    private void touch(int action, int x) {
        time += 50;
        pager.dispatchTouchEvent(MotionEvent.obtain(0, time, action, pager.getWidth() / 2 + x, pager.getHeight() / 2, 0));
    }

    private void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        pager.computeScroll();
        pager.computeScroll();
    }
}
