/*
 * Maps the item_order_list layout onto typed fields: a ConstraintLayout root with ten TextViews,
 * one ImageView, one LinearLayout and one plain View. An instance comes only from bind. The
 * inflate methods call bind after building the tree, and callers may also call it on a view
 * inflated elsewhere. bind looks up all thirteen ids in a fixed order under the root and stops at
 * the first absent one, so a finished object never holds a null field and its references never
 * change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemOrderCancel;

  @NonNull
  public final ImageView itemOrderCarImg;

  @NonNull
  public final TextView itemOrderCarName;

  @NonNull
  public final TextView itemOrderCarRealPriceSymbol;

  @NonNull
  public final TextView itemOrderInfoDetails;

  @NonNull
  public final TextView itemOrderInfoRealPrice;

  @NonNull
  public final TextView itemOrderInfoRealPriceUnit;

  @NonNull
  public final TextView itemOrderInfoStatus;

  @NonNull
  public final TextView itemOrderInfoToContinue;

  @NonNull
  public final TextView itemOrderInfoVipPrice;

  @NonNull
  public final TextView itemOrderVipPriceSymbol;

  /**
   * Typed as LinearLayout, so the view with id ll must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View orderDivider;

  /**
   * Private, so every argument arrives from bind already checked for null, which is what lets the
   * fields be marked non-null.
   */
  private ItemOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemOrderCancel, @NonNull ImageView itemOrderCarImg,
      @NonNull TextView itemOrderCarName, @NonNull TextView itemOrderCarRealPriceSymbol,
      @NonNull TextView itemOrderInfoDetails, @NonNull TextView itemOrderInfoRealPrice,
      @NonNull TextView itemOrderInfoRealPriceUnit, @NonNull TextView itemOrderInfoStatus,
      @NonNull TextView itemOrderInfoToContinue, @NonNull TextView itemOrderInfoVipPrice,
      @NonNull TextView itemOrderVipPriceSymbol, @NonNull LinearLayout ll,
      @NonNull View orderDivider) {
    this.rootView = rootView;
    this.itemOrderCancel = itemOrderCancel;
    this.itemOrderCarImg = itemOrderCarImg;
    this.itemOrderCarName = itemOrderCarName;
    this.itemOrderCarRealPriceSymbol = itemOrderCarRealPriceSymbol;
    this.itemOrderInfoDetails = itemOrderInfoDetails;
    this.itemOrderInfoRealPrice = itemOrderInfoRealPrice;
    this.itemOrderInfoRealPriceUnit = itemOrderInfoRealPriceUnit;
    this.itemOrderInfoStatus = itemOrderInfoStatus;
    this.itemOrderInfoToContinue = itemOrderInfoToContinue;
    this.itemOrderInfoVipPrice = itemOrderInfoVipPrice;
    this.itemOrderVipPriceSymbol = itemOrderVipPriceSymbol;
    this.ll = ll;
    this.orderDivider = orderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so the returned view is the layout root itself rather
    // than the parent. The parent only contributes layout parameters for that root.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run from the cancel view down to the divider. If several views are absent, the
      // earliest in this order is the one named in the exception. For example, with both the
      // status and divider views missing, the status id is reported.
      id = R.id.item_order_cancel;
      // findViewById searches the whole subtree below rootView, so these views need not be direct
      // children.
      TextView itemOrderCancel = rootView.findViewById(id);
      if (itemOrderCancel == null) {
        break missingId;
      }

      id = R.id.item_order_car_img;
      ImageView itemOrderCarImg = rootView.findViewById(id);
      if (itemOrderCarImg == null) {
        break missingId;
      }

      id = R.id.item_order_car_name;
      TextView itemOrderCarName = rootView.findViewById(id);
      if (itemOrderCarName == null) {
        break missingId;
      }

      id = R.id.item_order_car_real_price_symbol;
      TextView itemOrderCarRealPriceSymbol = rootView.findViewById(id);
      if (itemOrderCarRealPriceSymbol == null) {
        break missingId;
      }

      id = R.id.item_order_info_details;
      TextView itemOrderInfoDetails = rootView.findViewById(id);
      if (itemOrderInfoDetails == null) {
        break missingId;
      }

      id = R.id.item_order_info_real_price;
      TextView itemOrderInfoRealPrice = rootView.findViewById(id);
      if (itemOrderInfoRealPrice == null) {
        break missingId;
      }

      id = R.id.item_order_info_real_price_unit;
      TextView itemOrderInfoRealPriceUnit = rootView.findViewById(id);
      if (itemOrderInfoRealPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_order_info_status;
      TextView itemOrderInfoStatus = rootView.findViewById(id);
      if (itemOrderInfoStatus == null) {
        break missingId;
      }

      id = R.id.item_order_info_to_continue;
      TextView itemOrderInfoToContinue = rootView.findViewById(id);
      if (itemOrderInfoToContinue == null) {
        break missingId;
      }

      id = R.id.item_order_info_vip_price;
      TextView itemOrderInfoVipPrice = rootView.findViewById(id);
      if (itemOrderInfoVipPrice == null) {
        break missingId;
      }

      id = R.id.item_order_vip_price_symbol;
      TextView itemOrderVipPriceSymbol = rootView.findViewById(id);
      if (itemOrderVipPriceSymbol == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = rootView.findViewById(id);
      if (orderDivider == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups found a view; the cast requires the bound root to be a
      // ConstraintLayout.
      return new ItemOrderListBinding((ConstraintLayout) rootView, itemOrderCancel, itemOrderCarImg,
          itemOrderCarName, itemOrderCarRealPriceSymbol, itemOrderInfoDetails,
          itemOrderInfoRealPrice, itemOrderInfoRealPriceUnit, itemOrderInfoStatus,
          itemOrderInfoToContinue, itemOrderInfoVipPrice, itemOrderVipPriceSymbol, ll,
          orderDivider);
    }
    // Converts the failing id, still held in id after the break, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
