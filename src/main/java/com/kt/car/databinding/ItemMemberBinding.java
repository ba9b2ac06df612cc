/*
 * Binds the item_member layout to typed fields; its LinearLayout root contains three ImageViews, a
 * RelativeLayout and a TextView. Inflation, with or without a parent, always finishes in bind.
 * bind finds each view under the root by id and returns an instance only after all five are found.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrentLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelLogo;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final TextView tvLevelTip;

  private ItemMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCurrentLevel,
      @NonNull ImageView ivLevel, @NonNull ImageView ivLevelLogo, @NonNull RelativeLayout rlLevel,
      @NonNull TextView tvLevelTip) {
    this.rootView = rootView;
    this.ivCurrentLevel = ivCurrentLevel;
    this.ivLevel = ivLevel;
    this.ivLevelLogo = ivLevelLogo;
    this.rlLevel = rlLevel;
    this.tvLevelTip = tvLevelTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the result is always the layout root; the
    // parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_current_level;
      // findViewById searches rootView and all its descendants, and its result is cast to the
      // declared type. A view with this id but another class throws ClassCastException instead of
      // breaking out.
      ImageView ivCurrentLevel = rootView.findViewById(id);
      if (ivCurrentLevel == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_logo;
      ImageView ivLevelLogo = rootView.findViewById(id);
      if (ivLevelLogo == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = rootView.findViewById(id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_tip;
      TextView tvLevelTip = rootView.findViewById(id);
      if (tvLevelTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound root is a LinearLayout.
      return new ItemMemberBinding((LinearLayout) rootView, ivCurrentLevel, ivLevel, ivLevelLogo,
          rlLevel, tvLevelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
