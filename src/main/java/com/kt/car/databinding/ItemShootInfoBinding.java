/*
 * Binds the item_shoot_info layout, a LinearLayout root containing a nested LinearLayout and five
 * TextViews, to final typed fields. Both inflate methods create the tree and pass it to bind. bind
 * checks six ids under the root in a fixed order and builds an instance only when none is missing,
 * so the fields are never null once constructed.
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

public final class ItemShootInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCommonName;

  @NonNull
  public final TextView tvCommonSeat;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  private ItemShootInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull TextView tvCommonName, @NonNull TextView tvCommonSeat, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvCommonName = tvCommonName;
    this.tvCommonSeat = tvCommonSeat;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShootInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShootInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind always receives the layout root.
    // Attaching, when asked, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shoot_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShootInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_header;
      // findViewById searches the whole tree under rootView and casts the result. A view with this
      // id that is not a LinearLayout throws ClassCastException rather than breaking out.
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_common_name;
      TextView tvCommonName = rootView.findViewById(id);
      if (tvCommonName == null) {
        break missingId;
      }

      id = R.id.tv_common_seat;
      TextView tvCommonSeat = rootView.findViewById(id);
      if (tvCommonSeat == null) {
        break missingId;
      }

      // The three price views are checked in numeric order; if tvPrice2 and tvPrice3 are both
      // absent, only tv_price2 is reported.
      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = rootView.findViewById(id);
      if (tvPrice3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemShootInfoBinding((LinearLayout) rootView, llHeader, tvCommonName, tvCommonSeat,
          tvPrice1, tvPrice2, tvPrice3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
