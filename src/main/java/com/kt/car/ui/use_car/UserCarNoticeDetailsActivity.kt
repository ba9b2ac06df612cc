/*
 * Shows the details of one notice, whose id and title arrive as intent extras from UseCarFragment.
 * Without an id the screen closes at once. Otherwise it styles the status bar, sets the page title
 * and lists the details through NoticeDetailsNodeAdapter, refreshing the list whenever its own
 * UseCarViewModel posts new details.
 */
package com.kt.car.ui.use_car

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityUserCarNoticeDetailsBinding

/**
 * 车辆使用通知详情界面
 */
class UserCarNoticeDetailsActivity: AppCompatActivity() {

    private lateinit var binding: ActivityUserCarNoticeDetailsBinding
    private lateinit var viewModel: UseCarViewModel

    companion object {
        const val KEY_ID = "key_id"
        const val KEY_TITLE = "key_title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCarNoticeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(UseCarViewModel::class.java)

        val noticeId = intent.getStringExtra(KEY_ID)
        val title = intent.getStringExtra(KEY_TITLE)
        // A null or empty id stops here, before any view setup, and this check is what keeps
        // noticeId!! below from throwing.
        if (TextUtils.isEmpty(noticeId)) {
            finish()
            return
        }
        //沉浸式状态栏
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.app_main_color)
            statusBarDarkFont(true)
        }.init()

        binding.noticeDetailsBack.setOnClickListener {
            this.finish()
        }
        // If the title extra is missing, the title view is left empty.
        binding.noticeDetailsTitle.text = title

        binding.noticeDetailsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = NoticeDetailsNodeAdapter()
        binding.noticeDetailsList.adapter = adapter
        viewModel.noticeDetailsList.observe(this) {
            adapter.data = it.toMutableList()
            adapter.notifyDataSetChanged()
        }
        // The request is made after the observer is registered, and each result replaces the
        // adapter's whole list.
        viewModel.getNoticeDetailsList(noticeId!!)
    }
}
