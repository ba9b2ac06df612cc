/*
 * Gives typed access to the views of the item_home_car_info layout: a ConstraintLayout root
 * holding one ImageView and five TextViews. Both inflate methods build the view tree and then pass
 * it to bind. Callers that already have an inflated view can call bind directly. bind looks up
 * each child by id under the root and builds an instance only when every lookup succeeds, so every
 * public field of a finished object is non-null and fixed.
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

public final class ItemHomeCarInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCarInfoIcon;

  @NonNull
  public final TextView itemCarInfoName;

  @NonNull
  public final TextView itemCarInfoRealPrice;

  @NonNull
  public final TextView itemCarInfoRealPriceSymbol;

  @NonNull
  public final TextView itemCarInfoRealPriceUnit;

  @NonNull
  public final TextView itemCarInfoVipPrice;

  private ItemHomeCarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCarInfoIcon, @NonNull TextView itemCarInfoName,
      @NonNull TextView itemCarInfoRealPrice, @NonNull TextView itemCarInfoRealPriceSymbol,
      @NonNull TextView itemCarInfoRealPriceUnit, @NonNull TextView itemCarInfoVipPrice) {
    this.rootView = rootView;
    this.itemCarInfoIcon = itemCarInfoIcon;
    this.itemCarInfoName = itemCarInfoName;
    this.itemCarInfoRealPrice = itemCarInfoRealPrice;
    this.itemCarInfoRealPriceSymbol = itemCarInfoRealPriceSymbol;
    this.itemCarInfoRealPriceUnit = itemCarInfoRealPriceUnit;
    this.itemCarInfoVipPrice = itemCarInfoVipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root stays detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to resolve the root's layout parameters. Attaching is
    // always refused here and done separately below, so bind receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_home_car_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCarInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it holding the id that failed. If
      // the name and vip price views were both absent, the name's id would be reported because it
      // is checked first.
      id = R.id.item_car_info_icon;
      ImageView itemCarInfoIcon = rootView.findViewById(id);
      if (itemCarInfoIcon == null) {
        break missingId;
      }

      id = R.id.item_car_info_name;
      TextView itemCarInfoName = rootView.findViewById(id);
      if (itemCarInfoName == null) {
        break missingId;
      }

      id = R.id.item_car_info_real_price;
      TextView itemCarInfoRealPrice = rootView.findViewById(id);
      if (itemCarInfoRealPrice == null) {
        break missingId;
      }

      id = R.id.item_car_info_real_price_symbol;
      TextView itemCarInfoRealPriceSymbol = rootView.findViewById(id);
      if (itemCarInfoRealPriceSymbol == null) {
        break missingId;
      }

      id = R.id.item_car_info_real_price_unit;
      TextView itemCarInfoRealPriceUnit = rootView.findViewById(id);
      if (itemCarInfoRealPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_car_info_vip_price;
      TextView itemCarInfoVipPrice = rootView.findViewById(id);
      if (itemCarInfoVipPrice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new ItemHomeCarInfoBinding((ConstraintLayout) rootView, itemCarInfoIcon,
          itemCarInfoName, itemCarInfoRealPrice, itemCarInfoRealPriceSymbol,
          itemCarInfoRealPriceUnit, itemCarInfoVipPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
