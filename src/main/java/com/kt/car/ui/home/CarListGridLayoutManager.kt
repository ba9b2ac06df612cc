/*
 * Lays out items in a two-column grid and reports that it can never scroll vertically.
 */
package com.kt.car.ui.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CarListGridLayoutManager(context: Context): GridLayoutManager(context, 2) {
    override fun canScrollVertically(): Boolean {
        return false
    }

}
