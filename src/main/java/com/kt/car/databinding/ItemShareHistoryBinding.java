/*
 * Gives typed access to the two TextViews of the item_share_history layout under its
 * ConstraintLayout root. Either inflate method ends in bind, which looks up both ids and builds
 * the instance only when both are present.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemShareHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareHistoryDate;

  @NonNull
  public final TextView shareHistoryPhone;

  private ItemShareHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shareHistoryDate, @NonNull TextView shareHistoryPhone) {
    this.rootView = rootView;
    this.shareHistoryDate = shareHistoryDate;
    this.shareHistoryPhone = shareHistoryPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_share_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The date view is checked before the phone view, so it is the one named when both are
      // missing.
      id = R.id.share_history_date;
      TextView shareHistoryDate = rootView.findViewById(id);
      if (shareHistoryDate == null) {
        break missingId;
      }

      id = R.id.share_history_phone;
      TextView shareHistoryPhone = rootView.findViewById(id);
      if (shareHistoryPhone == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ItemShareHistoryBinding((ConstraintLayout) rootView, shareHistoryDate,
          shareHistoryPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
