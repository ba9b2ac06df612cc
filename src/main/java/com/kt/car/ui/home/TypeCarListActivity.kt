/*
 * Lists cars of one type in a two-column grid titled from the launching Intent. onCreate reads the
 * CAR_TYPE and CAR_TITLE extras and registers an observer on GarageViewModel.carList that replaces
 * the adapter data. Only after that does it call getGarInfoById. Tapping a car sends the chosen
 * CarInfo to CarDetailsActivity.
 */
package com.kt.car.ui.home

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.mode.CarInfo
import com.kt.car.ui.detail.CarDetailsActivity
import com.kt.car.ui.garage.GarageViewModel

class TypeCarListActivity  : AppCompatActivity() {
    /**
     * Extra keys that callers use when starting this activity; both are read as strings.
     */
    companion object {
        const val CAR_TYPE = "car_type"
        const val CAR_TITLE = "car_title"
    }
    private lateinit var carViewModel: GarageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_type_car_list)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()

        val carType = intent?.getStringExtra(CAR_TYPE)
        val carTitle = intent?.getStringExtra(CAR_TITLE)

        carViewModel = ViewModelProvider(this).get(GarageViewModel::class.java)

        val title = findViewById<TextView>(R.id.type_car_list_title)
        val back = findViewById<ImageView>(R.id.type_car_list_back)
        val recyclerView = findViewById<RecyclerView>(R.id.type_car_list_rcy)

        // A missing title extra leaves carTitle null, which shows as empty text.
        title.text = carTitle
        back.setOnClickListener {
            finish()
        }
        recyclerView.layoutManager = GridLayoutManager(this,2).apply {
            orientation = RecyclerView.VERTICAL
        }

        val adapter = HomeCarListAdapter()
        recyclerView.adapter = adapter

        //观察者和被观察者
        val carObserver = Observer<List<CarInfo>>() {
            adapter.data = it.toMutableList()
            adapter.notifyDataSetChanged()
        }
        // Bound to this activity's lifecycle, so updates arrive only while it is active and stop
        // once it is destroyed.
        carViewModel.carList.observe(this, carObserver)

        adapter.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position) as CarInfo
            // 点击事件进入detail详情
            val detailIntent = Intent(this@TypeCarListActivity, CarDetailsActivity::class.java)
            // The whole CarInfo object goes under the key "car_details_id", and CarDetailsActivity
            // must read it by that key.
            detailIntent.putExtra("car_details_id", info)
            startActivity(detailIntent)

        }


        // Runs after the observer is attached. The first argument is fixed at 1, and the type is
        // passed through toString.
        carViewModel.getGarInfoById(1,carType.toString())
    }
}
