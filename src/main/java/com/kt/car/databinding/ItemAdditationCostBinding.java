/*
 * Turns the item_additation_cost layout into a typed holder of six child views plus its root
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind, which looks
 * each child up by id. A holder therefore exists only when all six views were found; otherwise
 * bind throws before any object is made.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemAdditationCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderConstContent;

  @NonNull
  public final CheckBox orderCostCb;

  @NonNull
  public final TextView orderCostMoney;

  @NonNull
  public final TextView orderCostNeedText;

  @NonNull
  public final TextView orderCostTitle;

  @NonNull
  public final TextView orderCostUnit;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private ItemAdditationCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderConstContent, @NonNull CheckBox orderCostCb,
      @NonNull TextView orderCostMoney, @NonNull TextView orderCostNeedText,
      @NonNull TextView orderCostTitle, @NonNull TextView orderCostUnit) {
    this.rootView = rootView;
    this.orderConstContent = orderConstContent;
    this.orderCostCb = orderCostCb;
    this.orderCostMoney = orderCostMoney;
    this.orderCostNeedText = orderCostNeedText;
    this.orderCostTitle = orderCostTitle;
    this.orderCostUnit = orderCostUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditationCostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_* attributes from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditationCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated root rather than parent,
    // while a given parent still shapes the root's layout params. Calling with attachToParent true
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_additation_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditationCostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the missing view's id.
    int id;
    missingId: {
      id = R.id.order_const_content;
      TextView orderConstContent = rootView.findViewById(id);
      if (orderConstContent == null) {
        break missingId;
      }

      id = R.id.order_cost_cb;
      CheckBox orderCostCb = rootView.findViewById(id);
      if (orderCostCb == null) {
        break missingId;
      }

      id = R.id.order_cost_money;
      TextView orderCostMoney = rootView.findViewById(id);
      if (orderCostMoney == null) {
        break missingId;
      }

      id = R.id.order_cost_need_text;
      TextView orderCostNeedText = rootView.findViewById(id);
      if (orderCostNeedText == null) {
        break missingId;
      }

      id = R.id.order_cost_title;
      TextView orderCostTitle = rootView.findViewById(id);
      if (orderCostTitle == null) {
        break missingId;
      }

      id = R.id.order_cost_unit;
      TextView orderCostUnit = rootView.findViewById(id);
      if (orderCostUnit == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException after every lookup has already passed.
      return new ItemAdditationCostBinding((ConstraintLayout) rootView, orderConstContent,
          orderCostCb, orderCostMoney, orderCostNeedText, orderCostTitle, orderCostUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
