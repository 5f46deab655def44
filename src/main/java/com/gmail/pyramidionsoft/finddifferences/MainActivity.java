/*
 * Shows one pair of pictures at a time in two image switchers and places ten difference markers,
 * each a spot on both pictures, from that pair's entry in the differences array. State lives in
 * static fields, so the counter, the current pair and the markers can be reached without the
 * activity instance. onCreate fills the pictures and counter and defers marker creation until
 * layout; nextImage moves the same ten markers to the next pair.
 */
package com.gmail.pyramidionsoft.finddifferences;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainActivity extends Activity {
    static int foundCount;
    /**
     * Index of the current pair: its pictures sit at 2*pair and 2*pair+1 in the pictures array,
     * and its positions at pair in the differences array, so both arrays must list pairs in the
     * same order.
     */
    static int pair;

    static ImageSwitcher firstSwitcher;
    static ImageSwitcher secondSwitcher;
    static TextView counter;
    static DifferenceMarker[] markers = new DifferenceMarker[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        firstSwitcher = findViewById(R.id.first_switcher);
        secondSwitcher = findViewById(R.id.second_switcher);
        counter = findViewById(R.id.counter);
        firstSwitcher.setFactory(new ImageViewFactory(this));
        secondSwitcher.setFactory(new ImageViewFactory(this));
        foundCount = 0;
        pair = 0;
        showPair();
        updateCounter();
        // The pictures have no size until they are laid out.
        firstSwitcher.post(new Runnable() {
            @Override
            public void run() {
                double[] positions = positions();
                for (int i = 0; i < markers.length; i++) {
                    markers[i] = new DifferenceMarker(addSpot(firstSwitcher), addSpot(secondSwitcher),
                            positions[4 * i], positions[4 * i + 1], positions[4 * i + 2], positions[4 * i + 3],
                            firstSwitcher.getWidth(), firstSwitcher.getHeight());
                }
            }
        });
    }

    View addSpot(ImageSwitcher picture) {
        View spot = new View(this);
        spot.setBackgroundResource(R.drawable.marker);
        ((RelativeLayout) picture.getParent()).addView(spot, new RelativeLayout.LayoutParams(0, 0));
        return spot;
    }

    static void updateCounter() {
        counter.setText(App.getContext().getString(R.string.counter, foundCount));
    }

    static void nextImage(boolean moveAtOnce) {
        // Wraps to zero after the last pair: with two pairs, pair goes 0, 1, 0. The markers must
        // already exist, which only holds once the runnable posted in onCreate has run.
        pair = (pair + 1) % App.getContext().getResources().getStringArray(R.array.differences).length;
        showPair();
        double[] positions = positions();
        for (int i = 0; i < markers.length; i++) {
            markers[i].setPositions(positions[4 * i], positions[4 * i + 1], positions[4 * i + 2], positions[4 * i + 3],
                    firstSwitcher.getWidth(), firstSwitcher.getHeight(), moveAtOnce);
        }
    }

    static void showPair() {
        TypedArray pictures = App.getContext().getResources().obtainTypedArray(R.array.pictures);
        firstSwitcher.setImageResource(pictures.getResourceId(2 * pair, 0));
        secondSwitcher.setImageResource(pictures.getResourceId(2 * pair + 1, 0));
        pictures.recycle();
    }

    /**
     * Returns the pair's differences, four numbers each: first picture x, y, second picture x, y.
     */
    static double[] positions() {
        // trim stops a leading blank from producing an empty first token; each of the ten markers
        // reads four numbers, so an entry needs at least forty, and a non-number makes parseDouble
        // throw NumberFormatException.
        String[] numbers = App.getContext().getResources().getStringArray(R.array.differences)[pair].trim().split("\\s+");
        double[] positions = new double[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            positions[i] = Double.parseDouble(numbers[i]);
        }
        return positions;
    }
}
