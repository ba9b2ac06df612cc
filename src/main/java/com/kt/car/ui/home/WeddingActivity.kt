/*
 * Shows a pricing screen whose content depends on the "type" string passed in the launching
 * intent. The type sets the title, and one of two known values picks the pricing description and
 * which view-model load to start. The view model's commonData LiveData then fills the text fields
 * and the list, and wires three tabs that swap the adapter between three car lists.
 */
package com.kt.car.ui.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityWeddingBinding
import com.kt.car.mode.CommomInfo
import com.kt.car.ui.detail.ContactDialog

class WeddingActivity : AppCompatActivity() {
    lateinit var binding: ActivityWeddingBinding
    private lateinit var commonViewMode: CommonViewMode
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before inflating. It is null when the extra is missing, and then neither load
        // branch below runs.
        var type = intent.getStringExtra("type")
        binding = ActivityWeddingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()
        var imageBack=findViewById<ImageView>(R.id.image_back)
        imageBack.setOnClickListener {
            finish()
        }
        // Scoped to this activity, so the view model outlives configuration changes. onCreate
        // still starts a fresh load each time it runs.
        commonViewMode = ViewModelProvider(this).get(CommonViewMode::class.java)
        val adapter = CommonListAdapter()
        binding.rv.adapter = adapter
        val lm = object : LinearLayoutManager(this) {
        }
        lm.orientation = LinearLayoutManager.VERTICAL
        binding.rv.layoutManager = lm

        binding.imageTitle.setText(type)
        // The type goes on the left of == so a null type just fails the comparison. Any unmatched
        // type starts no request, so the observer never fires and the list stays empty.
        if("婚庆车队"==type){
            binding.tvDesc.setText("婚庆有车计价说明")
            commonViewMode.getWeddingInfo()
        }else if("机场接送"==type){
            binding.tvDesc.setText("机场接送计价说明")
            commonViewMode.getAirportInfo()
        }
        binding.tvCall.setOnClickListener {
            val contactDialog= ContactDialog(this)
            contactDialog.show()
        }
        // Lifecycle-bound observer that runs on each emission while the activity is at least
        // started.
        commonViewMode.commonData.observe(this, object : Observer<CommomInfo> {
            override fun onChanged(t: CommomInfo) {
                binding.tvBottom.setText(t.remark)
                binding.tvDriver.setText(t.driver)
                binding.tvDriverDesc.setText(t.driverDesc)
                binding.tvTimeMileage.setText(t.timeMileage)
                binding.tvTimeMileageDesc.setText(t.timeMileageDesc)
                // Every emission shows the first list again. toMutableList hands the adapter a
                // fresh copy of the model's list.
                adapter.data = t.sportList.toMutableList()
                adapter.notifyDataSetChanged()
                // The tab listeners are replaced on every emission so they capture the latest t.
                // Each tab highlights itself, clears the other two, and reloads the adapter from
                // its own list.
                binding.tvType1.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        binding.tvType1.setBackgroundResource(R.drawable.shape_white)
                        binding.tvType2.setBackground(null)
                        binding.tvType3.setBackground(null)
                        adapter.data = t.sportList.toMutableList()
                        adapter.notifyDataSetChanged()
                    }
                })
                binding.tvType2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        binding.tvType1.setBackground(null)
                        binding.tvType2.setBackgroundResource(R.drawable.shape_white)
                        binding.tvType3.setBackground(null)
                        adapter.data = t.luxuryList.toMutableList()
                        adapter.notifyDataSetChanged()
                    }
                })
                binding.tvType3.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        binding.tvType1.setBackground(null)
                        binding.tvType2.setBackground(null)
                        binding.tvType3.setBackgroundResource(R.drawable.shape_white)
                        adapter.data = t.extremeList.toMutableList()
                        adapter.notifyDataSetChanged()
                    }
                })
            }
        })
    }
}
