/*
 * Binds the item_garage_car_info layout: a ConstraintLayout root with one ImageView and five
 * TextViews. inflate produces the tree and passes it to bind, which looks up the six ids in order.
 * bind either returns a holder with every field set or throws naming the first id not found. The
 * holder only exposes views and does no formatting of its own.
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

public final class ItemGarageCarInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGarageCarIcon;

  @NonNull
  public final TextView itemGarageCarName;

  @NonNull
  public final TextView itemGarageCarRealPrice;

  @NonNull
  public final TextView itemGarageCarRealPriceSymbol;

  @NonNull
  public final TextView itemGarageCarRealPriceUnit;

  @NonNull
  public final TextView itemGarageCarVipPrice;

  /**
   * Stores the references as given. bind is the sole caller and has already rejected null for each
   * view.
   */
  private ItemGarageCarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGarageCarIcon, @NonNull TextView itemGarageCarName,
      @NonNull TextView itemGarageCarRealPrice, @NonNull TextView itemGarageCarRealPriceSymbol,
      @NonNull TextView itemGarageCarRealPriceUnit, @NonNull TextView itemGarageCarVipPrice) {
    this.rootView = rootView;
    this.itemGarageCarIcon = itemGarageCarIcon;
    this.itemGarageCarName = itemGarageCarName;
    this.itemGarageCarRealPrice = itemGarageCarRealPrice;
    this.itemGarageCarRealPriceSymbol = itemGarageCarRealPriceSymbol;
    this.itemGarageCarRealPriceUnit = itemGarageCarRealPriceUnit;
    this.itemGarageCarVipPrice = itemGarageCarVipPrice;
  }

  /**
   * Satisfies ViewBinding with a ConstraintLayout return type, so callers get the concrete root
   * class without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGarageCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not applied and nothing is
    // attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGarageCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root, not parent, which bind needs
    // for its ConstraintLayout cast. Attaching happens afterwards only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_garage_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGarageCarInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the missing view's id.
    int id;
    missingId: {
      // Example: if item_garage_car_vip_price, the last lookup, is absent, all five earlier views
      // are found first and the exception reports that id. A missing icon would stop at the first
      // step instead.
      id = R.id.item_garage_car_icon;
      ImageView itemGarageCarIcon = rootView.findViewById(id);
      if (itemGarageCarIcon == null) {
        break missingId;
      }

      id = R.id.item_garage_car_name;
      TextView itemGarageCarName = rootView.findViewById(id);
      if (itemGarageCarName == null) {
        break missingId;
      }

      id = R.id.item_garage_car_real_price;
      TextView itemGarageCarRealPrice = rootView.findViewById(id);
      if (itemGarageCarRealPrice == null) {
        break missingId;
      }

      id = R.id.item_garage_car_real_price_symbol;
      TextView itemGarageCarRealPriceSymbol = rootView.findViewById(id);
      if (itemGarageCarRealPriceSymbol == null) {
        break missingId;
      }

      id = R.id.item_garage_car_real_price_unit;
      TextView itemGarageCarRealPriceUnit = rootView.findViewById(id);
      if (itemGarageCarRealPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_garage_car_vip_price;
      TextView itemGarageCarVipPrice = rootView.findViewById(id);
      if (itemGarageCarVipPrice == null) {
        break missingId;
      }

      return new ItemGarageCarInfoBinding((ConstraintLayout) rootView, itemGarageCarIcon,
          itemGarageCarName, itemGarageCarRealPrice, itemGarageCarRealPriceSymbol,
          itemGarageCarRealPriceUnit, itemGarageCarVipPrice);
    }
    // Only a failed lookup reaches this line, and the message names the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
