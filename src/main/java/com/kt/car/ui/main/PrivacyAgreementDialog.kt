/*
 * Shows a modal dialog with the privacy text and two tappable links that open WebViewActivity, and
 * forces a choice. Agreeing saves the flag MainActivity checks and closes the dialog; refusing
 * ends the process. Both links are placed by character positions found in the string resource.
 */
package com.kt.car.ui.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.kt.car.R
import com.kt.car.databinding.DialogPrivacyAgreementBinding
import com.kt.car.ui.webview.WebViewActivity
import com.kt.car.utils.MMKVUtils
import kotlin.system.exitProcess

class PrivacyAgreementDialog(context: Context) : Dialog(context, R.style.app_dialog) {

    private val privacyAgreementBinding = DialogPrivacyAgreementBinding.inflate(layoutInflater);

    init {
        setContentView(privacyAgreementBinding.root);
        // Back presses and taps outside do not close the dialog, so the user has to press one of
        // the two buttons.
        setCancelable(false);
        val content = context.getText(R.string.privacy_agreement_content);
        val spannableStringBuilder = SpannableStringBuilder(content);
        // The first link covers the first 《…》 pair, both marks included, so the resource must
        // contain both marks. Example: with 《 at index 4 and 》 at index 10, the span covers 4 up
        // to 11, end exclusive.
        val serviceAgreementIndexStart = content.indexOf("《");
        val serviceAgreementIndexEnd = content.indexOf("》") + 1;
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java);
                intent.putExtra("web_view_title", "服务协议");
                intent.putExtra("web_view_url", "https://www.app.example/service.html");
                // The new-task flag lets the start work even when the dialog's context is not an
                // Activity.
                intent.flags = intent.flags.or(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextCompat.startActivity(context, intent, null);
            }

            // Overriding without calling super sets the link color and leaves out the default
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.app_main_color);
            }

        }, serviceAgreementIndexStart, serviceAgreementIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The second link starts one character after the first 》 and spans six characters; with 》
        // at index 10 it covers 12 up to 18 exclusive, so the resource text must keep that layout.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java);
                intent.putExtra("web_view_title", "隐私政策");
                intent.putExtra("web_view_url", "https://www.app.example/privacy.html");
                intent.flags = intent.flags.or(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextCompat.startActivity(context, intent, null);
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.app_main_color);
            }

        }, serviceAgreementIndexEnd + 1, serviceAgreementIndexEnd + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without this movement method the ClickableSpans would not receive taps.
        privacyAgreementBinding.privacyAgreementContent.movementMethod =
            LinkMovementMethod.getInstance();

        // A transparent highlight keeps a tapped link from getting a colored background.
        privacyAgreementBinding.privacyAgreementContent.highlightColor =
            Color.parseColor("#00000000");

        privacyAgreementBinding.privacyAgreementContent.text = spannableStringBuilder;

        privacyAgreementBinding.privacyAgreementNotUse.setOnClickListener {
            // Ends the whole process without saving the flag, so the dialog appears again on the
            // next launch.
            exitProcess(0)
        };

        privacyAgreementBinding.privacyAgreementAgree.setOnClickListener {
            // Saving true makes MainActivity skip the dialog on later launches.
            MMKVUtils.saveBoolean(MainActivity.IS_SHOW_PRIVACY_AGREEMENT, true);
            dismiss();
        }
    }
}
