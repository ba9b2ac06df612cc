/*
 * Shows a confirmation screen whose message depends on an integer extra, then offers two exits:
 * going to the main screen or just closing.
 */
package com.kt.car.ui.contract

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.ui.main.MainActivity

class OrderSuccessActivity : AppCompatActivity() {

    companion object {
        const val SUCCESS_STATE = "success_state"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_success)

        val successHint = findViewById<TextView>(R.id.order_success_hint)
        // A missing extra reads as 0, and any value outside 1 to 3 matches no branch, so the
        // layout's default text stays.
        when (intent?.getIntExtra(SUCCESS_STATE, 0)) {
            1 -> successHint.text = "支付完成，请等待处理"
            2 -> successHint.text = "认证完成，请等待处理"
            3 -> successHint.text = "合同签约成功，请等待取车"
        }

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color) //状态栏颜色
            .statusBarDarkFont(true) //状态栏字体是深色
            .init()

        findViewById<TextView>(R.id.order_success_btn).setOnClickListener {
            // Finishing after the start keeps this screen off the back stack.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        findViewById<ImageView>(R.id.order_success_back).setOnClickListener {
            // Returns to whichever screen launched this one.
            finish()
        }

    }
}
