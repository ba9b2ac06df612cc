/*
 * Wraps the notice-detail header layout, binding one required title text view under a
 * RelativeLayout root. Both inflate overloads pass the tree to bind, which returns the binding or
 * throws a NullPointerException naming the missing view's resource.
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

public final class NoticeDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeDetailsListTitle;

  private NoticeDetailsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeDetailsListTitle) {
    this.rootView = rootView;
    this.noticeDetailsListTitle = noticeDetailsListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind gets the header's own root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.notice_details_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDetailsHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // With one required view, a break can only mean notice_details_list_title was not found under
    // rootView.
    missingId: {
      id = R.id.notice_details_list_title;
      TextView noticeDetailsListTitle = rootView.findViewById(id);
      if (noticeDetailsListTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException instead of the
      // missing-view exception.
      return new NoticeDetailsHeaderBinding((RelativeLayout) rootView, noticeDetailsListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
