/*
 * Gives typed access to the views of the fragment_login layout, so callers use fields instead of
 * repeated lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind looks up all seventeen required child views in a fixed order and hands them,
 * with the root, to the private constructor. Every field is final and set once, so a binding
 * always refers to exactly one view tree. If any required view is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

/**
 * Instances come only from bind, because the constructor is private. The ViewBinding interface
 * lets generic code reach the root through getRoot without knowing this class.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox loginAgreementCb;

  @NonNull
  public final TextView loginAgreementHint01;

  @NonNull
  public final TextView loginAgreementHint02;

  @NonNull
  public final TextView loginAgreementPrivate;

  @NonNull
  public final TextView loginAgreementService;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final TextView loginGetVerifyCode;

  @NonNull
  public final TextView loginGetVerifyCodeStart;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final EditText loginInputCode;

  @NonNull
  public final EditText loginInputPhone;

  @NonNull
  public final TextView loginInputPhoneStart;

  @NonNull
  public final TextView loginToLogin;

  @NonNull
  public final TextView loginToOtherMethod;

  @NonNull
  public final ImageView loginWeChatIcon;

  @NonNull
  public final TextView loginWeChatNickName;

  @NonNull
  public final ImageView loginWeChatToLogin;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox loginAgreementCb, @NonNull TextView loginAgreementHint01,
      @NonNull TextView loginAgreementHint02, @NonNull TextView loginAgreementPrivate,
      @NonNull TextView loginAgreementService, @NonNull ImageView loginClose,
      @NonNull TextView loginGetVerifyCode, @NonNull TextView loginGetVerifyCodeStart,
      @NonNull TextView loginHint, @NonNull EditText loginInputCode,
      @NonNull EditText loginInputPhone, @NonNull TextView loginInputPhoneStart,
      @NonNull TextView loginToLogin, @NonNull TextView loginToOtherMethod,
      @NonNull ImageView loginWeChatIcon, @NonNull TextView loginWeChatNickName,
      @NonNull ImageView loginWeChatToLogin) {
    // Every argument has already been null-checked by bind, which is the only caller, so the
    // @NonNull fields hold in practice.
    this.rootView = rootView;
    this.loginAgreementCb = loginAgreementCb;
    this.loginAgreementHint01 = loginAgreementHint01;
    this.loginAgreementHint02 = loginAgreementHint02;
    this.loginAgreementPrivate = loginAgreementPrivate;
    this.loginAgreementService = loginAgreementService;
    this.loginClose = loginClose;
    this.loginGetVerifyCode = loginGetVerifyCode;
    this.loginGetVerifyCodeStart = loginGetVerifyCodeStart;
    this.loginHint = loginHint;
    this.loginInputCode = loginInputCode;
    this.loginInputPhone = loginInputPhone;
    this.loginInputPhoneStart = loginInputPhoneStart;
    this.loginToLogin = loginToLogin;
    this.loginToOtherMethod = loginToOtherMethod;
    this.loginWeChatIcon = loginWeChatIcon;
    this.loginWeChatNickName = loginWeChatNickName;
    this.loginWeChatToLogin = loginWeChatToLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, whether or not it was later attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. Use the
    // three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The parent only supplies matching layout params, and attaching
    // happens separately below. With true, LayoutInflater would return the parent instead of the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The returned binding wraps the inflated root, never the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block sends every failed lookup to the single error path after it. id always
    // holds the last ID looked up, so after a break it names the view that was missing.
    missingId: {
      id = R.id.login_agreement_cb;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type, so a view with this ID but a different class throws ClassCastException rather than
      // triggering the missing-view path.
      CheckBox loginAgreementCb = rootView.findViewById(id);
      if (loginAgreementCb == null) {
        break missingId;
      }

      id = R.id.login_agreement_hint_01;
      TextView loginAgreementHint01 = rootView.findViewById(id);
      if (loginAgreementHint01 == null) {
        break missingId;
      }

      id = R.id.login_agreement_hint_02;
      TextView loginAgreementHint02 = rootView.findViewById(id);
      if (loginAgreementHint02 == null) {
        break missingId;
      }

      id = R.id.login_agreement_private;
      TextView loginAgreementPrivate = rootView.findViewById(id);
      if (loginAgreementPrivate == null) {
        break missingId;
      }

      id = R.id.login_agreement_service;
      TextView loginAgreementService = rootView.findViewById(id);
      if (loginAgreementService == null) {
        break missingId;
      }

      id = R.id.login_close;
      ImageView loginClose = rootView.findViewById(id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.login_get_verify_code;
      TextView loginGetVerifyCode = rootView.findViewById(id);
      if (loginGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.login_get_verify_code_start;
      TextView loginGetVerifyCodeStart = rootView.findViewById(id);
      if (loginGetVerifyCodeStart == null) {
        break missingId;
      }

      id = R.id.login_hint;
      // Example: if login_hint is missing, the eight lookups before it succeed, id is left at
      // R.id.login_hint, and the eight later views are never searched for.
      TextView loginHint = rootView.findViewById(id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.login_input_code;
      EditText loginInputCode = rootView.findViewById(id);
      if (loginInputCode == null) {
        break missingId;
      }

      id = R.id.login_input_phone;
      EditText loginInputPhone = rootView.findViewById(id);
      if (loginInputPhone == null) {
        break missingId;
      }

      id = R.id.login_input_phone_start;
      TextView loginInputPhoneStart = rootView.findViewById(id);
      if (loginInputPhoneStart == null) {
        break missingId;
      }

      id = R.id.login_to_login;
      TextView loginToLogin = rootView.findViewById(id);
      if (loginToLogin == null) {
        break missingId;
      }

      id = R.id.login_to_other_method;
      TextView loginToOtherMethod = rootView.findViewById(id);
      if (loginToOtherMethod == null) {
        break missingId;
      }

      id = R.id.login_we_chat_icon;
      ImageView loginWeChatIcon = rootView.findViewById(id);
      if (loginWeChatIcon == null) {
        break missingId;
      }

      id = R.id.login_we_chat_nick_name;
      TextView loginWeChatNickName = rootView.findViewById(id);
      if (loginWeChatNickName == null) {
        break missingId;
      }

      id = R.id.login_we_chat_to_login;
      ImageView loginWeChatToLogin = rootView.findViewById(id);
      if (loginWeChatToLogin == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Otherwise this cast throws ClassCastException,
      // even though every child lookup succeeded.
      return new FragmentLoginBinding((ConstraintLayout) rootView, loginAgreementCb,
          loginAgreementHint01, loginAgreementHint02, loginAgreementPrivate, loginAgreementService,
          loginClose, loginGetVerifyCode, loginGetVerifyCodeStart, loginHint, loginInputCode,
          loginInputPhone, loginInputPhoneStart, loginToLogin, loginToOtherMethod, loginWeChatIcon,
          loginWeChatNickName, loginWeChatToLogin);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, for example one ending in id/login_hint for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException, whose message is the fixed prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
