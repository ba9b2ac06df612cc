/*
 * Shows the shooting price screen: it inflates the view binding, styles the status bar, wires the
 * call and back buttons, then asks CommonViewMode for shoot info. Each time shotData emits, the
 * observer installs click handlers on the static and dynamic mode tabs; each mode handler fills
 * the text views from its half of the info and installs handlers on three category tabs that pick
 * the sport, luxury or extreme list. The vertical RecyclerView shows that list through
 * ShootListAdapter, whose data is replaced whole and redrawn with notifyDataSetChanged.
 */
package com.kt.car.ui.home

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityShootBinding
import com.kt.car.ui.detail.ContactDialog

class ShootActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate, before any view is touched; reading it earlier throws.
     */
    lateinit var binding: ActivityShootBinding

    private lateinit var commonViewMode: CommonViewMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 设置状态栏
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.app_main_color)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()

        binding.tvCall.setOnClickListener {
            val callPhoneDialog = ContactDialog(this)
            callPhoneDialog.show()
        }
        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        // Scoped to this activity, so the view model is retained across configuration changes.
        commonViewMode = ViewModelProvider(this)[CommonViewMode::class.java]

        val adapter = ShootListAdapter()
        binding.rv.adapter = adapter
        val layoutManager = object : LinearLayoutManager(this) {}
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rv.layoutManager = layoutManager

        // Fixed heading, set before any data arrives.
        binding.tvDesc.text = "静展拍摄计价说明"
        // The load is requested here, and every result reaches the screen only through the
        // observer below.
        commonViewMode.getShootInfo()
        // Every emission reinstalls all tab listeners, so each handler closes over the newest
        // info.
        commonViewMode.shotData.observe(this) { info ->
            binding.tvTypeJing1.setOnClickListener {
                binding.tvTypeJing1.setBackgroundResource(R.drawable.shape_white)
                binding.tvTypeDong2.background = null

                // The category listeners below capture this static half and keep showing static
                // lists until the dynamic tab replaces them.
                val staticData = info.staticData
                binding.tvBottom.text = staticData.remark
                binding.tvDriver.text = staticData.driver
                binding.tvDriverDesc.text = staticData.driverDesc
                binding.tvTimeMileage.text = staticData.timeMileage
                binding.tvTimeMileageDesc.text = staticData.timeMileageDesc
                // Switching mode always shows the sport list first; toMutableList hands the
                // adapter a new list rather than the model's own.
                adapter.data = staticData.sportList.toMutableList()
                adapter.notifyDataSetChanged()

                // Each category tab highlights itself with shape_white and clears the other two,
                // keeping exactly one of three highlighted.
                binding.tvType1.setOnClickListener {
                    binding.tvType1.setBackgroundResource(R.drawable.shape_white)
                    binding.tvType2.background = null
                    binding.tvType3.background = null
                    adapter.data = staticData.sportList.toMutableList()
                    adapter.notifyDataSetChanged()
                }
                binding.tvType2.setOnClickListener {
                    binding.tvType1.background = null
                    binding.tvType2.setBackgroundResource(R.drawable.shape_white)
                    binding.tvType3.background = null
                    adapter.data = staticData.luxuryList.toMutableList()
                    adapter.notifyDataSetChanged()
                }
                binding.tvType3.setOnClickListener {
                    binding.tvType1.background = null
                    binding.tvType2.background = null
                    binding.tvType3.setBackgroundResource(R.drawable.shape_white)
                    adapter.data = staticData.extremeList.toMutableList()
                    adapter.notifyDataSetChanged()
                }
            }
            // Mirrors the static handler but reads dynamicData, so the two modes share every view
            // and the adapter.
            binding.tvTypeDong2.setOnClickListener {
                binding.tvTypeDong2.setBackgroundResource(R.drawable.shape_white)
                binding.tvTypeJing1.background = null
                val dynamicData = info.dynamicData
                binding.tvBottom.text = dynamicData.remark
                binding.tvDriver.text = dynamicData.driver
                binding.tvDriverDesc.text = dynamicData.driverDesc
                binding.tvTimeMileage.text = dynamicData.timeMileage
                binding.tvTimeMileageDesc.text = dynamicData.timeMileageDesc
                adapter.data = dynamicData.sportList.toMutableList()
                adapter.notifyDataSetChanged()
                // A view holds only one click listener, so these assignments overwrite the static
                // ones and category taps now read dynamic lists.
                binding.tvType1.setOnClickListener {
                    binding.tvType1.setBackgroundResource(R.drawable.shape_white)
                    binding.tvType2.background = null
                    binding.tvType3.background = null
                    adapter.data = dynamicData.sportList.toMutableList()
                    adapter.notifyDataSetChanged()
                }
                binding.tvType2.setOnClickListener {
                    binding.tvType1.background = null
                    binding.tvType2.setBackgroundResource(R.drawable.shape_white)
                    binding.tvType3.background = null
                    adapter.data = dynamicData.luxuryList.toMutableList()
                    adapter.notifyDataSetChanged()
                }
                binding.tvType3.setOnClickListener {
                    binding.tvType1.background = null
                    binding.tvType2.background = null
                    binding.tvType3.setBackgroundResource(R.drawable.shape_white)
                    adapter.data = dynamicData.extremeList.toMutableList()
                    adapter.notifyDataSetChanged()
                }
            }
            // Simulates a tap on the static tab, so each emission resets the screen to static mode
            // with its sport list.
            binding.tvTypeJing1.callOnClick()
        }
    }

}
