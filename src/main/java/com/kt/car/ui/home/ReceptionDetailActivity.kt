/*
 * Displays one ReceptionInfo handed over by ReceptionActivity under the extra "item". It reads the
 * parcelable before inflating the layout, styles the status bar and makes the back button finish.
 * It then fills seven description views, seven labelled price views, the remark and the name.
 */
package com.kt.car.ui.home

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityReceptionDeatailBinding
import com.kt.car.mode.ReceptionInfo

class ReceptionDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReceptionDeatailBinding
    private lateinit var commonViewMode: CommonViewMode
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the extra is absent; the let block below is then skipped and every text view
        // keeps its layout default.
        val reception = intent.getParcelableExtra<ReceptionInfo>("item")
        binding = ActivityReceptionDeatailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()
        val btnBack = findViewById<ImageView>(R.id.image_back)
        btnBack.setOnClickListener {
            finish()
        }

        reception?.let {
            // Descriptions 1 to 7 map in order to the views numbered 21 to 27.
            binding.tvReceptionDetail21.text = it.desc1
            binding.tvReceptionDetail22.text = it.desc2
            binding.tvReceptionDetail23.text = it.desc3
            binding.tvReceptionDetail24.text = it.desc4
            binding.tvReceptionDetail25.text = it.desc5
            binding.tvReceptionDetail26.text = it.desc6
            binding.tvReceptionDetail27.text = it.desc7

            // Prices 1 to 7 map in order to the views numbered 11 to 17, each behind its own fixed
            // label; for example, price3 appears after the full-day package label.
            binding.tvReceptionDetail11.text = "基础费：${it.price1}"
            binding.tvReceptionDetail12.text = "半日包：${it.price2}"
            binding.tvReceptionDetail13.text = "全日包：${it.price3}"
            binding.tvReceptionDetail14.text = "整日包：${it.price4}"
            binding.tvReceptionDetail15.text = "超出里程费：${it.price5}"
            binding.tvReceptionDetail16.text = "超出时长费：${it.price6}"
            binding.tvReceptionDetail17.text = "早晚间服务费：${it.price7}"
            binding.tvReceptionDetailRemark.text = it.remark
            binding.tvCarName.text = it.name
        }
    }
}
