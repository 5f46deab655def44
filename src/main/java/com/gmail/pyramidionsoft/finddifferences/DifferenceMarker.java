/*
 * Places a pair of circular markers over the two pictures at positions given as percentages of the
 * image size, and drives their visibility with alpha animations. setPositions stores the
 * coordinates and either lays the markers out at once or fades them out first, with
 * MarkerAnimationListener calling updateLayout when the fade ends. updateLayout reattaches the
 * shared touch listener, and a touch calls markFound, which detaches it from both views so the
 * pair can only be found once until the next layout.
 */
package com.gmail.pyramidionsoft.finddifferences;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

public class DifferenceMarker {
    public View firstView;
    View secondView;

    /**
     * Coordinates are percentages (0 to 100) of the image width and height, not pixels.
     */
    double firstXPercent;
    double firstYPercent;
    double secondXPercent;
    double secondYPercent;

    int imageWidth;
    int imageHeight;

    /**
     * A zero-length 0-to-0 fade whose fillAfter keeps the markers invisible without any visible
     * transition.
     */
    AlphaAnimation holdAnimation = new AlphaAnimation(0.0f, 0.0f);
    AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation blinkAnimation = new AlphaAnimation(1.0f, 0.0f);

    /**
     * One listener is shared by both views, so touching either marker counts the pair.
     */
    public final View.OnTouchListener touchListener = new MarkerTouchListener(this);

    DifferenceMarker (View newFirstView, View newSecondView, double newFirstXPercent, double newFirstYPercent, double newSecondXPercent,
                      double newSecondYPercent, int newImageWidth, int newImageHeight) {
        firstView = newFirstView;
        secondView = newSecondView;
        // Passing true hides and lays out the markers immediately, so the views must already have
        // RelativeLayout params.
        setPositions(newFirstXPercent, newFirstYPercent, newSecondXPercent, newSecondYPercent, newImageWidth, newImageHeight, true);

        holdAnimation.setFillAfter(true);

        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(500);
        // When the fade ends, the listener moves the markers to their new positions while they are
        // transparent.
        fadeOutAnimation.setAnimationListener(new MarkerAnimationListener(this));

        fadeInAnimation.setFillBefore(true);
        fadeInAnimation.setDuration(100);

        blinkAnimation.setDuration(250);
        // Four repeats play the fade five times, about 1.25 seconds, and fillAfter leaves the
        // markers at alpha 0.
        blinkAnimation.setRepeatCount(4);
        blinkAnimation.setFillAfter(true);
    }

    public void updateLayout() {
        // Example: 25 percent of a 400-pixel width rounds to 100 pixels.
        int firstXPixels = (int)Math.round(firstXPercent / 100.0 * imageWidth);
        int firstYPixels = (int)Math.round(firstYPercent / 100.0 * imageHeight);

        int secondXPixels = (int)Math.round(secondXPercent / 100.0 * imageWidth);
        int secondYPixels = (int)Math.round(secondYPercent / 100.0 * imageHeight);

        // One seventh of the shorter side, using integer division: 400x300 gives 42.
        int diameter = Math.round(Math.min(imageWidth, imageHeight) / 7);

        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) firstView.getLayoutParams();
        // Subtracting half the diameter centres the marker on the point: 100 - 21 gives a margin
        // of 79.
        layoutParams.leftMargin = firstXPixels - diameter / 2;
        layoutParams.topMargin = firstYPixels - diameter / 2;
        layoutParams.height = diameter;
        layoutParams.width = diameter;
        firstView.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) secondView.getLayoutParams();
        layoutParams.leftMargin = secondXPixels - diameter / 2;
        layoutParams.topMargin = secondYPixels - diameter / 2;
        layoutParams.height = diameter;
        layoutParams.width = diameter;
        secondView.setLayoutParams(layoutParams);

        // Touch handling is restored here because markFound removes it.
        firstView.setOnTouchListener(touchListener);
        secondView.setOnTouchListener(touchListener);
    }

    public void setPositions(double firstXPercent, double firstYPercent, double secondXPercent, double secondYPercent,
                             int imageWidth, int imageHeight, boolean moveAtOnce) {
        this.firstXPercent = firstXPercent;
        this.firstYPercent = firstYPercent;
        this.secondXPercent = secondXPercent;
        this.secondYPercent = secondYPercent;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // Moving at once skips the fade; otherwise updateLayout runs only when fadeOutAnimation
        // ends.
        if (moveAtOnce) {
            hold();
            updateLayout();
        } else {
            hide();
        }
    }

    public void hide() {
        firstView.startAnimation(fadeOutAnimation);
        secondView.startAnimation(fadeOutAnimation);
    }

    public void hold() {
        firstView.startAnimation(holdAnimation);
        secondView.startAnimation(holdAnimation);
    }

    public void markFound() {
        // Removing both listeners first stops a second touch from counting this difference again.
        firstView.setOnTouchListener(null);
        secondView.setOnTouchListener(null);
        firstView.startAnimation(fadeInAnimation);
        secondView.startAnimation(fadeInAnimation);
    }

    public void blink() {
        firstView.startAnimation(blinkAnimation);
        secondView.startAnimation(blinkAnimation);
    }
}
