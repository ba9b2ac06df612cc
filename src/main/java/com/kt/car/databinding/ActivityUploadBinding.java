/*
 * Binds the activity_upload layout, whose root is a LinearLayout, to seven typed child views,
 * including an EditText and a nested LinearLayout. The inflate methods inflate the layout and pass
 * its root to bind. bind creates the binding only if every child id resolves, and otherwise throws
 * with the first missing name.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivityUploadBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots elsewhere, this root is a LinearLayout, and getRoot returns
   * it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final ImageView verifiedBack;

  @NonNull
  public final TextView verifiedTitle;

  @NonNull
  public final TextView verifiedUpload;

  private ActivityUploadBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull ImageView ivCar, @NonNull LinearLayout llUpload, @NonNull TextView tvCar,
      @NonNull ImageView verifiedBack, @NonNull TextView verifiedTitle,
      @NonNull TextView verifiedUpload) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.ivCar = ivCar;
    this.llUpload = llUpload;
    this.tvCar = tvCar;
    this.verifiedBack = verifiedBack;
    this.verifiedTitle = verifiedTitle;
    this.verifiedUpload = verifiedUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays unattached and its root layout attributes are not applied as
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root; any attaching happens in the next step so bind
    // still receives that root.
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in order and stop at the first null. Example: if ll_upload is missing, id is
    // R.id.ll_upload at the break, and tv_car, verified_back, verified_title and verified_upload
    // are never searched.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = rootView.findViewById(id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.verified_back;
      ImageView verifiedBack = rootView.findViewById(id);
      if (verifiedBack == null) {
        break missingId;
      }

      id = R.id.verified_title;
      TextView verifiedTitle = rootView.findViewById(id);
      if (verifiedTitle == null) {
        break missingId;
      }

      id = R.id.verified_upload;
      TextView verifiedUpload = rootView.findViewById(id);
      if (verifiedUpload == null) {
        break missingId;
      }

      // Reached only when all seven views exist; rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityUploadBinding((LinearLayout) rootView, etDesc, ivCar, llUpload, tvCar,
          verifiedBack, verifiedTitle, verifiedUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
