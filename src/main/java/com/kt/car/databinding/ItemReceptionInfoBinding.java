/*
 * Binds the item_reception_info layout, a LinearLayout root holding an ImageView and two
 * TextViews, to final fields. Both inflate paths end in bind. bind needs all three ids present
 * under the root and otherwise throws, naming the first one missing.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemReceptionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvDesc;

  private ItemReceptionInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCar,
      @NonNull TextView tvCarName, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.tvCarName = tvCarName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reception_info, parent, false);
    // The inflater never attaches; this branch does it instead and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceptionInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each lookup casts to the field's type, so a view with this id that is not an ImageView
      // throws ClassCastException.
      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new ItemReceptionInfoBinding((LinearLayout) rootView, ivCar, tvCarName, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
