/*
 * Shows the account page (name, masked phone, avatar, verification badge, balances and a four-page
 * membership-level pager) and routes taps either to other screens or to the login dialog. Two
 * LiveData sources, loginViewMode.loginResponse and App.loginData, both feed
 * updateInfo(LoginResponse). onResume first paints cached MMKV values through updateInfo() and
 * then asks the view model for fresh details. Changing the avatar is a chain: pickHeaderIcon opens
 * the picker with request code 65552, onActivityResult passes the picked image to UCrop, and the
 * crop result is uploaded through loginViewMode. The nested ViewData adapter holds the level and
 * the missing points that decide how each level page looks.
 */
package com.kt.car.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.kt.car.App
import com.kt.car.R
import com.kt.car.databinding.FragmentMineBinding
import com.kt.car.mode.LoginResponse
import com.kt.car.ui.detail.ContactDialog
import com.kt.car.ui.home.MemberRuleActivity
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.login.LoginViewMode
import com.kt.car.ui.order.OrderListActivity
import com.kt.car.ui.verified.DepositFreeActivity
import com.kt.car.ui.verified.VerfiedSuccessActivity
import com.kt.car.ui.verified.VerifiedActivity
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.PermissionUtils
import com.kt.car.utils.StringUtils
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

/**
 * The binding and the view model are set only in onCreateView, so every method that touches them
 * assumes the view has already been created.
 */
class MineFragment : Fragment() {

    private lateinit var fragmentMineBinding: FragmentMineBinding
    private lateinit var loginViewMode: LoginViewMode
    /**
     * Level handed to ViewData when the pager is first built. -1 is the value updateInfo uses when
     * no level applies, and ViewData draws it as level one with zero points. It only takes effect
     * if set before onViewCreated.
     */
    var type = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false: the framework attaches the returned root itself.
        fragmentMineBinding = FragmentMineBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same LoginViewMode instance survives this fragment's
        // configuration changes.
        loginViewMode = ViewModelProvider(this)[LoginViewMode::class.java]
        return fragmentMineBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! needs the fragment to be attached, which holds during onViewCreated. The
        // adapter starts with type and a difference of 0; updateInfo later replaces both through
        // setType.
        fragmentMineBinding.vp.adapter = ViewData(activity!!, type, 0)
        // Gated taps share one pattern: LoginFragment.isLogin() decides between opening the target
        // and showing the login dialog in childFragmentManager, so the dialog belongs to this
        // fragment.
        fragmentMineBinding.mineOrder.setOnClickListener {
            //我的订单
            if (LoginFragment.isLogin()) {
                val intent = Intent(requireContext(), OrderListActivity::class.java)
                startActivity(intent)
            } else {
                LoginFragment.show(childFragmentManager, null)
            }
        }
        // Both observers render the same way, so whichever LiveData emits last sets the screen.
        // Because they are bound to viewLifecycleOwner, they stop with the view and redeliver the
        // latest value to a new view.
        loginViewMode.loginResponse.observe(viewLifecycleOwner) {
            updateInfo(it)
        }
        App.loginData.observe(viewLifecycleOwner) {
            updateInfo(
                it
            )
        }
        // Default round avatar, shown until a LoginResponse supplies an avatar URL.
        Glide.with(requireContext()).load(R.drawable.mine_avatar)
            .apply(bitmapTransform(CircleCrop()))
            .into(fragmentMineBinding.mineUserHeadIcon)
        fragmentMineBinding.mineUserHeadIcon.setOnClickListener {
            // Only logged-in users reach the avatar picking path; everyone else gets the login
            // dialog.
            if (LoginFragment.isLogin()) {
                //提交头像
                pickHeaderIconWithPermissionCheck()
            } else {
                LoginFragment.show(childFragmentManager, null)
            }
        }
        fragmentMineBinding.mineUserName.setOnClickListener {
            // A logged-in tap on the name does nothing; only the logged-out case acts.
            if (LoginFragment.isLogin()) {

            } else {
                LoginFragment.show(childFragmentManager, null)
            }
        }

        fragmentMineBinding.mineAbout.setOnClickListener {
            startActivity(Intent(requireActivity(), AboutActivity::class.java))
        }
        fragmentMineBinding.mineSetting.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        fragmentMineBinding.mineContactUs.setOnClickListener {
            ContactDialog(requireContext()).show()
        }
        //保证金
        fragmentMineBinding.mineEarnestMoney.setOnClickListener {
            // mineEarnestMoney opens ViolationAndDamageActivity2 through startEarnestMoneyChesun,
            // while earnestMoney below opens ViolationAndDamageActivity. Both pass the same
            // deposit extras.
            if (LoginFragment.isLogin()) {
                startEarnestMoneyChesun()
            } else {
                LoginFragment.show(childFragmentManager, null)
            }
        }
        fragmentMineBinding.earnestMoney.setOnClickListener {
            if (LoginFragment.isLogin()) {
                startEarnestMoney()
            } else {
                LoginFragment.show(childFragmentManager, null)
            }
        }
        fragmentMineBinding.mineDistributionMoney.setOnClickListener {
            // There is no login check here: if App.loginData holds no value, the tap is ignored.
            val value = App.loginData.value ?: return@setOnClickListener
            val intent = Intent(activity, ShareActivity::class.java)
            // A nullable Double goes to the Serializable overload of putExtra. The receiving activity
            // reads it under share_money.
            intent.putExtra("share_money", value.bonus_amount)
            startActivity(intent)
        }
        // Opens AboutVipActivity without a login check, while tapping a level page opens
        // MemberRuleActivity instead.
        fragmentMineBinding.mineVipLevel.setOnClickListener {
            startActivity(Intent(activity, AboutVipActivity::class.java))
        }

        fragmentMineBinding.llDepositFree.setOnClickListener {
            if (LoginFragment.isLogin()) {
                // The stored "auth" value picks the screen: 0 opens VerifiedActivity, 1 opens
                // DepositFreeActivity, and 2 shows an under-review dialog whose button only closes
                // it. Any other value does nothing.
                if (MMKVUtils.getInt("auth") == 0) {
                    startActivity(Intent(activity, VerifiedActivity::class.java))
                } else if (MMKVUtils.getInt("auth") == 1) {
                    //免押金申请处理
                    startActivity(Intent(activity, DepositFreeActivity::class.java))
                } else if (MMKVUtils.getInt("auth") == 2) {
                    //审核中
                    activity?.let { fragmentActivity ->
                        AlertDialog.Builder(fragmentActivity).setTitle("提示").setMessage("实名信息正在审核…")
                            .setPositiveButton("确认") { _, _ ->
                            }
                            .show()
                    }
                }
            } else {
                LoginFragment.show(childFragmentManager, null)
            }
        }

        fragmentMineBinding.llMember.setOnClickListener {
            //规则说明
            startActivity(Intent(activity, MemberRuleActivity::class.java))
        }
    }

    /**
     * Opens the Matisse picker for a single image, with camera capture allowed. Captured photos
     * are written through the FileProvider authority given here, which must match a provider the
     * app declares. The request code 65552 must stay equal to the one checked in onActivityResult.
     */
    fun pickHeaderIcon() {
        Matisse.from(this)
            .choose(MimeType.ofImage()) // Choose the mime type of the media resource
            .countable(true)
            .maxSelectable(1) //最多选择一张
            .capture(true)
            .theme(R.style.matisse_style)
            .gridExpectedSize(400) //建议宽高
            .captureStrategy(CaptureStrategy(true, "com.kt.car.fileprovider"))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //显示方向横竖
            .thumbnailScale(0.85f) //缩略图
            .imageEngine(GlideEngine()) //加载方式
            .showPreview(false)
            .forResult(65552)
    }


    /**
     * Explains that storage permission is missing. The positive button sends the user to the
     * permission settings through PermissionUtils; the negative button just closes the dialog.
     */
    fun onExternalPermissionDeny() {
        activity?.let { fragmentActivity ->
            android.app.AlertDialog.Builder(fragmentActivity, R.style.CustomAlertDialog)
                .setTitle("提示")
                .setMessage("当前未获得储存卡读写权限，无法获取图片，请开启权限后再获取")
                .setNegativeButton(
                    "暂不需要",
                    null
                )
                .setPositiveButton("打开设置") { _, _ ->
                    PermissionUtils.startPermissionSetting(
                        fragmentActivity
                    )
                }
                .show()

        }
    }


    /**
     * Handles the two steps of the avatar chain. The picker result (65552) starts a crop of its
     * first Uri, because only one image can be selected. The crop result (UCrop.REQUEST_CROP)
     * sends the output file's path to loginViewMode.uploadImg. Both checks also require RESULT_OK,
     * so a cancelled picker or crop does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 65552 && resultCode == Activity.RESULT_OK) {
            val result = Matisse.obtainResult(data)
            // Each crop gets its own file in the external cache, so a new avatar has a new path.
            val cropFile = File.createTempFile("crop", ".png", context?.externalCacheDir)
            val out = Uri.fromFile(cropFile)
            // A 1:1 aspect ratio with a 400 by 400 cap gives a square avatar. Passing this
            // fragment to start() routes the crop result back to this onActivityResult rather than
            // to the activity's.
            UCrop.of(result[0], out)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(400, 400)
                .start(requireActivity(), this)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // getOutput returns the Uri of the cropped file, the crop*.png created in
            // externalCacheDir above; its path is what gets uploaded.
            val path = data?.let { UCrop.getOutput(it) }
            loginViewMode.uploadImg(path?.path.toString())
        }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results on to the two-argument
        // onRequestPermissionsResult, which takes no permissions array.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 跳转押金页面
     */
    private fun startEarnestMoney() {
        // Reads the cached login data; without it nothing opens. The violation and damage deposits
        // go under violation_money and damage_money, the same keys startEarnestMoneyChesun uses.
        val value = App.loginData.value ?: return
        val intent = Intent(activity, ViolationAndDamageActivity::class.java)
        intent.putExtra("violation_money", value.violate_deposit)
        intent.putExtra("damage_money", value.damage_deposit)
        startActivity(intent)
    }

    /**
     * 跳转checun押金页面
     */
    private fun startEarnestMoneyChesun() {
        val value = App.loginData.value ?: return
        // Same extras as startEarnestMoney; only the target activity differs.
        val intent = Intent(activity, ViolationAndDamageActivity2::class.java)
        intent.putExtra("violation_money", value.violate_deposit)
        intent.putExtra("damage_money", value.damage_deposit)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Cached values are painted at once, then getUserDetails asks for fresh data. Any
        // LoginResponse the view model then emits reaches the screen through the observer set in
        // onViewCreated.
        updateInfo()
        loginViewMode.getUserDetails()
    }

    /**
     * Paints from MMKV without waiting for the network. The name rules run in order: an empty name
     * becomes "欢迎您" and shows the verification badge, then an empty phone overrides it with "一键登陆"
     * and hides the badge. So an empty name with a phone gives "欢迎您", and an empty phone gives
     * "一键登陆" whatever the name.
     */
    private fun updateInfo() {
        val phone = MMKVUtils.getStr("login_phone")
        var name = MMKVUtils.getStr("login_name")
        val vipId = MMKVUtils.getInt("login_vip_level")
        val score = MMKVUtils.getStr("login_score")
        val damageDeposit = MMKVUtils.getStr("damage_deposit")
        val violateDeposit = MMKVUtils.getStr("violate_deposit")
        if (vipId > 0) {
            fragmentMineBinding.mineVipText.text = "已开通"
        } else {
            //未开通
            fragmentMineBinding.mineVipText.text = "暂未开通"
        }
        if (TextUtils.isEmpty(name)) {
            fragmentMineBinding.mineNoneVerified.visibility = View.VISIBLE
            name = "欢迎您"
        }
        if (TextUtils.isEmpty(phone)) {
            fragmentMineBinding.mineNoneVerified.visibility = View.GONE
            name = "一键登陆"
        }
        // When logged out, the pager and the four tips are reset to match ViewData with type -1:
        // first page current, zero points, and the marker only on level one. setType must come
        // before notifyDataSetChanged so the rebuilt pages read the new values.
        if (!LoginFragment.isLogin()) {
            Glide.with(requireContext()).load(R.drawable.mine_avatar).apply(bitmapTransform(CircleCrop()))
                .into(fragmentMineBinding.mineUserHeadIcon)
            (fragmentMineBinding.vp.adapter as ViewData).setType(-1, 0)
            fragmentMineBinding.vp.adapter?.notifyDataSetChanged()
            fragmentMineBinding.vp.currentItem = 0

            fragmentMineBinding.mineVipText.text = "暂未开通"
            fragmentMineBinding.tvLevelTip1.text = "当前成长值0"
            fragmentMineBinding.tvLevelTip2.text = "需要成长值20000以上"
            fragmentMineBinding.tvLevelTip3.text = "需要成长值20000以上"
            fragmentMineBinding.tvLevelTip4.text = "需要成长值20000以上"

            fragmentMineBinding.ivCurrentLevel1.visibility = View.VISIBLE
            fragmentMineBinding.ivCurrentLevel2.visibility = View.GONE
            fragmentMineBinding.ivCurrentLevel3.visibility = View.GONE
            fragmentMineBinding.ivCurrentLevel4.visibility = View.GONE
        }
        // A null from getStr is shown as "--".
        fragmentMineBinding.tvYue.text = score ?: "--"
        fragmentMineBinding.tvCsbzj.text = damageDeposit ?: "--"
        fragmentMineBinding.tvWzbzj.text = violateDeposit ?: "--"
        fragmentMineBinding.mineUserName.text = name
        // The phone is masked to its first three and last four characters; an 11-character value
        // abcdefghijk shows as abc****hijk.
        if (!TextUtils.isEmpty(phone)) {
            fragmentMineBinding.mineUserPhone.visibility = View.VISIBLE
            fragmentMineBinding.mineUserPhone.text =
                "${phone?.substring(0, 3)}****${phone?.substring(phone.length - 4, phone.length)}"
        } else {
            fragmentMineBinding.mineUserPhone.visibility = View.GONE
        }
    }

    /**
     * Renders a LoginResponse from either observer. Besides text and images, every call reattaches
     * the click listeners for the verification badge, the verification row and the points entry,
     * so they carry this response's name, sex and id_card.
     */
    private fun updateInfo(loginResponse: LoginResponse) {
        val phone = loginResponse.phone
        var name = loginResponse.name
        var sex = loginResponse.sex
        var idCard = loginResponse.id_card

        val auth = loginResponse.auth
        // The badge text comes from loginResponse.auth: 0, 1 and 2 each set a label, and any other
        // value leaves the previous text.
        if (auth == 0) {
            fragmentMineBinding.mineNoneVerified.text = "未认证"
        } else if (loginResponse.auth == 1) {
            fragmentMineBinding.mineNoneVerified.text = "已认证"
        } else if (loginResponse.auth == 2) {
            fragmentMineBinding.mineNoneVerified.text = "审核中"
        }
        fragmentMineBinding.mineNoneVerified.setOnClickListener {
            // Clicks branch on the "auth" value stored through MMKVUtils, not on this response: 0
            // opens VerifiedActivity, 1 opens VerfiedSuccessActivity with name, sex and id_card,
            // and 2 shows an under-review dialog.
            if (MMKVUtils.getInt("auth") == 0) {
                startActivity(Intent(activity, VerifiedActivity::class.java))
            } else if (MMKVUtils.getInt("auth") == 1) {
                var intent = Intent(activity, VerfiedSuccessActivity::class.java)
                intent.putExtra("name", name)
                intent.putExtra("sex", sex)
                intent.putExtra("id_card", idCard)
                startActivity(intent)
            } else if (MMKVUtils.getInt("auth") == 2) {
                activity?.let { fragmentActivity ->
                    AlertDialog.Builder(fragmentActivity).setTitle("提示").setMessage("认证信息审核中…")
                        .setPositiveButton("确认") { _, _ ->
                        }
                        .show()
                }
            }
        }
        fragmentMineBinding.llVerified.setOnClickListener {
            // Same branching as the badge, but only for logged-in users.
            if (LoginFragment.isLogin()) {
                if (MMKVUtils.getInt("auth") == 0) {
                    startActivity(Intent(activity, VerifiedActivity::class.java))
                } else if (MMKVUtils.getInt("auth") == 1) {
                    var intent = Intent(activity, VerfiedSuccessActivity::class.java)
                    intent.putExtra("name", name)
                    intent.putExtra("sex", sex)
                    intent.putExtra("id_card", idCard)
                    startActivity(intent)
                } else if (MMKVUtils.getInt("auth") == 2) {
                    activity?.let { fragmentActivity ->
                        AlertDialog.Builder(fragmentActivity).setTitle("提示").setMessage("认证信息审核中…")
                            .setPositiveButton("确认") { _, _ ->
                            }
                            .show()
                    }
                }
            } else {
                LoginFragment.show(childFragmentManager, null)
            }
        }
        // Levels 0 to 3 each map to one pager page. The adapter is updated and rebuilt, and
        // currentItem moves to the user's page. In the when, pages below the level read "已达成该等级",
        // the level's own page shows the missing points and the marker, and higher pages read
        // "需要成长值20000以上". Example: vip_level 1 with differ_score 300 gives tip1 "已达成该等级" and tip2
        // "还需300成长值可升级", with only ivCurrentLevel2 visible.
        if (loginResponse.vip_level > -1) {
            fragmentMineBinding.mineVipText.text = "已开通"
            //还差差分
            val differScore = loginResponse.differ_score
            (fragmentMineBinding.vp.adapter as ViewData).setType(
                loginResponse.vip_level,
                differScore
            )
            fragmentMineBinding.vp.adapter?.notifyDataSetChanged()
            fragmentMineBinding.vp.currentItem = loginResponse.vip_level
            // A level above 3 matches no branch, so the tips and markers keep their previous
            // state.
            when {
                loginResponse.vip_level == 0 -> {
                    fragmentMineBinding.tvLevelTip1.text = "还需${differScore}成长值可升级"
                    fragmentMineBinding.tvLevelTip2.text = "需要成长值20000以上"
                    fragmentMineBinding.tvLevelTip3.text = "需要成长值20000以上"
                    fragmentMineBinding.tvLevelTip4.text = "需要成长值20000以上"

                    fragmentMineBinding.ivCurrentLevel1.visibility = View.VISIBLE
                    fragmentMineBinding.ivCurrentLevel2.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel3.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel4.visibility = View.GONE
                }
                loginResponse.vip_level == 1 -> {
                    fragmentMineBinding.tvLevelTip1.text = "已达成该等级"
                    fragmentMineBinding.tvLevelTip2.text = "还需${differScore}成长值可升级"
                    fragmentMineBinding.tvLevelTip3.text = "需要成长值20000以上"
                    fragmentMineBinding.tvLevelTip4.text = "需要成长值20000以上"

                    fragmentMineBinding.ivCurrentLevel1.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel2.visibility = View.VISIBLE
                    fragmentMineBinding.ivCurrentLevel3.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel4.visibility = View.GONE
                }
                loginResponse.vip_level == 2 -> {
                    fragmentMineBinding.tvLevelTip1.text = "已达成该等级"
                    fragmentMineBinding.tvLevelTip2.text = "已达成该等级"
                    fragmentMineBinding.tvLevelTip3.text = "还需${differScore}成长值可升级"
                    fragmentMineBinding.tvLevelTip4.text = "需要成长值20000以上"

                    fragmentMineBinding.ivCurrentLevel1.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel2.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel3.visibility = View.VISIBLE
                    fragmentMineBinding.ivCurrentLevel4.visibility = View.GONE
                }
                loginResponse.vip_level == 3 -> {
                    fragmentMineBinding.tvLevelTip1.text = "已达成该等级"
                    fragmentMineBinding.tvLevelTip2.text = "已达成该等级"
                    fragmentMineBinding.tvLevelTip3.text = "已达成该等级"
                    fragmentMineBinding.tvLevelTip4.text = "还需${differScore}成长值可升级"

                    fragmentMineBinding.ivCurrentLevel1.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel2.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel3.visibility = View.GONE
                    fragmentMineBinding.ivCurrentLevel4.visibility = View.VISIBLE
                }
            }
        } else {
            (fragmentMineBinding.vp.adapter as ViewData).setType(-1, 0)
            // A negative level falls back to the same layout as the logged-out case in
            // updateInfo(): level one current with zero points.
            fragmentMineBinding.vp.adapter?.notifyDataSetChanged()
            fragmentMineBinding.vp.currentItem = 0
            fragmentMineBinding.mineVipText.text = "暂未开通"
            fragmentMineBinding.tvLevelTip1.text = "当前成长值0"
            fragmentMineBinding.tvLevelTip2.text = "需要成长值20000以上"
            fragmentMineBinding.tvLevelTip3.text = "需要成长值20000以上"
            fragmentMineBinding.tvLevelTip4.text = "需要成长值20000以上"

            fragmentMineBinding.ivCurrentLevel1.visibility = View.VISIBLE
            fragmentMineBinding.ivCurrentLevel2.visibility = View.GONE
            fragmentMineBinding.ivCurrentLevel3.visibility = View.GONE
            fragmentMineBinding.ivCurrentLevel4.visibility = View.GONE
        }

        // Same placeholder rules as updateInfo(): the phone check runs second and wins.
        if (TextUtils.isEmpty(name)) {
            name = "欢迎您"
        }
        if (TextUtils.isEmpty(phone)) {
            name = "一键登陆"
        }
        // If the avatar fails to load, round_mine_avatar is shown instead, still circle-cropped.
        Glide.with(requireContext()).load(loginResponse.avatar)
            .error(R.drawable.round_mine_avatar)
            .apply(bitmapTransform(CircleCrop()))
            .into(fragmentMineBinding.mineUserHeadIcon)
        fragmentMineBinding.tvYue.text = loginResponse.score
        // A null deposit leaves the TextView empty, since setText(null) shows nothing; a non-null
        // value passes through StringUtils.getNoMoreThanTwoDigits first.
        fragmentMineBinding.tvWzbzj.text =
            loginResponse.violate_deposit?.let { StringUtils.getNoMoreThanTwoDigits(it) }
        fragmentMineBinding.tvCsbzj.text =
            loginResponse.damage_deposit?.let { StringUtils.getNoMoreThanTwoDigits(it) }
        //积分查询
        fragmentMineBinding.mineIntegral.setOnClickListener {
            if (LoginFragment.isLogin()) {
                startActivity(Intent(activity, MineScoreActivity::class.java))
            } else {
                LoginFragment.show(childFragmentManager, null)
            }
        }
        // Name, badge and masked phone are shown only when a phone exists; otherwise these views
        // keep what was set before, for example by updateInfo().
        if (!TextUtils.isEmpty(phone)) {
            fragmentMineBinding.mineUserName.text = name
            fragmentMineBinding.mineNoneVerified.visibility = View.VISIBLE
            fragmentMineBinding.mineUserPhone.visibility = View.VISIBLE
            fragmentMineBinding.mineUserPhone.text =
                "${phone?.substring(0, 3)}****${phone?.substring(phone.length - 4, phone.length)}"
        }
    }

    /**
     * Four fixed pages, one per membership level. mType is the user's level (-1 when none applies)
     * and mDiff is the points still missing; both are read each time a page is built.
     */
    class ViewData(private var mContext: Context, type: Int, diff: Int) : PagerAdapter() {

        private var mType: Int = -1
        private var mDiff: Int = -1

        init {
            mType = type
            mDiff = diff
        }

        /**
         * Call notifyDataSetChanged after this; getItemPosition then makes every page rebuild with
         * the new values.
         */
        fun setType(type: Int, diff: Int) {
            mType = type
            mDiff = diff
        }

        /**
         * instantiateItem returns the page view itself, so identity with that view is the match.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Builds one page. position picks the background, logo, level image and tip color, then
         * comparing mType with position picks the text and the current-level marker. Example with
         * mType 2 and mDiff 500: pages 0 and 1 read "已达成该等级", page 2 shows the marker and
         * "还需500成长值可升级", and page 3 reads "需要成长值20000以上".
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view = View.inflate(mContext, R.layout.item_member, null)

            var layout_level = view.findViewById<RelativeLayout>(R.id.rl_level)
            var ic_level_logo = view.findViewById<ImageView>(R.id.iv_level_logo)
            var ic_level = view.findViewById<ImageView>(R.id.iv_level)
            var ic_current_level = view.findViewById<ImageView>(R.id.iv_current_level)
            var tv_level_tip = view.findViewById<TextView>(R.id.tv_level_tip)
            when (position) {
                0 -> {
                    layout_level.setBackgroundResource(R.drawable.bg_level1)
                    ic_level_logo.setBackgroundResource(R.drawable.ic_level_logo1)
                    ic_level.setBackgroundResource(R.drawable.ic_level1)
                    tv_level_tip.setTextColor(Color.parseColor("#908FAA"))
                }
                1 -> {
                    layout_level.setBackgroundResource(R.drawable.bg_level2)
                    ic_level_logo.setBackgroundResource(R.drawable.ic_level_logo2)
                    ic_level.setBackgroundResource(R.drawable.ic_level2)
                    tv_level_tip.setTextColor(Color.parseColor("#FE8B15"))
                }
                2 -> {
                    layout_level.setBackgroundResource(R.drawable.bg_level3)
                    ic_level_logo.setBackgroundResource(R.drawable.ic_level_logo3)
                    ic_level.setBackgroundResource(R.drawable.ic_level3)
                    tv_level_tip.setTextColor(Color.parseColor("#6564C0"))
                }
                3 -> {
                    layout_level.setBackgroundResource(R.drawable.bg_level4)
                    ic_level_logo.setBackgroundResource(R.drawable.ic_level_logo4)
                    ic_level.setBackgroundResource(R.drawable.ic_level4)
                    tv_level_tip.setTextColor(Color.parseColor("#C08D66"))
                }
            }

            when {
                // This branch must stay first: with mType -1, mType < position holds on every
                // page, so without it page 0 would read "需要成长值20000以上" instead of "当前成长值0".
                mType == -1 -> {
                    if (position == 0) {
                        ic_current_level.visibility = View.VISIBLE
                        tv_level_tip.text = "当前成长值0"
                    } else {
                        ic_current_level.visibility = View.GONE
                        tv_level_tip.text = "需要成长值20000以上"
                    }
                }
                mType == position -> {
                    ic_current_level.visibility = View.VISIBLE
                    tv_level_tip.text = "还需${mDiff}成长值可升级"
                }
                mType < position -> {
                    ic_current_level.visibility = View.GONE
                    tv_level_tip.text = "需要成长值20000以上"
                }
                mType > position -> {
                    ic_current_level.visibility = View.GONE
                    tv_level_tip.text = "已达成该等级"
                }
            }
            // Tapping any page opens MemberRuleActivity through mContext, the host activity passed
            // in onViewCreated.
            view.setOnClickListener {
                mContext.startActivity(
                    Intent(
                        mContext,
                        MemberRuleActivity::class.java
                    )
                )
            }
            // The page is added to the container here and removed again in destroyItem.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            // Fixed at 4, matching the four position cases in instantiateItem.
            return 4
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes ViewPager treat every existing page as gone on
            // notifyDataSetChanged, so each one is rebuilt with the latest mType and mDiff.
            // Without it, setType would not show on pages that were already created.
            return POSITION_NONE
        }
    }
}
