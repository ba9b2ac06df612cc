/*
 * Builds a car rental order and pays for it, or shows an existing order and offers its next step.
 * A CarInfo extra starts a new order: the user picks pickup time, day count, address, extras and
 * score deduction, and the price is recomputed after each change. An OrderInfo extra fills the
 * same form read-only and turns the submit button into the action for the order's status. Every
 * amount lives as a string on createOrderMode and is rewritten by getPrice, pickUserDays,
 * calculatePrice and the listeners, so the last one to run decides price, payPrice and useScore.
 * Server work goes through PlaceOrderViewMode, whose LiveData results drive the PayDialog and the
 * follow-up screens.
 */
package com.kt.car.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityPlaceOrderBinding
import com.kt.car.mode.AddCosts
import com.kt.car.mode.AddressResponse
import com.kt.car.mode.CarInfo
import com.kt.car.mode.CreateOrderMode
import com.kt.car.mode.OrderAdditionalCostInfo
import com.kt.car.mode.OrderInfo
import com.kt.car.ui.address.AddressListActivity
import com.kt.car.ui.contract.OrderSuccessActivity
import com.kt.car.ui.contract.SignContractActivity
import com.kt.car.ui.verified.VerifiedActivity
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *  创建租车订单 并进入支付
 *
 */
class PlaceOrderActivity : AppCompatActivity() {
    /**
     * Shared by startPay, the WeChat pay-info observer and onResume; it is set to null after a
     * successful payment or on back, after which those ?. calls do nothing.
     */
    private var payDialog: PayDialog? = null
    private lateinit var placeOrderBinding: ActivityPlaceOrderBinding
    private lateinit var placeOrderViewMode: PlaceOrderViewMode
    /**
     * Assigned only in initView's CarInfo or OrderInfo branch, and every amount, address and time
     * the screen works out is written here as a string.
     */
    private lateinit var createOrderMode: CreateOrderMode
    /**
     * Pickup time in epoch milliseconds; pickUserDays adds the day count to it to get the return
     * time, and the day picker does nothing while it is null.
     */
    private var startTime: Long? = 0L
    /**
     * Kept in a field so the finish button, built inside the picker's own layout callback, can
     * reach the picker.
     */
    private var pvCustomOptions: OptionsPickerView<String>? = null
    /**
     * Extras sent with the order on submit: required ones are added when the cost list arrives,
     * and checked ones are added or removed by name as the user toggles them.
     */
    val addCostList = ArrayList<AddCosts>()
    /**
     * Set only when the user presses pay in the dialog; onResume uses it to ask the server whether
     * that payment went through.
     */
    private var orderId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placeOrderBinding = ActivityPlaceOrderBinding.inflate(layoutInflater)
        setContentView(placeOrderBinding.root)
        placeOrderViewMode = ViewModelProvider(this).get(PlaceOrderViewMode::class.java)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true).init()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes after a pay attempt, the payment is checked with the
        // recorded order id and whether WeChat was the chosen method; before any attempt orderId
        // is null and nothing happens.
        if (payDialog != null && orderId != null ){
            placeOrderViewMode.checkWxPay(orderId!!,payDialog!!.isWxPayType())
        }
    }

    /**
     * 初始化view
     */
    // 适配器的 data setter 为 internal，这里直接赋值
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun initView() {
        // These two extras choose the mode: a CarInfo makes a new order, otherwise an OrderInfo is
        // shown as an existing order.
        val carInfo: CarInfo? = intent?.getParcelableExtra<CarInfo>("car_details_id")
        val historyOrderInfo: OrderInfo? = intent?.getParcelableExtra<OrderInfo>("order_data")
        if (carInfo != null) {
            // create order 数据
            val userId = MMKVUtils.getStr("user_id")
            // A new order starts with only user and car data; contacts, times, days, price, remark
            // and addresses stay null, and status "0" makes submit create the order and then pay.
            val name = carInfo.name
            val carInfoId = carInfo.id.toString()
            val price = carInfo.price.toString()
            val vipPrice = carInfo.priceVip.toString()
            val carImage = carInfo.image
            //默认待支付
            createOrderMode =
                CreateOrderMode(userId, null, null, null, null, null, null, null, carInfoId, price, vipPrice, name, carImage, null, null, "0")

            //抵扣积分
            placeOrderBinding.carDetailScorePlaceOrderWrapper.visibility = View.VISIBLE
            // A new order shows the score checkbox row; the fixed order-amount and deduction
            // summary row is only for existing orders.
            placeOrderBinding.carDetailScoreOrderScoreWrapper.visibility = View.GONE
            val loginScoreStr = MMKVUtils.getStr("login_score")
            // No price is known yet, so the label starts with 0 of the stored score usable.
            placeOrderBinding.carDetailInputScore.text = "共$loginScoreStr,  可用0"

            // 选则 使用积分
            placeOrderBinding.carDetailCb.setOnCheckedChangeListener { _, isCheck ->
                if (createOrderMode.price == null) {
                    val  mInputMethod : InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                    mInputMethod.hideSoftInputFromWindow(placeOrderBinding.carDetailInputScore.windowToken, 0);
                   AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请先填写用车时间").setNegativeButton("我知道了"
                        ){ _, _ ->
                    }.show()
                    placeOrderBinding.carDetailCb.isChecked = false
                    return@setOnCheckedChangeListener
                }
                // 获取当前用户的 积分
                val loginScoreStr = MMKVUtils.getStr("login_score")
                // With no stored score the box changes but the totals and order fields stay as
                // they were.
                if (TextUtils.isEmpty(loginScoreStr))
                    return@setOnCheckedChangeListener
                // The deduction is the smaller of score and price, and the rest is payable.
                // Example: score 30 and price 200 give useScore 30 and payPrice 170; score 500
                // gives useScore 200 and payPrice 0, which startPay treats as full deduction.
                if (isCheck) {
                    val loginScore = loginScoreStr!!.toFloat()
                    val price = createOrderMode.price!!.toFloat()
                    val availableScore = if (loginScore > price) price else loginScore
                    val usePayPrice = createOrderMode.price?.toFloat()!!.minus(availableScore)
                    placeOrderBinding.placeOrderTotalMoney.text = usePayPrice.toString()
                    createOrderMode.useScore = availableScore.toString()
                    createOrderMode.payPrice = usePayPrice.toString()
                } else {
                    // Unchecked: nothing is deducted and the payable amount equals price.
                    placeOrderBinding.placeOrderTotalMoney.text = createOrderMode.price.toString()
                    createOrderMode.useScore = "0"
                    createOrderMode.payPrice = createOrderMode.price.toString()
                }
            }


            //车信息
            val calendar: Calendar = Calendar.getInstance()
            var nowTime = calendar.time
            // Pickup defaults to now and the day count to 1; pickUserDays needs startTime, so it
            // must be set first.
            startTime = nowTime.time
            // The pickers use the same pattern, so every stored time has the same form.
            val nowTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(nowTime)
            placeOrderBinding.carDetailCarDate.text = nowTimeStr
            createOrderMode.startTime = nowTimeStr
            pickUserDays("1")
            // 获取地址
            placeOrderViewMode.loadAddressList()
        } else {
            if (historyOrderInfo != null) {
                //create order 数据
                val userId = MMKVUtils.getStr("user_id")
                val name = historyOrderInfo.carName
                val carInfoId = historyOrderInfo.carInfoId.toString()
                val carPrice = historyOrderInfo.carPrice.toString()
                val carVipPrice = historyOrderInfo.carVipPrice.toString()
                val carImage = historyOrderInfo.carImage
                val addressContacts = historyOrderInfo.addressContacts
                val pickAddress = historyOrderInfo.pickAddress
                val alsoAddress = historyOrderInfo.alsoAddress
                val addressPhone = historyOrderInfo.addressPhone
                // This local shadows the startTime field, which keeps its initial 0 for an
                // existing order.
                val startTime = historyOrderInfo.startTime
                val endTime = historyOrderInfo.endTime
                val days = historyOrderInfo.days.toString()
                val remark = historyOrderInfo.remark
                val orderPrice = historyOrderInfo.price.toString()
                val payPrice = historyOrderInfo.payPrice
                val useScore = historyOrderInfo.useScore
                val payStatus = historyOrderInfo.status.toString()

                // The existing order is copied as it is, with its stored price, payPrice, useScore
                // and status, so submit follows that status.
                createOrderMode =
                    CreateOrderMode(userId, addressContacts, addressPhone, startTime, endTime, days, orderPrice, remark, carInfoId, carPrice, carVipPrice, name, carImage, pickAddress, alsoAddress, payStatus, payPrice, useScore)

                 val payStatusInt = historyOrderInfo.status
                // An existing order shows the fixed summary row instead of the score checkbox.
                placeOrderBinding.carDetailScorePlaceOrderWrapper.visibility = View.GONE
                placeOrderBinding.carDetailScoreOrderScoreWrapper.visibility = View.VISIBLE
                placeOrderBinding.carDetailAddress.text =
                    "" + historyOrderInfo.addressContacts + System.lineSeparator() + historyOrderInfo.addressPhone
                placeOrderBinding.itemAddressDetailAddressQu.visibility = View.VISIBLE
                placeOrderBinding.itemAddressDetailAddressHuan.visibility = View.VISIBLE
                placeOrderBinding.itemAddressDetailAddressQu.text = historyOrderInfo.pickAddress
                placeOrderBinding.itemAddressDetailAddressHuan.text = historyOrderInfo.alsoAddress
                placeOrderBinding.carDetailCarDate.text = historyOrderInfo.startTime
                placeOrderBinding.carDetailReturnCarDate.text = historyOrderInfo.endTime
                placeOrderBinding.carDetailUseDays.text = historyOrderInfo.days.toString()
                placeOrderBinding.carDetailUserComment.setText(historyOrderInfo.remark)
                placeOrderBinding.carDetailScoreOrderMoney.text =
                    "订单金额:     ${historyOrderInfo.price}"
                placeOrderBinding.carDetailScoreUse.text =
                    "积分抵扣:     - ${historyOrderInfo.useScore}"
                // The stored pay price is shown with the yuan suffix; existing orders are never
                // repriced.
                placeOrderBinding.placeOrderTotalMoney.text = historyOrderInfo.payPrice+"元"

                // A disabled view gets no clicks, so the date, days, remark and address listeners
                // set below never fire for an existing order.
                placeOrderBinding.carDetailCarDate.isEnabled = false
                placeOrderBinding.carDetailReturnCarDate.isEnabled = false
                placeOrderBinding.carDetailUseDays.isEnabled = false
                placeOrderBinding.carDetailUserComment.isEnabled = false
                placeOrderBinding.carDetailAddress.isEnabled = false

                // 订单状态: 0去支付,1.去认证,2.审核中,3重新认证,4去签约,5.待取车,6.租赁中,7.待归还,8.已完成,9.已取消,10.退款中,11退款失败,12已退款
                when (payStatusInt) {
                    0 -> placeOrderBinding.placeOrderToSubmit.text = "去支付"
                    1 -> placeOrderBinding.placeOrderToSubmit.text = "去认证"
                    2 -> placeOrderBinding.placeOrderToSubmit.text = "审核中"
                    3 -> placeOrderBinding.placeOrderToSubmit.text = "重新认证"
                    4 -> placeOrderBinding.placeOrderToSubmit.text = "去签约"
                    5 -> placeOrderBinding.placeOrderToSubmit.text = "待取车"
                    6 -> placeOrderBinding.placeOrderToSubmit.text = "租赁中"
                    7 -> placeOrderBinding.placeOrderToSubmit.text = "待归还"
                    8 -> placeOrderBinding.placeOrderToSubmit.text = "已完成"
                    9 -> placeOrderBinding.placeOrderToSubmit.text = "已取消"
                    10 -> placeOrderBinding.placeOrderToSubmit.text = "退款中"
                    11 -> placeOrderBinding.placeOrderToSubmit.text = "退款失败"
                    12 -> placeOrderBinding.placeOrderToSubmit.text = "已退款"
                }
                // 订单图片
               placeOrderViewMode.getImageList(historyOrderInfo.id.toString())
                //订单Id
                placeOrderBinding.placeOrderId.visibility = View.VISIBLE
                placeOrderBinding.placeOrderId.text = "订单编号: ${historyOrderInfo.id}"
                placeOrderBinding.carDetailImageTitle.visibility = View.VISIBLE
                placeOrderBinding.carDetailCarImageList.visibility = View.VISIBLE
                placeOrderBinding.carDetailDivider02.visibility = View.VISIBLE

                placeOrderBinding.carDetailCarImageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                val imageAdapter = OrderDetailsImageAdapter()
                placeOrderBinding.carDetailCarImageList.adapter = imageAdapter
                placeOrderViewMode.payDetails.observe(this, Observer { list ->
                    // 没有图片时隐藏图片区域
                    if (list.isEmpty()) {
                        placeOrderBinding.carDetailImageTitle.visibility = View.GONE
                        placeOrderBinding.carDetailCarImageList.visibility = View.GONE
                        placeOrderBinding.carDetailDivider02.visibility = View.GONE
                    }
                    // Each emission replaces the adapter data with a mutable copy of the list.
                    imageAdapter.data = list.toMutableList()
                    imageAdapter.notifyDataSetChanged()
                })
            }


        }
        //构建 额外费用 列表
        placeOrderBinding.orderAdditionalMoney.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // True only for a new order.
        var isNew = carInfo != null
        val additionalAdapter = OrderCostAdapter(isNew)
        placeOrderBinding.orderAdditionalMoney.adapter = additionalAdapter

        // Toggling an extra first clears the score box, whose listener resets useScore to 0 and
        // payPrice to the old price; price is then adjusted by this one item.
        additionalAdapter.setOnItemCheckChangeListener { check, index, item ->
            if (placeOrderBinding.carDetailCb.isChecked){
                placeOrderBinding.carDetailCb.isChecked = false
            }
            item.isCheck = check
            // The item is written into the LiveData's list in place, which notifies no observer,
            // so calculatePrice does not rerun, but later pickUserDays and calculatePrice calls
            // still see the new isCheck.
            placeOrderViewMode.additionalCostInfo.value?.set(index, item)
            if (check) {
                val addCosts=     AddCosts(item.name, item.costDescribe, item.price, item.type)
                addCostList.add(addCosts)
            }else{
                  // Removes every entry with that name, so extras that share a name leave
                  // together.
                  addCostList.removeAll { addCosts -> addCosts.name == item.name }
            }
            // Type 1 counts per day and type 2 is flat; other types leave price unchanged.
            // Example: 450 with a 20-per-day extra over 3 days becomes 510 when checked and 450
            // again when unchecked.
            var price = createOrderMode.price?.toFloat() ?: 0f
            if (item.type == 1) {
                // With no day count a per-day item adds 0.
                val dayPrice = createOrderMode.days?.let { item.price * it.toInt() } ?: 0f
                if (check) {
                    price += dayPrice
                } else {
                    price -= dayPrice
                }
            } else if (item.type == 2) {
                if (check) {
                    price += item.price
                } else {
                    price -= item.price
                }
            }


            createOrderMode.price =
                price.toString()

            //积分抵扣
            val loginScore = MMKVUtils.getStr("login_score")
            val loginScorePrice = loginScore?.toFloat() ?: 0f
            val totalPrice = createOrderMode.price!!.toFloat()
            val availableScore = if (loginScorePrice > totalPrice) totalPrice else loginScorePrice
            if (placeOrderBinding.carDetailCb.isChecked){
                val usePayPrice = createOrderMode.price?.toFloat()!!.minus(availableScore)
                placeOrderBinding.placeOrderTotalMoney.text = usePayPrice.toString()
                createOrderMode.useScore = availableScore.toString()
                createOrderMode.payPrice = usePayPrice.toString()
            }else{
                placeOrderBinding.placeOrderTotalMoney.text = createOrderMode.price.toString()
                createOrderMode.useScore = "0"
                createOrderMode.payPrice = createOrderMode.price.toString()
            }
            // 重新设置 积分
            placeOrderBinding.carDetailInputScore.text =
                "共${MMKVUtils.getStr("login_score")},   可用${availableScore}"
        }

        placeOrderViewMode.additionalCostInfo.observe(this) {
            additionalAdapter.data = it.toMutableList()
            additionalAdapter.notifyDataSetChanged()
            if (carInfo != null) {
                // Only new orders are repriced. A history order keeps the price, payPrice and
                // useScore it was loaded with. Required extras are sent with the order as well.
                it.filter { c -> c.need }.forEach { c -> addCostList.add(AddCosts(c.name, c.costDescribe, c.price, c.type)) }
                // Rebuilds price from rent plus every required or checked item, replacing any
                // incremental result from the item listener.
                calculatePrice(it)
            }
        }
        // One id is null depending on the mode; the returned list feeds the observer above.
        placeOrderViewMode.getAdditional(carInfo?.id, historyOrderInfo?.id)


        // car 信息
        Glide.with(this).load(createOrderMode.carImage).transform(RoundedCorners(12))
            .into(placeOrderBinding.placeOrderCarImg)

        placeOrderBinding.carDetailInfoRealPrice.text = createOrderMode.carPrice.toString()
        placeOrderBinding.itemCarInfoVipPrice.text = createOrderMode.carVipPrice.toString()
        placeOrderBinding.placeOrderCarName.text = createOrderMode.carName

        //block view
        placeOrderBinding.carDetailBack.setOnClickListener {
            this.finish()
            // Cleared so no later startPay or pay-result step uses the dialog of a closing screen.
            payDialog = null
        }

        //选择 用车 start date
        placeOrderBinding.carDetailCarDate.setOnClickListener {
            showStartTimeDatePicker()
        }

        // 选择 地址
        placeOrderViewMode.addressList.observe(this, Observer {
            // A null or empty list shows the add-address prompt in larger text and hides the
            // pickup and return lines; otherwise the first address fills both the display and the
            // order fields.
            if (it != null && it.size > 0) {
                val address = it[0]
                placeOrderBinding.carDetailAddress.textSize =14f
                placeOrderBinding.carDetailAddress.text =
                    "" + address.contacts + System.lineSeparator() + address.phone
                placeOrderBinding.itemAddressDetailAddressQu.visibility = View.VISIBLE
                placeOrderBinding.itemAddressDetailAddressHuan.visibility = View.VISIBLE
                placeOrderBinding.itemAddressDetailAddressQu.text = "${address.address}${address.addressDetail}"
                placeOrderBinding.itemAddressDetailAddressHuan.text = "${address.alsoAddress}${address.alsoAddressDetail}"

                // Main address and detail are joined with no separator, for both pickup and
                // return.
                createOrderMode.pickAddress = address.address +"" +address.addressDetail
                createOrderMode.addressContacts = address.contacts
                createOrderMode.addressPhone = address.phone
                createOrderMode.alsoAddress = address.alsoAddress +""+address.alsoAddressDetail
            }else{
                placeOrderBinding.carDetailAddress.text =
                    "添加地址"
                placeOrderBinding.carDetailAddress.textSize =16f
                placeOrderBinding.itemAddressDetailAddressQu.visibility = View.GONE
                placeOrderBinding.itemAddressDetailAddressHuan.visibility = View.GONE
            }
        })

        placeOrderBinding.carDetailAddress.setOnClickListener {
            //进入 选择 地址页面
            var intent = Intent(this, AddressListActivity::class.java)
            // The chosen address comes back in onActivityResult under this request code.
            startActivityForResult(intent, REQUEST_CODE_SELECT_ADDRESS)
        }

        // 选择 用车 end date
        placeOrderBinding.carDetailUseDays.setOnClickListener {
            showEndTimeDatePicker()
        }

        // Created once here; startPay sets its click listener again for each order number.
        payDialog = PayDialog(this)
        // 创建订单的回调
        placeOrderViewMode.orderNumber.observe(this, Observer {
            // 调用支付
            startPay(it)
        })

        // 微信支付的回调
        placeOrderViewMode.payInfo.observe(this, Observer {
            // The pay info is handed to the dialog to start WeChat payment; the outcome is checked
            // in onResume.
            payDialog?.wxPay(it)
        })

        // 使用积分全额抵扣的回调
        placeOrderViewMode.payScoreResponse.observe(this, Observer {
            // Full-score payment returns the remaining score, which is stored for later labels; an
            // auth flag of 1 opens the success page, 0 opens verification, and any other value
            // stays here.
            MMKVUtils.saveStr("login_score",it.score)
            if (MMKVUtils.getInt("auth") == 1){
                val  intent =  Intent(this, OrderSuccessActivity::class.java)
                intent.putExtra("success_state", 1)
                this.startActivity(intent)
            }else if (MMKVUtils.getInt("auth") == 0){
                this.startActivity(Intent(this, VerifiedActivity::class.java))
            }
        })

        // Needs an address and both times, then attaches the extras and the trimmed remark and
        // acts on createOrderMode.status.
        placeOrderBinding.placeOrderToSubmit.setOnClickListener {
            // createOrderMode
            if (createOrderMode.addressContacts == null || createOrderMode.addressPhone == null || createOrderMode.pickAddress == null) {
                ToastUtils.showLong("请选择地址")
                return@setOnClickListener
            }
            if (createOrderMode.startTime == null  || createOrderMode.endTime == null) {
                ToastUtils.showLong("请选择用车日期和换车日期")
                return@setOnClickListener
            }

            createOrderMode.addCosts = addCostList
            // remark
            createOrderMode.remark = placeOrderBinding.carDetailUserComment.text.toString().trim()

            if (carInfo != null) {
                // 未使用积分抵扣时 实付金额即订单金额
                if (createOrderMode.useScore == null || createOrderMode.useScore!!.toFloat() <= 0f) {
                    createOrderMode.payPrice = createOrderMode.price
                }
            }
            // For "0" a new order is created first, and startPay runs once orderNumber arrives; an
            // existing order pays with its own id. "1" and "3" go to verification, "4" to contract
            // signing, and any other status does nothing on tap.
            when (createOrderMode.status) {
                "0" -> {
                    if (carInfo != null) {
                        placeOrderViewMode.createOrder(createOrderMode)
                    } else if (historyOrderInfo != null) {
                        startPay(historyOrderInfo.id.toString())
                    }
                }
                "1", "3" -> {
                    this.startActivity(Intent(this, VerifiedActivity::class.java))
                }

                "4" -> {
                    var intent = Intent(this, SignContractActivity::class.java)
                    intent.putExtra(ORDER_ID, historyOrderInfo?.id)
                    this.startActivity(intent)
                }
            }
        }

        // pay
        placeOrderViewMode.payResult.observe(this, Observer {
            // Only status "1" counts as paid; the next screen follows the auth flag as in the
            // score-payment observer, then the dialog is dismissed and dropped.
            if (it.status == "1") {//pay success
                // 支付成功 后 跳转 到支付成功页面
                if (MMKVUtils.getInt("auth") == 1){
                    val  intent =  Intent(this,OrderSuccessActivity::class.java)
                    intent.putExtra("success_state", 1)
                    this.startActivity(intent)
                }else if (MMKVUtils.getInt("auth") == 0){
                    this.startActivity(Intent(this, VerifiedActivity::class.java))
                }
                payDialog?.dismiss()
                payDialog = null
            }
        })

        //订单 免赔 列表
        placeOrderViewMode.getDeductFreeList()
        // Each emission builds a fresh ReduceFreeListAdapter seeded with the displayed pickup
        // time; showStartTimeDatePicker updates that adapter when the date changes.
        placeOrderViewMode.freeList.observe(this, Observer {

            placeOrderBinding.orderReduceFree.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val adapter = ReduceFreeListAdapter()
            val startTimeStr = placeOrderBinding.carDetailCarDate.text.toString()
            adapter.setStartTime(startTimeStr.trim())
            placeOrderBinding.orderReduceFree.adapter = adapter
            adapter.data = it.toMutableList()
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * Rebuilds price from scratch: rent for the day count plus each required or checked extra,
     * then applies the score again. Example: 3 days at 150 is 450, plus a required 20 per day (60)
     * and a checked flat 50, gives 560; with score 100 and the box checked, useScore is 100 and
     * payPrice 460.
     */
    fun calculatePrice(additionalCostItem: List<OrderAdditionalCostInfo>) {
        //计算 金额
        var price = 0f
        // getPrice also writes price, which is overwritten below.
        price += createOrderMode.days?.let { getPrice(it) } ?: 0f
        additionalCostItem.forEach { item ->
            if (item.need || item.isCheck) {
                if (item.type == 1) {
                    price += item.price * (createOrderMode.days?.toInt() ?: 0)
                } else if (item.type == 2) {
                    price += item.price
                }
            }
        }
        createOrderMode.price = price.toString()

        //积分抵扣
        val loginScore = MMKVUtils.getStr("login_score")
        // A missing stored score counts as 0; a non-numeric one makes toFloat throw.
        val loginScorePrice = loginScore?.toFloat() ?: 0f
        val totalPrice = createOrderMode.price!!.toFloat()
        val availableScore = if (loginScorePrice > totalPrice) totalPrice else loginScorePrice
        if (placeOrderBinding.carDetailCb.isChecked){
            val usePayPrice = createOrderMode.price?.toFloat()!!.minus(availableScore)
            placeOrderBinding.placeOrderTotalMoney.text = usePayPrice.toString()
            createOrderMode.useScore = availableScore.toString()
            createOrderMode.payPrice = usePayPrice.toString()
        }else{
            placeOrderBinding.placeOrderTotalMoney.text = createOrderMode.price.toString()
            createOrderMode.useScore = "0"
            createOrderMode.payPrice = createOrderMode.price.toString()
        }

        // 重新设置 积分
        placeOrderBinding.carDetailInputScore.text =
            "共${MMKVUtils.getStr("login_score")},   可用${availableScore}"
    }

    /**
     * An empty number is ignored. A payPrice of 0 or below, or a missing one read as -1, means
     * score covers everything: a confirm dialog follows, where the negative button labelled
     * confirm calls payScore and the positive one just closes. Otherwise the pay dialog shows the
     * amount.
     */
    private fun startPay(orderNumber: String) {
        if (TextUtils.isEmpty(orderNumber)) return
        val payPrice = createOrderMode.payPrice?.toFloat() ?: -1f
        if (payPrice <= 0f){
             android.app.AlertDialog
                 .Builder(this)
                 .setTitle("提示")
                 .setMessage("订单将使用积分完全抵扣金额")
                 .setPositiveButton("取消"){ _, _ ->
                 }
                 .setNegativeButton("确认抵扣"){ _, _ ->
                     placeOrderViewMode.payScore(orderNumber)
                 }.show()
            return
        }
        // Replaced on each call so a press uses the latest order number; it picks WeChat or Alipay
        // and records orderId for onResume.
        payDialog?.setOnPayClickListener {
            if (payDialog?.isWxPayType() == true)
                placeOrderViewMode.getWeChatPayInfo(orderNumber)
            else
                placeOrderViewMode.getAliPayInfo(orderNumber,this@PlaceOrderActivity)
            orderId = orderNumber
        }
        payDialog?.show(createOrderMode.payPrice.toString())
    }

    /**
     * The range starts now with no upper bound, and the picker shows year through minute without
     * seconds. A chosen time stores both millis and text, then opens the day picker so the return
     * time follows the new start.
     */
    private fun showStartTimeDatePicker() {
        val startDate = Calendar.getInstance()
        TimePickerBuilder(this) { date: Date, _: View ->
            val dateStr =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date)
            startTime = date.time
            placeOrderBinding.carDetailCarDate.text = dateStr
            createOrderMode.startTime = dateStr

            //  计算  还车日期
            //  用车天数
            showEndTimeDatePicker()
            // Pushes the new start time into the deduct-free list so its rows follow the chosen
            // date. Before the list arrives there is no adapter; it takes the date when it comes.
            placeOrderBinding.orderReduceFree.adapter?.let {
                it as ReduceFreeListAdapter
                val startTimeStr = placeOrderBinding.carDetailCarDate.text.toString()
                it.setStartTime(startTimeStr.trim())
                it.notifyDataSetChanged()
            }
        }.setCancelText("取消").setTitleText("用车时间").setSubmitText("下一步")
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setRangDate(startDate, null).build().show()
    }


    /**
     * Offers 1 to 50 days; the picked index maps to its label, so index 0 is "1".
     */
    private fun showEndTimeDatePicker() {
        //选项1   用车 天数
        val options1Items: MutableList<String> = ArrayList()
        for (i in 1..50) {
            options1Items.add("" + i)
        }

        pvCustomOptions = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->
            if (startTime == null) {
                return@OptionsPickerBuilder
            }
            pickUserDays(options1Items[options1])
            // pickUserDays has already set the new price, so clearing a checked box makes its
            // listener set payPrice to that price and useScore to 0.
            if (placeOrderBinding.carDetailCb.isChecked)
            placeOrderBinding.carDetailCb.isChecked = false
        }.setLayoutRes(
            R.layout.pickerview_custom_options
        ) { v: View ->
            val tvSubmit =
                v.findViewById<TextView>(R.id.tv_finish)
            // returnData fires the selection callback above, and dismiss closes the picker.
            tvSubmit.setOnClickListener {
                pvCustomOptions?.returnData()
                pvCustomOptions?.dismiss()
            }
        }.setTitleText("用车天数").build()
        pvCustomOptions?.setPicker(options1Items)
        pvCustomOptions?.show()
    }

    /**
     * Sets the day count, return time and price. The return time is start plus days times
     * 86,400,000 ms, so 3 days adds 259,200,000 ms. Price is rent plus required or checked extras:
     * type 1 per day, any other type flat. It updates the total label and price, not payPrice or
     * useScore.
     */
    private fun pickUserDays(useDays: String) {
        placeOrderBinding.carDetailUseDays.text = useDays
        var millSeconds = 24L * 60 * 60 * 1000 * useDays.toInt()
        // The pickup time must be set before any day count is picked.
        val endTimeMillis = startTime!! + millSeconds
        var endTime = Date()
        endTime.time = endTimeMillis
        val endTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(endTime)
        placeOrderBinding.carDetailReturnCarDate.text = endTimeStr
        createOrderMode.endTime = endTimeStr
        placeOrderBinding.carDetailUseDays.text = "$useDays" + "天";
        createOrderMode.days = useDays

        //计算 金额
        var price = getPrice(useDays)

        var addPrice = 0f
        placeOrderViewMode.additionalCostInfo.value?.forEach {
            if (it.need || it.isCheck) {
                if (it.type == 1) {
                    addPrice += it.price * useDays.toInt()
                } else {
                    addPrice += it.price
                }
            }
        }

        var actualPay = price + addPrice
        val availableScore = MMKVUtils.getStr("login_score")?.toFloat() ?: 0f
        // The usable score is the smaller of the stored score and the new total.
        var useScore = if (availableScore > actualPay) actualPay else availableScore
        placeOrderBinding.carDetailInputScore.text =
            "共${MMKVUtils.getStr("login_score")},   可用${useScore}"

        placeOrderBinding.placeOrderTotalMoney.text = actualPay.toString()
        createOrderMode.price = actualPay.toString()

    }

    /**
     * VIP means login_vip_level above 0. The daily rate times days gives the result, so a VIP rate
     * of 150 over 3 days is 450, and a missing rate gives 0. The result is also written into
     * createOrderMode.price.
     */
    private fun getPrice(useDays: String): Float {
        var price = 0f
        val isVip = MMKVUtils.getInt("login_vip_level") > 0
        val dailyPrice = if (isVip)
            createOrderMode.carVipPrice?.toFloat()
        else createOrderMode.carPrice?.toFloat()
        price = dailyPrice?.let { useDays.toInt() * it } ?: 0f
        createOrderMode.price = price.toString()
        return price
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the address request is handled; it fills the same display and
        // order fields as the addressList observer.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_ADDRESS) {
            data?.getParcelableExtra<AddressResponse>("address_item")?.let {
                placeOrderBinding.carDetailAddress.text =
                    "" + it.contacts + System.lineSeparator() + it.phone
                placeOrderBinding.itemAddressDetailAddressQu.visibility = View.VISIBLE
                placeOrderBinding.itemAddressDetailAddressHuan.visibility = View.VISIBLE
                placeOrderBinding.itemAddressDetailAddressQu.text = "${it.address}${it.addressDetail}"
                placeOrderBinding.itemAddressDetailAddressHuan.text = "${it.alsoAddress}${it.alsoAddressDetail}"

                createOrderMode.pickAddress = it.address +"" +it.addressDetail
                createOrderMode.addressContacts = it.contacts
                createOrderMode.addressPhone = it.phone
                createOrderMode.alsoAddress = it.alsoAddress +""+it.alsoAddressDetail
            }
        }
    }

    /**
     * ORDER_ID is the extra key read by SignContractActivity; the request code only has to match
     * between startActivityForResult and onActivityResult.
     */
    companion object {
        const val ORDER_ID = "order_id"
        const val REQUEST_CODE_SELECT_ADDRESS = 4353
    }


    /**
     * On each touch-down while an EditText has focus the keyboard may be hidden; the event always
     * goes on to super, so views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                hideKeyboard(ev, v, this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /*
   *处理软键盘隐藏的问题
   */
    private fun hideKeyboard(event: MotionEvent, view: EditText, activity: Activity) {
        // Any failure while measuring or hiding is printed and ignored, so a touch never crashes
        // the screen.
        try {
            // The field's bounds come from its window location plus its width and height; a touch
            // inside them keeps the keyboard open.
            val location = IntArray(2)
            view.getLocationInWindow(location) //获取输入的当前位置
            val left = location[0]
            val top = location[1]
            val right = left + view.width
            val bottom = top + view.height

            if ((event.rawX < left || event.rawX > right || event.y < top || event.rawY > bottom)) {
                // 点击位置 如果是 输入框的位置则不隐藏键盘
                // 隐藏键盘
                val token = view.windowToken
                val manager =
                    activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
