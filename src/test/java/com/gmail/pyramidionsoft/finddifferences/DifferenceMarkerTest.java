/*
 * Checks that DifferenceMarker sizes each spot to a seventh of the smaller picture side and
 * centres it on percentage coordinates, and that a new position applies at once only when
 * moveAtOnce is true.
 */
package com.gmail.pyramidionsoft.finddifferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DifferenceMarkerTest {

    @Test
    public void setPositionsLaysOutAtOnceOnlyWhenHolding() {
        RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());
        View firstView = new View(layout.getContext());
        View secondView = new View(layout.getContext());
        layout.addView(firstView, new RelativeLayout.LayoutParams(0, 0));
        layout.addView(secondView, new RelativeLayout.LayoutParams(0, 0));
        // 700x500 gives a diameter of 500 / 7 = 71, centred on the point: at an edge half lies outside.
        DifferenceMarker marker = new DifferenceMarker(firstView, secondView, 0, 50, 100, 20, 700, 500);
        assertSpot(firstView, -35, 215);
        // The second spot is centred at 100% of 700, so its left is 700 minus 35.
        assertSpot(secondView, 665, 65);

        // With moveAtOnce false nothing changes until the main looper runs; then 50% of 700 is
        // 350, minus 35 gives 315.
        marker.setPositions(50, 50, 10, 10, 700, 500, false);
        assertSpot(firstView, -35, 215);
        shadowOf(Looper.getMainLooper()).idle();
        assertSpot(firstView, 315, 215);
        assertSpot(secondView, 35, 15);

        // With true the move is immediate: 20% of 700 is 140 and of 500 is 100, minus 35 gives 105
        // and 65.
        marker.setPositions(20, 20, 20, 20, 700, 500, true);
        assertSpot(firstView, 105, 65);
    }

    static void assertSpot(View spot, int left, int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spot.getLayoutParams();
        assertEquals(71, layoutParams.width);
        assertEquals(71, layoutParams.height);
        assertEquals(left, layoutParams.leftMargin);
        assertEquals(top, layoutParams.topMargin);
    }
}
