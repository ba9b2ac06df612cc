/*
 * Maps the item_deposit_free_list layout onto one ImageView, four TextViews and a plain View, all
 * under a ConstraintLayout root. inflate creates the tree, and bind resolves the six children by
 * id in a fixed order, throwing on the first that is absent. The resulting holder gives direct,
 * unchanging access to those views through its public fields.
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

public final class ItemDepositFreeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFreePassName;

  @NonNull
  public final TextView itemFreePrice;

  @NonNull
  public final ImageView itemFreeType;

  @NonNull
  public final TextView itemFreeTypeName;

  @NonNull
  public final TextView itemOrderCarRealPriceSymbol;

  /**
   * Typed as plain View, so bind accepts any view class for order_divider; only its presence is
   * checked.
   */
  @NonNull
  public final View orderDivider;

  private ItemDepositFreeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemFreePassName, @NonNull TextView itemFreePrice,
      @NonNull ImageView itemFreeType, @NonNull TextView itemFreeTypeName,
      @NonNull TextView itemOrderCarRealPriceSymbol, @NonNull View orderDivider) {
    this.rootView = rootView;
    this.itemFreePassName = itemFreePassName;
    this.itemFreePrice = itemFreePrice;
    this.itemFreeType = itemFreeType;
    this.itemFreeTypeName = itemFreeTypeName;
    this.itemOrderCarRealPriceSymbol = itemOrderCarRealPriceSymbol;
    this.orderDivider = orderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositFreeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositFreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while still returning the root itself. The manual addView below then attaches it only
    // when asked, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_deposit_free_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositFreeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the missing view's id.
    int id;
    missingId: {
      // Example: with item_free_type absent, the two text lookups before it succeed and the break
      // fires with id at R.id.item_free_type. The three views after it are never searched.
      id = R.id.item_free_pass_name;
      TextView itemFreePassName = rootView.findViewById(id);
      if (itemFreePassName == null) {
        break missingId;
      }

      id = R.id.item_free_price;
      TextView itemFreePrice = rootView.findViewById(id);
      if (itemFreePrice == null) {
        break missingId;
      }

      id = R.id.item_free_type;
      ImageView itemFreeType = rootView.findViewById(id);
      if (itemFreeType == null) {
        break missingId;
      }

      id = R.id.item_free_type_name;
      TextView itemFreeTypeName = rootView.findViewById(id);
      if (itemFreeTypeName == null) {
        break missingId;
      }

      id = R.id.item_order_car_real_price_symbol;
      TextView itemOrderCarRealPriceSymbol = rootView.findViewById(id);
      if (itemOrderCarRealPriceSymbol == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = rootView.findViewById(id);
      if (orderDivider == null) {
        break missingId;
      }

      return new ItemDepositFreeListBinding((ConstraintLayout) rootView, itemFreePassName,
          itemFreePrice, itemFreeType, itemFreeTypeName, itemOrderCarRealPriceSymbol, orderDivider);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
