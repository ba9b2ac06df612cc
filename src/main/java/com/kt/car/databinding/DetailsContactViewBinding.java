/*
 * Wraps R.layout.details_contact_view, whose root is a LinearLayout, and exposes three TextViews:
 * contactCancel, contactPhone and contactWeChat. inflate creates the tree and hands its root to
 * bind, which finds each TextView by ID and returns a binding only when all three exist.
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

public final class DetailsContactViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactCancel;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView contactWeChat;

  private DetailsContactViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactCancel, @NonNull TextView contactPhone,
      @NonNull TextView contactWeChat) {
    this.rootView = rootView;
    this.contactCancel = contactCancel;
    this.contactPhone = contactPhone;
    this.contactWeChat = contactWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater without attaching lets the root take the parent's layout
   * params. The later addView attaches it only when asked, and fails if parent is null.
   */
  @NonNull
  public static DetailsContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_contact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsContactViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The three lookups share one id variable, and a break carries the failing ID to the exception
    // below. For example, a layout lacking contact_phone fails on the second lookup, and
    // contact_we_chat is never searched.
    missingId: {
      id = R.id.contact_cancel;
      TextView contactCancel = rootView.findViewById(id);
      if (contactCancel == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = rootView.findViewById(id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contact_we_chat;
      TextView contactWeChat = rootView.findViewById(id);
      if (contactWeChat == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DetailsContactViewBinding((LinearLayout) rootView, contactCancel, contactPhone,
          contactWeChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
