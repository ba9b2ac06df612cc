/*
 * Shows the verification failure screen with a status bar in the app's main color and dark icons.
 * The back icon and the verify-again button both just finish the screen, which returns to the one
 * before it.
 */
package com.kt.car.ui.verified

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R

class VerifyFailureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verifailure)
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvVerifyAgain).setOnClickListener {
            finish()
        }
    }
}
