/*
 * Shows a bitmap decoded from an app asset, under a title and a back button. The title and the
 * asset name come from Intent extras keyed by IMAGE_TITLE and ASSETS_NAME. The decoded bitmap is
 * kept in a field so that onDestroy can recycle it.
 */
package com.kt.car.ui.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R

class ImageActivity : AppCompatActivity() {
    companion object{
        const val IMAGE_TITLE = "image_title"
        const val ASSETS_NAME = "assets_name"
    }
    /**
     * Null until onCreate decodes an asset, and stays null when no ASSETS_NAME extra was passed.
     */
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)

        val bar = ImmersionBar.with(this)
        bar.fitsSystemWindows(true)
        bar.statusBarColor(R.color.app_main_color)
        bar.statusBarDarkFont(true)
        bar.init()

        val imageTitle = intent.getStringExtra(IMAGE_TITLE)
        val assetsName = intent.getStringExtra(ASSETS_NAME)

        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        // A missing IMAGE_TITLE extra passes null to setText, which leaves the title empty.
        findViewById<TextView>(R.id.image_title).setText(imageTitle)

        // With no ASSETS_NAME extra no image is shown; an unknown asset name makes assets.open
        // throw. The asset's stream is closed once decoded.
        bitmap = assetsName?.let { assets.open(it).use { input -> BitmapFactory.decodeStream(input) } }
        findViewById<ImageView>(R.id.image_content).setImageBitmap(bitmap)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This guard skips recycle when nothing was decoded or the bitmap was already recycled, so
        // recycle runs at most once.
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
    }

}
