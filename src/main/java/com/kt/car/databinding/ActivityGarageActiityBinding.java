/*
 * Wraps the FrameLayout root of the activity_garage_actiity layout. That root serves both as
 * getRoot and as garageCarLayout, so bind performs no child lookups.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivityGarageActiityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout garageCarLayout;

  private ActivityGarageActiityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout garageCarLayout) {
    this.rootView = rootView;
    this.garageCarLayout = garageCarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarageActiityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarageActiityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_garage_actiity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarageActiityBinding bind(@NonNull View rootView) {
    // Checks only that the argument is non-null, and names the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is this view; the field and getRoot return the same object, and a root that
    // is not a FrameLayout throws ClassCastException.
    FrameLayout garageCarLayout = (FrameLayout) rootView;

    return new ActivityGarageActiityBinding((FrameLayout) rootView, garageCarLayout);
  }
}
