/*
 * Wraps the empty-list layout, exposing its single icon as a typed field next to the
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException with the icon's resource name if the icon is absent.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyViewIcon;

  private ListEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyViewIcon) {
    this.rootView = rootView;
    this.emptyViewIcon = emptyViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; parent only supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Only one view is required here, so reaching the throw always means empty_view_icon was not
    // found.
    missingId: {
      id = R.id.empty_view_icon;
      ImageView emptyViewIcon = rootView.findViewById(id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListEmptyViewBinding((ConstraintLayout) rootView, emptyViewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
