/*
 * Loads an order's contract as HTML into a WebView and lets the user sign it once the agreement
 * box is ticked. The order id comes from the Intent. An activity-scoped PlaceOrderViewMode fetches
 * the contract and sends the signing, and its two LiveData fill the page and move on to
 * OrderSuccessActivity.
 */
package com.kt.car.ui.contract

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivitySignContractBinding
import com.kt.car.ui.order.PlaceOrderActivity
import com.kt.car.ui.order.PlaceOrderViewMode
import com.kt.car.utils.ToastUtils

/**
 * Shows the order's contract; with the box ticked, signing leads to the success page.
 */
class SignContractActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignContractBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()
        // A missing extra yields an empty id, which is still sent to getContract and signContract.
        val orderId = intent.getStringExtra(PlaceOrderActivity.ORDER_ID) ?: ""
        // Scoped to this activity, so it is a separate instance from the one any other activity
        // holds.
        val viewMode = ViewModelProvider(this)[PlaceOrderViewMode::class.java]

        binding.signContractBack.setOnClickListener { finish() }
        viewMode.contractContent.observe(this) {
            // With a null base URL, relative links in the HTML have nothing to resolve against.
            // Null content shows an empty page.
            binding.signContractWv.loadDataWithBaseURL(null, it ?: "", "text/html", "utf-8", null)
        }
        // Any emitted value counts as success, because the value itself is not checked.
        viewMode.signContractResult.observe(this) {
            val intent = Intent(this, OrderSuccessActivity::class.java)
            intent.putExtra(OrderSuccessActivity.SUCCESS_STATE, 3)
            startActivity(intent)
            // Finishing removes the contract page, so Back from the success page does not return
            // to it.
            finish()
        }
        binding.signContractSubmitBtn.setOnClickListener {
            if (!binding.signContractCheckbox.isChecked) {
                ToastUtils.showLong("请先阅读并同意合同")
                return@setOnClickListener
            }
            viewMode.signContract(orderId)
        }
        viewMode.getContract(orderId)
    }
}
