/*
 * Binds the item_garage_sort layout, whose root is itself a TextView, so there are no child
 * lookups. bind casts the given view and stores it twice, once as the root and once as
 * itemGarageSortText.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

import java.util.Objects;

public final class ItemGarageSortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemGarageSortText;

  private ItemGarageSortBinding(@NonNull TextView rootView, @NonNull TextView itemGarageSortText) {
    this.rootView = rootView;
    this.itemGarageSortText = itemGarageSortText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGarageSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGarageSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_garage_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGarageSortBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Both fields end up pointing to the same TextView, and a root that is not a TextView throws
    // ClassCastException.
    TextView itemGarageSortText = (TextView) rootView;
    return new ItemGarageSortBinding((TextView) rootView, itemGarageSortText);
  }
}
