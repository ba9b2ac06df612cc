/*
 * Binds the withdraw-details layout R.layout.activity_with_draw_details to typed fields. inflate
 * builds the view tree and passes its root to bind. bind looks up the back ImageView, the
 * SmartRefreshLayout, the RecyclerView and the title TextView by ID, then either returns a binding
 * holding all four or throws. The fields are final and set once in the private constructor, so a
 * binding always points at the same views.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWithDrawDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView withdrawBack;

  @NonNull
  public final SmartRefreshLayout withdrawRefreshLayout;

  @NonNull
  public final RecyclerView withdrawRefreshList;

  @NonNull
  public final TextView withdrawTitle;

  /**
   * Private, so bind is the only way to build a binding, and it passes in only views it has
   * already checked for null.
   */
  private ActivityWithDrawDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView withdrawBack, @NonNull SmartRefreshLayout withdrawRefreshLayout,
      @NonNull RecyclerView withdrawRefreshList, @NonNull TextView withdrawTitle) {
    this.rootView = rootView;
    this.withdrawBack = withdrawBack;
    this.withdrawRefreshLayout = withdrawRefreshLayout;
    this.withdrawRefreshList = withdrawRefreshList;
    this.withdrawTitle = withdrawTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params.
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityWithDrawDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_with_draw_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last ID tried, so a break leaves it naming the view that was not found. The
    // lookups run in a fixed order: if both withdraw_refresh_list and withdraw_title are absent,
    // only withdraw_refresh_list is reported.
    missingId: {
      id = R.id.withdraw_back;
      ImageView withdrawBack = rootView.findViewById(id);
      if (withdrawBack == null) {
        break missingId;
      }

      id = R.id.withdraw_refresh_layout;
      SmartRefreshLayout withdrawRefreshLayout = rootView.findViewById(id);
      if (withdrawRefreshLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_refresh_list;
      RecyclerView withdrawRefreshList = rootView.findViewById(id);
      if (withdrawRefreshList == null) {
        break missingId;
      }

      id = R.id.withdraw_title;
      TextView withdrawTitle = rootView.findViewById(id);
      if (withdrawTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityWithDrawDetailsBinding((ConstraintLayout) rootView, withdrawBack,
          withdrawRefreshLayout, withdrawRefreshList, withdrawTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
