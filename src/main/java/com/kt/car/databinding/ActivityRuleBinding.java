/*
 * Binds the activity_rule layout to a typed holder of its sixteen child views plus the
 * ConstraintLayout root. Either inflate overload builds the tree from the layout resource and
 * passes its root to bind. bind finds each child by resource ID and fails on the first one that is
 * missing, so a returned instance has every field set. The fields are the only state and are fixed
 * once bind returns.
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

public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView imageTitle;

  /**
   * iv1 to iv4, tv1 to tv4 and tvGrow1 to tvGrow4 are three runs of four views, each field bound
   * to the layout ID of the matching name, such as R.id.tv_grow3 for tvGrow3.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvGrow1;

  @NonNull
  public final TextView tvGrow2;

  @NonNull
  public final TextView tvGrow3;

  @NonNull
  public final TextView tvGrow4;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  /**
   * Only bind calls this constructor, after all sixteen lookups have succeeded.
   */
  private ActivityRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
      @NonNull TextView imageTitle, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvGrow1,
      @NonNull TextView tvGrow2, @NonNull TextView tvGrow3, @NonNull TextView tvGrow4,
      @NonNull TextView tvRule1, @NonNull TextView tvRule2) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageTitle = imageTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvGrow1 = tvGrow1;
    this.tvGrow2 = tvGrow2;
    this.tvGrow3 = tvGrow3;
    this.tvGrow4 = tvGrow4;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no LayoutParams are derived for the root and it is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the new root with parent-based
    // LayoutParams; the addView below attaches it only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree that was just inflated, so a layout missing an ID fails on this first
    // call rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // The block is left either by the return inside it or by a break; only a break reaches the
    // code after it, with id set to the lookup that just returned null.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // Example: if iv1 is found but iv2 is absent, id is R.id.iv2 when the break runs, and iv3
      // onward are never looked up.
      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_grow1;
      TextView tvGrow1 = rootView.findViewById(id);
      if (tvGrow1 == null) {
        break missingId;
      }

      id = R.id.tv_grow2;
      TextView tvGrow2 = rootView.findViewById(id);
      if (tvGrow2 == null) {
        break missingId;
      }

      id = R.id.tv_grow3;
      TextView tvGrow3 = rootView.findViewById(id);
      if (tvGrow3 == null) {
        break missingId;
      }

      id = R.id.tv_grow4;
      TextView tvGrow4 = rootView.findViewById(id);
      if (tvGrow4 == null) {
        break missingId;
      }

      id = R.id.tv_rule1;
      TextView tvRule1 = rootView.findViewById(id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tv_rule2;
      TextView tvRule2 = rootView.findViewById(id);
      if (tvRule2 == null) {
        break missingId;
      }

      // The unchecked cast means the view given to bind must itself be a ConstraintLayout;
      // otherwise ClassCastException is thrown even though all children were found.
      return new ActivityRuleBinding((ConstraintLayout) rootView, imageBack, imageTitle, iv1, iv2,
          iv3, iv4, tv1, tv2, tv3, tv4, tvGrow1, tvGrow2, tvGrow3, tvGrow4, tvRule1, tvRule2);
    }
    // getResourceName resolves the failing id to its full package:id/name form, ending in id/iv2
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
