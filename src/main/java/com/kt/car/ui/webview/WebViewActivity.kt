/*
 * Generic page viewer. It reads the title and URL from the starting Intent, and its back button
 * finishes the activity.
 */
package com.kt.car.ui.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kt.car.R

/**
 * Shows the page of the "web_view_url" extra, titled by "web_view_title" when it is given.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.web_view_title).text = intent.getStringExtra("web_view_title") ?: ""
        findViewById<ImageView>(R.id.web_view_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to a browser.
        webView.webViewClient = WebViewClient()
        // Without the URL extra, nothing loads and the page stays blank.
        intent.getStringExtra("web_view_url")?.let { webView.loadUrl(it) }
    }
}
