/*
 * Hosts the server's location-picker page with JavaScript on and turns one navigation into an
 * activity result. Every link the page follows goes through onPlaceChosen. URLs under CALLBACK_URL
 * end the activity, and all others load as usual. Callers start it for result.
 */
package com.kt.car.ui.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kt.car.R
import com.kt.car.network.NetClient

/**
 * Shows the location-picker page; when the page navigates to its callback URL carrying the chosen
 * place, finishes with RESULT_OK and the place as the "address" extra.
 */
class LocationWebViewActivity : AppCompatActivity() {

    /**
     * These are getters, not stored values, so each read builds the URL from NetClient.BASE_URL as
     * it is at that moment.
     */
    companion object {
        val PICKER_URL: String
            get() = "${NetClient.BASE_URL}location/picker"
        val CALLBACK_URL: String
            get() = "${NetClient.BASE_URL}location/callback"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.web_view_title).text = "选择地址"
        findViewById<ImageView>(R.id.web_view_back).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return onPlaceChosen(request.url)
            }
        }
        webView.loadUrl(PICKER_URL)
    }

    fun onPlaceChosen(url: Uri): Boolean {
        // Any other URL, the picker's own pages included, returns false, so the WebView loads it
        // normally.
        if (!url.toString().startsWith(CALLBACK_URL)) {
            return false
        }
        // For example, CALLBACK_URL?address=X gives "X". The extra is null when the callback
        // carries no address parameter.
        setResult(RESULT_OK, Intent().putExtra("address", url.getQueryParameter("address")))
        finish()
        // True marks the navigation as handled, so the callback page itself never loads.
        return true
    }
}
