/*
 * Binds the activity_picture_share layout, whose ConstraintLayout root holds thirteen required
 * child views: image views, text views, a nested ConstraintLayout and a LinearLayout. inflate
 * builds the view tree and passes its root to bind, which resolves every child by ID before
 * constructing the binding. A constructed instance therefore never holds a null view field. The
 * first missing ID ends the lookups with a NullPointerException naming that resource.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivityPictureShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by its own ID under the root; it is a separate field from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pictureContent;

  @NonNull
  public final ImageView pictureShareBack;

  @NonNull
  public final ImageView pictureShareHeader;

  @NonNull
  public final ImageView pictureShareImg;

  @NonNull
  public final ImageView pictureShareLogo;

  @NonNull
  public final TextView pictureShareNumber;

  @NonNull
  public final ImageView pictureShareQrCode;

  @NonNull
  public final TextView pictureShareText;

  @NonNull
  public final TextView pictureShareTitle;

  @NonNull
  public final TextView pictureShareToSaveLocal;

  @NonNull
  public final TextView pictureShareToWeChat;

  @NonNull
  public final TextView pictureShareToWeChatMoment;

  @NonNull
  public final LinearLayout pictureToShareToWrapper;

  private ActivityPictureShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pictureContent, @NonNull ImageView pictureShareBack,
      @NonNull ImageView pictureShareHeader, @NonNull ImageView pictureShareImg,
      @NonNull ImageView pictureShareLogo, @NonNull TextView pictureShareNumber,
      @NonNull ImageView pictureShareQrCode, @NonNull TextView pictureShareText,
      @NonNull TextView pictureShareTitle, @NonNull TextView pictureShareToSaveLocal,
      @NonNull TextView pictureShareToWeChat, @NonNull TextView pictureShareToWeChatMoment,
      @NonNull LinearLayout pictureToShareToWrapper) {
    // Fields are assigned only here, and the constructor is called only from bind, whose lookups
    // have already rejected every null.
    this.rootView = rootView;
    this.pictureContent = pictureContent;
    this.pictureShareBack = pictureShareBack;
    this.pictureShareHeader = pictureShareHeader;
    this.pictureShareImg = pictureShareImg;
    this.pictureShareLogo = pictureShareLogo;
    this.pictureShareNumber = pictureShareNumber;
    this.pictureShareQrCode = pictureShareQrCode;
    this.pictureShareText = pictureShareText;
    this.pictureShareTitle = pictureShareTitle;
    this.pictureShareToSaveLocal = pictureShareToSaveLocal;
    this.pictureShareToWeChat = pictureShareToWeChat;
    this.pictureShareToWeChatMoment = pictureShareToWeChatMoment;
    this.pictureToShareToWrapper = pictureToShareToWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add the returned view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent generate layout params
    // for the root while the returned view stays the root itself; a requested attach is done on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_picture_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureShareBinding bind(@NonNull View rootView) {
    // id is set before each findViewById call so the error path after the block can report which
    // lookup failed.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants; on the first null result control breaks
      // to the error path below, skipping the remaining lookups.
      id = R.id.picture_content;
      ConstraintLayout pictureContent = rootView.findViewById(id);
      if (pictureContent == null) {
        break missingId;
      }

      id = R.id.picture_share_back;
      ImageView pictureShareBack = rootView.findViewById(id);
      if (pictureShareBack == null) {
        break missingId;
      }

      id = R.id.picture_share_header;
      ImageView pictureShareHeader = rootView.findViewById(id);
      if (pictureShareHeader == null) {
        break missingId;
      }

      id = R.id.picture_share_img;
      ImageView pictureShareImg = rootView.findViewById(id);
      if (pictureShareImg == null) {
        break missingId;
      }

      id = R.id.picture_share_logo;
      ImageView pictureShareLogo = rootView.findViewById(id);
      if (pictureShareLogo == null) {
        break missingId;
      }

      id = R.id.picture_share_number;
      TextView pictureShareNumber = rootView.findViewById(id);
      if (pictureShareNumber == null) {
        break missingId;
      }

      id = R.id.picture_share_qr_code;
      ImageView pictureShareQrCode = rootView.findViewById(id);
      if (pictureShareQrCode == null) {
        break missingId;
      }

      id = R.id.picture_share_text;
      TextView pictureShareText = rootView.findViewById(id);
      if (pictureShareText == null) {
        break missingId;
      }

      id = R.id.picture_share_title;
      TextView pictureShareTitle = rootView.findViewById(id);
      if (pictureShareTitle == null) {
        break missingId;
      }

      id = R.id.picture_share_to_save_local;
      TextView pictureShareToSaveLocal = rootView.findViewById(id);
      if (pictureShareToSaveLocal == null) {
        break missingId;
      }

      id = R.id.picture_share_to_we_chat;
      TextView pictureShareToWeChat = rootView.findViewById(id);
      if (pictureShareToWeChat == null) {
        break missingId;
      }

      id = R.id.picture_share_to_we_chat_moment;
      TextView pictureShareToWeChatMoment = rootView.findViewById(id);
      if (pictureShareToWeChatMoment == null) {
        break missingId;
      }

      id = R.id.picture_to_share_to_wrapper;
      LinearLayout pictureToShareToWrapper = rootView.findViewById(id);
      if (pictureToShareToWrapper == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityPictureShareBinding((ConstraintLayout) rootView, pictureContent,
          pictureShareBack, pictureShareHeader, pictureShareImg, pictureShareLogo,
          pictureShareNumber, pictureShareQrCode, pictureShareText, pictureShareTitle,
          pictureShareToSaveLocal, pictureShareToWeChat, pictureShareToWeChatMoment,
          pictureToShareToWrapper);
    }
    // Example: if picture_share_logo is absent, the four lookups before it succeed, the fifth
    // breaks out with id still set to picture_share_logo, and the exception message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
