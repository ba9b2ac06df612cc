/*
 * Shows a cancelable dialog anchored to the bottom of the screen with four options. Each option
 * opens UploadActivity with a different "type" extra, from "0" to "3". UploadActivity uses that
 * extra to choose its icon and caption and the type it sends with the upload.
 */
package com.kt.car.ui.verified

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.kt.car.R
import com.kt.car.databinding.DialogFreeUploadTypeBinding

class FreeUploadTypeDialog(context: Context) : Dialog(context, R.style.app_dialog) {
    private val binding = DialogFreeUploadTypeBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(true)
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        // With bottom gravity, y moves the dialog 80 pixels up from the bottom edge; the change is
        // made before the dialog is shown.
        params?.y = 80


        binding.run {
            // The four listeners differ only in the type string they pass.
            llUploadCar.setOnClickListener {
                val mIntent = Intent(context, UploadActivity::class.java)
                mIntent.putExtra("type", "0")
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, so the start also works when the dialog was built with
                // such a context.
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, mIntent, null)
            }

            llUploadHouse.setOnClickListener {
                val mIntent = Intent(context, UploadActivity::class.java)
                mIntent.putExtra("type", "1")
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, mIntent, null)
            }

            llUploadYyzz.setOnClickListener {
                val mIntent = Intent(context, UploadActivity::class.java)
                mIntent.putExtra("type", "2")
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, mIntent, null)
            }

            llUploadZhima.setOnClickListener {
                val mIntent = Intent(context, UploadActivity::class.java)
                mIntent.putExtra("type", "3")
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, mIntent, null)
            }
        }

    }
}
