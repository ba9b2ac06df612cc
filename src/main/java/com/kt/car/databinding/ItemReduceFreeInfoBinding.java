/*
 * Exposes the four TextViews of the item_reduce_free_info layout, whose root is a LinearLayout, as
 * final fields. The inflate methods build the tree and hand it to bind. bind only returns an
 * instance once every id has been found under the root.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemReduceFreeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The reception info binding looks up the same tv_desc id. findViewById only searches under the
   * root given to bind, so each binding gets the view inside its own layout.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescRight;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTitle;

  private ItemReduceFreeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvDescRight, @NonNull TextView tvRule, @NonNull TextView tvRuleTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvDescRight = tvDescRight;
    this.tvRule = tvRule;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReduceFreeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReduceFreeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reduce_free_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReduceFreeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked in the order tv_desc, tv_desc_right, tv_rule, tv_rule_title. With both tv_rule and
      // tv_desc missing, tv_desc is reported.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_right;
      TextView tvDescRight = rootView.findViewById(id);
      if (tvDescRight == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout.
      return new ItemReduceFreeInfoBinding((LinearLayout) rootView, tvDesc, tvDescRight, tvRule,
          tvRuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
