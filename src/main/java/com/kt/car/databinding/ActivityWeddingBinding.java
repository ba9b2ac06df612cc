/*
 * Wraps the activity_wedding layout in an object whose final fields point at its views. inflate
 * creates the tree from the layout resource, adds it to a parent only when asked, and passes the
 * root to bind. bind resolves each required child by ID in a fixed order and builds the binding
 * through the private constructor. If an ID is missing, bind throws with that ID's resource name.
 * Nothing but these view references is stored, and none of them changes after construction.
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

public final class ActivityWeddingBinding implements ViewBinding {
  /**
   * Set from the view that bind was given and cast to ConstraintLayout. It is exposed only through
   * getRoot.
   */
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

  /**
   * The three type views are separate required lookups checked in order, so when more than one is
   * absent, only the first of tvType1, tvType2 and tvType3 in that order is reported.
   */
  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  /**
   * The constructor is private, so every instance comes from bind. It assigns each argument to the
   * field with the same name and relies on bind for the non-null guarantee.
   */
  private ActivityWeddingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
      @NonNull TextView imageTitle, @NonNull RecyclerView rv, @NonNull TextView tvBottom,
      @NonNull TextView tvCall, @NonNull TextView tvDesc, @NonNull TextView tvDriver,
      @NonNull TextView tvDriverDesc, @NonNull TextView tvTimeMileage,
      @NonNull TextView tvTimeMileageDesc, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then used
   * for addView.
   */
  @NonNull
  public static ActivityWeddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // expects, even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_wedding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these IDs. Each view found must match the declared type of its
   * local, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityWeddingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets a break hand the failing ID to the throw below
      // the block. Moving an assignment after its findViewById would make errors name the wrong
      // view.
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

      // The last check. If it passes, every required view has been found, and control returns from
      // inside the block.
      id = R.id.tv_type3;
      TextView tvType3 = rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      // The long run of TextView arguments must follow the constructor's parameter order, since a
      // swap would still compile.
      return new ActivityWeddingBinding((ConstraintLayout) rootView, imageBack, imageTitle, rv,
          tvBottom, tvCall, tvDesc, tvDriver, tvDriverDesc, tvTimeMileage, tvTimeMileageDesc,
          tvType1, tvType2, tvType3);
    }
    // Example: if tv_call is missing while every earlier view is present, id holds R.id.tv_call
    // here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a returned binding always has all of its
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
