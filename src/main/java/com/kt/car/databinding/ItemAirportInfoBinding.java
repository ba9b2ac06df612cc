/*
 * Binds the item_airport_info layout, whose root is a LinearLayout, to five child views: a header
 * LinearLayout and four text views. inflate builds the tree and hands it to bind, and bind can
 * also be called on its own on an existing view of this shape.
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

public final class ItemAirportInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCommonName;

  @NonNull
  public final TextView tvCommonOverTimePrice;

  @NonNull
  public final TextView tvCommonPrice;

  @NonNull
  public final TextView tvCommonSeat;

  private ItemAirportInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull TextView tvCommonName, @NonNull TextView tvCommonOverTimePrice,
      @NonNull TextView tvCommonPrice, @NonNull TextView tvCommonSeat) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvCommonName = tvCommonName;
    this.tvCommonOverTimePrice = tvCommonOverTimePrice;
    this.tvCommonPrice = tvCommonPrice;
    this.tvCommonSeat = tvCommonSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The view joins it below when attachToParent is
    // true, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_airport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks only the root's type and the presence of these five ids, not which layout produced
   * the view. ItemCommonInfoBinding.bind requires all of the same ids under a LinearLayout root,
   * so a view that passes it also passes this bind, with its over-km price view simply left
   * unbound.
   */
  @NonNull
  public static ItemAirportInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the missing view's id.
    int id;
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_common_name;
      TextView tvCommonName = rootView.findViewById(id);
      if (tvCommonName == null) {
        break missingId;
      }

      id = R.id.tv_common_over_time_price;
      TextView tvCommonOverTimePrice = rootView.findViewById(id);
      if (tvCommonOverTimePrice == null) {
        break missingId;
      }

      id = R.id.tv_common_price;
      TextView tvCommonPrice = rootView.findViewById(id);
      if (tvCommonPrice == null) {
        break missingId;
      }

      id = R.id.tv_common_seat;
      TextView tvCommonSeat = rootView.findViewById(id);
      if (tvCommonSeat == null) {
        break missingId;
      }

      return new ItemAirportInfoBinding((LinearLayout) rootView, llHeader, tvCommonName,
          tvCommonOverTimePrice, tvCommonPrice, tvCommonSeat);
    }
    // Reached only through a break, with id still naming the lookup that returned null, so the
    // message points at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
