package com.gmail.pyramidionsoft.finddifferences;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

/**
 * Supplies the ViewSwitcher with new ImageViews. Each is stretched with FIT_XY to fill its
 * FrameLayout parent in both directions.
 */
class ImageViewFactory implements ViewSwitcher.ViewFactory {
    final MainActivity activity;

    ImageViewFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
