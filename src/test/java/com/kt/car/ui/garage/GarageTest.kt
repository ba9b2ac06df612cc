/*
 * Covers the garage car list, reached both as a tab of MainActivity and as GarageActivity,
 * together with the name search screen. Expected ids come from carIds over the server seed, so
 * category filtering, paging and refresh are checked against the data the server holds. Lists
 * arrive in pages of 20: a count below 20 shows a filtered reply has replaced the full page, and a
 * count above 20 appears only after load-more appends. Every check waits on adapter contents or
 * refresh state, because replies arrive asynchronously.
 */
package com.kt.car.ui.garage

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.mode.CarInfo
import com.kt.car.ui.detail.CarDetailsActivity
import com.kt.car.ui.home.HomeCarListAdapter
import com.kt.car.ui.main.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class GarageTest : StubServerTest() {

    /**
     * Consumes the next started intent, asserts that it targets CarDetailsActivity and returns its
     * car parcel. The !! fails the test if no car was passed.
     */
    private fun openedCar(from: android.app.Activity): CarInfo {
        val details = shadowOf(from).nextStartedActivity
        assertEquals(CarDetailsActivity::class.java.name, details.component!!.className)
        return details.getParcelableExtra("car_details_id")!!
    }

    @Test
    fun garageTabFiltersByCategoryPagesRefreshesAndOpensSearchAndDetails() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_garage
        // The garage fragment's views exist only after the tab switch commits, so the lookups
        // below wait for them.
        waitUntil { main.findViewById<View>(R.id.garage_sort_list) != null }
        val sorts = main.findViewById<RecyclerView>(R.id.garage_sort_list)
        val list = main.findViewById<RecyclerView>(R.id.garage_car_list)
        val cars = list.adapter as GarageCarInfoAdapter
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.garage_car_list_refresh)
        waitUntil { cars.data.size == 20 }
        // The tab hides the back arrow, whereas GarageActivity's copy is clicked later to finish
        // that screen.
        assertEquals(View.GONE, main.findViewById<View>(R.id.garage_back).visibility)
        // Row 0 is the all category, so row n selects category id n. For example, row 2 is the
        // luxury sedans, category 2.
        assertEquals(listOf("全部", "运动跑车", "豪华轿车", "越野SUV", "商务MPV"), (sorts.adapter as GarageSortAdapter).data.map { it.name })

        val luxury = carIds { it["carCategoryId"].asInt == 2 }
        row(sorts, 2).performClick()
        // A count under 20 shows that the category-2 reply has replaced the full first page.
        waitUntil { cars.data.size < 20 }
        assertEquals(luxury, cars.data.map { it.id })
        // A refresh keeps the selected category and returns the same ids.
        refresh.autoRefresh()
        waitUntil { refresh.state == RefreshState.None }
        assertEquals(luxury, cars.data.map { it.id })
        row(sorts, 0).performClick()
        waitUntil { cars.data.size == 20 }
        // Back on all, load-more appends the remaining cars, so the list equals every seed id in
        // seed order.
        refresh.autoLoadMore()
        waitUntil { cars.data.size > 20 }
        assertEquals(carIds { true }, cars.data.map { it.id })

        row(list, 0).performClick()
        assertEquals(cars.data[0], openedCar(main))
        main.findViewById<View>(R.id.garage_search_edit_text_view).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun garageActivityPreselectsItsCategoryAndGoesBack() {
        // car_key is a string extra. "3" preselects category 3, which is both its filter and row 3
        // of the sort list.
        val intent = Intent(RuntimeEnvironment.getApplication(), GarageActivity::class.java).putExtra("car_key", "3")
        val garage = Robolectric.buildActivity(GarageActivity::class.java, intent).setup().get()
        val cars = garage.findViewById<RecyclerView>(R.id.garage_car_list).adapter as GarageCarInfoAdapter
        waitUntil { cars.data.isNotEmpty() }
        assertEquals(carIds { it["carCategoryId"].asInt == 3 }, cars.data.map { it.id })
        val sorts = garage.findViewById<RecyclerView>(R.id.garage_sort_list)
        assertTrue(row(sorts, 3).findViewById<TextView>(R.id.item_garage_sort_text).isSelected)
        garage.findViewById<View>(R.id.garage_back).performClick()
        assertTrue(garage.isFinishing)
    }

    @Test
    fun searchFindsByNamePagesShowsEmptyViewAndOpensDetails() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val box = search.findViewById<EditText>(R.id.search_edit_text_view)
        val list = search.findViewById<RecyclerView>(R.id.search_list)
        val cars = list.adapter as HomeCarListAdapter
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.search_to_refresh)
        box.setText("保时捷")
        // A search can fire from the keyboard's search action as well as from the button used
        // below.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { cars.data.isNotEmpty() }
        assertEquals(carIds { it["name"].asString.contains("保时捷") }, cars.data.map { it.id })

        box.setText("无此车")
        search.findViewById<View>(R.id.search_to_search).performClick()
        waitUntil { cars.data.isEmpty() }
        // A query with no match empties the data and makes the adapter show its empty view.
        assertTrue(cars.hasEmptyView())

        // An empty query lists all cars, paged in the same way as the garage.
        box.setText("")
        search.findViewById<View>(R.id.search_to_search).performClick()
        waitUntil { cars.data.size == 20 }
        refresh.autoLoadMore()
        // The test also waits for the None state, so the load-more has finished before autoRefresh
        // starts.
        waitUntil { cars.data.size > 20 && refresh.state == RefreshState.None }
        assertEquals(carIds { true }, cars.data.map { it.id })
        refresh.autoRefresh()
        // A refresh reloads only the first page, which drops the count back to 20.
        waitUntil { cars.data.size == 20 }
        row(list, 0).performClick()
        assertEquals(cars.data[0], openedCar(search))
    }
}
