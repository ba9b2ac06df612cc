/*
 * Stand-in for the ViewPagerIndicator library (com.shizhefei.view), which no registry serves: the
 * bar along the bottom of the indicator under the selected tab, as wide as the tab's text (without
 * its surrounding spaces), in the given colour and height in pixels.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.ScrollIndicatorView;

public class TextWidthColorBar {

    private final Paint paint = new Paint();
    private final int height;

    public TextWidthColorBar(Context context, ScrollIndicatorView indicator, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    /** Draws with its bottom edge at bottom, with x measured from the tab's left edge. */
    public void draw(Canvas canvas, View tab, int bottom) {
        float width = tab.getWidth();
        if (tab instanceof TextView) {
            TextView text = (TextView) tab;
            width = Math.min(width, text.getPaint().measureText(text.getText().toString().trim()));
        }
        float left = (tab.getWidth() - width) / 2;
        canvas.drawRect(left, bottom - height, left + width, bottom, paint);
    }
}
