/*
 * Wraps the activity_verified layout in an object that holds its views as typed fields. The two
 * inflate methods build the view tree from the layout resource, optionally add it to a parent, and
 * hand the root to bind. bind can also take a tree that was inflated elsewhere. It finds each
 * required child by ID and passes them all to the private constructor. The fields are final and
 * set once, and the class keeps no other state. A root that lacks a required ID, or whose view
 * under that ID has the wrong class, makes bind throw rather than return a partial binding.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivityVerifiedBinding implements ViewBinding {
  /**
   * Holds the exact view that bind was given and is reachable only through getRoot. bind casts
   * this view to ConstraintLayout, so it always has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this one can never be null, because bind builds no binding when
   * any of its lookups fails.
   */
  @NonNull
  public final TextView tvScanIDCard;

  @NonNull
  public final ImageView verifiedBack;

  /**
   * The six card hint views are checked in numeric order, so when several are absent, the error
   * names the lowest-numbered missing one.
   */
  @NonNull
  public final TextView verifiedCardHint01;

  @NonNull
  public final TextView verifiedCardHint02;

  @NonNull
  public final TextView verifiedCardHint03;

  @NonNull
  public final TextView verifiedCardHint04;

  @NonNull
  public final TextView verifiedCardHint05;

  @NonNull
  public final TextView verifiedCardHint06;

  /**
   * bind assigns the generic findViewById result to an EditText local. A view of an unrelated
   * class under this ID therefore fails with a ClassCastException at that lookup, not later.
   */
  @NonNull
  public final EditText verifiedCardInput;

  @NonNull
  public final TextView verifiedCardNumberHint;

  @NonNull
  public final ImageView verifiedImgDriverLicenseBack;

  @NonNull
  public final ImageView verifiedImgDriverLicenseFront;

  @NonNull
  public final ImageView verifiedImgIdCardBack;

  @NonNull
  public final ImageView verifiedImgIdCardFront;

  @NonNull
  public final EditText verifiedInputName;

  @NonNull
  public final TextView verifiedNameHint;

  @NonNull
  public final TextView verifiedTitle;

  @NonNull
  public final TextView verifiedUpload;

  @NonNull
  public final ConstraintLayout verifyInputWrapper;

  @NonNull
  public final LinearLayout verifyWrapper01;

  @NonNull
  public final LinearLayout verifyWrapper02;

  @NonNull
  public final LinearLayout verifyWrapper03;

  @NonNull
  public final LinearLayout verifyWrapper04;

  /**
   * The constructor is private, so bind is the only path to an instance. It stores each argument
   * in the field of the same name without checking it, because bind has already rejected nulls.
   */
  private ActivityVerifiedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvScanIDCard,
      @NonNull ImageView verifiedBack, @NonNull TextView verifiedCardHint01,
      @NonNull TextView verifiedCardHint02, @NonNull TextView verifiedCardHint03,
      @NonNull TextView verifiedCardHint04, @NonNull TextView verifiedCardHint05,
      @NonNull TextView verifiedCardHint06, @NonNull EditText verifiedCardInput,
      @NonNull TextView verifiedCardNumberHint, @NonNull ImageView verifiedImgDriverLicenseBack,
      @NonNull ImageView verifiedImgDriverLicenseFront, @NonNull ImageView verifiedImgIdCardBack,
      @NonNull ImageView verifiedImgIdCardFront, @NonNull EditText verifiedInputName,
      @NonNull TextView verifiedNameHint, @NonNull TextView verifiedTitle,
      @NonNull TextView verifiedUpload, @NonNull ConstraintLayout verifyInputWrapper,
      @NonNull LinearLayout verifyWrapper01, @NonNull LinearLayout verifyWrapper02,
      @NonNull LinearLayout verifyWrapper03, @NonNull LinearLayout verifyWrapper04) {
    this.rootView = rootView;
    this.tvScanIDCard = tvScanIDCard;
    this.verifiedBack = verifiedBack;
    this.verifiedCardHint01 = verifiedCardHint01;
    this.verifiedCardHint02 = verifiedCardHint02;
    this.verifiedCardHint03 = verifiedCardHint03;
    this.verifiedCardHint04 = verifiedCardHint04;
    this.verifiedCardHint05 = verifiedCardHint05;
    this.verifiedCardHint06 = verifiedCardHint06;
    this.verifiedCardInput = verifiedCardInput;
    this.verifiedCardNumberHint = verifiedCardNumberHint;
    this.verifiedImgDriverLicenseBack = verifiedImgDriverLicenseBack;
    this.verifiedImgDriverLicenseFront = verifiedImgDriverLicenseFront;
    this.verifiedImgIdCardBack = verifiedImgIdCardBack;
    this.verifiedImgIdCardFront = verifiedImgIdCardFront;
    this.verifiedInputName = verifiedInputName;
    this.verifiedNameHint = verifiedNameHint;
    this.verifiedTitle = verifiedTitle;
    this.verifiedUpload = verifiedUpload;
    this.verifyInputWrapper = verifyInputWrapper;
    this.verifyWrapper01 = verifyWrapper01;
    this.verifyWrapper02 = verifyWrapper02;
    this.verifyWrapper03 = verifyWrapper03;
    this.verifyWrapper04 = verifyWrapper04;
  }

  /**
   * Returns the same view object that bind received, not a copy, so the fields always point into
   * the tree this method returns.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params derived from a parent and stays
   * detached, so the caller must attach it.
   */
  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then used
   * for addView. With attachToParent false, parent may be null.
   */
  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // that suit parent. Whether to attach is decided just below.
    View root = inflater.inflate(R.layout.activity_verified, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the layout's own top view. LayoutInflater.inflate with
      // attachToRoot true would return parent instead, and bind would then search the wrong root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree that contains these IDs is accepted, not only one inflated here. findViewById also
   * tests rootView itself, and the final cast to ConstraintLayout throws ClassCastException for
   * any other root type.
   */
  @NonNull
  public static ActivityVerifiedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every successful path returns from inside this block, so the throw after it runs only after
    // a break. Writing id before each lookup is what lets that code name the right view.
    missingId: {
      id = R.id.tvScanIDCard;
      TextView tvScanIDCard = rootView.findViewById(id);
      if (tvScanIDCard == null) {
        break missingId;
      }

      // Example: if tvScanIDCard is found but verified_back is not, the break leaves id at
      // R.id.verified_back, and the exception names verified_back.
      id = R.id.verified_back;
      ImageView verifiedBack = rootView.findViewById(id);
      if (verifiedBack == null) {
        break missingId;
      }

      id = R.id.verified_card_hint_01;
      TextView verifiedCardHint01 = rootView.findViewById(id);
      if (verifiedCardHint01 == null) {
        break missingId;
      }

      id = R.id.verified_card_hint_02;
      TextView verifiedCardHint02 = rootView.findViewById(id);
      if (verifiedCardHint02 == null) {
        break missingId;
      }

      id = R.id.verified_card_hint_03;
      TextView verifiedCardHint03 = rootView.findViewById(id);
      if (verifiedCardHint03 == null) {
        break missingId;
      }

      id = R.id.verified_card_hint_04;
      TextView verifiedCardHint04 = rootView.findViewById(id);
      if (verifiedCardHint04 == null) {
        break missingId;
      }

      id = R.id.verified_card_hint_05;
      TextView verifiedCardHint05 = rootView.findViewById(id);
      if (verifiedCardHint05 == null) {
        break missingId;
      }

      id = R.id.verified_card_hint_06;
      TextView verifiedCardHint06 = rootView.findViewById(id);
      if (verifiedCardHint06 == null) {
        break missingId;
      }

      id = R.id.verified_card_input;
      EditText verifiedCardInput = rootView.findViewById(id);
      if (verifiedCardInput == null) {
        break missingId;
      }

      id = R.id.verified_card_number_hint;
      TextView verifiedCardNumberHint = rootView.findViewById(id);
      if (verifiedCardNumberHint == null) {
        break missingId;
      }

      id = R.id.verified_img_driver_license_back;
      ImageView verifiedImgDriverLicenseBack = rootView.findViewById(id);
      if (verifiedImgDriverLicenseBack == null) {
        break missingId;
      }

      id = R.id.verified_img_driver_license_front;
      ImageView verifiedImgDriverLicenseFront = rootView.findViewById(id);
      if (verifiedImgDriverLicenseFront == null) {
        break missingId;
      }

      id = R.id.verified_img_id_card_back;
      ImageView verifiedImgIdCardBack = rootView.findViewById(id);
      if (verifiedImgIdCardBack == null) {
        break missingId;
      }

      id = R.id.verified_img_id_card_front;
      ImageView verifiedImgIdCardFront = rootView.findViewById(id);
      if (verifiedImgIdCardFront == null) {
        break missingId;
      }

      id = R.id.verified_input_name;
      EditText verifiedInputName = rootView.findViewById(id);
      if (verifiedInputName == null) {
        break missingId;
      }

      id = R.id.verified_name_hint;
      TextView verifiedNameHint = rootView.findViewById(id);
      if (verifiedNameHint == null) {
        break missingId;
      }

      id = R.id.verified_title;
      TextView verifiedTitle = rootView.findViewById(id);
      if (verifiedTitle == null) {
        break missingId;
      }

      id = R.id.verified_upload;
      TextView verifiedUpload = rootView.findViewById(id);
      if (verifiedUpload == null) {
        break missingId;
      }

      id = R.id.verify_input_wrapper;
      ConstraintLayout verifyInputWrapper = rootView.findViewById(id);
      if (verifyInputWrapper == null) {
        break missingId;
      }

      id = R.id.verify_wrapper_01;
      LinearLayout verifyWrapper01 = rootView.findViewById(id);
      if (verifyWrapper01 == null) {
        break missingId;
      }

      id = R.id.verify_wrapper_02;
      LinearLayout verifyWrapper02 = rootView.findViewById(id);
      if (verifyWrapper02 == null) {
        break missingId;
      }

      id = R.id.verify_wrapper_03;
      LinearLayout verifyWrapper03 = rootView.findViewById(id);
      if (verifyWrapper03 == null) {
        break missingId;
      }

      id = R.id.verify_wrapper_04;
      LinearLayout verifyWrapper04 = rootView.findViewById(id);
      if (verifyWrapper04 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order, since many neighbours share a type (six TextView hints in a row) and a
      // swap would still compile.
      return new ActivityVerifiedBinding((ConstraintLayout) rootView, tvScanIDCard, verifiedBack,
          verifiedCardHint01, verifiedCardHint02, verifiedCardHint03, verifiedCardHint04,
          verifiedCardHint05, verifiedCardHint06, verifiedCardInput, verifiedCardNumberHint,
          verifiedImgDriverLicenseBack, verifiedImgDriverLicenseFront, verifiedImgIdCardBack,
          verifiedImgIdCardFront, verifiedInputName, verifiedNameHint, verifiedTitle, verifiedUpload,
          verifyInputWrapper, verifyWrapper01, verifyWrapper02, verifyWrapper03, verifyWrapper04);
    }
    // Converts the numeric ID into its full resource name, in the package:type/entry form from
    // Resources.getResourceName, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers can count on a non-null binding
    // with every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
