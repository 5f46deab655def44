/*
 * Advances to the next image, then zeroes the found counter and refreshes its display so the next
 * round starts from nothing.
 */
package com.gmail.pyramidionsoft.finddifferences;

class ResetCounterTask implements Runnable {
    final MarkerTouchListener markerTouchListener;

    ResetCounterTask(MarkerTouchListener markerTouchListener) {
        this.markerTouchListener = markerTouchListener;
    }
    public void run() {
        MainActivity.nextImage(false);
        MainActivity.foundCount = 0;
        MainActivity.updateCounter();
    }
}
