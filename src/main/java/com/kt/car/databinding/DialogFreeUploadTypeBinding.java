/*
 * Binds R.layout.dialog_free_upload_type, a LinearLayout root with four LinearLayout views found
 * by the IDs ll_upload_car, ll_upload_house, ll_upload_yyzz and ll_upload_zhima. Callers get a
 * binding through inflate, which builds the views and forwards the root to bind. They can also
 * call bind directly on a view tree they already hold; both paths end in the same null checks.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class DialogFreeUploadTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUploadCar;

  @NonNull
  public final LinearLayout llUploadHouse;

  @NonNull
  public final LinearLayout llUploadYyzz;

  @NonNull
  public final LinearLayout llUploadZhima;

  private DialogFreeUploadTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUploadCar, @NonNull LinearLayout llUploadHouse,
      @NonNull LinearLayout llUploadYyzz, @NonNull LinearLayout llUploadZhima) {
    this.rootView = rootView;
    this.llUploadCar = llUploadCar;
    this.llUploadHouse = llUploadHouse;
    this.llUploadYyzz = llUploadYyzz;
    this.llUploadZhima = llUploadZhima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). No parent layout params are applied and nothing is
   * attached, so the caller places getRoot() itself.
   */
  @NonNull
  public static DialogFreeUploadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeUploadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_upload_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeUploadTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On the first null lookup, control breaks out with id still set. For example, if
    // ll_upload_yyzz is missing, the car and house lookups succeed, id holds R.id.ll_upload_yyzz,
    // and ll_upload_zhima is never checked.
    missingId: {
      id = R.id.ll_upload_car;
      LinearLayout llUploadCar = rootView.findViewById(id);
      if (llUploadCar == null) {
        break missingId;
      }

      id = R.id.ll_upload_house;
      LinearLayout llUploadHouse = rootView.findViewById(id);
      if (llUploadHouse == null) {
        break missingId;
      }

      id = R.id.ll_upload_yyzz;
      LinearLayout llUploadYyzz = rootView.findViewById(id);
      if (llUploadYyzz == null) {
        break missingId;
      }

      id = R.id.ll_upload_zhima;
      LinearLayout llUploadZhima = rootView.findViewById(id);
      if (llUploadZhima == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. The root must be a
      // LinearLayout for this cast to succeed.
      return new DialogFreeUploadTypeBinding((LinearLayout) rootView, llUploadCar, llUploadHouse,
          llUploadYyzz, llUploadZhima);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
