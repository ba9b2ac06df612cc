/*
 * Binds the activity_mine_score layout: inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and passes its root to bind. bind looks up five child views by
 * ID and stores them in final fields next to the ConstraintLayout root. Callers reach the children
 * through the public fields and the root through getRoot. Lookups run in a fixed order and stop at
 * the first missing view.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivityMineScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aboutVipBg;

  @NonNull
  public final ImageView mineScoreBack;

  @NonNull
  public final TextView mineScoreHint;

  @NonNull
  public final TextView mineScoreMoney;

  @NonNull
  public final TextView mineScoreTitle;

  private ActivityMineScoreBinding(@NonNull ConstraintLayout rootView, @NonNull View aboutVipBg,
      @NonNull ImageView mineScoreBack, @NonNull TextView mineScoreHint,
      @NonNull TextView mineScoreMoney, @NonNull TextView mineScoreTitle) {
    this.rootView = rootView;
    this.aboutVipBg = aboutVipBg;
    this.mineScoreBack = mineScoreBack;
    this.mineScoreHint = mineScoreHint;
    this.mineScoreMoney = mineScoreMoney;
    this.mineScoreTitle = mineScoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, so the returned view is the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mine_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineScoreBinding bind(@NonNull View rootView) {
    // id holds the ID of the most recent lookup, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.about_vip_bg;
      View aboutVipBg = rootView.findViewById(id);
      if (aboutVipBg == null) {
        break missingId;
      }

      id = R.id.mine_score_back;
      ImageView mineScoreBack = rootView.findViewById(id);
      if (mineScoreBack == null) {
        break missingId;
      }

      id = R.id.mine_score_hint;
      TextView mineScoreHint = rootView.findViewById(id);
      if (mineScoreHint == null) {
        break missingId;
      }

      id = R.id.mine_score_money;
      TextView mineScoreMoney = rootView.findViewById(id);
      if (mineScoreMoney == null) {
        break missingId;
      }

      id = R.id.mine_score_title;
      TextView mineScoreTitle = rootView.findViewById(id);
      if (mineScoreTitle == null) {
        break missingId;
      }

      return new ActivityMineScoreBinding((ConstraintLayout) rootView, aboutVipBg, mineScoreBack,
          mineScoreHint, mineScoreMoney, mineScoreTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message; for example, if
    // mine_score_hint is absent, the first two lookups succeed, the third breaks out, and the
    // message names mine_score_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
