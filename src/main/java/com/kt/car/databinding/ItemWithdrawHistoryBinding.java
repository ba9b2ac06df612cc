/*
 * Wraps the withdraw-history row layout so callers reach its divider and four text views as typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind resolves every required child, or throws naming the first missing one. bind can
 * also be called alone on a tree inflated elsewhere.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View withdrawDivider;

  @NonNull
  public final TextView withdrawHistoryMoney;

  @NonNull
  public final TextView withdrawHistoryStatus;

  @NonNull
  public final TextView withdrawHistoryTime;

  @NonNull
  public final TextView withdrawHistoryTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private ItemWithdrawHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View withdrawDivider, @NonNull TextView withdrawHistoryMoney,
      @NonNull TextView withdrawHistoryStatus, @NonNull TextView withdrawHistoryTime,
      @NonNull TextView withdrawHistoryTitle) {
    this.rootView = rootView;
    this.withdrawDivider = withdrawDivider;
    this.withdrawHistoryMoney = withdrawHistoryMoney;
    this.withdrawHistoryStatus = withdrawHistoryStatus;
    this.withdrawHistoryTime = withdrawHistoryTime;
    this.withdrawHistoryTitle = withdrawHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // parent without adding the view. The inflater then returns the row itself rather than parent,
    // so bind always receives the row's root.
    View root = inflater.inflate(R.layout.item_withdraw_history, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id before testing the result, so a break leaves id naming exactly the view
    // that failed. For example, if withdraw_divider is found but withdraw_history_money is not,
    // the exception reports withdraw_history_money and the last three views are never searched.
    missingId: {
      id = R.id.withdraw_divider;
      View withdrawDivider = rootView.findViewById(id);
      if (withdrawDivider == null) {
        break missingId;
      }

      id = R.id.withdraw_history_money;
      TextView withdrawHistoryMoney = rootView.findViewById(id);
      if (withdrawHistoryMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_history_status;
      TextView withdrawHistoryStatus = rootView.findViewById(id);
      if (withdrawHistoryStatus == null) {
        break missingId;
      }

      id = R.id.withdraw_history_time;
      TextView withdrawHistoryTime = rootView.findViewById(id);
      if (withdrawHistoryTime == null) {
        break missingId;
      }

      id = R.id.withdraw_history_title;
      TextView withdrawHistoryTitle = rootView.findViewById(id);
      if (withdrawHistoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemWithdrawHistoryBinding((ConstraintLayout) rootView, withdrawDivider,
          withdrawHistoryMoney, withdrawHistoryStatus, withdrawHistoryTime, withdrawHistoryTitle);
    }
    // getResourceName gives the package-qualified resource name, which makes the message readable
    // where the raw integer ID would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
