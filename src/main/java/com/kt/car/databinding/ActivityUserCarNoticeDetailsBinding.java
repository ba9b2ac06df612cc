/*
 * Binds the activity_user_car_notice_details layout, a ConstraintLayout root, to three typed
 * views: a back image, a RecyclerView and a title. The inflate methods inflate the layout and hand
 * its root to bind, which returns a binding only when all three ids resolve.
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

public final class ActivityUserCarNoticeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noticeDetailsBack;

  @NonNull
  public final RecyclerView noticeDetailsList;

  @NonNull
  public final TextView noticeDetailsTitle;

  private ActivityUserCarNoticeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noticeDetailsBack, @NonNull RecyclerView noticeDetailsList,
      @NonNull TextView noticeDetailsTitle) {
    this.rootView = rootView;
    this.noticeDetailsBack = noticeDetailsBack;
    this.noticeDetailsList = noticeDetailsList;
    this.noticeDetailsTitle = noticeDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCarNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCarNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.activity_user_car_notice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCarNoticeDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id tracks the lookup in progress. Example: if notice_details_list is missing, the break
    // leaves id at R.id.notice_details_list, notice_details_title is never looked up, and the
    // error names the list.
    missingId: {
      id = R.id.notice_details_back;
      ImageView noticeDetailsBack = rootView.findViewById(id);
      if (noticeDetailsBack == null) {
        break missingId;
      }

      id = R.id.notice_details_list;
      RecyclerView noticeDetailsList = rootView.findViewById(id);
      if (noticeDetailsList == null) {
        break missingId;
      }

      id = R.id.notice_details_title;
      TextView noticeDetailsTitle = rootView.findViewById(id);
      if (noticeDetailsTitle == null) {
        break missingId;
      }

      // All three views were found; the cast needs rootView to be a ConstraintLayout.
      return new ActivityUserCarNoticeDetailsBinding((ConstraintLayout) rootView, noticeDetailsBack,
          noticeDetailsList, noticeDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
