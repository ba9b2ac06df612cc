/*
 * Binds R.layout.dialog_pay: a ConstraintLayout root with two RadioButtons, a RadioGroup, two
 * TextViews for an amount and its hint, and payDialogBtn, typed as TextView. inflate builds the
 * tree and passes its root to bind. bind finds all six views by ID in a fixed order and returns a
 * binding only if every one exists; otherwise it throws. The fields are final and public, so
 * callers read the views straight from the binding.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton dialogAliPay;

  @NonNull
  public final TextView dialogPayMoney;

  @NonNull
  public final TextView dialogPayMoneyHint;

  @NonNull
  public final RadioButton dialogWeChatPay;

  /**
   * Typed as TextView, so only TextView methods are available through this field without a cast.
   */
  @NonNull
  public final TextView payDialogBtn;

  @NonNull
  public final RadioGroup payDialogRadioGroup;

  private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton dialogAliPay,
      @NonNull TextView dialogPayMoney, @NonNull TextView dialogPayMoneyHint,
      @NonNull RadioButton dialogWeChatPay, @NonNull TextView payDialogBtn,
      @NonNull RadioGroup payDialogRadioGroup) {
    this.rootView = rootView;
    this.dialogAliPay = dialogAliPay;
    this.dialogPayMoney = dialogPayMoney;
    this.dialogPayMoneyHint = dialogPayMoneyHint;
    this.dialogWeChatPay = dialogWeChatPay;
    this.payDialogBtn = payDialogBtn;
    this.payDialogRadioGroup = payDialogRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When asked, attaching is a separate addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress across six ordered lookups. For example, a layout missing
    // pay_dialog_btn passes the first four checks and fails on the fifth. The exception then names
    // pay_dialog_btn, and pay_dialog_radio_group is never searched.
    missingId: {
      id = R.id.dialog_ali_pay;
      RadioButton dialogAliPay = rootView.findViewById(id);
      if (dialogAliPay == null) {
        break missingId;
      }

      id = R.id.dialog_pay_money;
      TextView dialogPayMoney = rootView.findViewById(id);
      if (dialogPayMoney == null) {
        break missingId;
      }

      id = R.id.dialog_pay_money_hint;
      TextView dialogPayMoneyHint = rootView.findViewById(id);
      if (dialogPayMoneyHint == null) {
        break missingId;
      }

      id = R.id.dialog_we_chat_pay;
      RadioButton dialogWeChatPay = rootView.findViewById(id);
      if (dialogWeChatPay == null) {
        break missingId;
      }

      id = R.id.pay_dialog_btn;
      TextView payDialogBtn = rootView.findViewById(id);
      if (payDialogBtn == null) {
        break missingId;
      }

      id = R.id.pay_dialog_radio_group;
      RadioGroup payDialogRadioGroup = rootView.findViewById(id);
      if (payDialogRadioGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all six
      // views were found.
      return new DialogPayBinding((ConstraintLayout) rootView, dialogAliPay, dialogPayMoney,
          dialogPayMoneyHint, dialogWeChatPay, payDialogBtn, payDialogRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
