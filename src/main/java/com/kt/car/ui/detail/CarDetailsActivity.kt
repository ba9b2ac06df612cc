/*
 * Shows one car's details. The car passed in through the launching Intent fills the text fields at
 * once, while its picture list is requested from CarDetailsViewMode and arrives later through
 * LiveData to fill the banner. onCreate must create the view model before initView, which reads
 * the extra, starts the load, registers the observer and wires every button. The order and "free"
 * buttons share one gate: a logged-out user gets the login dialog, then the auth state decides
 * between verification, a review notice or going on. The decoded guide bitmap is held in a field
 * and recycled in onDestroy.
 */
package com.kt.car.ui.detail

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityCarDetailsBinding
import com.kt.car.mode.CarInfo
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.order.PlaceOrderActivity
import com.kt.car.ui.verified.DepositFreeActivity
import com.kt.car.ui.verified.VerifiedActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 * 车辆详情 页面
 * */
class CarDetailsActivity : AppCompatActivity() {

    companion object {
        /**
         * The same key reads the incoming car and forwards it to PlaceOrderActivity, so both
         * screens rely on this one constant.
         */
        const val CAR_DETAILS_ITEM = "car_details_id"
    }

    private lateinit var detailsBinding: ActivityCarDetailsBinding
    private var guideBitmap: Bitmap? = null
    /**
     * Assigned only when the extra is present, and any read before that throws
     * UninitializedPropertyAccessException, which is why initView returns before the first read.
     */
    private lateinit var carInfo: CarInfo
    private lateinit var carDetailsViewMode: CarDetailsViewMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        detailsBinding = ActivityCarDetailsBinding.inflate(layoutInflater)
        setContentView(detailsBinding.root)

        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.app_main_color)
            statusBarDarkFont(true)
            init()
        }

        // 车辆详情视图模型
        carDetailsViewMode = ViewModelProvider(this)[CarDetailsViewMode::class.java]

        // Must run after the view model is assigned, because initView calls getCarDetails on it.
        initView()
    }

    /**
     * 初始化view
     * */
    private fun initView() {
        // 返回键
        detailsBinding.carDetailBack.setOnClickListener {
            finish()
        }
        // 拿到车辆详情实体数据
        val tmpCarInfo = intent?.getParcelableExtra<CarInfo>(CAR_DETAILS_ITEM)
        // On a missing extra the method returns here with only the back button wired: no observer,
        // no text and no guide image, so guideBitmap stays null and onDestroy skips recycling.
        if (null == tmpCarInfo) {
            // 没有拿到数据 退出
            return
        } else {
            carInfo = tmpCarInfo
            // 加载车辆详情数据
            carDetailsViewMode.getCarDetails(carInfo.id)
        }


        // 观察车辆图片
        carDetailsViewMode.carImgList.observe(this, object : Observer<List<String>?> {
            override fun onChanged(carImgList: List<String>?) {
                // Null and empty lists both show the static front placeholder instead of filling
                // the banner.
                if (carImgList.isNullOrEmpty()) {
                    detailsBinding.carDetailBannerFront.visibility = View.VISIBLE
                } else {
                    // Each emission of a non-empty list installs a new adapter over that list, and
                    // each page loads its string with Glide, center-cropped to fill the view.
                    detailsBinding.carDetailBanner.setAdapter(
                        object : BannerImageAdapter<String>(carImgList) {
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: String,
                                position: Int,
                                size: Int
                            ) {
                                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                Glide.with(holder.itemView).load(data).into(holder.imageView)
                            }

                        })
                    detailsBinding.carDetailBanner.setIndicator(CircleIndicator(this@CarDetailsActivity))
                    // Ties the banner's looping to this activity's lifecycle.
                    detailsBinding.carDetailBanner.addBannerLifecycleObserver(this@CarDetailsActivity) // 监控生命周期
                }

            }

        })

        // 使用车辆须知 图片
        val openInput = assets.open("common_guide.png")
        // Kept in a field so onDestroy can recycle the decoded bitmap. The stream is closed once
        // decoded.
        guideBitmap = openInput.use { BitmapFactory.decodeStream(it) }
        // decodeStream yields null if the asset cannot be decoded, which simply leaves this image
        // empty.
        detailsBinding.carDetailDetailsUseCarImg.setImageBitmap(guideBitmap)


        detailsBinding.carDetailName.text = carInfo.name
        detailsBinding.carDetailInfoRealPrice.text = carInfo.price.toString()
        detailsBinding.itemCarInfoVipPrice.text = carInfo.priceVip.toString()

        detailsBinding.tvChepaihao.text = carInfo.carNumber
        detailsBinding.tvKuanshi.text = carInfo.carYear
        detailsBinding.tvPailiang.text = carInfo.outVolume
        detailsBinding.tvFadongji.text = carInfo.cylinderNum
        detailsBinding.tvBiansuxiang.text = carInfo.gearNum
        detailsBinding.tvYouhao.text = carInfo.oilWear
        detailsBinding.tvZuoweishu.text = carInfo.seat
        detailsBinding.tvQudongfangshi.text = carInfo.driveMode
        detailsBinding.tvNengyuanleixing.text = carInfo.energyType
        detailsBinding.tvYouxiangtiji.text = carInfo.oilBox
        detailsBinding.tvCheshenjiegou.text = carInfo.carStruct
        detailsBinding.tvCheshenyanse.text = carInfo.carColor

        // A null deposit shows "--", while a zero deposit still shows its number.
        detailsBinding.tvWeizhangbaozhengjin.text = carInfo.violateDeposit?.toString() ?: "--"
        detailsBinding.tvChesunbaozhengjin.text = carInfo.damageDeposit?.toString() ?: "--"

        // 免押金
        detailsBinding.llDepositFree.setOnClickListener {
            // Unlike the other buttons, a logged-out tap here just returns without showing the
            // login dialog.
            if (!LoginFragment.isLogin()) {
                return@setOnClickListener
            }
            startActivity(Intent(this, DepositFreeActivity::class.java))
        }

        // 免费
        detailsBinding.tvFree.setOnClickListener {
            if (!LoginFragment.isLogin()) {
                // Packs action code 1 and the current car under "parameter_01" for
                // LoginFragment.show; the order button below builds the same bundle.
                val bundle = Bundle().apply {
                    putInt("action_login", 1)
                    putParcelable("parameter_01", carInfo)
                }
                LoginFragment.show(supportFragmentManager, bundle)
                return@setOnClickListener
            }

            // getAuth is read again for each branch; 0 sends the user to VerifiedActivity and 2
            // shows a review notice, and both end the click.
            if (LoginFragment.getAuth() == 0) { // 没有提交认证信息
                startActivity(Intent(this, VerifiedActivity::class.java))
                return@setOnClickListener
            } else if (LoginFragment.getAuth() == 1) {
                // 认证成功

            } else if (LoginFragment.getAuth() == 2) {
                // 认证审核中
                AlertDialog.Builder(this).apply {
                    setTitle("提示")
                    setMessage("认证信息审核中…")
                    setPositiveButton("确认") { _: DialogInterface, _: Int ->

                    }
                    show()
                }
                return@setOnClickListener
            }


        }

        // 立即提交
        detailsBinding.carDetailOrder.setOnClickListener {
            if (!LoginFragment.isLogin()) {
                val bundle = Bundle().apply {
                    putInt("action_login", 1)
                    putParcelable("parameter_01", carInfo)
                }
                LoginFragment.show(supportFragmentManager, bundle)
                return@setOnClickListener
            }

            // Only a value other than 0 and 2, such as 1, gets past this chain to the order launch
            // below.
            if (LoginFragment.getAuth() == 0) { // 没有提交认证信息
                startActivity(Intent(this, VerifiedActivity::class.java))
                return@setOnClickListener
            } else if (LoginFragment.getAuth() == 1) {

            } else if (LoginFragment.getAuth() == 2) {
                // 认证审核中
                AlertDialog.Builder(this).apply {
                    setTitle("提示")
                    setMessage("认证信息审核中…")
                    setPositiveButton("确认") { _: DialogInterface, _: Int ->

                    }
                    show()
                }
                return@setOnClickListener
            }

            // 下单
            val intent = Intent(this, PlaceOrderActivity::class.java)
            // The whole parcelable car is forwarded, not just its id.
            intent.putExtra(CAR_DETAILS_ITEM, carInfo)
            startActivity(intent)
        }

        // 联系我们
        detailsBinding.carDetailContactUs.setOnClickListener {
            // A new ContactDialog is built on every tap.
            ContactDialog(this).show()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when initView returned early, and the isRecycled check keeps recycle from running
        // twice on the same bitmap.
        guideBitmap?.let {
            if (!it.isRecycled) it.recycle()
        }
    }
}
