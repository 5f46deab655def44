/*
 * Runs the real activity under Robolectric and drives it by touching marker spots, checking the
 * shown pictures, the counter and spot layout against the pair1 and pair2 resources. Because
 * MainActivity keeps its state in static fields, tests read them directly and rely on onCreate
 * resetting the count and pair.
 */
package com.gmail.pyramidionsoft.finddifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the runnable onCreate posted, so the ten markers exist and are laid out before any
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsRoundWithFirstPairAndPlacedMarkers() {
        assertTrue(activity.getApplication() instanceof App);
        assertPair(R.drawable.pair1_first, R.drawable.pair1_second);
        assertCounter(0);
        DifferenceMarker marker = MainActivity.markers[0];
        // The first difference of the first pair sits at 10%,15% on the first picture and 12%,16%
        // on the second.
        assertSpot(marker.firstView, 10, 15);
        assertSpot(marker.secondView, 12, 16);
        assertSame(marker.holdAnimation, marker.firstView.getAnimation());
    }

    @Test
    public void touchOnEitherPictureMarksDifferenceOnBoth() {
        DifferenceMarker marker = MainActivity.markers[3];
        touch(marker.secondView);
        // Touching only the second picture's spot starts the fade-in on both spots and counts one
        // find.
        assertSame(marker.fadeInAnimation, marker.firstView.getAnimation());
        assertSame(marker.fadeInAnimation, marker.secondView.getAnimation());
        assertCounter(1);
        touch(MainActivity.markers[5].firstView);
        assertCounter(2);
    }

    @Test
    public void foundDifferenceIsNotCountedTwice() {
        touch(MainActivity.markers[0].firstView);
        touch(MainActivity.markers[0].secondView);
        assertCounter(1);
    }

    @Test
    public void tenthFindBringsNextPairThenFirstPairAgain() {
        findAll();
        DifferenceMarker last = MainActivity.markers[9];
        assertSame(last.blinkAnimation, last.firstView.getAnimation());
        // After the tenth find the last spot blinks; advancing the clock one second runs the
        // delayed switch to the second pair with the count back at zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertPair(R.drawable.pair2_first, R.drawable.pair2_second);
        assertCounter(0);
        // Marker moves made during the switch wait on the looper, so it is idled before spot
        // layout is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSpot(MainActivity.markers[0].firstView, 20, 10);
        findAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertPair(R.drawable.pair1_first, R.drawable.pair1_second);
    }

    static void findAll() {
        for (DifferenceMarker marker : MainActivity.markers) {
            touch(marker.firstView);
        }
    }

    static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static void assertPair(int first, int second) {
        ImageView firstPicture = (ImageView) MainActivity.firstSwitcher.getCurrentView();
        ImageView secondPicture = (ImageView) MainActivity.secondSwitcher.getCurrentView();
        assertEquals(first, shadowOf(firstPicture.getDrawable()).getCreatedFromResId());
        assertEquals(second, shadowOf(secondPicture.getDrawable()).getCreatedFromResId());
    }

    void assertCounter(int count) {
        assertEquals(count, MainActivity.foundCount);
        assertEquals(activity.getString(R.string.counter, count), MainActivity.counter.getText().toString());
    }

    /**
     * Recomputes the expected layout from the switcher size as the marker does: for a 700x500
     * picture the diameter is 71, and 10% across gives 70 minus 35, so a left of 35.
     */
    static void assertSpot(View spot, int xPercent, int yPercent) {
        int width = MainActivity.firstSwitcher.getWidth();
        int height = MainActivity.firstSwitcher.getHeight();
        int diameter = Math.min(width, height) / 7;
        // Without layout the size is zero, and every check below would pass with zeros.
        assertTrue(diameter > 0);
        assertEquals(diameter, spot.getWidth());
        assertEquals(diameter, spot.getHeight());
        assertEquals(Math.round(xPercent * width / 100.0) - diameter / 2, spot.getLeft());
        assertEquals(Math.round(yPercent * height / 100.0) - diameter / 2, spot.getTop());
    }
}
