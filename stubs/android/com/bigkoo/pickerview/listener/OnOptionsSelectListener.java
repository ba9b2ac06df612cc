/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: receives the
 * selected index of each wheel of an OptionsPickerView (0 for unused wheels) and its content view.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
