/*
 * Shows the user's saved addresses in a vertical list and lets them pick, edit, delete or add one.
 * The view model's addressList LiveData feeds the adapter, and onResume reloads it each time the
 * screen comes to the front, so changes made in AddAddressActivity show up. A delete sends an
 * update with valid set to false, and the updateAddressResult observer then shows a toast and
 * reloads the list. Tapping a row hands that address back to the calling screen under
 * ADDRESS_ITEM.
 */
package com.kt.car.ui.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityAddressListBinding
import com.kt.car.mode.AddressResponse
import com.kt.car.mode.UpdateAddressRequest
import com.kt.car.utils.ToastUtils

class AddressListActivity : AppCompatActivity() {

    private lateinit var listAddressBinding: ActivityAddressListBinding

    private lateinit var addressViewMode: AddressViewMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listAddressBinding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(listAddressBinding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color) //改变状态栏的颜色
            .statusBarDarkFont(true)
            .init()

        // The provider scopes the view model to this activity, so it is created before any
        // observer or load call below uses it.
        addressViewMode = ViewModelProvider(this).get(AddressViewMode::class.java)
        listAddressBinding.addressListBack.setOnClickListener {
            finish()
        }
        listAddressBinding.addressList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val addressListAdapter = AddressListAdapter()
        listAddressBinding.addressList.adapter = addressListAdapter
        // The empty layout shows whenever the adapter's data is empty, including before the first
        // load returns.
        addressListAdapter.setEmptyView(R.layout.list_empty_view)
        listAddressBinding.addressToAdd.setOnClickListener {
            // Goes through the dispatcher, which first asks for the location permissions if they
            // are missing.
            openAddressActivityWithPermissionCheck()
        }

        // Ends this screen with RESULT_OK and the chosen address, so only a caller that started it
        // for a result receives the pick.
        addressListAdapter.setOnItemClickListener { adapter, _, position ->
            val addressResponse = adapter.getItem(position) as AddressResponse
            val intent = Intent()
            intent.putExtra(ADDRESS_ITEM, addressResponse)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        addressListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val addressResponse = adapter.getItem(position) as AddressResponse
            // Only the two ids registered in the adapter's init block reach this listener.
            if (view.id == R.id.item_address_edit_address) {
                val intent = Intent(this, AddAddressActivity::class.java)
                intent.putExtra(ADDRESS_ITEM, addressResponse)
                startActivity(intent)
            } else if (view.id == R.id.item_address_delete_address) {
                // The delete runs from the negative button labelled confirm. The positive button
                // only closes the dialog. The delete is an update that marks the address invalid,
                // with the id sent as a string.
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要删除地址吗？")
                    .setPositiveButton("取消") { _, _ ->
                    }.setNegativeButton("确认") { _, _ ->
                        addressViewMode.updateAddress(
                            UpdateAddressRequest(
                                id = addressResponse.id.toString(), valid = false
                            )
                        )
                    }.show()
            }
        }
        // Any emitted value, whatever its text, is treated as a successful delete and triggers a
        // fresh load.
        addressViewMode.updateAddressResult.observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                ToastUtils.showLong("删除成功")
                addressViewMode.loadAddressList()
            }

        })
        addressViewMode.addressList.observe(this, Observer {
            // Replaces the whole list and redraws every row.
            addressListAdapter.data = it
            addressListAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Reached through the dispatcher functions once the permission check or request has been
     * handled.
     */
    fun openAddressActivity(){
        startActivity(Intent(this,AddAddressActivity::class.java))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // This call passes two arguments, so it resolves to the dispatcher's extension function
        // rather than this three-argument override.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to this screen, so the list is loaded at the
        // start and refreshed after edits.
        addressViewMode.loadAddressList()
    }

    companion object {
        /**
         * The same key carries the address both in the result intent and in the intent that opens
         * the edit screen.
         */
        const val ADDRESS_ITEM = "address_item"
    }
}
