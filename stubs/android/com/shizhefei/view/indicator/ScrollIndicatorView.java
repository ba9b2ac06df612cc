/*
 * Stand-in for the ViewPagerIndicator library (com.shizhefei.view), which no registry serves: a
 * horizontally scrolling row of tabs that marks the selected one (text colour and bar) and scrolls
 * it into the middle.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView {

    private final LinearLayout tabs;
    private OnTransitionTextListener transitionListener;
    private TextWidthColorBar scrollBar;
    private int selected;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnTransitionListener(OnTransitionTextListener transitionListener) {
        this.transitionListener = transitionListener;
        select(selected);
    }

    public void setScrollBar(TextWidthColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    /** One tab per page from the adapter; tapping a tab shows its page. */
    void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, ViewPager viewPager) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, tabs);
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position, false));
            tabs.addView(tab);
        }
        select(viewPager.getCurrentItem());
    }

    /**
     * In this stub the text colour and the bar switch straight to the chosen tab, with no
     * in-between state. In the library, both move with the swipe's scroll percentage.
     */
    void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == position);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i == position);
            }
        }
        post(() -> {
            View tab = tabs.getChildAt(selected);
            if (tab != null) {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(selected);
        if (scrollBar != null && tab != null) {
            canvas.save();
            canvas.translate(tabs.getLeft() + tab.getLeft(), 0);
            scrollBar.draw(canvas, tab, getHeight());
            canvas.restore();
        }
    }
}
