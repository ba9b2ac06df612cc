/*
 * Sets up the about screen: it styles the status bar, shows the launcher icon with rounded corners
 * and a fixed version label, and opens the service agreement and privacy policy pages in
 * WebViewActivity. It passes the same two extras, title and URL, that the privacy dialog uses.
 */
package com.kt.car.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.ui.webview.WebViewActivity

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true);
            statusBarColor(R.color.color_F8F8F8);
            statusBarDarkFont(true);
            init();
        }
        findViewById<ImageView>(R.id.mine_about_back).setOnClickListener {
            finish();
        }
        // RoundedCorners takes its radius in pixels, so the corner looks larger or smaller
        // depending on screen density.
        Glide.with(this)
            .load(R.mipmap.ic_launcher).transform(RoundedCorners(12))
            .into(findViewById(R.id.app_logo));
        // The label is a literal rather than a value read from the installed package, so it has to
        // be edited by hand.
        findViewById<TextView>(R.id.app_version).text = "v1.1.9";

        findViewById<TextView>(R.id.about_service_agreement).setOnClickListener {
            // This is started from an Activity, so unlike the dialog it needs no new-task flag.
            val intent = Intent(this, WebViewActivity::class.java);
            intent.putExtra("web_view_url", "https://www.app.example/service.html");
            intent.putExtra("web_view_title", "服务协议");
            startActivity(intent);
        }
        findViewById<TextView>(R.id.about_private_policy).setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java);
            intent.putExtra("web_view_url", "https://www.app.example/privacy.html");
            intent.putExtra("web_view_title", "隐私政策");
            startActivity(intent);
        }
    }
}
