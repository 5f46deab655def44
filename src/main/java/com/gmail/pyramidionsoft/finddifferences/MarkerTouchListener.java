/*
 * On touch-down it marks the marker's pair as found and bumps MainActivity's shared found counter.
 * When the count reaches 10, the pair blinks and ResetCounterTask is posted to run one second
 * later.
 */
package com.gmail.pyramidionsoft.finddifferences;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class MarkerTouchListener implements View.OnTouchListener {

    final DifferenceMarker marker;

    MarkerTouchListener(DifferenceMarker marker) {
        this.marker = marker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                marker.markFound();
                MainActivity.foundCount++;
                MainActivity.updateCounter();
                if (MainActivity.foundCount == 10) {
                    marker.blink();
                    // The one-second delay lets most of the 1.25-second blink play before the
                    // image changes.
                    new Handler().postDelayed(new ResetCounterTask(this), 1000);
                }
                break;
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

}
