/*
 * Shows the damage deposit passed in by the launching intent, withdraws it on tap and pages
 * through its withdrawal history. The flow matches ViolationAndDamageActivity, but this screen
 * inflates its own layout and uses ViolationAndDamage2Adapter. It sends withdrawal type 2 and
 * calls queryDamageWithdraw, and results still arrive on MineViewMode's withdrawList.
 */
package com.kt.car.ui.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityViolationDamageChesunBinding
import com.kt.car.utils.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ViolationAndDamageActivity2 : AppCompatActivity() {

    private lateinit var mineViewMode: MineViewMode
    private lateinit var binding: ActivityViolationDamageChesunBinding
    /**
     * Reset to 1 on refresh and raised on load-more. The observer multiplies it by 20 to judge
     * whether more pages remain.
     */
    private var pageNum = 1

    companion object {
        /**
         * Holds the same key text as ViolationAndDamageActivity.DAMAGE_MONEY, which is the
         * constant onCreate actually reads.
         */
        const val DAMAGE_MONEY= "damage_money"
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViolationDamageChesunBinding.inflate(layoutInflater)
        // This activity gets its own view model instance, separate from the violation screen's.
        mineViewMode = ViewModelProvider(this).get(MineViewMode::class.java)
        setContentView(binding.root)

        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.app_main_color)
            statusBarDarkFont(true)
            init()
        }

        binding.violationDamageBack.setOnClickListener { finish() }

        // A missing extra yields 0.0. A null intent leaves both the amount and the label null.
        val damageMoney = intent?.getDoubleExtra(ViolationAndDamageActivity.DAMAGE_MONEY, 0.0)
        binding.damageMoney.text = damageMoney?.let { StringUtils.getNoMoreThanTwoDigits(it) }

        binding.damageWithdrawMoney.setOnClickListener {
            mineViewMode.withdrawMoney(damageMoney, 2)
        }

        binding.withdrawRefreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                // 在这里执行刷新逻辑
                mineViewMode.queryDamageWithdraw(pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 在这里执行加载更多逻辑
                pageNum += 1
                mineViewMode.queryDamageWithdraw(pageNum)
            }
        })

        binding.withdrawRefreshList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = ViolationAndDamage2Adapter()
        binding.withdrawRefreshList.adapter = adapter
        mineViewMode.withdrawList.observe(this) {
            // Ends any running refresh. Below, on page 2 a list of 30 rows sets no-more-data
            // because 30 < 40.
            binding.withdrawRefreshLayout.finishRefresh(true)
            // A last page under 20 rows ends paging: 19 rows sets no-more-data, and exactly 20
            // leaves it open.
            binding.withdrawRefreshLayout.finishLoadMore(0, true, it.size < pageNum * 20)

            // The emitted list replaces the adapter's rows wholesale.
            adapter.data = it.toMutableList()
            adapter.notifyDataSetChanged()
        }
        // First load of page 1. Later loads come from the refresh and load-more listeners.
        mineViewMode.queryDamageWithdraw(pageNum)
    }
}
