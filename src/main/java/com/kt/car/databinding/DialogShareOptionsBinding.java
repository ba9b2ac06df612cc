/*
 * Binds R.layout.dialog_share_options, a LinearLayout root with three TextViews found by the IDs
 * share_to_picture, share_to_we_chat and share_to_we_chat_moment. inflate creates the views, and
 * bind checks that all three exist before building the binding, so a binding is never returned
 * with a missing view.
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

public final class DialogShareOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareToPicture;

  @NonNull
  public final TextView shareToWeChat;

  @NonNull
  public final TextView shareToWeChatMoment;

  private DialogShareOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareToPicture, @NonNull TextView shareToWeChat,
      @NonNull TextView shareToWeChatMoment) {
    this.rootView = rootView;
    this.shareToPicture = shareToPicture;
    this.shareToWeChat = shareToWeChat;
    this.shareToWeChatMoment = shareToWeChatMoment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent passed, the XML root's layout_ attributes that need a parent are not applied.
   * Use the three-argument form when a container is known.
   */
  @NonNull
  public static DialogShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order. A missing share_to_we_chat stops the search at the second step,
    // leaving id equal to R.id.share_to_we_chat for the message below.
    missingId: {
      id = R.id.share_to_picture;
      TextView shareToPicture = rootView.findViewById(id);
      if (shareToPicture == null) {
        break missingId;
      }

      id = R.id.share_to_we_chat;
      TextView shareToWeChat = rootView.findViewById(id);
      if (shareToWeChat == null) {
        break missingId;
      }

      id = R.id.share_to_we_chat_moment;
      TextView shareToWeChatMoment = rootView.findViewById(id);
      if (shareToWeChatMoment == null) {
        break missingId;
      }

      // Reached only after all three views were found. The cast requires the root to be a
      // LinearLayout.
      return new DialogShareOptionsBinding((LinearLayout) rootView, shareToPicture, shareToWeChat,
          shareToWeChatMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
