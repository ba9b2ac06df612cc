/*
 * Shows airport transfer pricing on a screen that reuses the wedding layout binding, with a
 * vertical list of vehicle rows below text fields. onCreate sets up the views and asks
 * CommonViewMode to load airport info. Each CommomInfo from commonData fills the text fields and
 * shows sportList first. It also wires three tab views: each tab highlights itself and swaps the
 * adapter's rows to sportList, luxuryList or extremeList.
 */
package com.kt.car.ui.home

import android.os.Bundle
import android.widget.ImageView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityWeddingBinding
import com.kt.car.mode.CommomInfo
import com.kt.car.ui.detail.ContactDialog

class AirPortActivity : AppCompatActivity() {
    lateinit var binding: ActivityWeddingBinding

    private lateinit var commonViewMode: CommonViewMode
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityWeddingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true).init()
        // The back arrow is looked up by id instead of through the binding; tapping it just closes
        // this screen.
        val imageBack=findViewById<ImageView>(R.id.image_back)
        imageBack.setOnClickListener { finish() }


        commonViewMode= ViewModelProvider(this).get(CommonViewMode::class.java)
        val adapter=AirPortListAdapter()
        binding.rv.adapter=adapter
        // The anonymous subclass overrides nothing, so it acts as a plain LinearLayoutManager.
        val  linearLayoutManager= object : LinearLayoutManager(this){ }
        linearLayoutManager.orientation=LinearLayoutManager.VERTICAL
        binding.rv.layoutManager=linearLayoutManager
        binding.imageTitle.setText("机场接送")
        binding.tvDesc.setText("机场接送计价说明")

        // The load is started before the observer below is attached; results reach the views only
        // through commonData.
        commonViewMode.getAirportInfo()
        binding.tvCall.setOnClickListener {
            ContactDialog(this).show()
        }
        commonViewMode.commonData.observe(this, object : Observer<CommomInfo>{
            override fun onChanged(t: CommomInfo?) {
                // A null emission throws here rather than leaving the old values on screen.
                t!!.let {
                   binding.tvBottom.text=it.remark
                    binding.tvDriver.text=it.driver
                    binding.tvDriverDesc.text=it.driverDesc
                    binding.tvTimeMileage.text=it.timeMileage
                    binding.tvTimeMileageDesc.text=it.timeMileageDesc
                    // toMutableList hands the adapter a new list, so the adapter never holds
                    // CommomInfo's own list.
                    adapter.data = it.sportList.toMutableList()
                    // A full refresh is needed because the whole list is replaced, and row 0's
                    // header depends on position.
                    adapter.notifyDataSetChanged()


                    // Every emission registers the tab listeners again, replacing the old ones, so
                    // clicks always read the latest CommomInfo captured as it.
                    binding.tvType1.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Only the chosen tab keeps the shape_white background; the other two
                            // are cleared, so exactly one tab looks selected.
                            binding.tvType1.setBackgroundResource(R.drawable.shape_white)
                            binding.tvType2.background=null
                            binding.tvType3.background=null
                            adapter.data = it.sportList.toMutableList()
                            adapter.notifyDataSetChanged()
                        }

                    })
                    binding.tvType2.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            binding.tvType1.background=null
                            binding.tvType2.setBackgroundResource(R.drawable.shape_white)
                            binding.tvType3.background=null
                            adapter.data = it.luxuryList.toMutableList()
                            adapter.notifyDataSetChanged()
                        }

                    })
                    binding.tvType3.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            binding.tvType1.background=null
                            binding.tvType2.background=null
                            binding.tvType3.setBackgroundResource(R.drawable.shape_white)
                            adapter.data = it.extremeList.toMutableList()
                            adapter.notifyDataSetChanged()
                        }
                    })
                }
            }

        })


    }
}
