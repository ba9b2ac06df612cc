/*
 * Binds the activity_shoot layout, whose root is a ConstraintLayout, to fifteen typed view fields.
 * The inflate overloads inflate the layout and, when asked, add it to a parent, then pass the root
 * to bind. bind finds each view by id in a fixed order and builds the binding only if none is
 * missing; otherwise it throws and names the first absent id. Callers then read the public fields
 * and show the layout through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivityShootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverDesc;

  @NonNull
  public final TextView tvTimeMileage;

  @NonNull
  public final TextView tvTimeMileageDesc;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvTypeDong2;

  @NonNull
  public final TextView tvTypeJing1;

  /**
   * Called only from bind once all fifteen lookups have succeeded, so each field is non-null and
   * fixed for the binding's life.
   */
  private ActivityShootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
      @NonNull TextView imageTitle, @NonNull RecyclerView rv, @NonNull TextView tvBottom,
      @NonNull TextView tvCall, @NonNull TextView tvDesc, @NonNull TextView tvDriver,
      @NonNull TextView tvDriverDesc, @NonNull TextView tvTimeMileage,
      @NonNull TextView tvTimeMileageDesc, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3, @NonNull TextView tvTypeDong2, @NonNull TextView tvTypeJing1) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageTitle = imageTitle;
    this.rv = rv;
    this.tvBottom = tvBottom;
    this.tvCall = tvCall;
    this.tvDesc = tvDesc;
    this.tvDriver = tvDriver;
    this.tvDriverDesc = tvDriverDesc;
    this.tvTimeMileage = tvTimeMileage;
    this.tvTimeMileageDesc = tvTimeMileageDesc;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvTypeDong2 = tvTypeDong2;
    this.tvTypeJing1 = tvTypeJing1;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not turned into layout
   * parameters and the view is left unattached.
   */
  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the new root rather than the parent; attaching is
    // done separately so bind can search from the root.
    View root = inflater.inflate(R.layout.activity_shoot, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in declaration order and stop at the first null. Example: if tv_type2 is
    // missing, id equals R.id.tv_type2 at the break, so the error names tv_type2, while tv_type3,
    // tv_type_dong2 and tv_type_jing1 are never looked up.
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

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_desc;
      TextView tvDriverDesc = rootView.findViewById(id);
      if (tvDriverDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_mileage;
      TextView tvTimeMileage = rootView.findViewById(id);
      if (tvTimeMileage == null) {
        break missingId;
      }

      id = R.id.tv_time_mileage_desc;
      TextView tvTimeMileageDesc = rootView.findViewById(id);
      if (tvTimeMileageDesc == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      TextView tvType3 = rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type_dong2;
      TextView tvTypeDong2 = rootView.findViewById(id);
      if (tvTypeDong2 == null) {
        break missingId;
      }

      id = R.id.tv_type_jing1;
      TextView tvTypeJing1 = rootView.findViewById(id);
      if (tvTypeJing1 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityShootBinding((ConstraintLayout) rootView, imageBack, imageTitle, rv,
          tvBottom, tvCall, tvDesc, tvDriver, tvDriverDesc, tvTimeMileage, tvTimeMileageDesc,
          tvType1, tvType2, tvType3, tvTypeDong2, tvTypeJing1);
    }
    // id still holds the failing lookup's value here; getResourceName maps it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
