/*
 * Exercises the service pages reached from home: the wedding, airport and shoot price tables,
 * reception vehicles, the placeholder and image pages, the enterprise booking form, a category car
 * list and the member rules. Each page is built through open, which passes only string extras, and
 * is compared with the matching part of the server seed. The enterprise test submits repeatedly to
 * confirm that the toast names the first missing field in order. It fills the places through
 * LocationWebViewActivity's picker and the dates through two dialogs, then reads back the record
 * the server stored.
 */
package com.kt.car.ui.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.mode.CarInfo
import com.kt.car.mode.Sport
import com.kt.car.ui.DevelopingActivity
import com.kt.car.ui.detail.ContactDialog
import com.kt.car.ui.detail.ContactWeChatActivity
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.webview.LocationWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

class HomeServicesTest : StubServerTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each pair becomes a String extra, so this helper only suits screens whose extras are all
     * strings.
     */
    private fun <T : Activity> open(screen: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, screen)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Waits for the price table, then checks that the three tabs show its three lists. */
    private fun checkTabs(screen: Activity, table: JsonObject) {
        // tv_driver is the signal that the table arrived. The remark and list checks run only
        // after it matches.
        waitUntil { text(screen, R.id.tv_driver) == table["driver"].asString }
        assertEquals(table["remark"].asString, text(screen, R.id.tv_bottom))
        val rows = screen.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>
        // Each tab click swaps the shared adapter's data to that tab's list. Rows are cast to
        // Sport and compared by name with the seed array of the same key.
        listOf(R.id.tv_type1 to "sportList", R.id.tv_type2 to "luxuryList", R.id.tv_type3 to "extremeList").forEach {
            screen.findViewById<View>(it.first).performClick()
            assertEquals(table.getAsJsonArray(it.second).map { car -> car.asJsonObject["name"].asString },
                rows.data.map { car -> (car as Sport).name })
        }
    }

    @Test
    fun weddingAirportAndShootPricesSwitchByTabAndCallOffersPhoneAndWeChat() {
        val wedding = open(WeddingActivity::class.java, "type" to "婚庆车队")
        checkTabs(wedding, server.seed.getAsJsonObject("wedding"))
        // Each tv_call click opens a fresh ContactDialog. The phone entry starts an ACTION_DIAL
        // intent with a tel: number, and the WeChat entry starts ContactWeChatActivity.
        wedding.findViewById<View>(R.id.tv_call).performClick()
        (ShadowDialog.getLatestDialog() as ContactDialog).findViewById<View>(R.id.contact_phone).performClick()
        val dial = shadowOf(wedding).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.dataString)
        wedding.findViewById<View>(R.id.tv_call).performClick()
        (ShadowDialog.getLatestDialog() as ContactDialog).findViewById<View>(R.id.contact_we_chat).performClick()
        val weChat = shadowOf(wedding).nextStartedActivity
        assertEquals(ContactWeChatActivity::class.java.name, weChat.component!!.className)
        // Building the WeChat page from the captured intent shows that it starts with the extras
        // the dialog gave it.
        Robolectric.buildActivity(ContactWeChatActivity::class.java, weChat).setup()

        checkTabs(open(AirPortActivity::class.java, "type" to "机场接送"), server.seed.getAsJsonObject("airport"))

        val shoot = open(ShootActivity::class.java)
        // Shoot holds two tables, staticData and dynamicData. tv_type_dong2 switches to the
        // dynamic one, and checkTabs waits again for its driver text.
        checkTabs(shoot, server.seed.getAsJsonObject("shoot").getAsJsonObject("staticData"))
        shoot.findViewById<View>(R.id.tv_type_dong2).performClick()
        checkTabs(shoot, server.seed.getAsJsonObject("shoot").getAsJsonObject("dynamicData"))
    }

    @Test
    fun receptionRowOpensItsDetails() {
        val list = open(ReceptionActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        // The seed holds three reception cars. Row 1 is used for both its description line and its
        // details.
        waitUntil { rows.adapter?.itemCount == 3 }
        assertEquals("可载6人  | 可携：5件行李", row(rows, 1).findViewById<TextView>(R.id.tv_desc).text.toString())
        row(rows, 1).performClick()
        // The details screen is built from the intent the row click produced, so it sees exactly
        // the extras the list passed.
        val details = Robolectric.buildActivity(ReceptionDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("奔驰 V 260L", text(details, R.id.tv_car_name))
        assertEquals("单程接送（市区）", text(details, R.id.tv_reception_detail21))
        assertEquals("基础费：500", text(details, R.id.tv_reception_detail11))
        assertEquals("宽敞舒适，适合团队出行", text(details, R.id.tv_reception_detail_remark))
    }

    @Test
    fun developingAndImagePagesShowTheirTitleAndPicture() {
        assertEquals("自驾游", text(open(DevelopingActivity::class.java, "develop_title" to "自驾游"), R.id.develop_title))
        // assets_name names a file in the app's assets, and a non-null drawable shows that it was
        // decoded into the image view.
        val image = open(ImageActivity::class.java, "assets_name" to "custom_use_car.png", "image_title" to "定制用车")
        assertEquals("定制用车", text(image, R.id.image_title))
        assertNotNull(image.findViewById<ImageView>(R.id.image_content).drawable)
    }

    @Test
    fun enterpriseRequestChecksFieldsInOrderThenSavesTheAnswers() {
        val userId = login("13800000402")
        val form = open(BusinessActivity::class.java)
        // Clicks submit and drains the main looper so the validation toast is posted, then returns
        // the latest toast text. Toasts are not reset here, so a click that posts no toast would
        // return the previous text.
        fun submit(): String {
            form.findViewById<View>(R.id.tv_submit).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
        fun type(id: Int, value: String) = form.findViewById<EditText>(id).setText(value)
        // Takes the startActivityForResult request, builds the picker from its intent and checks
        // that it loaded PICKER_URL. It then downloads that page, picks the index-th href and
        // passes it to onPlaceChosen, and finally delivers the picker's result back to the form.
        // Index 0 and index 1 give the two addresses expected in the saved record.
        fun pickPlace(row: Int, index: Int) {
            form.findViewById<View>(row).performClick()
            val request = shadowOf(form).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(LocationWebViewActivity::class.java, request.intent).setup().get()
            assertEquals(LocationWebViewActivity.PICKER_URL, shadowOf(picker.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            val links = Regex("href=\"([^\"]+)\"").findAll(URL(LocationWebViewActivity.PICKER_URL).readText()).toList()
            picker.onPlaceChosen(Uri.parse(links[index].groupValues[1]))
            shadowOf(form).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }

        // Validation runs in a fixed order, from name, to pick-up place, to time, to driver. Each
        // submit therefore reports only the first gap left.
        assertEquals("请输入企业名称", submit())
        type(R.id.et_name, "星河科技")
        type(R.id.et_person, "王经理")
        type(R.id.et_phone, "13800000402")
        type(R.id.et_email, "hr@xinghe.example")
        assertEquals("请选择取车地址", submit())
        pickPlace(R.id.ll_quche, 0)
        type(R.id.et_quche, "1号门")
        pickPlace(R.id.ll_huanche, 1)
        type(R.id.et_huanche, "2号门")
        assertEquals("请选择取车时间", submit())

        // The time choice takes two dialogs: the first one's single 下一步 button opens a day picker.
        // Setting options1 to 2 yields 3 days, so the end time is 3 × 24 × 3600 × 1000 =
        // 259,200,000 ms after the start, and days is saved as "3".
        form.findViewById<View>(R.id.tv_qucheshijian).performClick()
        val next = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(next, "下一步", View.FIND_VIEWS_WITH_TEXT)
        next.single().performClick()
        val days = ShadowDialog.getLatestDialog()
        days.findViewById<NumberPicker>(R.id.options1).value = 2
        days.findViewById<View>(R.id.tv_finish).performClick()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        assertEquals(3 * 24 * 3600 * 1000L, format.parse(text(form, R.id.tv_huancheshijian))!!.time -
                format.parse(text(form, R.id.tv_qucheshijian))!!.time)
        assertEquals("请选择是否带司机", submit())
        // The positive button of the driver dialog produces driver saved as "false". Idling lets
        // its click handler run before the final submit.
        form.findViewById<View>(R.id.tv_daisiji).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        type(R.id.et_remark, "年会用车")
        form.findViewById<View>(R.id.tv_submit).performClick()

        // A complete submit toasts its success and finishes the form, so waiting on isFinishing
        // also waits for the server reply.
        waitUntil { form.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The list is read under the server's lock because the server appends to it from its own
        // thread.
        val saved = synchronized(server) { server.enterprises.last() }
        val expected = mapOf("userId" to userId, "name" to "星河科技", "contacts" to "王经理", "phone" to "13800000402",
            "email" to "hr@xinghe.example", "pickAddress" to "上海市黄浦区人民大道200号", "pickAddressDetail" to "1号门",
            "alsoAddress" to "上海市浦东新区世纪大道100号", "alsoAddressDetail" to "2号门", "days" to "3",
            "startTime" to text(form, R.id.tv_qucheshijian), "endTime" to text(form, R.id.tv_huancheshijian),
            "driver" to "false", "remark" to "年会用车")
        // Only the expected keys are compared, each read as a string, so other stored fields do
        // not affect the result.
        assertEquals(expected, expected.keys.associateWith { saved[it].asString })
    }

    @Test
    fun categoryEntryListsThatCategorysCars() {
        // car_type "3" selects category 3 for the list, while car_title only sets the heading.
        val screen = open(TypeCarListActivity::class.java, "car_title" to "越野SUV", "car_type" to "3")
        val list = screen.findViewById<RecyclerView>(R.id.type_car_list_rcy)
        val cars = list.adapter as HomeCarListAdapter
        waitUntil { cars.data.isNotEmpty() }
        assertEquals(carIds { it["carCategoryId"].asInt == 3 }, cars.data.map { it.id })
        assertEquals("越野SUV", text(screen, R.id.type_car_list_title))
        row(list, 0).performClick()
        assertEquals(cars.data[0], shadowOf(screen).nextStartedActivity.getParcelableExtra<CarInfo>("car_details_id"))
    }

    @Test
    fun memberRulesFromTheMineTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_mine
        // The mine fragment's views exist only after the tab switch commits.
        waitUntil { main.findViewById<View>(R.id.ll_member) != null }
        main.findViewById<View>(R.id.ll_member).performClick()
        val rules = Robolectric.buildActivity(MemberRuleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val seed = server.seed.getAsJsonObject("memberRule")
        // The equity text arriving signals that the rules reply has been applied. The other five
        // fields are checked after it.
        waitUntil { text(rules, R.id.tv_rule2) == seed["equity"].asString }
        assertEquals(listOf("genScore", "auScore", "ptScore", "doScore", "introduce").map { seed[it].asString },
            listOf(R.id.tv_grow1, R.id.tv_grow2, R.id.tv_grow3, R.id.tv_grow4, R.id.tv_rule1).map { text(rules, it) })
    }
}
