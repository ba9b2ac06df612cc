/*
 * Wraps the notice-detail content layout, binding one required text view beneath a LinearLayout
 * root. Both inflate overloads end in bind, which returns the binding or throws a
 * NullPointerException naming the missing view's resource.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class NoticeDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeDetailsContentTv;

  private NoticeDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeDetailsContentTv) {
    this.rootView = rootView;
    this.noticeDetailsContentTv = noticeDetailsContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind gets the layout root, not parent; parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.notice_details_content, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDetailsContentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // With a single required view, a break can only mean notice_details_content_tv was not found
    // under rootView.
    missingId: {
      id = R.id.notice_details_content_tv;
      TextView noticeDetailsContentTv = rootView.findViewById(id);
      if (noticeDetailsContentTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here rather than
      // the missing-view exception.
      return new NoticeDetailsContentBinding((LinearLayout) rootView, noticeDetailsContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
