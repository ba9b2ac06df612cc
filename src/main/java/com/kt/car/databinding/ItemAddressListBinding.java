/*
 * Holds the views of one item_address_list row: seven children, six text views and one
 * LinearLayout, resolved once under a ConstraintLayout root. Callers inflate or bind, then read
 * the public final fields directly instead of searching the tree again, and the fields never
 * change after construction. Lookups run in the order the ids appear in bind, and the first one
 * not found stops the whole bind.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddressDeleteAddress;

  @NonNull
  public final TextView itemAddressDetailAddressHuan;

  @NonNull
  public final TextView itemAddressDetailAddressQu;

  @NonNull
  public final TextView itemAddressEditAddress;

  @NonNull
  public final TextView itemAddressName;

  @NonNull
  public final TextView itemAddressPhoneNumber;

  @NonNull
  public final LinearLayout llItemAddressDetailAddress;

  /**
   * Reached only from bind once all seven lookups have succeeded, so no field is ever null.
   */
  private ItemAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddressDeleteAddress, @NonNull TextView itemAddressDetailAddressHuan,
      @NonNull TextView itemAddressDetailAddressQu, @NonNull TextView itemAddressEditAddress,
      @NonNull TextView itemAddressName, @NonNull TextView itemAddressPhoneNumber,
      @NonNull LinearLayout llItemAddressDetailAddress) {
    this.rootView = rootView;
    this.itemAddressDeleteAddress = itemAddressDeleteAddress;
    this.itemAddressDetailAddressHuan = itemAddressDetailAddressHuan;
    this.itemAddressDetailAddressQu = itemAddressDetailAddressQu;
    this.itemAddressEditAddress = itemAddressEditAddress;
    this.itemAddressName = itemAddressName;
    this.itemAddressPhoneNumber = itemAddressPhoneNumber;
    this.llItemAddressDetailAddress = llItemAddressDetailAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout the binding was built from, typed narrower than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the return value the row itself. Had
    // the inflater attached it, it would have returned parent, and bind would search and cast the
    // parent instead.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null. The one-argument overload passes null but
      // never sets this flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed one breaks out with the missing view's id.
    int id;
    missingId: {
      // Example: if item_address_edit_address is absent, the first three lookups succeed and the
      // break fires with id at R.id.item_address_edit_address. The exception text then ends with
      // that entry in getResourceName's package:type/entry form, and the three later views are
      // never checked.
      id = R.id.item_address_delete_address;
      TextView itemAddressDeleteAddress = rootView.findViewById(id);
      if (itemAddressDeleteAddress == null) {
        break missingId;
      }

      id = R.id.item_address_detail_address_huan;
      TextView itemAddressDetailAddressHuan = rootView.findViewById(id);
      if (itemAddressDetailAddressHuan == null) {
        break missingId;
      }

      id = R.id.item_address_detail_address_qu;
      TextView itemAddressDetailAddressQu = rootView.findViewById(id);
      if (itemAddressDetailAddressQu == null) {
        break missingId;
      }

      id = R.id.item_address_edit_address;
      TextView itemAddressEditAddress = rootView.findViewById(id);
      if (itemAddressEditAddress == null) {
        break missingId;
      }

      id = R.id.item_address_name;
      TextView itemAddressName = rootView.findViewById(id);
      if (itemAddressName == null) {
        break missingId;
      }

      id = R.id.item_address_phone_number;
      TextView itemAddressPhoneNumber = rootView.findViewById(id);
      if (itemAddressPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_item_address_detail_address;
      LinearLayout llItemAddressDetailAddress = rootView.findViewById(id);
      if (llItemAddressDetailAddress == null) {
        break missingId;
      }

      return new ItemAddressListBinding((ConstraintLayout) rootView, itemAddressDeleteAddress,
          itemAddressDetailAddressHuan, itemAddressDetailAddressQu, itemAddressEditAddress,
          itemAddressName, itemAddressPhoneNumber, llItemAddressDetailAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
