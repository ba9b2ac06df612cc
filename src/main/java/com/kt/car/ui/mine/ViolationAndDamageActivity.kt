/*
 * Shows the violation deposit passed in by the launching intent, withdraws it on tap and pages
 * through the withdrawal history. Refresh and load-more set pageNum and ask MineViewMode for that
 * page. Its withdrawList LiveData flows back into the adapter and closes the refresh.
 */
package com.kt.car.ui.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityViolationDamageBinding
import com.kt.car.utils.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ViolationAndDamageActivity : AppCompatActivity() {

    private lateinit var mineViewMode: MineViewMode
    private lateinit var binding: ActivityViolationDamageBinding
    /**
     * Reset to 1 on refresh and raised by one on load-more. The observer also reads it for the
     * no-more-data test.
     */
    private var pageNum = 1

    /**
     * Intent extra keys. ViolationAndDamageActivity2 also reads DAMAGE_MONEY from here.
     */
    companion object {
        const val VIOLATION_MONEY = "violation_money"
        const val DAMAGE_MONEY= "damage_money"
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViolationDamageBinding.inflate(layoutInflater)
        mineViewMode = ViewModelProvider(this).get(MineViewMode::class.java)
        setContentView(binding.root)

        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.app_main_color)
            statusBarDarkFont(true)
            init()
        }

        binding.violationDamageBack.setOnClickListener { finish() }

        // A missing extra yields 0.0. A null intent leaves the label text null.
        val violationMoney = intent?.getDoubleExtra(VIOLATION_MONEY, 0.0)
        binding.violationMoney.text = violationMoney?.let { StringUtils.getNoMoreThanTwoDigits(it) }

        binding.violationWithdrawMoney.setOnClickListener {
            // Type 1 marks this amount as violation money; the damage screen sends 2.
            mineViewMode.withdrawMoney(violationMoney, 1)
        }

        binding.withdrawRefreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                // 在这里执行刷新逻辑
                mineViewMode.queryViolationWithdraw(pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 在这里执行加载更多逻辑
                pageNum += 1
                mineViewMode.queryViolationWithdraw(pageNum)
            }
        })

        binding.withdrawRefreshList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = ViolationAndDamageAdapter()
        binding.withdrawRefreshList.adapter = adapter
        mineViewMode.withdrawList.observe(this) {
            // The test below checks the whole emitted list against pageNum × 20. On page 3, 45
            // rows close load-more and 60 keep it open.
            binding.withdrawRefreshLayout.finishRefresh(true)
            // A last page of fewer than 20 rows marks no more data: 20 rows keeps load-more on, 13
            // turns it off.
            binding.withdrawRefreshLayout.finishLoadMore(0, true, it.size < pageNum * 20)

            // Replaces the adapter's rows with the full emitted list rather than appending to
            // them.
            adapter.data = it.toMutableList()
            adapter.notifyDataSetChanged()
        }
        // First load of page 1. Later pages come only from the refresh and load-more listeners
        // above.
        mineViewMode.queryViolationWithdraw(pageNum)
    }
}
