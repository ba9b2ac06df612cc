/*
 * Gives typed, non-null references to the five required children of the activity_face_verify
 * layout, with a RelativeLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up each child by ID and either wraps them in an immutable binding or throws an exception
 * naming the first missing ID.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivityFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final View viewScan;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private ActivityFaceVerifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull TextView imageTitle, @NonNull LinearLayout llTop, @NonNull SurfaceView surfaceView,
      @NonNull View viewScan) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageTitle = imageTitle;
    this.llTop = llTop;
    this.surfaceView = surfaceView;
    this.viewScan = viewScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated root, not the parent, reaches bind;
    // attaching happens afterward, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id keeps the last ID tried, so a break reports exactly that view.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // A view under this ID that is not a SurfaceView throws ClassCastException here instead of
      // reaching the missing-view message.
      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewScan;
      View viewScan = rootView.findViewById(id);
      if (viewScan == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityFaceVerifyBinding((RelativeLayout) rootView, imageBack, imageTitle, llTop,
          surfaceView, viewScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
