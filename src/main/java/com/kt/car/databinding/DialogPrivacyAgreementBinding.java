/*
 * Binds R.layout.dialog_privacy_agreement, a ConstraintLayout holding four required TextViews:
 * privacy_agreement_agree, privacy_agreement_content, privacy_agreement_not_use and
 * privacy_agreement_title. Callers use inflate to build the views from the layout, or bind to wrap
 * a tree inflated elsewhere. In both cases bind either returns a complete binding or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyAgreementAgree;

  @NonNull
  public final TextView privacyAgreementContent;

  @NonNull
  public final TextView privacyAgreementNotUse;

  @NonNull
  public final TextView privacyAgreementTitle;

  private DialogPrivacyAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyAgreementAgree, @NonNull TextView privacyAgreementContent,
      @NonNull TextView privacyAgreementNotUse, @NonNull TextView privacyAgreementTitle) {
    this.rootView = rootView;
    this.privacyAgreementAgree = privacyAgreementAgree;
    this.privacyAgreementContent = privacyAgreementContent;
    this.privacyAgreementNotUse = privacyAgreementNotUse;
    this.privacyAgreementTitle = privacyAgreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each check breaks out with id set to the lookup that failed. With a layout that lacks only
    // privacy_agreement_title, the first three views are found and the exception reports
    // privacy_agreement_title.
    missingId: {
      id = R.id.privacy_agreement_agree;
      TextView privacyAgreementAgree = rootView.findViewById(id);
      if (privacyAgreementAgree == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_content;
      TextView privacyAgreementContent = rootView.findViewById(id);
      if (privacyAgreementContent == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_not_use;
      TextView privacyAgreementNotUse = rootView.findViewById(id);
      if (privacyAgreementNotUse == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_title;
      TextView privacyAgreementTitle = rootView.findViewById(id);
      if (privacyAgreementTitle == null) {
        break missingId;
      }

      return new DialogPrivacyAgreementBinding((ConstraintLayout) rootView, privacyAgreementAgree,
          privacyAgreementContent, privacyAgreementNotUse, privacyAgreementTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message. It
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
