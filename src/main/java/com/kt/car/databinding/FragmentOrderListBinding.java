/*
 * Gives typed access to the two required child views of the fragment_order_list layout, a
 * RecyclerView and a SmartRefreshLayout, under a ConstraintLayout root. inflate builds the tree
 * and passes the root to bind. bind looks up both views by ID and either constructs the binding or
 * throws, naming the first one missing.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderListRcy;

  @NonNull
  public final SmartRefreshLayout orderListRefreshLayout;

  private FragmentOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderListRcy, @NonNull SmartRefreshLayout orderListRefreshLayout) {
    this.rootView = rootView;
    this.orderListRcy = orderListRcy;
    this.orderListRefreshLayout = orderListRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not the parent, is returned;
    // attaching is done just below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.order_list_rcy;
      // If order_list_rcy is missing, the refresh layout is never looked up, and the error names
      // order_list_rcy.
      RecyclerView orderListRcy = rootView.findViewById(id);
      if (orderListRcy == null) {
        break missingId;
      }

      id = R.id.order_list_refresh_layout;
      SmartRefreshLayout orderListRefreshLayout = rootView.findViewById(id);
      if (orderListRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOrderListBinding((ConstraintLayout) rootView, orderListRcy,
          orderListRefreshLayout);
    }
    // id still holds the ID of the failed lookup, so the message ends with its entry name, such as
    // id/order_list_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
