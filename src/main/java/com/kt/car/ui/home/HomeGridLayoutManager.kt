/*
 * Lays out items in a four-column grid and reports that it can never scroll vertically.
 */
package com.kt.car.ui.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class HomeGridLayoutManager(context: Context) : GridLayoutManager(context, 4) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
