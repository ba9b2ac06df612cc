/*
 * Back press and touches outside cannot close it, so whoever shows it must call dismiss when the
 * work ends.
 */
package com.kt.car.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.kt.car.R
import com.kt.car.databinding.LoadingBinding

/**
 * A modal loading indicator shown while an upload runs.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.app_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LoadingBinding.inflate(layoutInflater).root)
        setCancelable(false)
    }
}
