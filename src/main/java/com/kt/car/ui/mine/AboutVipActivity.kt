/*
 * Shows a static screen from its layout, with a main-color status bar and dark status icons; the
 * back button only finishes the activity.
 */
package com.kt.car.ui.mine

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R

class AboutVipActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_vip)
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true);
            statusBarColor(R.color.app_main_color);
            statusBarDarkFont(true);
            init();
        }
        findViewById<ImageView>(R.id.about_vip_back).setOnClickListener {
            finish()
        }
    }
}
