/*
 * Binds the activity_setting layout to a holder of its ConstraintLayout root and eleven child
 * views: seven text views, one image and three RelativeLayouts. inflate creates the tree and hands
 * its root to bind. bind finds every child by resource ID in a fixed order and either returns a
 * fully populated holder or throws, naming the first missing ID.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final TextView settingCacheSize;

  @NonNull
  public final TextView settingCamera;

  @NonNull
  public final TextView settingCameraAllow;

  @NonNull
  public final RelativeLayout settingCameraWrapper;

  @NonNull
  public final TextView settingRead;

  @NonNull
  public final TextView settingReadAllow;

  @NonNull
  public final RelativeLayout settingReadWrapper;

  @NonNull
  public final RelativeLayout settingRemoveCache;

  @NonNull
  public final TextView settingTitle;

  /**
   * Private; only bind constructs the holder, after all eleven lookups have returned non-null
   * views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loginOut,
      @NonNull ImageView settingBack, @NonNull TextView settingCacheSize,
      @NonNull TextView settingCamera, @NonNull TextView settingCameraAllow,
      @NonNull RelativeLayout settingCameraWrapper, @NonNull TextView settingRead,
      @NonNull TextView settingReadAllow, @NonNull RelativeLayout settingReadWrapper,
      @NonNull RelativeLayout settingRemoveCache, @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.loginOut = loginOut;
    this.settingBack = settingBack;
    this.settingCacheSize = settingCacheSize;
    this.settingCamera = settingCamera;
    this.settingCameraAllow = settingCameraAllow;
    this.settingCameraWrapper = settingCameraWrapper;
    this.settingRead = settingRead;
    this.settingReadAllow = settingReadAllow;
    this.settingReadWrapper = settingReadWrapper;
    this.settingRemoveCache = settingRemoveCache;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes yield no LayoutParams and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the new root, not parent, with LayoutParams
    // built against parent; the attach is then done explicitly, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when any check breaks out it still holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.login_out;
      TextView loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = rootView.findViewById(id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_cache_size;
      TextView settingCacheSize = rootView.findViewById(id);
      if (settingCacheSize == null) {
        break missingId;
      }

      id = R.id.setting_camera;
      TextView settingCamera = rootView.findViewById(id);
      if (settingCamera == null) {
        break missingId;
      }

      id = R.id.setting_camera_allow;
      TextView settingCameraAllow = rootView.findViewById(id);
      if (settingCameraAllow == null) {
        break missingId;
      }

      id = R.id.setting_camera_wrapper;
      // RelativeLayout lookups follow the same rule as the text views: a view of another class
      // under this ID throws ClassCastException at assignment instead of taking the missing-view
      // path.
      RelativeLayout settingCameraWrapper = rootView.findViewById(id);
      if (settingCameraWrapper == null) {
        break missingId;
      }

      id = R.id.setting_read;
      TextView settingRead = rootView.findViewById(id);
      if (settingRead == null) {
        break missingId;
      }

      id = R.id.setting_read_allow;
      TextView settingReadAllow = rootView.findViewById(id);
      if (settingReadAllow == null) {
        break missingId;
      }

      id = R.id.setting_read_wrapper;
      RelativeLayout settingReadWrapper = rootView.findViewById(id);
      if (settingReadWrapper == null) {
        break missingId;
      }

      id = R.id.setting_remove_cache;
      RelativeLayout settingRemoveCache = rootView.findViewById(id);
      if (settingRemoveCache == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // Reached only when every check passed; the unchecked cast additionally requires the bound
      // root to be a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, loginOut, settingBack,
          settingCacheSize, settingCamera, settingCameraAllow, settingCameraWrapper, settingRead,
          settingReadAllow, settingReadWrapper, settingRemoveCache, settingTitle);
    }
    // Example: if login_out through setting_read_allow are found but setting_read_wrapper is not,
    // id is R.id.setting_read_wrapper and the message ends in id/setting_read_wrapper;
    // setting_remove_cache and setting_title are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
