/*
 * Wraps the activity_violation_damage layout in an object that exposes its views as final fields.
 * inflate creates the tree and passes the root to bind. bind looks up each required child by ID,
 * throws on the first one it cannot find, and otherwise calls the private constructor. The binding
 * keeps no state beyond these references, which never change after construction.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityViolationDamageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type is AppCompatImageView, not ImageView. A plain ImageView under share_img fails the
   * typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView shareImg;

  /**
   * Typed only as View, so any widget class under the ID view passes bind. Only its absence makes
   * bind throw.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView violationDamageBack;

  @NonNull
  public final TextView violationDamageTitle;

  @NonNull
  public final TextView violationHint;

  @NonNull
  public final TextView violationMoney;

  @NonNull
  public final TextView violationWithdrawMoney;

  /**
   * The refresh container and the list are separate lookups. Both must exist, though the layout
   * may nest one inside the other.
   */
  @NonNull
  public final SmartRefreshLayout withdrawRefreshLayout;

  @NonNull
  public final RecyclerView withdrawRefreshList;

  private ActivityViolationDamageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shareImg, @NonNull View view,
      @NonNull ImageView violationDamageBack, @NonNull TextView violationDamageTitle,
      @NonNull TextView violationHint, @NonNull TextView violationMoney,
      @NonNull TextView violationWithdrawMoney, @NonNull SmartRefreshLayout withdrawRefreshLayout,
      @NonNull RecyclerView withdrawRefreshList) {
    this.rootView = rootView;
    this.shareImg = shareImg;
    this.view = view;
    this.violationDamageBack = violationDamageBack;
    this.violationDamageTitle = violationDamageTitle;
    this.violationHint = violationHint;
    this.violationMoney = violationMoney;
    this.violationWithdrawMoney = violationWithdrawMoney;
    this.withdrawRefreshLayout = withdrawRefreshLayout;
    this.withdrawRefreshList = withdrawRefreshList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityViolationDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view while still using
    // parent to create its layout params.
    View root = inflater.inflate(R.layout.activity_violation_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all nine required IDs. The check order is
   * fixed, so only the first ID missing in that order is reported.
   */
  @NonNull
  public static ActivityViolationDamageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.share_img;
      AppCompatImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      // If share_img is present but view is not, the break leaves id at R.id.view, and the
      // exception message names that entry.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.violation_damage_back;
      ImageView violationDamageBack = rootView.findViewById(id);
      if (violationDamageBack == null) {
        break missingId;
      }

      id = R.id.violation_damage_title;
      TextView violationDamageTitle = rootView.findViewById(id);
      if (violationDamageTitle == null) {
        break missingId;
      }

      id = R.id.violation_hint;
      TextView violationHint = rootView.findViewById(id);
      if (violationHint == null) {
        break missingId;
      }

      id = R.id.violation_money;
      TextView violationMoney = rootView.findViewById(id);
      if (violationMoney == null) {
        break missingId;
      }

      id = R.id.violation_withdraw_money;
      TextView violationWithdrawMoney = rootView.findViewById(id);
      if (violationWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_refresh_layout;
      SmartRefreshLayout withdrawRefreshLayout = rootView.findViewById(id);
      if (withdrawRefreshLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_refresh_list;
      RecyclerView withdrawRefreshList = rootView.findViewById(id);
      if (withdrawRefreshList == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The arguments follow the constructor's parameter
      // order, and the three adjacent TextView arguments would still compile if swapped.
      return new ActivityViolationDamageBinding((ConstraintLayout) rootView, shareImg, view,
          violationDamageBack, violationDamageTitle, violationHint, violationMoney,
          violationWithdrawMoney, withdrawRefreshLayout, withdrawRefreshList);
    }
    // The name is resolved only on failure, so a successful bind does no resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
