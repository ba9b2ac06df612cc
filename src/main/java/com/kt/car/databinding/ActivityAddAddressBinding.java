/*
 * Binds the views of the add-address layout to typed fields, so the screen can reach them without
 * doing its own lookups. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so an instance exists only once all twelve views have been found. bind
 * looks up the IDs in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that ID's resource name. getRoot returns the ConstraintLayout root
 * that the lookups ran against.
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
 * References to the views of R.layout.activity_add_address. tvQuche and tvHuanche show the pickup and
 * return addresses chosen through llQuche and llHuanche; etQuche and etHuanche hold their details.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type matches the cast in bind, so a layout whose
   * root is not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAddressBack;

  @NonNull
  public final TextView addAddressFrom;

  @NonNull
  public final EditText addAddressInputName;

  @NonNull
  public final EditText addAddressInputPhone;

  @NonNull
  public final TextView addAddressInputRegion;

  @NonNull
  public final TextView addAddressToAdd;

  @NonNull
  public final EditText etHuanche;

  @NonNull
  public final EditText etQuche;

  @NonNull
  public final LinearLayout llHuanche;

  @NonNull
  public final LinearLayout llQuche;

  @NonNull
  public final TextView tvHuanche;

  @NonNull
  public final TextView tvQuche;

  private ActivityAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAddressBack, @NonNull TextView addAddressFrom,
      @NonNull EditText addAddressInputName, @NonNull EditText addAddressInputPhone,
      @NonNull TextView addAddressInputRegion, @NonNull TextView addAddressToAdd,
      @NonNull EditText etHuanche, @NonNull EditText etQuche, @NonNull LinearLayout llHuanche,
      @NonNull LinearLayout llQuche, @NonNull TextView tvHuanche, @NonNull TextView tvQuche) {
    this.rootView = rootView;
    this.addAddressBack = addAddressBack;
    this.addAddressFrom = addAddressFrom;
    this.addAddressInputName = addAddressInputName;
    this.addAddressInputPhone = addAddressInputPhone;
    this.addAddressInputRegion = addAddressInputRegion;
    this.addAddressToAdd = addAddressToAdd;
    this.etHuanche = etHuanche;
    this.etQuche = etQuche;
    this.llHuanche = llHuanche;
    this.llQuche = llQuche;
    this.tvHuanche = tvHuanche;
    this.tvQuche = tvQuche;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false is used only to build the root's LayoutParams. In
   * that case the caller adds the view itself.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the layout's root, then attaches by hand if asked.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      // After this the root has a parent, so adding it to another ViewGroup throws
      // IllegalStateException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Every failed check breaks out of this block with id still set. The block ends in a return,
    // so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.add_address_back;
      // The result is cast to the variable's type on assignment. A view of the wrong class under
      // this ID throws ClassCastException rather than the missing-view error.
      ImageView addAddressBack = rootView.findViewById(id);
      if (addAddressBack == null) {
        break missingId;
      }

      id = R.id.add_address_from;
      TextView addAddressFrom = rootView.findViewById(id);
      if (addAddressFrom == null) {
        break missingId;
      }

      id = R.id.add_address_input_name;
      EditText addAddressInputName = rootView.findViewById(id);
      if (addAddressInputName == null) {
        break missingId;
      }

      id = R.id.add_address_input_phone;
      EditText addAddressInputPhone = rootView.findViewById(id);
      if (addAddressInputPhone == null) {
        break missingId;
      }

      id = R.id.add_address_input_region;
      TextView addAddressInputRegion = rootView.findViewById(id);
      if (addAddressInputRegion == null) {
        break missingId;
      }

      id = R.id.add_address_to_add;
      TextView addAddressToAdd = rootView.findViewById(id);
      if (addAddressToAdd == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several views are absent: if et_huanche
      // and tv_quche are both missing, the message names et_huanche.
      id = R.id.et_huanche;
      EditText etHuanche = rootView.findViewById(id);
      if (etHuanche == null) {
        break missingId;
      }

      id = R.id.et_quche;
      EditText etQuche = rootView.findViewById(id);
      if (etQuche == null) {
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

      id = R.id.tv_huanche;
      TextView tvHuanche = rootView.findViewById(id);
      if (tvHuanche == null) {
        break missingId;
      }

      id = R.id.tv_quche;
      TextView tvQuche = rootView.findViewById(id);
      if (tvQuche == null) {
        break missingId;
      }

      // Reached only when all views were found. The root must be a ConstraintLayout.
      return new ActivityAddAddressBinding((ConstraintLayout) rootView, addAddressBack,
          addAddressFrom, addAddressInputName, addAddressInputPhone, addAddressInputRegion,
          addAddressToAdd, etHuanche, etQuche, llHuanche, llQuche, tvHuanche, tvQuche);
    }
    // id is the first ID, in lookup order, whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, for example com.kt.car:id/tv_quche, so
    // the message names the layout ID rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
