/*
 * Wraps the activity_violation_damage_chesun layout in an object that exposes its views as final
 * fields. Control runs from inflate, through an optional addView on the parent, into bind. bind
 * checks each required ID in turn and either builds the binding through the private constructor or
 * throws with the first missing ID. No state is kept apart from the view references set once in
 * the constructor.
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

public final class ActivityViolationDamageChesunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three damage views are the first lookups in bind, so a root lacking any of them fails
   * before the other IDs are tried.
   */
  @NonNull
  public final TextView damageHint;

  @NonNull
  public final TextView damageMoney;

  @NonNull
  public final TextView damageWithdrawMoney;

  @NonNull
  public final AppCompatImageView shareImg;

  /**
   * Declared as plain View, so the lookup for this ID accepts any widget class and cannot fail on
   * type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView violationDamageBack;

  @NonNull
  public final TextView violationDamageTitle;

  @NonNull
  public final SmartRefreshLayout withdrawRefreshLayout;

  @NonNull
  public final RecyclerView withdrawRefreshList;

  /**
   * Only bind calls this constructor. It copies the arguments into the fields of the same names
   * and does no checks of its own.
   */
  private ActivityViolationDamageChesunBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView damageHint, @NonNull TextView damageMoney,
      @NonNull TextView damageWithdrawMoney, @NonNull AppCompatImageView shareImg,
      @NonNull View view, @NonNull ImageView violationDamageBack,
      @NonNull TextView violationDamageTitle, @NonNull SmartRefreshLayout withdrawRefreshLayout,
      @NonNull RecyclerView withdrawRefreshList) {
    this.rootView = rootView;
    this.damageHint = damageHint;
    this.damageMoney = damageMoney;
    this.damageWithdrawMoney = damageWithdrawMoney;
    this.shareImg = shareImg;
    this.view = view;
    this.violationDamageBack = violationDamageBack;
    this.violationDamageTitle = violationDamageTitle;
    this.withdrawRefreshLayout = withdrawRefreshLayout;
    this.withdrawRefreshList = withdrawRefreshList;
  }

  /**
   * Returns the view passed to bind. The fields all refer to descendants of it, or to itself when
   * findViewById matched the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationDamageChesunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. With false, parent is used only to give the
   * root suitable layout params.
   */
  @NonNull
  public static ActivityViolationDamageChesunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_violation_damage_chesun, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so if a lookup fails in bind, it has already been
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationDamageChesunBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup overwrites id before calling findViewById, so a break carries the ID that just
    // failed to the throw below. Falling through every check returns from inside this block.
    missingId: {
      id = R.id.damage_hint;
      TextView damageHint = rootView.findViewById(id);
      if (damageHint == null) {
        break missingId;
      }

      id = R.id.damage_money;
      TextView damageMoney = rootView.findViewById(id);
      if (damageMoney == null) {
        break missingId;
      }

      id = R.id.damage_withdraw_money;
      TextView damageWithdrawMoney = rootView.findViewById(id);
      if (damageWithdrawMoney == null) {
        break missingId;
      }

      // share_img must resolve to an AppCompatImageView or a subclass. Any other class fails the
      // typed assignment with ClassCastException.
      id = R.id.share_img;
      AppCompatImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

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

      // The cast requires the root to be a ConstraintLayout. The argument order must match the
      // constructor, since the adjacent TextView arguments would still compile if swapped.
      return new ActivityViolationDamageChesunBinding((ConstraintLayout) rootView, damageHint,
          damageMoney, damageWithdrawMoney, shareImg, view, violationDamageBack,
          violationDamageTitle, withdrawRefreshLayout, withdrawRefreshList);
    }
    // Example: if damage_hint is missing, id still holds R.id.damage_hint, and the message ends
    // with the full resource name of that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
