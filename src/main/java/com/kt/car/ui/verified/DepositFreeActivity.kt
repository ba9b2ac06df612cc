/*
 * Hosts a swipeable row of tabs, each page showing a deposit-free list, and shows a total amount
 * that one of those pages reports back. onCreate styles the status bar and wires the back and
 * submit buttons. It then joins a ScrollIndicatorView and an SViewPager through an
 * IndicatorViewPager, whose adapter MyAdapter supplies one tab view and one
 * DepositFreeListFragment per page. The activity implements the fragment's TotalAmountListener.
 * The fragment casts its context to this activity and calls setTotalAmount with the sum of its
 * loaded items, which ends up in tvFreeTotalAmount.
 */
package com.kt.car.ui.verified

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
import com.kt.car.utils.StringUtils
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.shizhefei.view.viewpager.SViewPager

class DepositFreeActivity : FragmentActivity(), DepositFreeListFragment.TotalAmountListener {


    private lateinit var indicatorViewPager: IndicatorViewPager
    private lateinit var indicator: ScrollIndicatorView
    private lateinit var tvFreeTotalAmount: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deposit_free_list)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()

        findViewById<ImageView>(R.id.order_list_back).setOnClickListener {
            finish()
        }

        // setTotalAmount writes to this lateinit field, so it is bound before the pager and its
        // fragments are set up.
        tvFreeTotalAmount = findViewById(R.id.tv_free_total_amount)

        val viewPager = findViewById<SViewPager>(R.id.tabmain_viewPager)
        indicator = findViewById<ScrollIndicatorView>(R.id.tabmain_indicator)
        // The selected tab's text takes the accent colour and the others turn grey; the sliding
        // bar below uses the same accent colour.
        indicator.setOnTransitionListener(OnTransitionTextListener().setColor(Color.parseColor("#F68D32"), Color.GRAY))
        indicator.setScrollBar(TextWidthColorBar(this, indicator, Color.parseColor("#F68D32"), 4))
        indicatorViewPager = IndicatorViewPager(indicator, viewPager)
        indicatorViewPager.adapter = MyAdapter(supportFragmentManager)
        viewPager.setCanScroll(true)
        // With five tabs and a limit of 2, the neighbours of the current page stay alive. Swiping
        // to them does not rebuild their views, and each view rebuild makes the fragment request
        // page one again.
        viewPager.offscreenPageLimit = 2


        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // The dialog gets the activity as its context.
            FreeUploadTypeDialog(this@DepositFreeActivity).show()
        }

    }

    /**
     * There are five pages, one per entry in tabNames; the same position picks the tab title and
     * the fragment's type filter.
     */
    inner class MyAdapter(fragmentManager: FragmentManager?) :
        IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {
        private val tabNames = arrayOf("全部", "车辆行驶证", "房产证", "营业执照", "芝麻信用")
        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View {
            // A recycled tab view is reused when given. Otherwise tab_main is inflated, and its
            // root must be a TextView because of the cast below.
            var view = convertView
            if (view == null) {
                view = LayoutInflater.from(this@DepositFreeActivity)
                    .inflate(R.layout.tab_main, container, false)
            }
            val textView = view as TextView
            // The title is padded with four spaces on each side.
            textView.text = "    " + tabNames[position] + "    "
            return view
        }

        override fun getFragmentForPage(position: Int): Fragment {
            // Position 0 passes "", the only type for which the fragment sums and reports a total.
            // Each later position n passes n-1, which matches the type codes
            // DepositFreeListAdapter names. Any position from 4 up falls into the last branch and
            // gets "3".
            if (position == 0) {
                return DepositFreeListFragment("")
            } else if (position == 1) {
                return DepositFreeListFragment("0")
            } else if (position == 2) {
                return DepositFreeListFragment("1")
            } else if (position == 3) {
                return DepositFreeListFragment("2")
            } else {
                return DepositFreeListFragment("3")
            }
        }

        override fun getCount(): Int {
            return tabNames.size
        }

    }

    /**
     * This is called on each list emission of the "" page, with that page's summed amounts; the
     * integer is formatted through StringUtils before it is shown.
     */
    override fun setTotalAmount(amount: Int) {
        tvFreeTotalAmount.text = (StringUtils.getNoMoreThanTwoDigits(amount))
    }

}
