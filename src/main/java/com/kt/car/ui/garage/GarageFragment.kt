/*
 * Shows car categories beside a paged car list, both fed by GarageViewModel. getGarageList starts
 * loading; when the categories arrive, an "all" entry is prepended, one entry is chosen and page 1
 * of its cars is requested. Category taps, pull-to-refresh and load-more all call getGarInfoById
 * with the shared page counter and the current category id. The car-list observer uses that
 * counter to either replace or append rows.
 */
package com.kt.car.ui.garage

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kt.car.databinding.FragmentGarageBinding
import com.kt.car.mode.CarInfo
import com.kt.car.mode.CarSortInfo
import com.kt.car.ui.detail.CarDetailsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GarageFragment : Fragment() {

    companion object {
        /**
         * Intent extra holding a category id as a string, read only when hosted by GarageActivity.
         */
        const val CAR_KEY = "car_key"
    }

    private var carKey: String? = null

    private lateinit var garageViewModel: GarageViewModel
    private lateinit var garageBinding: FragmentGarageBinding
    private lateinit var garageSortAdapter: GarageSortAdapter

    /**
     * Category whose id is sent with every car request; stays null until categories load.
     */
    private var currentItem: CarSortInfo? = null

    /**
     * Only page 1 makes the car list observer replace the list; any other value appends results.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        garageViewModel = ViewModelProvider(this).get(GarageViewModel::class.java)
        garageBinding = FragmentGarageBinding.inflate(inflater, container, false)
        return garageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only GarageActivity shows the back button and supplies a preselected category.
        if (activity != null) {
            if (activity is GarageActivity) {
                garageBinding.garageBack.visibility = View.VISIBLE
                garageBinding.garageBack.setOnClickListener {
                    activity?.finish()
                }
                carKey = requireActivity().intent.getStringExtra(CAR_KEY)
            }
        }
        garageBinding.garageSearchEditTextView.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

        garageBinding.garageSortList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        garageSortAdapter = GarageSortAdapter()
        garageBinding.garageSortList.adapter = garageSortAdapter
        // Choosing a category restarts paging at 1 so the observer replaces the list.
        garageSortAdapter.setOnItemClickListener { adapter, _, position ->
            page = 1
            currentItem = adapter.data[position] as CarSortInfo
            garageSortAdapter.setSelectedPosition(position)
            garageViewModel.getGarInfoById(page, currentItem?.id.toString())
        }

        // Runs on each category update, reselecting and reloading from the current page.
        garageViewModel.carSortInfo.observe(viewLifecycleOwner, {
            val mutableList = it.toMutableList()
            // Leading "all" entry with id 0
            mutableList.add(0, CarSortInfo(0, name = "全部"))

            // The match is searched in the server list, but the index is taken from the list with
            // "all" prepended, so a match at server index 0 ends up selected at index 1.
            currentItem = if (!TextUtils.isEmpty(carKey)) {
                it.firstOrNull { carSortInfo -> carSortInfo.id.toString() == carKey }
            } else {
                mutableList[0]
            }
            val selectedIndex = mutableList.indexOf(currentItem)
            garageSortAdapter.setSelectedPosition(selectedIndex)
            garageSortAdapter.setList(mutableList)
            garageViewModel.getGarInfoById(page, currentItem?.id.toString())
        })

        garageBinding.garageCarList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val carListAdapter = GarageCarInfoAdapter()
        garageBinding.garageCarList.adapter = carListAdapter
        // Fewer than 20 cars marks no more data, so 12 results stop further load-more.
        garageViewModel.carList.observe(viewLifecycleOwner, {
            // Clears the no-more-data flag set by an earlier short page, so load-more works again
            // after a refresh or a new category.
            if (page == 1) garageBinding.garageCarListRefresh.resetNoMoreData()
            garageBinding.garageCarListRefresh.finishRefresh(true)
            garageBinding.garageCarListRefresh.finishLoadMore(0, true, it.size < 20)
            if (page == 1) {
                carListAdapter.setList(it)
            } else {
                carListAdapter.addData(it)
            }
        })
        carListAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as CarInfo
            val intent = Intent(requireContext(), CarDetailsActivity::class.java)
            // The whole CarInfo is passed, so it must be serializable or parcelable to go in the
            // intent.
            intent.putExtra("car_details_id", data)
            startActivity(intent)
        }
        garageBinding.garageCarListRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Each load-more asks for the next page of the same category.
                page += 1
                garageViewModel.getGarInfoById(page, currentItem?.id.toString())
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                garageViewModel.getGarInfoById(page, currentItem?.id.toString())
            }
        })
        // Starts the chain: categories load first, and their observer requests the cars.
        garageViewModel.getGarageList()
    }
}
