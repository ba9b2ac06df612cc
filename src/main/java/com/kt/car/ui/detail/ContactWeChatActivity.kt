/*
 * Shows a contact screen whose back arrow closes it.
 */
package com.kt.car.ui.detail

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R

class ContactWeChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_we_chat)
        // fitsSystemWindows(true) keeps the content below the app-colored status bar, and dark
        // font keeps the status icons readable on that color.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.app_main_color).statusBarDarkFont(true).init()
        findViewById<ImageView>(R.id.contact_title_back).setOnClickListener {
            finish()
        }
    }
}
