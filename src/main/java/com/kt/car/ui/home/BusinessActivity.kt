/*
 * Collects a business car booking form and submits it through CommonViewMode. Pickup and return
 * addresses come back from LocationWebViewActivity under request codes 10001 and 10002 in the
 * "address" extra. The pickup time comes from a date-time picker, which then opens a day-count
 * picker; pickUserDays adds the chosen days to the stored startTime to fill in the return time.
 * Submitting checks the required fields, then calls enterpriseSave, and the activity closes once
 * enterpriseSaveResult emits. The pickers must run in that order, since startTime is set only by
 * the first picker's callback.
 */
package com.kt.car.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityBusinessBinding
import com.kt.car.ui.webview.LocationWebViewActivity
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BusinessActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBusinessBinding
    private lateinit var commonViewMode: CommonViewMode
    /**
     * Holds the day-count picker so the finish button in its custom layout, which is created
     * before the picker exists, can reach it when clicked.
     */
    private var pvCustomOptions: OptionsPickerView<String>? = null
     /**
      * Pickup time in epoch milliseconds, 0 until a time is chosen; pickUserDays adds the day
      * count to it to get the return time.
      */
     private var startTime: Long? = 0
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //在 Activity 中初始化 ImmersionBar
        val bar = ImmersionBar.with(this)
        bar.fitsSystemWindows(true)
        bar.statusBarColor(R.color.app_main_color)
        bar.statusBarDarkFont(true)
        bar.init()

        findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        // The ViewModel is scoped to this activity, and the observer below is tied to its
        // lifecycle.
        commonViewMode = ViewModelProvider(this).get(CommonViewMode::class.java)

        // The request code tells onActivityResult which field gets the address: 10001 fills the
        // pickup field and 10002 the return field.
        binding.llQuche.setOnClickListener {
            startActivityForResult(Intent(this, LocationWebViewActivity::class.java), 10001)
        }
        binding.llHuanche.setOnClickListener {
            startActivityForResult(Intent(this, LocationWebViewActivity::class.java), 10002)
        }
        // The dialog writes its answer straight into tvDaisiji; on submit only the text "是" is
        // sent as true, and anything else is sent as false.
        binding.tvDaisiji.setOnClickListener {
            // 创建提示框
           AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否要带司机？")
                .setPositiveButton("否",DialogInterface.OnClickListener{
                        _, _ -> binding.tvDaisiji.setText("否") })
                .setNegativeButton("是",DialogInterface.OnClickListener{
                        _, _ -> binding.tvDaisiji.setText("是") })
                .show()
        }
        binding.tvQucheshijian.setOnClickListener {
            showStartTimeDatePicker()

        }

        // Any emitted value is treated as success; its content is not checked before the toast and
        // finish.
        commonViewMode.enterpriseSaveResult.observe(this) {
            ToastUtils.showLong("提交成功")
            finish()
        }


        // The checks run in form order and stop at the first empty field, so only one toast shows;
        // etRemark is the only input that may be empty.
        binding.tvSubmit.setOnClickListener {
            if (TextUtils.isEmpty(binding.etName.text)){
                ToastUtils.showLong("请输入企业名称")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etPerson.text)){
                ToastUtils.showLong("请输入联系人")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etPhone.text)){
                ToastUtils.showLong("请输入联系电话")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etEmail.text)){
                ToastUtils.showLong("请输入企业邮箱")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvQuche.text)){
                ToastUtils.showLong("请选择取车地址")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etQuche.text)){
                ToastUtils.showLong("请输入取车详细地址")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvHuanche.text)){
                ToastUtils.showLong("请选择还车地址")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etHuanche.text)){
                ToastUtils.showLong("请输入还车详细地址")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvQucheshijian.text)){
                ToastUtils.showLong("请选择取车时间")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvYongchetianshu.text)){
                ToastUtils.showLong("请选择用车天数")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvHuancheshijian.text)){
                ToastUtils.showLong("请选择还车时间")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvDaisiji.text)){
                ToastUtils.showLong("请选择是否带司机")
                return@setOnClickListener
            }
            // When no user_id is stored, nothing is sent and no message is shown.
            val userId = MMKVUtils.getStr("user_id")
            if(userId != null) {
               commonViewMode.enterpriseSave(binding.tvHuanche.text.toString(),
                   binding.etHuanche.text.toString(),
                   binding.etPerson.text.toString(),
                   binding.tvYongchetianshu.text.toString().toInt() ,
                   binding.tvDaisiji.text.toString() == "是",
                   binding.etEmail.text.toString() , binding.tvHuancheshijian.text.toString() ,
                   binding.etName.text.toString() ,
                   binding.etPhone.text.toString() ,
                   binding.tvQuche.text.toString() ,
                   binding.etQuche.text.toString() ,
                   binding.etRemark.text.toString() ,
                   binding.tvQucheshijian.text.toString() ,
                   userId)
            }




        }

    }
    /**
     * 时间选择器
     */
    private fun showStartTimeDatePicker() {
        // The submit callback stores the chosen time, shows it, and immediately opens the
        // day-count picker, chaining the two choices.
        TimePickerBuilder(this) { date: Date, _ ->
            startTime = date.time

            val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            val dateStr = format.format(date)


            binding.tvQucheshijian.setText(dateStr)

            showEndTimeDatePicker(  )
        }
            .setCancelText("取消")
            .setTitleText("用车时间")
            .setSubmitText("下一步")
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setRangDate(Calendar.getInstance(), null)
            .build().show()
    }

    private fun showEndTimeDatePicker(   ) {
        // Holds the strings "1" to "50"; picker index 0 maps to "1".
        val items = mutableListOf<String>()

        (1..50).forEach {
            items.add(it.toString())
        }


        // options1 is the selected index into items; the callback runs only after a time has been
        // chosen, because startTime starts at 0 and is set only by the time picker.
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this) {
                options1: Int, _, _, _ ->

            if(startTime!=null ){
                 pickUserDays(items.get(options1))
            }
        }.setLayoutRes(R.layout.pickerview_custom_options) { v ->
            v.findViewById<TextView>(R.id.tv_finish)
                .setOnClickListener(View.OnClickListener {
                    // returnData triggers the selection callback above with the current choice,
                    // then the picker is closed.
                    pvCustomOptions?.returnData()
                    pvCustomOptions?.dismiss()
                })
        }
            .setTitleText("用车天数").build()
            // Assigned before show so the finish button's click handler finds the picker.
            pvCustomOptions = pvOptions
            pvOptions.setPicker(items)

        pvCustomOptions?.show()
    }

    /**
     * For example, days "3" adds 3 × 86,400,000 = 259,200,000 ms, so a 09:00 pickup gives a return
     * time of 09:00 three days later.
     */
    private fun pickUserDays(days: String?) {
        binding.tvYongchetianshu.setText(days)
        // 3600L makes the multiplication Long, so large day counts do not overflow Int.
        val duration = days?.toInt()?.times(24 * 3600L * 1000)

        if (duration != null) {
            val endTime = startTime?.plus(duration)
            val date = Date()
            date.time = endTime!!

            val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            val dateStr = format.format(date)

            binding.tvHuancheshijian.setText(dateStr)
        }
    }
    /**
     * Only RESULT_OK is handled, and unknown request codes are ignored; if the "address" extra is
     * missing, the field is set to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    val address = data?.getStringExtra("address")
                    binding.tvQuche.setText(address)
                }
                10002 -> {
                    val address = data?.getStringExtra("address")
                    binding.tvHuanche.setText(address)
                }
            }
        }
    }
}
