/*
 * Shows the order list as ten tabs, linking a ScrollIndicatorView tab strip to an SViewPager
 * through IndicatorViewPager. MyAdapter gives the tab labels and builds an OrderListFragment for
 * each page from a string of comma-separated status codes, where an empty string means no filter.
 * The screen opens on the second tab.
 */
package com.kt.car.ui.order

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.shizhefei.view.viewpager.SViewPager

class OrderListActivity : FragmentActivity() {
    private lateinit var indicator: ScrollIndicatorView
    private lateinit var indicatorViewPager: IndicatorViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.app_main_color)
            statusBarDarkFont(true)
            init()
        }

        findViewById<ImageView>(R.id.order_list_back).setOnClickListener { finish() }
        val viewPager = findViewById<SViewPager>(R.id.tabmain_viewPager)
        indicator = findViewById<ScrollIndicatorView>(R.id.tabmain_indicator)
        // Selected tab text is orange and the other tabs are gray.
        indicator.setOnTransitionListener(
            OnTransitionTextListener().setColor(
                Color.parseColor("#F68D32"),
                Color.GRAY
            )
        )
        //设置滚动条在文字底部
        indicator.setScrollBar(TextWidthColorBar(this, indicator, -0x972CE, 4))
        indicatorViewPager = IndicatorViewPager(indicator, viewPager)

        val fragmentManager = supportFragmentManager
        // 订单列表FragmentAdapter
        val adapter = MyAdapter(fragmentManager)
        indicatorViewPager.adapter = adapter
        viewPager.setCanScroll(true)//是否可以滑动
        // Pages within two positions of the current one stay loaded, so switching to nearby tabs
        // does not rebuild their fragments.
        viewPager.offscreenPageLimit = 2//设置viewpager保留界面不重新加载的页面数量
        // This is set after the adapter is attached so index 1 is valid, and it opens the "待支付"
        // tab, whose fragment gets status "0".
        viewPager.currentItem = 1
    }

    /**
     * ViewPager的适配器
     */
    inner class MyAdapter(fragmentManager: FragmentManager?) :
        IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {
        /**
         * The order of these names must match the positions in getFragmentForPage, since both use
         * the same index.
         */
        private val tabNames = arrayOf("全部", "待支付", "待认证", "待审核", "待签约", "待取车", "租赁中", "事故/退款", "已完成", "已取消")
        override fun getCount(): Int {
            return tabNames.size
        }

        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View {
            // An existing tab view is reused, and a new one is inflated only when none is given.
            // The tab_main root must be a TextView for the cast below.
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(this@OrderListActivity)
                    .inflate(R.layout.tab_main, container, false)
            }
            val textView = convertView as TextView
            // Four spaces on each side make the tab, and the text-width bar under it, wider.
            textView.text = "    " + tabNames[position] + "    "
            return textView
        }

        override fun getFragmentForPage(position: Int): Fragment {
            // Each page filters by status code, for example position 7 uses "7,10,11,12" and
            // position 0 uses "" for all orders. The else branch also gives the unfiltered list.
            return when (position) {
                0 -> OrderListFragment("")
                1 -> OrderListFragment("0")
                2 -> OrderListFragment("1,3")
                3 -> OrderListFragment("2")
                4 -> OrderListFragment("4")
                5 -> OrderListFragment("5")
                6 -> OrderListFragment("6")
                7 -> OrderListFragment("7,10,11,12")
                8 -> OrderListFragment("8")
                9 -> OrderListFragment("9")
                else -> OrderListFragment("")
            }
        }
    }

    companion object {
        const val ORDER_DATA = "order_data"
    }
}
