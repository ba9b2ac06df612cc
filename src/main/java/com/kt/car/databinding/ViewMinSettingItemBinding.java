/*
 * Wraps the settings item layout, binding one required text view under a RelativeLayout root. Both
 * inflate overloads end in bind, which returns the binding or throws a NullPointerException naming
 * the missing view's resource.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ViewMinSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewMineItemVipLevel;

  private ViewMinSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewMineItemVipLevel) {
    this.rootView = rootView;
    this.viewMineItemVipLevel = viewMineItemVipLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMinSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind receives the item's own root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_min_setting_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMinSettingItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // With a single required view, a break can only mean view_mine_item_vip_level was not found
    // under rootView.
    missingId: {
      id = R.id.view_mine_item_vip_level;
      TextView viewMineItemVipLevel = rootView.findViewById(id);
      if (viewMineItemVipLevel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here instead
      // of the missing-view exception.
      return new ViewMinSettingItemBinding((RelativeLayout) rootView, viewMineItemVipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
