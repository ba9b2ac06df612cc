/*
 * Binds the activity_reception_deatail layout to a typed holder of its views. inflate turns the
 * layout resource into a view tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each of the eighteen required children by resource ID and stores it in a public
 * final field. It either finds every child and a ConstraintLayout root or throws, so any instance
 * that exists has all fields set and callers need no null checks.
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

public final class ActivityReceptionDeatailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reachable only through getRoot; every child field below
   * refers to a view inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final TextView tvCarName;

  /**
   * tvReceptionDetail11 to 17 and tvReceptionDetail21 to 27 are two runs of seven text views, each
   * bound to the layout ID with the same number, for example tv_reception_detail23 for
   * tvReceptionDetail23.
   */
  @NonNull
  public final TextView tvReceptionDetail11;

  @NonNull
  public final TextView tvReceptionDetail12;

  @NonNull
  public final TextView tvReceptionDetail13;

  @NonNull
  public final TextView tvReceptionDetail14;

  @NonNull
  public final TextView tvReceptionDetail15;

  @NonNull
  public final TextView tvReceptionDetail16;

  @NonNull
  public final TextView tvReceptionDetail17;

  @NonNull
  public final TextView tvReceptionDetail21;

  @NonNull
  public final TextView tvReceptionDetail22;

  @NonNull
  public final TextView tvReceptionDetail23;

  @NonNull
  public final TextView tvReceptionDetail24;

  @NonNull
  public final TextView tvReceptionDetail25;

  @NonNull
  public final TextView tvReceptionDetail26;

  @NonNull
  public final TextView tvReceptionDetail27;

  @NonNull
  public final TextView tvReceptionDetailRemark;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references and adds no checks of its own.
   */
  private ActivityReceptionDeatailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull TextView imageTitle, @NonNull TextView tvCarName,
      @NonNull TextView tvReceptionDetail11, @NonNull TextView tvReceptionDetail12,
      @NonNull TextView tvReceptionDetail13, @NonNull TextView tvReceptionDetail14,
      @NonNull TextView tvReceptionDetail15, @NonNull TextView tvReceptionDetail16,
      @NonNull TextView tvReceptionDetail17, @NonNull TextView tvReceptionDetail21,
      @NonNull TextView tvReceptionDetail22, @NonNull TextView tvReceptionDetail23,
      @NonNull TextView tvReceptionDetail24, @NonNull TextView tvReceptionDetail25,
      @NonNull TextView tvReceptionDetail26, @NonNull TextView tvReceptionDetail27,
      @NonNull TextView tvReceptionDetailRemark) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageTitle = imageTitle;
    this.tvCarName = tvCarName;
    this.tvReceptionDetail11 = tvReceptionDetail11;
    this.tvReceptionDetail12 = tvReceptionDetail12;
    this.tvReceptionDetail13 = tvReceptionDetail13;
    this.tvReceptionDetail14 = tvReceptionDetail14;
    this.tvReceptionDetail15 = tvReceptionDetail15;
    this.tvReceptionDetail16 = tvReceptionDetail16;
    this.tvReceptionDetail17 = tvReceptionDetail17;
    this.tvReceptionDetail21 = tvReceptionDetail21;
    this.tvReceptionDetail22 = tvReceptionDetail22;
    this.tvReceptionDetail23 = tvReceptionDetail23;
    this.tvReceptionDetail24 = tvReceptionDetail24;
    this.tvReceptionDetail25 = tvReceptionDetail25;
    this.tvReceptionDetail26 = tvReceptionDetail26;
    this.tvReceptionDetail27 = tvReceptionDetail27;
    this.tvReceptionDetailRemark = tvReceptionDetailRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptionDeatailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptionDeatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the new root instead of parent, while
    // a non-null parent still supplies LayoutParams for the root's layout_ attributes; any
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_reception_deatail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a child is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReceptionDeatailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in the order below and stop at the first null, so if several views are absent
    // only the first is named; id is reassigned before each lookup so that on a break it holds the
    // ID that failed.
    missingId: {
      id = R.id.image_back;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the missing-view path.
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail11;
      TextView tvReceptionDetail11 = rootView.findViewById(id);
      if (tvReceptionDetail11 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail12;
      TextView tvReceptionDetail12 = rootView.findViewById(id);
      if (tvReceptionDetail12 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail13;
      TextView tvReceptionDetail13 = rootView.findViewById(id);
      if (tvReceptionDetail13 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail14;
      TextView tvReceptionDetail14 = rootView.findViewById(id);
      if (tvReceptionDetail14 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail15;
      TextView tvReceptionDetail15 = rootView.findViewById(id);
      if (tvReceptionDetail15 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail16;
      TextView tvReceptionDetail16 = rootView.findViewById(id);
      if (tvReceptionDetail16 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail17;
      TextView tvReceptionDetail17 = rootView.findViewById(id);
      if (tvReceptionDetail17 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail21;
      TextView tvReceptionDetail21 = rootView.findViewById(id);
      if (tvReceptionDetail21 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail22;
      TextView tvReceptionDetail22 = rootView.findViewById(id);
      if (tvReceptionDetail22 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail23;
      TextView tvReceptionDetail23 = rootView.findViewById(id);
      if (tvReceptionDetail23 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail24;
      TextView tvReceptionDetail24 = rootView.findViewById(id);
      if (tvReceptionDetail24 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail25;
      TextView tvReceptionDetail25 = rootView.findViewById(id);
      if (tvReceptionDetail25 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail26;
      TextView tvReceptionDetail26 = rootView.findViewById(id);
      if (tvReceptionDetail26 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail27;
      TextView tvReceptionDetail27 = rootView.findViewById(id);
      if (tvReceptionDetail27 == null) {
        break missingId;
      }

      id = R.id.tv_reception_detail_remark;
      TextView tvReceptionDetailRemark = rootView.findViewById(id);
      if (tvReceptionDetailRemark == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind also requires a ConstraintLayout root; any other
      // root class throws ClassCastException here, after all child lookups have passed.
      return new ActivityReceptionDeatailBinding((ConstraintLayout) rootView, imageBack,
          imageTitle, tvCarName, tvReceptionDetail11, tvReceptionDetail12, tvReceptionDetail13,
          tvReceptionDetail14, tvReceptionDetail15, tvReceptionDetail16, tvReceptionDetail17,
          tvReceptionDetail21, tvReceptionDetail22, tvReceptionDetail23, tvReceptionDetail24,
          tvReceptionDetail25, tvReceptionDetail26, tvReceptionDetail27, tvReceptionDetailRemark);
    }
    // Reached only by a break. Example: if image_back and image_title are found but tv_car_name is
    // not, id was last set to R.id.tv_car_name, and getResourceName turns it into the
    // package:id/tv_car_name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; failure surfaces as a NullPointerException, so
    // code that catches by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
