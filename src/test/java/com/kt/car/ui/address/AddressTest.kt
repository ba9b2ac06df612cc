/*
 * Covers the address book end to end against the test server: listing, adding behind a
 * location-permission request, editing, deleting after confirmation, filling the contact from the
 * phone's contacts, picking places through LocationWebViewActivity, and refusing to save while a
 * field is empty. Each test logs in with its own phone number, so one test's addresses never
 * appear in another's list. Server state is read inside synchronized(server).
 */
package com.kt.car.ui.address

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.ui.order.all
import com.kt.car.ui.order.saveAddress
import com.kt.car.ui.webview.LocationWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AddressTest : StubServerTest() {

    /** The phone's contacts: one contact, 陈八, with two numbers. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * A query under contacts returns one row with id 7 and the name. Any other path returns
         * numbers only when the selection is exactly contact_id=7, and an empty cursor otherwise.
         */
        override fun query(uri: Uri, p: Array<String>?, selection: String?, a: Array<String>?, o: String?) =
            if (uri.pathSegments[0] == "contacts") MatrixCursor(arrayOf("_id", "display_name")).apply { addRow(arrayOf(7, "陈八")) }
            else MatrixCursor(arrayOf("data1")).apply { if (selection == "contact_id=7") { addRow(arrayOf("13911112222")); addRow(arrayOf("13933334444")) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * The controller is returned rather than the activity, so tests can pause and resume the list
     * to make it reload.
     */
    private fun openList(): ActivityController<AddressListActivity> =
        Robolectric.buildActivity(AddressListActivity::class.java).setup()

    private fun AddressListActivity.rows() = findViewById<RecyclerView>(R.id.address_list)
    private fun AddressListActivity.row(i: Int): View {
        // The wait is for the name view, not just a holder, because the empty state is also a row
        // in this list.
        waitUntil { rows().findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(R.id.item_address_name) != null }
        return rows().findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun AddressListActivity.empty() = rows().all(TextView::class.java).any { it.text == "暂无数据" }

    private fun AddAddressActivity.set(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun AddAddressActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks a place in LocationWebViewActivity as its page's link would, and hands the result back. */
    private fun AddAddressActivity.pickPlace(field: Int, place: String) {
        // The click starts the picker for result, and its Intent is then replayed into a real
        // LocationWebViewActivity.
        findViewById<View>(field).performClick()
        val started = shadowOf(this).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LocationWebViewActivity::class.java, started.intent).setup().get()
        // The callback URL with an address parameter is the link the page would follow, so
        // onPlaceChosen finishes with that place as its result.
        picker.onPlaceChosen(Uri.parse(LocationWebViewActivity.CALLBACK_URL).buildUpon().appendQueryParameter("address", place).build())
        // The picker's result code and Intent go back to the form the way the system would deliver
        // them.
        shadowOf(this).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun toast(text: String) {
        waitUntil { ShadowToast.getTextOfLatestToast() == text }
        // Resetting stops a later wait from matching this toast again.
        ShadowToast.reset()
    }

    @Test
    fun addressBookListsAsksBeforeAddingOpensEditAndDeletesAfterAsking() {
        login("13700000301")
        val controller = openList()
        val list = controller.get()
        // The empty view shows before any answer, so the wait is for the first list to arrive.
        waitUntil { list.empty() && ViewModelProvider(list)[AddressViewMode::class.java].addressList.value != null }
        list.findViewById<View>(R.id.address_to_add).performClick()
        val request = shadowOf(list).lastRequestedPermission
        // The add button asks for coarse and fine location, in that order, before opening the
        // form.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Robolectric shows no permission dialog, so the grant goes to the application and the
        // result is handed to the activity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertEquals(AddAddressActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        saveAddress("甲")
        // The address was stored outside the list, and pause then resume makes the list fetch
        // again.
        controller.pause().resume()
        assertEquals("甲", list.row(0).findViewById<TextView>(R.id.item_address_name).text.toString())
        list.row(0).findViewById<View>(R.id.item_address_edit_address).performClick()
        val edit = shadowOf(list).nextStartedActivity
        assertEquals(AddAddressActivity::class.java.name, edit.component!!.className)
        // The server's last address is the one just saved, and the edit Intent must carry that
        // same id as address_item.
        val id = synchronized(server) { server.addresses.values.last().id }
        assertEquals(id, edit.getParcelableExtra<com.kt.car.mode.AddressResponse>("address_item")!!.id)

        list.row(0).findViewById<View>(R.id.item_address_delete_address).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("您确定要删除地址吗？", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // 确认
        toast("删除成功")
        // Deletion marks the server record invalid instead of removing it, so the id still
        // resolves.
        assertFalse(synchronized(server) { server.addresses[id]!!.valid })
        waitUntil { list.empty() }
    }

    @Test
    fun addingFromContactsAndPickedPlacesThenEditingKeepsTheIdAndTheListFollows() {
        login("13700000302")
        // Registers Contacts under the com.android.contacts authority, so the contact URI below
        // resolves to it.
        Robolectric.setupContentProvider(Contacts::class.java, "com.android.contacts")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
        val list = openList()
        val add = Robolectric.buildActivity(AddAddressActivity::class.java).setup().get()
        // A new form starts from the login: the stored name, here 欢迎您, and the login phone.
        assertEquals(listOf("欢迎您", "13700000302"), listOf(add.text(R.id.add_address_input_name), add.text(R.id.add_address_input_phone)))

        add.findViewById<View>(R.id.add_address_from).performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(add).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")))
        // Contact 7 replaces both fields, and the phone field takes the first of its two numbers.
        assertEquals(listOf("陈八", "13911112222"), listOf(add.text(R.id.add_address_input_name), add.text(R.id.add_address_input_phone)))
        add.pickPlace(R.id.ll_quche, "上海市浦东新区世纪大道100号")
        add.pickPlace(R.id.ll_huanche, "上海市静安区南京西路1266号")
        add.set(R.id.et_quche, "东门")
        add.set(R.id.et_huanche, "北门")
        add.findViewById<View>(R.id.add_address_to_add).performClick()
        toast("地址添加成功")
        assertTrue(add.isFinishing)
        // The saved record keeps all six fields as entered: contact, phone, both places and both
        // details.
        val saved = synchronized(server) { server.addresses.values.last() }
        assertEquals(listOf("陈八", "13911112222", "上海市浦东新区世纪大道100号", "东门", "上海市静安区南京西路1266号", "北门"),
            listOf(saved.contacts, saved.phone, saved.address, saved.addressDetail, saved.alsoAddress, saved.alsoAddressDetail))

        list.pause().resume()
        list.get().row(0).findViewById<View>(R.id.item_address_edit_address).performClick()
        // The row's edit Intent is replayed into a fresh form.
        val edit = Robolectric.buildActivity(AddAddressActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        // The edited address keeps its own contact, not the logged-in user's name and phone.
        assertEquals(listOf("陈八", "13911112222", "上海市浦东新区世纪大道100号", "东门"),
            listOf(R.id.add_address_input_name, R.id.add_address_input_phone, R.id.tv_quche, R.id.et_quche).map { edit.text(it) })
        edit.set(R.id.et_huanche, "西门")
        edit.findViewById<View>(R.id.add_address_to_add).performClick()
        toast("地址更新成功")
        // The update lands on saved.id, and the contact and phone remain the contact's, not the
        // login's.
        assertEquals(listOf("陈八", "13911112222", "西门"),
            synchronized(server) { server.addresses[saved.id]!!.run { listOf(contacts, phone, alsoAddressDetail) } })
        list.pause().resume()
        // The row joins place and detail with no separator, here the unchanged place followed by
        // 西门.
        waitUntil { list.get().row(0).findViewById<TextView>(R.id.item_address_detail_address_huan).text == "上海市静安区南京西路1266号西门" }
        // A single row shows the edit replaced the address rather than adding a second one.
        assertEquals(1, list.get().rows().adapter!!.itemCount)
    }

    @Test
    fun saveNamesTheFirstEmptyFieldInOrderAndSendsNothing() {
        // The user id is kept so the end of the test can check that nothing was stored for this
        // user.
        val userId = login("13700000303").toLong()
        val add = Robolectric.buildActivity(AddAddressActivity::class.java).setup().get()
        val save = add.findViewById<View>(R.id.add_address_to_add)
        add.set(R.id.tv_quche, "上海市浦东新区世纪大道100号")
        // Only tv_huanche is empty, so its message shows.
        save.performClick()
        toast("请选择还车地址")
        add.set(R.id.tv_huanche, "上海市静安区南京西路1266号")
        add.set(R.id.tv_quche, "")
        // Now only tv_quche is empty.
        save.performClick()
        toast("请选择取车地址")
        add.set(R.id.add_address_input_phone, " ")
        // A lone space counts as empty, and the phone is checked before tv_quche, which is still
        // empty.
        save.performClick()
        toast("请输入联系电话")
        add.set(R.id.add_address_input_name, "")
        // The name comes first, so the order is name, phone, tv_quche, tv_huanche.
        save.performClick()
        toast("请输入姓名")
        assertFalse(add.isFinishing)
        assertTrue(synchronized(server) { server.addresses.values.none { it.userId == userId } })
    }
}
