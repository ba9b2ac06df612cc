/*
 * Lets the user create or edit an address made of a contact name and phone plus a pickup and a
 * return location, each with optional detail text. An incoming "address_item" copies its id into
 * the shared UpdateAddressRequest, and that id later picks between updateAddress and addAddress
 * and chooses the success toast. Locations come back from LocationWebViewActivity and contacts
 * from the system picker, both through onActivityResult. The contact picker is reached through the
 * permission dispatcher extensions.
 */
package com.kt.car.ui.address

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.view.OptionsPickerView
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityAddAddressBinding
import com.kt.car.mode.AddressResponse
import com.kt.car.mode.UpdateAddressRequest
import com.kt.car.ui.webview.LocationWebViewActivity
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.ToastUtils
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import java.util.ArrayList

class AddAddressActivity : AppCompatActivity() {
    private lateinit var addressBinding: ActivityAddAddressBinding
    private lateinit var addressViewMode: AddressViewMode
    /**
     * Built once in onCreate with the stored user id and filled from the form on submit; a
     * non-null id marks an edit of an existing address.
     */
    private var updateAddressRequest: UpdateAddressRequest? = null

    //省市区选择器
    private var pvOption: OptionsPickerView<Any>? = null
    private var locationArray: List<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressBinding = ActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(addressBinding.root)
        addressViewMode = ViewModelProvider(this).get(AddressViewMode::class.java)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColor(R.color.app_main_color)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        val addressItem = intent.getParcelableExtra<AddressResponse>("address_item");
        updateAddressRequest = UpdateAddressRequest(userId = MMKVUtils.getStr("user_id"))
        if (addressItem != null) {
            addressBinding.addAddressInputName.setText(addressItem.contacts)
            addressBinding.addAddressInputPhone.setText(addressItem.phone)
            addressBinding.tvQuche.setText(addressItem.address)
            addressBinding.etQuche.setText(addressItem.addressDetail)
            addressBinding.tvHuanche.setText(addressItem.alsoAddress)
            addressBinding.etHuanche.setText(addressItem.alsoAddressDetail)
            // This is the only place id is set, so only an incoming item puts the screen in update
            // mode; tvQuche holds the pickup text and tvHuanche the return text throughout.
            updateAddressRequest?.id = addressItem.id.toString()
        }

        // A new address is prefilled with the stored non-empty login name and phone; an edited
        // address keeps its own contact.
        val loginName = MMKVUtils.getStr("login_name")
        if (addressItem == null && !TextUtils.isEmpty(loginName)) {
            addressBinding.addAddressInputName.setText(loginName)
        }
        val phone = MMKVUtils.getStr("login_phone")
        if (addressItem == null && !TextUtils.isEmpty(phone)) {
            addressBinding.addAddressInputPhone.setText(phone)
        }

        addressBinding.addAddressBack.setOnClickListener { finish() }
        addressBinding.addAddressInputRegion.setOnClickListener {
            //收起键盘
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // peekDecorView can return null before the window has a decor view, so the keyboard is
            // hidden only when one exists.
            window.peekDecorView()?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
            pvOption?.show()
        }

        // Any value emitted by the view model counts as success: the toast wording follows whether
        // an id was set, then the screen closes.
        addressViewMode.updateAddressResult.observe(this) {
            if (updateAddressRequest?.id != null) {
                ToastUtils.showLong("地址更新成功")
            } else {
                ToastUtils.showLong("地址添加成功")
            }
            finish()
        }
        // Fields are checked in this order: name, phone, return location, pickup location; the
        // first empty one shows its toast and stops the submit. Values are trimmed first, so a
        // name of only spaces counts as empty, while the two detail fields may stay empty.
        addressBinding.addAddressToAdd.setOnClickListener {
            val name = addressBinding.addAddressInputName.text.trim().toString()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showLong("请输入姓名")
                return@setOnClickListener
            }
            val phone = addressBinding.addAddressInputPhone.text.trim().toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showLong("请输入联系电话")
                return@setOnClickListener
            }
            val huanche = addressBinding.tvHuanche.text.trim().toString()
            if (TextUtils.isEmpty(huanche)) {
                ToastUtils.showLong("请选择还车地址")
                return@setOnClickListener
            }
            val quche = addressBinding.tvQuche.text.trim().toString()
            if (TextUtils.isEmpty(quche)) {
                ToastUtils.showLong("请选择取车地址")
                return@setOnClickListener
            }
            // The same request object is reused, so a repeated submit just overwrites these
            // fields; tvQuche maps to address and tvHuanche to alsoAddress.
            updateAddressRequest?.contacts = name
            updateAddressRequest?.phone = phone
            updateAddressRequest?.address = quche
            updateAddressRequest?.addressDetail = addressBinding.etQuche.text.trim().toString()
            updateAddressRequest?.alsoAddress = huanche
            updateAddressRequest?.alsoAddressDetail = addressBinding.etHuanche.text.trim().toString()
            //保存地址
            if (updateAddressRequest?.id != null) {
                addressViewMode.updateAddress(updateAddressRequest!!)
            } else {
                addressViewMode.addAddress(updateAddressRequest!!)
            }
        }
        addressBinding.addAddressFrom.setOnClickListener {
            // Runs getContacts at once if both permissions are already held, otherwise asks for
            // them first.
            getContactsWithPermissionCheck()
        }

        // 取车地址
        addressBinding.llQuche.setOnClickListener {
            // Request codes 10001 and 10002 tell onActivityResult which field receives the chosen
            // "address" extra.
            startActivityForResult(Intent(this, LocationWebViewActivity::class.java), 10001)
        }
        // 还车地址
        addressBinding.llHuanche.setOnClickListener {
            startActivityForResult(Intent(this, LocationWebViewActivity::class.java), 10002)
        }
    }

    /**
     * The annotations mark this method for the permission dispatcher; the check itself happens in
     * getContactsWithPermissionCheck.
     */
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
    fun getContacts() {
        // Opens the system contact picker; the picked contact's URI comes back to onActivityResult
        // under REQUEST_CODE_CONTACT.
        val uri = Uri.parse("content://contacts/people")
        val intent = Intent(Intent.ACTION_PICK, uri)
        startActivityForResult(intent, REQUEST_CODE_CONTACT)
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
    fun getContactsFailed() {
        ToastUtils.showLong("未获得读取联系人权限，请在设置中打开，或手动输入")
    }

    /**
     * Returns the picked contact's display name and, when one exists, a phone number found by a
     * second query on the phone table keyed by the contact's _ID. A contact without a number
     * yields one item, and a null or empty cursor yields none.
     */
    private fun getPhoneContacts(uri: Uri): List<String> {
        val contact: MutableList<String> = ArrayList()
        // 得到ContentResolver对象
        val resolver = contentResolver
        // 取得电话本中开始一项的光标
        val cursor = resolver?.query(uri, null, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            // 取得联系人名字
            val nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
            val name = cursor.getString(nameFieldColumnIndex)
            contact.add(name)
            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

            // 取得电话号码
            val phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null)
            if (phone != null && phone.moveToFirst()) {
                contact.add(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
            }
            phone?.close()
            cursor.close()
        }
        return contact
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every reply needs RESULT_OK, so backing out of a picker keeps what was chosen. A reply
        // without "address" sets null text, which shows as empty.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == RESULT_OK) {
            //处理返回的data,获取选择的联系人信息
            val uri = data?.data ?: return
            val contacts = getPhoneContacts(uri)
            // Fewer than two entries, for example a contact with a name but no number, leaves both
            // fields unchanged.
            if (contacts.size >= 2) {
                addressBinding.addAddressInputName.setText(contacts[0])
                addressBinding.addAddressInputPhone.setText(contacts[1])
            }
        }else if(requestCode == 10001 && resultCode == RESULT_OK) {
            val address = data?.getStringExtra("address")
            addressBinding.tvQuche.setText(address)
        }else if(requestCode == 10002 && resultCode == RESULT_OK) {
            val address = data?.getStringExtra("address")
            addressBinding.tvHuanche.setText(address)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Resolves to the two-argument extension in the dispatcher file, which routes the grant
        // result to getContacts or getContactsFailed.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        /**
         * Distinct from 10001 and 10002, so all three picker replies can share onActivityResult.
         */
        private const val REQUEST_CODE_CONTACT = 100
    }
}
