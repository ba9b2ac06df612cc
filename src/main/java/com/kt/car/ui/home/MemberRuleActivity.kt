/*
 * Shows membership rules: onCreate asks CommonViewMode for rule data, and each ruleInfo value
 * fills four score texts and two rule texts. The request starts before observe is registered, but
 * LiveData delivers the latest value to a newly active observer, so an early result is still
 * shown.
 */
package com.kt.car.ui.home

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityRuleBinding

class MemberRuleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRuleBinding
    private lateinit var commonViewMode: CommonViewMode
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bar = ImmersionBar.with(this)
        bar.fitsSystemWindows(true)
        bar.statusBarColor(R.color.app_main_color)
        bar.statusBarDarkFont(true)
        bar.init()

        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        // The provider is scoped to this activity, so the same CommonViewMode survives a rotation,
        // though getMemberRuleInfo runs again on each onCreate.
        commonViewMode = ViewModelProvider(this).get(CommonViewMode::class.java)
        commonViewMode.getMemberRuleInfo()

        commonViewMode.ruleInfo.observe(this,{
            binding.tvGrow1.setText(it.genScore)
            binding.tvGrow2.setText(it.auScore)
            binding.tvGrow3.setText(it.ptScore)
            binding.tvGrow4.setText(it.doScore)

            binding.tvRule1.setText(it.introduce)
            binding.tvRule2.setText(it.equity)

        })
    }

}
