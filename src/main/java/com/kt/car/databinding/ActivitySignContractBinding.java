/*
 * Wraps the activity_sign_contract layout, whose root is a ConstraintLayout, holding seven typed
 * child views, among them a CheckBox and a WebView. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind locates each child by id and
 * builds the binding only when all are present, so every public field is non-null.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ActivitySignContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView signContractBack;

  @NonNull
  public final CheckBox signContractCheckbox;

  @NonNull
  public final TextView signContractSignHint;

  /**
   * Typed as a TextView, and bind assigns its lookup to that type, so the view with this id must
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView signContractSubmitBtn;

  @NonNull
  public final RelativeLayout signContractSubmitWrapper;

  @NonNull
  public final TextView signContractTitle;

  @NonNull
  public final WebView signContractWv;

  private ActivitySignContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView signContractBack, @NonNull CheckBox signContractCheckbox,
      @NonNull TextView signContractSignHint, @NonNull TextView signContractSubmitBtn,
      @NonNull RelativeLayout signContractSubmitWrapper, @NonNull TextView signContractTitle,
      @NonNull WebView signContractWv) {
    this.rootView = rootView;
    this.signContractBack = signContractBack;
    this.signContractCheckbox = signContractCheckbox;
    this.signContractSignHint = signContractSignHint;
    this.signContractSubmitBtn = signContractSubmitBtn;
    this.signContractSubmitWrapper = signContractSubmitWrapper;
    this.signContractTitle = signContractTitle;
    this.signContractWv = signContractWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_sign_contract, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignContractBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves it on the missing view. Example: if
    // sign_contract_checkbox is absent, id is R.id.sign_contract_checkbox, the five later lookups
    // are skipped, and the error names that checkbox.
    missingId: {
      id = R.id.sign_contract_back;
      ImageView signContractBack = rootView.findViewById(id);
      if (signContractBack == null) {
        break missingId;
      }

      id = R.id.sign_contract_checkbox;
      CheckBox signContractCheckbox = rootView.findViewById(id);
      if (signContractCheckbox == null) {
        break missingId;
      }

      id = R.id.sign_contract_sign_hint;
      TextView signContractSignHint = rootView.findViewById(id);
      if (signContractSignHint == null) {
        break missingId;
      }

      id = R.id.sign_contract_submit_btn;
      TextView signContractSubmitBtn = rootView.findViewById(id);
      if (signContractSubmitBtn == null) {
        break missingId;
      }

      id = R.id.sign_contract_submit_wrapper;
      RelativeLayout signContractSubmitWrapper = rootView.findViewById(id);
      if (signContractSubmitWrapper == null) {
        break missingId;
      }

      id = R.id.sign_contract_title;
      TextView signContractTitle = rootView.findViewById(id);
      if (signContractTitle == null) {
        break missingId;
      }

      id = R.id.sign_contract_wv;
      WebView signContractWv = rootView.findViewById(id);
      if (signContractWv == null) {
        break missingId;
      }

      // Only reached when all seven views were found; the cast requires rootView to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivitySignContractBinding((ConstraintLayout) rootView, signContractBack,
          signContractCheckbox, signContractSignHint, signContractSubmitBtn,
          signContractSubmitWrapper, signContractTitle, signContractWv);
    }
    // getResourceName converts the failing id into its package:id/entry form so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
