/*
 * Checks the car details screen, opened with a CarInfo parcel that is read from the server's seed
 * data so that expected values match what the server serves. The first test compares the banner
 * images, fifteen spec fields, the guide image and the contact dialog, then shows that a car with
 * no seeded images makes the front placeholder visible. The second test walks the three booking
 * buttons through every login and verification state, using the auth integer in MMKVUtils as the
 * switch: 0 for a new login, 2 for a review in progress and 1 for verified.
 */
package com.kt.car.ui.detail

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.mode.CarInfo
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.order.PlaceOrderActivity
import com.kt.car.ui.verified.DepositFreeActivity
import com.kt.car.ui.verified.VerifiedActivity
import com.kt.car.utils.MMKVUtils
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CarDetailsTest : StubServerTest() {

    /**
     * Picks the seed car whose id matches and maps it with Gson. first throws if no seed car has
     * that id.
     */
    private fun car(id: Long): CarInfo =
        Gson().fromJson(server.seed.getAsJsonArray("cars").first { it.asJsonObject["id"].asLong == id }, CarInfo::class.java)

    /**
     * The whole CarInfo travels as a Parcelable extra under car_details_id, so the screen needs no
     * fetch to show the specs.
     */
    private fun open(car: CarInfo) = Robolectric.buildActivity(CarDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CarDetailsActivity::class.java).putExtra("car_details_id", car)).setup().get()

    @Test
    fun detailsShowGallerySpecsDepositsGuideAndContactUs() {
        val car = car(1)
        val screen = open(car)
        val banner = screen.findViewById<Banner<*, *>>(R.id.car_detail_banner)
        waitUntil { banner.adapter != null }
        // Seed images are keyed by the car id as a string. They are compared in order with the
        // banner data read at positions 1 through realCount.
        assertEquals(server.seed.getAsJsonObject("carImages").getAsJsonArray("1").map { it.asString },
            (1..banner.adapter.realCount).map { banner.adapter.getRealData(it) })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.car_detail_banner_front).visibility)
        val specs = listOf(R.id.car_detail_name, R.id.tv_chepaihao, R.id.tv_kuanshi, R.id.tv_pailiang, R.id.tv_fadongji,
            R.id.tv_biansuxiang, R.id.tv_youhao, R.id.tv_zuoweishu, R.id.tv_qudongfangshi, R.id.tv_nengyuanleixing,
            R.id.tv_youxiangtiji, R.id.tv_cheshenjiegou, R.id.tv_cheshenyanse, R.id.tv_weizhangbaozhengjin, R.id.tv_chesunbaozhengjin)
        // The two deposit fields display doubles through their default string form, which is why
        // 2000 and 20000 appear as 2000.0 and 20000.0.
        assertEquals(listOf(car.name, car.carNumber, car.carYear, car.outVolume, car.cylinderNum, car.gearNum, car.oilWear,
            car.seat, car.driveMode, car.energyType, car.oilBox, car.carStruct, car.carColor, "2000.0", "20000.0"),
            specs.map { screen.findViewById<TextView>(it).text.toString() })
        assertNotNull(screen.findViewById<ImageView>(R.id.car_detail_details_use_car_img).drawable)
        screen.findViewById<View>(R.id.car_detail_contact_us).performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is ContactDialog && it.isShowing })

        // Id 99 has no entry under carImages, so once the image fetch returns, the front
        // placeholder becomes visible.
        val bare = open(car.copy(id = 99))
        waitUntil { bare.findViewById<View>(R.id.car_detail_banner_front).visibility == View.VISIBLE }
    }

    @Test
    fun bookingButtonsRouteByLoginAndAuth() {
        val car = car(2)
        val screen = open(car)
        val deposit = screen.findViewById<View>(R.id.ll_deposit_free)
        val free = screen.findViewById<View>(R.id.tv_free)
        val order = screen.findViewById<View>(R.id.car_detail_order)
        // Each call consumes the next started intent, so a check only sees what the latest click
        // started. Null means nothing was started.
        fun next() = shadowOf(screen).nextStartedActivity?.component?.className
        fun loginDialog(): LoginFragment {
            // The login dialog is a fragment tagged Login. Waiting for its view ensures the layout
            // exists before the test clicks inside it.
            waitUntil { screen.supportFragmentManager.findFragmentByTag("Login")?.view != null }
            return screen.supportFragmentManager.findFragmentByTag("Login") as LoginFragment
        }
        fun reviewNotice(button: View) {
            button.performClick()
            val notice = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("认证信息审核中…", notice.findViewById<TextView>(android.R.id.message)!!.text.toString())
            notice.dismiss()
        }

        // Before login, the deposit-free entry starts nothing, while the free entry opens the
        // login dialog.
        deposit.performClick()
        assertNull(next())
        free.performClick()
        loginDialog().run {
            // action_login 1 and the car under parameter_01 tell the login fragment which action
            // and car to resume after login.
            assertEquals(1, requireArguments().getInt("action_login"))
            assertEquals(car, requireArguments().getParcelable<CarInfo>("parameter_01"))
            requireView().findViewById<View>(R.id.login_close).performClick()
        }
        // The closed dialog must be gone before order opens a new one, or the tag lookup could
        // return the old fragment.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("Login") == null }

        order.performClick()
        val phone = "13800000403"
        loginDialog().requireView().run {
            findViewById<EditText>(R.id.login_input_phone).setText(phone)
            findViewById<View>(R.id.login_get_verify_code).performClick()
            // The server records the code it sent for each phone, so the test can type the issued
            // code.
            waitUntil { server.lastSmsCode(phone) != null }
            findViewById<EditText>(R.id.login_input_code).setText(server.lastSmsCode(phone))
            findViewById<CompoundButton>(R.id.login_agreement_cb).isChecked = true
            findViewById<View>(R.id.login_to_login).performClick()
        }
        // A successful login resumes the pending order action straight into PlaceOrderActivity
        // with the same car.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val placing = shadowOf(screen).nextStartedActivity
        assertEquals(PlaceOrderActivity::class.java.name, placing.component!!.className)
        assertEquals(car, placing.getParcelableExtra<CarInfo>("car_details_id"))

        // A new user has not verified (auth 0).
        order.performClick()
        // Without verification, both order and free lead to VerifiedActivity, while deposit leads
        // to DepositFreeActivity.
        assertEquals(VerifiedActivity::class.java.name, next())
        free.performClick()
        assertEquals(VerifiedActivity::class.java.name, next())
        deposit.performClick()
        assertEquals(DepositFreeActivity::class.java.name, next())

        // Auth 2 makes both order and free show the review notice and start nothing.
        MMKVUtils.saveInt("auth", 2)
        reviewNotice(order)
        reviewNotice(free)
        assertNull(next())

        // Auth 1 makes free start nothing while order proceeds to PlaceOrderActivity.
        MMKVUtils.saveInt("auth", 1)
        free.performClick()
        assertNull(next())
        order.performClick()
        assertEquals(PlaceOrderActivity::class.java.name, next())
    }
}
