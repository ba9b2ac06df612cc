/*
 * Shows a vertical list of ReceptionInfo entries supplied by CommonViewMode and opens
 * ReceptionDetailActivity for the tapped entry. onCreate binds the layout, styles the status bar
 * and wires the back button. It then attaches the adapter, asks the view model to load, and
 * observes receptionInfo. Each emitted list replaces the adapter's data wholesale.
 */
package com.kt.car.ui.home

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityReceptionBinding
import com.kt.car.mode.ReceptionInfo

class ReceptionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReceptionBinding
    private lateinit var commonViewMode: CommonViewMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceptionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()
        val btnBack = findViewById<ImageView>(R.id.image_back)
        btnBack.setOnClickListener {
            finish()
        }
        // Obtained through ViewModelProvider so the same instance outlives configuration changes
        // of this activity.
        commonViewMode = ViewModelProvider(this).get(CommonViewMode::class.java)
        val receptionListAdapter = ReceptionListAdapter()
        receptionListAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this, ReceptionDetailActivity::class.java)
            val reception = adapter.getItem(position) as ReceptionInfo
            // This key must match the one ReceptionDetailActivity reads with getParcelableExtra.
            intent.putExtra("item", reception)
            startActivity(intent)
        }
        binding.rv.adapter = receptionListAdapter
        binding.rv.layoutManager = object : LinearLayoutManager(this) {
        }.apply { orientation =LinearLayoutManager.VERTICAL }

        commonViewMode.loadReceptionInfo()
        commonViewMode.receptionInfo.observe(this@ReceptionActivity) {
            // Copies into a fresh mutable list and redraws every row, because the whole list is
            // replaced rather than diffed.
            receptionListAdapter.data = it.toMutableList()
            receptionListAdapter.notifyDataSetChanged()
        }
    }

}
