/*
 * Gives typed, non-null references to every required view in the activity_business layout so
 * callers can reach each one without searching the tree again. inflate builds the view tree from
 * the layout and hands its root to bind. bind finds each required child by ID and either returns a
 * binding holding all of them or throws an exception naming the first ID it could not find. A
 * binding never changes after it is built, and getRoot returns the ConstraintLayout root that bind
 * cast from the view it was given.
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

/**
 * Holds one final reference per required view, so a caller can keep the instance for as long as it
 * needs those views.
 */
public final class ActivityBusinessBinding implements ViewBinding {
  /**
   * Kept private under its concrete ConstraintLayout type, so getRoot needs no cast; the cast
   * happens once, in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of these public fields can be null in a built binding, because bind stops before
   * construction as soon as any lookup fails.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etHuanche;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPerson;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQuche;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llHuanche;

  @NonNull
  public final LinearLayout llQuche;

  @NonNull
  public final TextView tvDaisiji;

  @NonNull
  public final TextView tvHuanche;

  @NonNull
  public final TextView tvHuancheshijian;

  @NonNull
  public final TextView tvQuche;

  @NonNull
  public final TextView tvQucheshijian;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvYongchetianshu;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etHuanche, @NonNull EditText etName, @NonNull EditText etPerson,
      @NonNull EditText etPhone, @NonNull EditText etQuche, @NonNull EditText etRemark,
      @NonNull ImageView imageBack, @NonNull TextView imageTitle, @NonNull LinearLayout ll,
      @NonNull LinearLayout llHuanche, @NonNull LinearLayout llQuche, @NonNull TextView tvDaisiji,
      @NonNull TextView tvHuanche, @NonNull TextView tvHuancheshijian, @NonNull TextView tvQuche,
      @NonNull TextView tvQucheshijian, @NonNull TextView tvSubmit,
      @NonNull TextView tvYongchetianshu) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etHuanche = etHuanche;
    this.etName = etName;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.etQuche = etQuche;
    this.etRemark = etRemark;
    this.imageBack = imageBack;
    this.imageTitle = imageTitle;
    this.ll = ll;
    this.llHuanche = llHuanche;
    this.llQuche = llQuche;
    this.tvDaisiji = tvDaisiji;
    this.tvHuanche = tvHuanche;
    this.tvHuancheshijian = tvHuancheshijian;
    this.tvQuche = tvQuche;
    this.tvQucheshijian = tvQucheshijian;
    this.tvSubmit = tvSubmit;
    this.tvYongchetianshu = tvYongchetianshu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root-level layout attributes of the layout are not resolved against
   * any container, and the view stays detached until the caller places it.
   */
  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so that the root gets layout params
    // generated from it. Attaching during inflation would make LayoutInflater return the parent
    // instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_business, parent, false);
    if (attachToParent) {
      // An attachToParent value of true needs a non-null parent, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Any failed lookup leaves this labeled block and skips the constructor. id always holds the
    // most recently tried ID, so after a break it names the missing view. For example, if et_email
    // is found and et_huanche is not, the break leaves id equal to R.id.et_huanche.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_huanche;
      EditText etHuanche = rootView.findViewById(id);
      if (etHuanche == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_person;
      EditText etPerson = rootView.findViewById(id);
      if (etPerson == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_quche;
      EditText etQuche = rootView.findViewById(id);
      if (etQuche == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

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

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_huanche;
      LinearLayout llHuanche = rootView.findViewById(id);
      if (llHuanche == null) {
        break missingId;
      }

      id = R.id.ll_quche;
      LinearLayout llQuche = rootView.findViewById(id);
      if (llQuche == null) {
        break missingId;
      }

      id = R.id.tv_daisiji;
      TextView tvDaisiji = rootView.findViewById(id);
      if (tvDaisiji == null) {
        break missingId;
      }

      id = R.id.tv_huanche;
      TextView tvHuanche = rootView.findViewById(id);
      if (tvHuanche == null) {
        break missingId;
      }

      id = R.id.tv_huancheshijian;
      TextView tvHuancheshijian = rootView.findViewById(id);
      if (tvHuancheshijian == null) {
        break missingId;
      }

      id = R.id.tv_quche;
      TextView tvQuche = rootView.findViewById(id);
      if (tvQuche == null) {
        break missingId;
      }

      id = R.id.tv_qucheshijian;
      TextView tvQucheshijian = rootView.findViewById(id);
      if (tvQucheshijian == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_yongchetianshu;
      TextView tvYongchetianshu = rootView.findViewById(id);
      if (tvYongchetianshu == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast assumes the top element of the
      // layout is a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityBusinessBinding((ConstraintLayout) rootView, etEmail, etHuanche, etName,
          etPerson, etPhone, etQuche, etRemark, imageBack, imageTitle, ll, llHuanche, llQuche,
          tvDaisiji, tvHuanche, tvHuancheshijian, tvQuche, tvQucheshijian, tvSubmit,
          tvYongchetianshu);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It can itself throw if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers of inflate and bind need no throws clause, and no
    // binding with a null view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
