/*
 * Shows a verified user's details from three Intent extras: the name as given, a boolean picking
 * one of two sex labels, and the ID number masked. The submit button and the back icon both just
 * finish the screen.
 */
package com.kt.car.ui.verified

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R

class VerfiedSuccessActivity : AppCompatActivity() {
    companion object {
        /**
         * Keys under which the caller must put the extras in the Intent that starts this screen.
         */
        const val NAME = "name"
        const val SEX = "sex"
        const val ID_CARD = "id_card"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verfied_info)

        findViewById<TextView>(R.id.tv_name).text = intent?.getStringExtra(NAME)
        // A missing SEX extra counts as true and picks the first label.
        findViewById<TextView>(R.id.tv_sex).text = if (intent.getBooleanExtra(SEX, true)) "男" else "女"
        val idCard = intent?.getStringExtra(ID_CARD)
        // Keeps the first six and last four characters with eight asterisks between, e.g.
        // "110101199001011234" becomes "110101********1234".
        findViewById<TextView>(R.id.tv_id).text = "${idCard?.substring(0,6)}********${idCard?.substring(idCard.length - 4,idCard.length)}"

        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()

        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.order_success_back).setOnClickListener {
            finish()
        }
    }

}
