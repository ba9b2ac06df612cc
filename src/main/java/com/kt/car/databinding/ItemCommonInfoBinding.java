/*
 * Binds the item_common_info layout to a LinearLayout root and six child views: a header
 * LinearLayout and five text views. Inflation and binding are split so the same lookups serve both
 * freshly inflated and existing views. Once built, the holder only hands out these fixed
 * references and keeps no other state.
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

public final class ItemCommonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCommonName;

  @NonNull
  public final TextView tvCommonOverKmPrice;

  @NonNull
  public final TextView tvCommonOverTimePrice;

  @NonNull
  public final TextView tvCommonPrice;

  @NonNull
  public final TextView tvCommonSeat;

  private ItemCommonInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull TextView tvCommonName, @NonNull TextView tvCommonOverKmPrice,
      @NonNull TextView tvCommonOverTimePrice, @NonNull TextView tvCommonPrice,
      @NonNull TextView tvCommonSeat) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvCommonName = tvCommonName;
    this.tvCommonOverKmPrice = tvCommonOverKmPrice;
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
  public static ItemCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers without a container. The root then loses its layout_* attributes from
    // the layout file, since LayoutInflater needs a parent to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the missing view's id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, while the
    // return inside it is the only way out on success. For example, a view missing
    // tv_common_over_km_price leaves id at that value after two successful lookups, and the three
    // lookups after it are not tried.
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

      id = R.id.tv_common_over_km_price;
      TextView tvCommonOverKmPrice = rootView.findViewById(id);
      if (tvCommonOverKmPrice == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, since bind's
      // parameter accepts any View.
      return new ItemCommonInfoBinding((LinearLayout) rootView, llHeader, tvCommonName,
          tvCommonOverKmPrice, tvCommonOverTimePrice, tvCommonPrice, tvCommonSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
