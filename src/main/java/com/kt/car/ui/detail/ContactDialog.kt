/*
 * Bottom sheet with three choices: one hands a tel: URI built from the service_phone string to the
 * dialer, one starts ContactWeChatActivity, and cancel only closes; each choice dismisses the
 * sheet.
 */
package com.kt.car.ui.detail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.kt.car.R
import com.kt.car.databinding.DetailsContactViewBinding

/**
 * Contact choices: dial the service number, or open the WeChat contact page.
 */
class ContactDialog(context: Context) : Dialog(context, R.style.BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DetailsContactViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pins the sheet to the screen bottom at full width, as tall as its content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.contactPhone.setOnClickListener {
            val phone = context.getString(R.string.service_phone)
            // ACTION_DIAL only fills the number into the dialer, so the user still places the call
            // and no call permission is needed.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            dismiss()
        }
        binding.contactWeChat.setOnClickListener {
            context.startActivity(Intent(context, ContactWeChatActivity::class.java))
            dismiss()
        }
        binding.contactCancel.setOnClickListener { dismiss() }
    }
}
