/*
 * Binds R.layout.activity_address_list to typed view references. The inflate overloads build the
 * view tree, optionally attach it to a parent, and pass the root to bind. bind looks up each
 * required view by id and either returns a binding holding all of them or throws, naming the first
 * view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

/**
 * References to the views of R.layout.activity_address_list: the back button, the address list and the
 * button that adds an address.
 */
public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final ImageView addressListBack;

  @NonNull
  public final TextView addressToAdd;

  private ActivityAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressList, @NonNull ImageView addressListBack,
      @NonNull TextView addressToAdd) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.addressListBack = addressListBack;
    this.addressToAdd = addressToAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind always gets the layout's
    // own root; inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if address_list_back is missing, address_to_add is never looked up and the error
    // names address_list_back.
    missingId: {
      id = R.id.address_list;
      RecyclerView addressList = rootView.findViewById(id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.address_list_back;
      ImageView addressListBack = rootView.findViewById(id);
      if (addressListBack == null) {
        break missingId;
      }

      id = R.id.address_to_add;
      TextView addressToAdd = rootView.findViewById(id);
      if (addressToAdd == null) {
        break missingId;
      }

      // Reached only when all views were found. The root must be a ConstraintLayout.
      return new ActivityAddressListBinding((ConstraintLayout) rootView, addressList,
          addressListBack, addressToAdd);
    }
    // getResourceName returns the full "package:type/entry" form, so the message shows the view's
    // qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
