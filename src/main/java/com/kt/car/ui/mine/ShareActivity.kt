/*
 * Shows the user's share earnings and a paged history of shares, and lets them withdraw, share or
 * open withdrawal details. onCreate reads the amount from the launching intent and points each
 * button at a MineViewMode call, a dialog or another screen. It also attaches an observer to
 * shareList that redraws the list adapter. Load-more raises pageNum and asks the view model for
 * that page, and the observer then decides whether more pages may follow.
 */
package com.kt.car.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityShareBinding
import com.kt.car.utils.StringUtils

class ShareActivity : AppCompatActivity() {

    companion object{
        const val SHARE_MONEY = "share_money"
    }

    private lateinit var binding: ActivityShareBinding
    private lateinit var mineViewMode: MineViewMode
    /**
     * Starts at 1 and only ever grows, by one before each load-more request, so the first
     * load-more asks for page 2.
     */
    private var pageNum: Int = 1

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        mineViewMode = ViewModelProvider(this)[MineViewMode::class.java]
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()
        // The safe call makes shareMoney a nullable Double, which is why the display and
        // withdrawMoney both receive a nullable value; a missing extra yields 0.0.
        val shareMoney = intent?.getDoubleExtra(SHARE_MONEY,0.0)
        binding.shareMoney.text = shareMoney?.let { StringUtils.getNoMoreThanTwoDigits(it) }
        binding.shareBack.setOnClickListener { finish() }
        binding.shareWithdrawMoney.setOnClickListener {
            mineViewMode.withdrawMoney(shareMoney, 3)
        }
        binding.shareToShare.setOnClickListener {
            ShareDialog(this).show()
        }
        binding.shareWithdrawDetails.setOnClickListener {
            startActivity(Intent(this,WithDrawDetailsActivity::class.java))
        }
        binding.shareHistoryRefreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request is made, so the observer's size check
            // compares against the page just requested.
            pageNum++
            mineViewMode.queryShareList(pageNum)
        }
        binding.shareHistoryList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        val historyAdapter = ShareListAdapter()
        binding.shareHistoryList.adapter = historyAdapter

        mineViewMode.shareList.observe(this){
            // A last page with fewer than 20 items (the list short of pageNum full pages) marks the
            // list as having no more data, which stops further load-more.
            binding.shareHistoryRefreshLayout.finishLoadMore(0, true, it.size < pageNum * 20)
            // Replaces the adapter's whole data set with a copy of the emitted list and redraws
            // every row.
            historyAdapter.data = it.toMutableList()
            historyAdapter.notifyDataSetChanged()
        }
        // Requests page 1 once the observer is attached, so the first result reaches the adapter.
        mineViewMode.queryShareList(pageNum)
    }
}
