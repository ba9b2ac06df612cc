/*
 * Checks the network layer end to end against the test server. A reply reaches a view model's
 * LiveData, a refusal surfaces as a toast with no result set, and a stored login token makes the
 * same call succeed.
 */
package com.kt.car

import com.kt.car.ui.home.CommonViewMode
import com.kt.car.ui.splash.SplashViewMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class NetworkCoreTest : StubServerTest() {

    @Test
    fun envelopeSentWithLaunchReachesServerAndItsDataComesBack() {
        val viewModel = SplashViewMode()
        viewModel.getAdList()
        // The call runs on a real thread, and waitUntil drives the main looper until the posted
        // value lands.
        waitUntil { viewModel.splashResponse.value != null }
        val ads = viewModel.splashResponse.value!!
        assertTrue(ads.isNotEmpty())
        // The image URL starts with the server's own URL, which shows the data came from this
        // server.
        assertTrue(ads[0].image!!.startsWith(server.url()))
    }

    @Test
    fun nonOkAnswerShowsItsMessageAndSkipsSuccess() {
        val viewModel = CommonViewMode()
        // No token is stored, so the server refuses the call.
        viewModel.enterpriseSave("a", "b", "c", 1, true, "e", "f", "g", "h", "i", "j", "k", "l", "m")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // The result stays null because the failure path never posts it.
        assertNull(viewModel.enterpriseSaveResult.value)
    }

    @Test
    fun loggedInCallsCarryTheStoredToken() {
        login("13900000001")
        val viewModel = CommonViewMode()
        viewModel.enterpriseSave("a", "b", "c", 1, true, "e", "f", "g", "h", "i", "j", "k", "l", "m")
        waitUntil { viewModel.enterpriseSaveResult.value != null }
        assertEquals("提交成功", viewModel.enterpriseSaveResult.value)
    }
}
