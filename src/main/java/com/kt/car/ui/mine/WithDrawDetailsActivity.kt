/*
 * Shows a paged list of withdrawal records from MineViewMode in a pull-to-refresh list. The first
 * page is requested on create, pull-to-refresh goes back to page 1, and load-more asks for the
 * next page. pageNum is shared by the listener and the observer. Every list the view model
 * publishes ends both spinners and replaces the adapter's contents.
 */
package com.kt.car.ui.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityWithDrawDetailsBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class WithDrawDetailsActivity : AppCompatActivity() {

    private lateinit var binding : ActivityWithDrawDetailsBinding
    private lateinit var mineViewMode: MineViewMode

    /**
     * Last page requested; the observer multiplies it by 20 to judge whether more pages remain.
     */
    private var pageNum:Int = 1

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithDrawDetailsBinding.inflate(layoutInflater)
        mineViewMode = ViewModelProvider(this)[MineViewMode::class.java]
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColor(R.color.app_main_color)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        binding.withdrawBack.setOnClickListener {
            finish()
        }

        binding.withdrawRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before querying so the observer checks the result against a single page.
                pageNum = 1
                mineViewMode.queryShareWithdraw(pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                mineViewMode.queryShareWithdraw(pageNum)
            }

        })

        binding.withdrawRefreshList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        val adapter = WithDrawAdapter()
        binding.withdrawRefreshList.adapter = adapter

        mineViewMode.withdrawList.observe(this){
            binding.withdrawRefreshLayout.finishRefresh(true)
            // a last page of fewer than 20 items means there is nothing more to load
            binding.withdrawRefreshLayout.finishLoadMore(0,true,it.size<pageNum*20)
            // The whole list replaces the adapter data, so each published list must hold every
            // page loaded so far.
            adapter.data = it.toMutableList()
            adapter.notifyDataSetChanged()
        }

        mineViewMode.queryShareWithdraw(pageNum)
    }
}
