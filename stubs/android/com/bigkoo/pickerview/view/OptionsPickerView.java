/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with
 * the caller's layout, whose WheelViews (in layout order) show the items; returnData hands their
 * selected indices (0 for a hidden wheel) to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final View content;
    private final List<WheelView> wheels = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
            CustomListener customListener) {
        super(context);
        this.listener = listener;
        content = LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
        customListener.customLayout(content);
        findWheels(content);
        setContentView(content);
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }

    /** Shows the items in the first wheel and hides the others. */
    public void setPicker(List<T> items) {
        wheels.get(0).setItems(items);
        for (int i = 1; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(View.GONE);
        }
    }

    public void returnData() {
        int[] selected = new int[3];
        for (int i = 0; i < Math.min(3, wheels.size()); i++) {
            selected[i] = wheels.get(i).getCurrentItem();
        }
        listener.onOptionsSelect(selected[0], selected[1], selected[2], content);
    }
}
