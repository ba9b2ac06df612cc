/*
 * Gives typed access to the home_sort_item_view layout: a LinearLayout root containing one
 * required ImageView and one required TextView. inflate creates the tree and passes the root to
 * bind. bind looks up the icon first and the name second, then builds the binding, or throws
 * naming whichever one is missing first.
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
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class HomeSortItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeSortIcon;

  @NonNull
  public final TextView homeSortName;

  private HomeSortItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeSortIcon,
      @NonNull TextView homeSortName) {
    this.rootView = rootView;
    this.homeSortIcon = homeSortIcon;
    this.homeSortName = homeSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, without any parent.
    return rootView;
  }

  @NonNull
  public static HomeSortItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSortItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned. The optional attach below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_sort_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSortItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.home_sort_icon;
      // The lookup result is cast to ImageView, so a different view class under this ID throws
      // ClassCastException instead of breaking out.
      ImageView homeSortIcon = rootView.findViewById(id);
      if (homeSortIcon == null) {
        break missingId;
      }

      id = R.id.home_sort_name;
      TextView homeSortName = rootView.findViewById(id);
      if (homeSortName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HomeSortItemViewBinding((LinearLayout) rootView, homeSortIcon, homeSortName);
    }
    // id holds the failed lookup's ID. For example, if only home_sort_name is missing, the message
    // ends with id/home_sort_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
