/*
 * Shows a placeholder screen whose heading comes from the DEVELOP_TITLE intent extra, with a
 * tinted status bar and a back icon that closes the screen.
 */
package com.kt.car.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R

class DevelopingActivity : AppCompatActivity() {

    companion object {
        const val DEVELOP_TITLE = "develop_title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developing)
        // A missing extra gives null here, and setting null text on the TextView below leaves the
        // heading empty.
        val title = intent.getStringExtra(DEVELOP_TITLE)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColor(R.color.app_main_color)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        findViewById<TextView>(R.id.develop_title).text = title
        findViewById<ImageView>(R.id.develop_back).setOnClickListener {
            finish()
        }
    }
}
