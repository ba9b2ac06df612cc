/*
 * Shows the score screen: it styles the status bar, closes on back, and shows the string MMKVUtils
 * returns for the "login_score" key.
 */
package com.kt.car.ui.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.utils.MMKVUtils

class MineScoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_score)
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true);
            statusBarColor(R.color.app_main_color);
            statusBarDarkFont(true);
            init();
        }
        findViewById<ImageView>(R.id.mine_score_back).setOnClickListener {
            this.finish();
        }
        // Read once in onCreate, so a score saved while this screen is open is not shown until it
        // is reopened.
        findViewById<TextView>(R.id.mine_score_money).text = MMKVUtils.getStr("login_score");

    }
}
