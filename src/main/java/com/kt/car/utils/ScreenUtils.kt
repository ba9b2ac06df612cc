/*
 * Converts dp to whole pixels with the system density, rounded to nearest; for example, 1.5 dp at
 * density 3 gives 4.5 + 0.5, so 5 px.
 */
package com.kt.car.utils

import android.content.res.Resources

object ScreenUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
