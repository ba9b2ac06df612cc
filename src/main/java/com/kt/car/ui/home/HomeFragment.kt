/*
 * Builds the home screen: a rounded image banner, a four-column grid of entry tiles, a two-column
 * paged list of recommended cars, and an app-update prompt. Data comes from HomeViewModel LiveData
 * observed against the view lifecycle. initViews attaches observers and listeners before firing
 * the first requests, so every result lands on an adapter that is already set up. The page field
 * is shared by the refresh and load-more listener, which sets it, and the car-list observer, which
 * reads it to choose between replacing and appending. A tile tap is routed by checks on its
 * CarSortInfo, and the first check that matches returns.
 */
package com.kt.car.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kt.car.R
import com.kt.car.databinding.FragmentHomeBinding
import com.kt.car.mode.CarInfo
import com.kt.car.mode.CarSortInfo
import com.kt.car.mode.HomeCommonInfo
import com.kt.car.mode.VersionInfo
import com.kt.car.ui.DevelopingActivity
import com.kt.car.ui.detail.CarDetailsActivity
import com.kt.car.ui.garage.GarageActivity
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.webview.WebViewActivity
import com.kt.car.utils.VersionUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class HomeFragment : Fragment() {

    /**
     * Current page of the recommended-car list, starting at 1. onRefresh resets it to 1 and
     * onLoadMore raises it before requesting.
     */
    private var page = 1
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Replaced on every onCreateView, so it always points at the current view's binding.
     */
    private lateinit var homeBinding: FragmentHomeBinding
    /**
     * The update dialog last shown; while it is on screen no second one is stacked on it.
     */
    private var updateDialog: AlertDialog? = null

    // 首页 sort 列表
    private val mainSortAdapter = MainSortAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment rather than its view, so LiveData values already held are
        // redelivered when a recreated view observes again.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        homeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen comes back, for example after leaving for the market without
        // updating, a forced update is offered again. The isShowing guard in showUpdateDialog
        // prevents stacking, and its version check still applies.
        if (homeViewModel.versionInfo.value != null && homeViewModel.versionInfo.value!!.mustUpdate) {
            showUpdateDialog(homeViewModel.versionInfo.value!!)
        }
    }

    private fun initViews() {
        homeBinding.homeBanner.setBannerRound(14f)  // 首页 banner
        // Ties the banner to this view's lifecycle, once per view.
        homeBinding.homeBanner.addBannerLifecycleObserver(viewLifecycleOwner)
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not receive duplicate callbacks.
        homeViewModel.homeCommonInfo.observe(viewLifecycleOwner) {
            // 首页数据
            initHome(it)
        }
        // 弹出 -- 版本更新
        homeViewModel.versionInfo.observe(viewLifecycleOwner) {
           // Every emitted VersionInfo goes through showUpdateDialog, which decides whether
           // anything is shown.
           showUpdateDialog(it)
        }
        // 请求版本信息
        homeViewModel.getVersionInfo()

        // 首页 -- sort
        val mainSortLayoutManager = object : GridLayoutManager(requireContext(), 4) {
            // The grid itself never scrolls vertically; its tiles move only with whatever contains
            // it.
            override fun canScrollVertically(): Boolean = false
        }
        mainSortLayoutManager.orientation = RecyclerView.VERTICAL
        homeBinding.homeSortEnter.layoutManager = mainSortLayoutManager

        // 首页 sort 的监听器
        mainSortAdapter.setOnItemClickListener { adapter, _, position ->
            val homeSort = adapter.getItem(position) as CarSortInfo
            // A null or empty url opens the garage with no extras. Because this check comes first,
            // every later check sees a non-empty url.
            if (TextUtils.isEmpty(homeSort.url)) {
                // url为空 - 当做跳转到车库
                startActivity(Intent(activity, GarageActivity::class.java))
                return@setOnItemClickListener
            }

            // 企业专属
            if (homeSort.name!!.startsWith("企业专区")) {
                // 判断当前用户是否已经登录
                if (!LoginFragment.isLogin()) {
                    // 未登录, 不跳转 --> 弹出登陆框
                    LoginFragment.show(childFragmentManager, null)
                } else {
                    // Reached only when isLogin() is true; otherwise the login dialog is shown as
                    // a child fragment and nothing is launched.
                    startActivity(Intent(activity, BusinessActivity::class.java))
                }
                return@setOnItemClickListener
            }

            // url-- 开发中...
            if (homeSort.url?.startsWith("developing") == true) {
                val openDeveloping = Intent(activity, DevelopingActivity::class.java)
                // The tile name becomes the placeholder screen's title.
                openDeveloping.putExtra("develop_title", homeSort.name)
                startActivity(openDeveloping)
                return@setOnItemClickListener
            }

            // url -- 图片类入口
            if (homeSort.url?.startsWith("image") == true) {
                // Maps image1 to image5 onto asset file names. Only the image5 branch below reads
                // it, passing it as assets_name.
                val clickUrl: String
                // image1 assets/price_wedding.png
                // image2 assets/price_airport_transfer.png
                // image3 assets/price_business.png
                // image4 assets/price_take_photo.png
                // image5 assets/custom_use_car.png
                when (homeSort.url) {
                    "image1" -> {
                        clickUrl = "price_wedding.png"

                    }
                    "image2" -> {
                        clickUrl = "price_airport_transfer.png"
                    }
                    "image3" -> {
                        clickUrl = "price_business.png"
                    }
                    "image4" -> {
                        clickUrl = "price_take_photo.png"
                    }
                    "image5" -> {
                        clickUrl = "custom_use_car.png"
                    }
                    else -> {
                        // Any other url starting with image, such as image6, matches no branch in
                        // either when, so nothing launches and the handler still returns.
                        clickUrl = ""
                    }
                }

                // Picks the screen for each image tile; the first two pass a fixed type label.
                when (homeSort.url) {
                    "image1" -> {
                        val weddingActivityIntent = Intent(activity, WeddingActivity::class.java)
                        weddingActivityIntent.putExtra("type", "婚庆车队")
                        startActivity(weddingActivityIntent)
                    }
                    "image2" -> {
                        val airportIntent = Intent(activity, AirPortActivity::class.java)
                        airportIntent.putExtra("type", "机场接送")
                        startActivity(airportIntent)
                    }
                    "image3" -> {
                        startActivity(Intent(activity, ReceptionActivity::class.java))
                    }
                    "image4" -> {
                        startActivity(Intent(activity, ShootActivity::class.java))
                    }
                    "image5" -> {
                        val imageIntent = Intent(activity, ImageActivity::class.java)
                        imageIntent.putExtra("assets_name", clickUrl)
                        imageIntent.putExtra("image_title", homeSort.name)
                        startActivity(imageIntent)
                    }
                }
                return@setOnItemClickListener
            }

            // 需要跳转url处理
            if (homeSort.url?.startsWith("http") == true) {
                // startsWith("http") matches both http and https urls.
                val webViewIntent = Intent(activity, WebViewActivity::class.java)
                webViewIntent.putExtra("web_view_url", homeSort.url)
                webViewIntent.putExtra("web_view_title", homeSort.name)
                startActivity(webViewIntent)
                return@setOnItemClickListener
            }

            // 跳转去到车库
            if (homeSort.url?.startsWith("car") == true) {
                val goGarage = Intent(activity, GarageActivity::class.java)
                // replace removes every occurrence of "car", not just the prefix: "car12" gives
                // "12", and "carcar" gives an empty key.
                goGarage.putExtra("car_key", homeSort.url?.replace("car", ""))
                startActivity(goGarage)
                return@setOnItemClickListener
            }

            // 跳转去到搜索
            if (homeSort.url?.startsWith("search") == true) {
                val goSearchCar = Intent(activity, TypeCarListActivity::class.java)
                goSearchCar.putExtra("car_title", homeSort.name)
                // Same stripping as the garage key: "search5" gives car_type "5", and the tile
                // name becomes car_title.
                goSearchCar.putExtra("car_type", homeSort.url?.replace("search", ""))
                startActivity(goSearchCar)
                return@setOnItemClickListener
            }
        }
        // The listener is attached before the adapter gets data; initHome fills the tiles later.
        homeBinding.homeSortEnter.adapter = mainSortAdapter // 给 recyclerView 设置 adapter

        // 首页 -- 推荐车品
        val carListLayoutManager = object : GridLayoutManager(requireContext(), 2) {
            override fun canScrollVertically(): Boolean = false
        }
        carListLayoutManager.orientation = RecyclerView.VERTICAL
        homeBinding.homeCarList.layoutManager = carListLayoutManager
        val homeRecommendCarListAdapter = HomeCarListAdapter()
        homeBinding.homeCarList.adapter = homeRecommendCarListAdapter

        // Passes the whole CarInfo object as the extra, which the putExtra overloads accept only
        // for a Serializable or Parcelable type.
        homeRecommendCarListAdapter.setOnItemClickListener { adapter, _, position ->
            val carInfo = (adapter.getItem(position)) as CarInfo
            val intent = Intent(requireContext(), CarDetailsActivity::class.java)
            intent.putExtra("car_details_id", carInfo)
            startActivity(intent)
        }

        // 首页推荐车品
        homeViewModel.homeCarList.observe(viewLifecycleOwner) {
            // Both the refresh and the load-more spinners are closed on every result, whichever
            // one started the request.
            homeBinding.homeRefreshLayout.finishRefresh()
            // The third argument marks the list as exhausted when fewer than 20 items arrive: 12
            // items stops further loading, while 20 allows another page.
            homeBinding.homeRefreshLayout.finishLoadMore(0, true, it.size < 20)
            // Page 1 (the first load or a pull-to-refresh) replaces the whole list.
            if (page == 1) {
                homeRecommendCarListAdapter.setList(it)
            } else {
                homeRecommendCarListAdapter.addData(it)
            }
        }

        homeBinding.homeRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before requesting so the observer sees page 1 and swaps the list instead
                // of appending to stale items.
                page = 1
                // A refresh reloads the banner and tiles too; load-more only fetches more cars.
                homeViewModel.getHomeCommonInfo()
                homeViewModel.getHomeListCar(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request, so the observer sees page > 1 and appends.
                page += 1
                homeViewModel.getHomeListCar(page)
            }
        })

        // 请求首页数据
        homeViewModel.getHomeCommonInfo()
        // Requested last, after all observers exist, with page still at 1.
        homeViewModel.getHomeListCar(page)
    }

    /**
     * Checks run in order: a dialog already showing, then whether the remote version is newer,
     * then whether a url exists, then whether the update is forced. All four dialogs are
     * non-cancelable. The forced ones have no negative button, and tapping the positive button
     * dismisses them, which is why onResume offers them again.
     */
    private fun showUpdateDialog(versionInfo: VersionInfo) {
        // 在这里做更新版本
        if (updateDialog?.isShowing == true) return
        // Compared part by part, a missing part counting as 0, so 1.2 is newer than 1.1.9.
        val configVersion = "1.1.9".split(".").map { v -> v.toInt() }
        // Each part goes through toInt, so a version string is expected to contain only
        // dot-separated integers.
        val remoteVersion = versionInfo.version.split(".").map { v -> v.toInt() }
        // The sign of the first differing part decides. For "1.2" against 1.1.9, part 0 gives 0
        // and part 1 gives 2-1=1, so it is newer. "1.1.10" gives 10-9=1 at part 2. "1.1.9" differs
        // nowhere and yields 0.
        val newer = (0 until maxOf(configVersion.size, remoteVersion.size))
            .map { i -> remoteVersion.getOrElse(i) { 0 } - configVersion.getOrElse(i) { 0 } }.firstOrNull { d -> d != 0 } ?: 0
        // Equal or older versions show nothing.
        if (newer <= 0) {
            // 不需要更新
            return
        }

        // url 为空 --> 去应用市场更新
        if (TextUtils.isEmpty(versionInfo.url)) {
            // A forced market prompt has only the positive button, so it cannot be skipped.
            if (versionInfo.mustUpdate) {
                // 强制更新
                val tempAlertDialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("发现新版本${versionInfo.version}, 请前往应用市场更新后再使用")
                    .setPositiveButton("前往更新") { _, _ ->
                        context?.let { ctx -> VersionUtils.startUpdateMarket(ctx) } // 去应用市场更新
                    }
                // Keeping the shown dialog lets the isShowing guard at the top see it.
                updateDialog = tempAlertDialog.show()
                return
            }

            // 弹窗 --> 提示更新
            updateDialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("发现新版本${versionInfo.version}, 请前往应用市场更新后再使用")
                .setPositiveButton("前往更新") { _, _ ->
                    context?.let { ctx -> VersionUtils.startUpdateMarket(ctx) } // 去应用市场更新
                }
                .setNegativeButton("下次再说") { _, _ -> }
                .show()
            return
        }

        // With a url present, the update is opened as a browsable VIEW intent instead of through
        // the market.
        if (versionInfo.mustUpdate) {
            // 强制更新
            val alertDialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                .setTitle("提示")
                .setCancelable(false) // 强制更新 就不能取消了
                .setMessage("发现新版本${versionInfo.version}, 请前往更新后再使用")
                .setPositiveButton("前往更新") { _, _ ->
                    try {
                        // startActivity throws ActivityNotFoundException when nothing can handle
                        // the intent. It is caught and only printed, and the dialog is already
                        // dismissed.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        val uri = Uri.parse(versionInfo.url)
                        intent.data = uri
                        // context?. skips the launch if the fragment is no longer attached when
                        // the button is tapped.
                        context?.startActivity(intent)
                    } catch (e: Exception) {
                        println("当前手机未安装浏览器")
                    }
                }
            updateDialog = alertDialog.show()
            return
        }

        // 正常升级
        updateDialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
            .setTitle("提示")
            .setCancelable(false)
            .setMessage("发现新版本${versionInfo.version}, 请前往更新后再使用")
            .setPositiveButton("前往更新") { _, _ ->
                try {
                    // Same launch as the forced branch; the only difference is that this dialog
                    // offers a negative button that just closes it.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    val uri = Uri.parse(versionInfo.url)
                    intent.data = uri
                    context?.startActivity(intent)
                } catch (e: Exception) {
                    println("当前手机未安装浏览器")
                }
            }
            .setNegativeButton("下次再说") { _, _ -> }
            .show()
    }

    /**
     * Runs on every homeCommonInfo emission, so each refresh replaces the banner adapter and the
     * tile list.
     */
    private fun initHome(homeCommonInfo: HomeCommonInfo) {
        // 获取首页轮播图数据 (获取到之后直接展示在 Banner 中)
        homeBinding.homeBanner.setAdapter(object : BannerImageAdapter<String>(homeCommonInfo.bannerImages) {
            // Binding runs for each page the banner shows, so the click listener is reassigned
            // along with the image.
            override fun onBindView(
                holder: BannerImageHolder,
                data: String,
                position: Int,
                size: Int
            ) {
                // 图片拉伸铺满 banner
                holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                // Glide.with(itemView) ties the image load to that view, so the request is cleared
                // along with the view.
                Glide.with(holder.itemView).load(data).into(holder.imageView)

                // 设置 -- banner 的点击事件
                holder.imageView.setOnClickListener {
                    // 检查是否存在 url
                    if (homeCommonInfo.bannerUrls.size <= position) {
                        return@setOnClickListener
                    }

                    // An empty url entry also leaves its image inert.
                    if (TextUtils.isEmpty(homeCommonInfo.bannerUrls[position])) {
                        return@setOnClickListener
                    }

                    // [有url的情况下判读] -- 启动 webView 处理事件
                    val intent = Intent(activity, WebViewActivity::class.java)
                    // Unlike tile links, banner links pass no title extra.
                    intent.putExtra("web_view_url", homeCommonInfo.bannerUrls[position])
                    startActivity(intent)
                }
            }
        })
        // A new indicator is set on every emission, alongside the new adapter.
        homeBinding.homeBanner.setIndicator(CircleIndicator(requireActivity()))

        // 给 sort adapter 添加数据
        mainSortAdapter.setList(homeCommonInfo.itemList)
    }
}
