/*
 * Listens for the end of the marker's fade-out and then repositions the marker with updateLayout.
 * The new position is therefore applied only after the markers have become invisible.
 */
package com.gmail.pyramidionsoft.finddifferences;

import android.view.animation.Animation;

class MarkerAnimationListener implements Animation.AnimationListener {

    final DifferenceMarker marker;

    MarkerAnimationListener(DifferenceMarker marker) {
        this.marker = marker;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        marker.updateLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
