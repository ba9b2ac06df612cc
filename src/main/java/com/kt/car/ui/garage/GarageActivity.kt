/*
 * Hosts a GarageFragment full screen; being inside this activity makes the fragment show its back
 * button and read the car_key extra.
 */
package com.kt.car.ui.garage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R

class GarageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_garage_actiity)
        ImmersionBar.with(this).statusBarColor(R.color.app_main_color).init()
        // commitNow attaches the fragment synchronously, so it exists before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.garage_car_layout, GarageFragment())
            .commitNow()
    }
}
