/*
 * Binds each AddressResponse to an item_address_list row showing the contact, the phone number and
 * two address lines. It also registers the edit and delete buttons, so taps on them reach the
 * activity's child-click listener.
 */
package com.kt.car.ui.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kt.car.R
import com.kt.car.mode.AddressResponse

class AddressListAdapter : BaseQuickAdapter<AddressResponse, BaseViewHolder>(R.layout.item_address_list) {

    init {
        addChildClickViewIds(R.id.item_address_edit_address,R.id.item_address_delete_address)
    }
    override fun convert(holder: BaseViewHolder, item: AddressResponse) {
        holder
            .setText(R.id.item_address_name, item.contacts)
            .setText(R.id.item_address_phone_number, item.phone)
            .setText(R.id.item_address_detail_address_qu, item.address + (item.addressDetail ?: ""))
            .setText(R.id.item_address_detail_address_huan, item.alsoAddress + (item.alsoAddressDetail ?: ""))

    }
}
