/*
 * Search screen that shows matching cars in a two-column grid, with pull-to-refresh and load-more
 * paging. The query text, optionally prefilled from the SEARCH_KEY extra, goes to
 * GarageViewModel.searchCar along with pageNumber. Results come back through the carList observer.
 * pageNumber is state shared between the triggers and the observer: every new search resets it to
 * 1, and load-more increments it before fetching. The observer reads it to choose between
 * replacing and appending the list.
 */
package com.kt.car.ui.garage

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivitySearchBinding
import com.kt.car.mode.CarInfo
import com.kt.car.ui.detail.CarDetailsActivity
import com.kt.car.ui.home.HomeCarListAdapter

class SearchActivity : AppCompatActivity() {

    private lateinit var searchBinding: ActivitySearchBinding
    private lateinit var searchViewMode : GarageViewModel
    /**
     * Page of the last request; it must be set before getData so the observer can tell whether the
     * page it receives is the first.
     */
    private var pageNumber = 1
    companion object {
        const val SEARCH_KEY = "search_key"
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchBinding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(searchBinding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        val searchKey = intent?.getStringExtra(SEARCH_KEY)
        searchViewMode = ViewModelProvider(this)[(GarageViewModel::class.java)]

        searchBinding.searchBack.setOnClickListener {
            finish()
        }

        // The layout manager refuses vertical scrolling, so the grid itself never scrolls.
        val layoutManager = object : GridLayoutManager(this,2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        layoutManager.orientation = RecyclerView.VERTICAL
        searchBinding.searchList.layoutManager = layoutManager

        val carListAdapter = HomeCarListAdapter()
        searchBinding.searchList.adapter = carListAdapter
        carListAdapter.setEmptyView(R.layout.list_empty_view)

        searchViewMode.carList.observe(this) {
            // A new first page clears an earlier "no more data" state, so load-more works again
            // for the new query.
            if (pageNumber == 1) searchBinding.searchToRefresh.resetNoMoreData()
            searchBinding.searchToRefresh.finishRefresh(true)
            // A page shorter than 20 items ends paging; for example, 7 results disable load-more,
            // while exactly 20 leave it enabled.
            searchBinding.searchToRefresh.finishLoadMore(0, true, it == null || it!!.size < 20)
            if (pageNumber == 1) {
                // Page 1 replaces the adapter's contents, and later pages are appended after them.
                carListAdapter.data = it!!.toMutableList()
            } else carListAdapter.addData(it!!)
            carListAdapter.notifyDataSetChanged()
        }

        carListAdapter.setOnItemClickListener { adapter, _, position ->
            val item: CarInfo = adapter.getItem(position) as CarInfo
            val detailIntent = Intent(this, CarDetailsActivity::class.java)
            detailIntent.putExtra("car_details_id", item)
            startActivity(detailIntent)
        }

        searchBinding.searchEditTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNumber = 1
                getData()
            }
            // Returning false leaves the editor action unconsumed, so the field's default handling
            // still runs.
            false
        }

        searchBinding.searchToSearch.setOnClickListener {
            pageNumber = 1
            getData()
        }

        searchBinding.searchToRefresh.setOnRefreshListener {
            pageNumber = 1
            getData()
        }

        searchBinding.searchToRefresh.setOnLoadMoreListener {
            // For example, after page 1 a load-more requests page 2, and the observer appends the
            // results.
            pageNumber += 1
            getData()
        }
        // An initial search runs with the untrimmed extra, whereas getData trims the field's text.
        searchKey?.let {
            searchBinding.searchEditTextView.setText(it)
            pageNumber = 1
            searchViewMode.searchCar(1, it)
        }
    }

    private fun getData() {
        // A blank field still triggers a request, sent with an empty name.
        val name = searchBinding.searchEditTextView.text.toString().trim()
        searchViewMode.searchCar(pageNumber,name)
    }
}
