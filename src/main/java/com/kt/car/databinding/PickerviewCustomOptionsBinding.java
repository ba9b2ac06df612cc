/*
 * Wraps the custom option-picker layout under a LinearLayout root: three WheelView columns, the
 * inner optionspicker LinearLayout, and the ivCancel, tvFinish and tvTitle text views. inflate
 * builds the tree and passes it to bind. bind checks the seven children in a fixed order and stops
 * at the first one missing. All fields are public and final, so callers set up the wheels and
 * texts directly through this object.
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

import com.contrarywind.view.WheelView;
import com.kt.car.R;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivCancel is typed as TextView, so the view carrying iv_cancel in the layout must be a TextView
   * or one of its subclasses.
   */
  @NonNull
  public final TextView ivCancel;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private PickerviewCustomOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView ivCancel,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the picker root, not parent; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in the order iv_cancel, options1, options2, options3, optionspicker, tv_finish,
    // tv_title. For example, if options2 is missing, id stays at R.id.options2 and the four later
    // views are not searched.
    missingId: {
      id = R.id.iv_cancel;
      TextView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.options1;
      // findViewById's generic result is cast to WheelView on assignment. A view with this ID of
      // another type throws ClassCastException rather than taking the missing-ID path.
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PickerviewCustomOptionsBinding((LinearLayout) rootView, ivCancel, options1,
          options2, options3, optionspicker, tvFinish, tvTitle);
    }
    // getResourceName turns the failing integer ID into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
