/*
 * Checks the use-car tab's notice list and a notice's expandable details, using the stub server's
 * seed notices. The details screen shows one header per question. Tapping a header adds its
 * content row beneath it and tapping it again removes it, which the test sees as the adapter's
 * data growing from 2 to 3 and back to 2.
 */
package com.kt.car.ui.use_car

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.mode.NoticeDetailsResponse
import com.kt.car.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NoticeTest : StubServerTest() {

    @Test
    fun noticesTabOpensDetailsWhoseHeadersExpandToTheirContent() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_use_car
        waitUntil { main.findViewById<RecyclerView>(R.id.notice_list)?.adapter?.itemCount == 3 }
        // Row 1, the second notice, opens the details for that notice.
        row(main.findViewById(R.id.notice_list), 1).performClick()
        val details = Robolectric.buildActivity(UserCarNoticeDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("取还车说明", details.findViewById<TextView>(R.id.notice_details_title).text.toString())

        val list = details.findViewById<RecyclerView>(R.id.notice_details_list)
        val nodes = list.adapter as NoticeDetailsNodeAdapter
        waitUntil { nodes.data.size == 2 }
        assertEquals(listOf("如何取车？", "还车时油量有什么要求？"), nodes.data.map { (it as NoticeDetailsResponse).title })
        // Expanding the second header inserts its content at position 2.
        row(list, 1).performClick()
        waitUntil { nodes.data.size == 3 }
        assertEquals("还车油量需与取车时一致，不足部分按实际油价加收服务费。", 
            row(list, 2).findViewById<TextView>(R.id.notice_details_content_tv).text.toString())
        // A second tap collapses the header and removes the content row again.
        row(list, 1).performClick()
        waitUntil { nodes.data.size == 2 }
    }
}
