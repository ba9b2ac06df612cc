/*
 * Binds R.layout.fragment_garage, a ConstraintLayout root with seven required views: two
 * ImageViews, two RecyclerViews, a SmartRefreshLayout, a TextView and a plain View. inflate builds
 * the tree from the layout and hands it to bind. bind finds each view by ID in a fixed order, then
 * either returns a binding holding all seven or throws NullPointerException naming the first
 * absent ID. The fields are final, so a binding refers to the same view objects for as long as it
 * is kept.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGarageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView garageBack;

  @NonNull
  public final RecyclerView garageCarList;

  @NonNull
  public final SmartRefreshLayout garageCarListRefresh;

  /**
   * Declared as TextView, so only the TextView API is exposed through this field without a cast.
   */
  @NonNull
  public final TextView garageSearchEditTextView;

  @NonNull
  public final ImageView garageSearchIcon;

  @NonNull
  public final RecyclerView garageSortList;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View garageTopBg;

  /**
   * Private. bind is the only caller and passes views it has already null-checked, in the same
   * order as these parameters.
   */
  private FragmentGarageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView garageBack,
      @NonNull RecyclerView garageCarList, @NonNull SmartRefreshLayout garageCarListRefresh,
      @NonNull TextView garageSearchEditTextView, @NonNull ImageView garageSearchIcon,
      @NonNull RecyclerView garageSortList, @NonNull View garageTopBg) {
    this.rootView = rootView;
    this.garageBack = garageBack;
    this.garageCarList = garageCarList;
    this.garageCarListRefresh = garageCarListRefresh;
    this.garageSearchEditTextView = garageSearchEditTextView;
    this.garageSearchIcon = garageSearchIcon;
    this.garageSortList = garageSortList;
    this.garageTopBg = garageTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached. A true attachToParent then adds it with
   * addView, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that came back null.
    // For instance, with garage_sort_list absent, the first five lookups succeed, the sixth fails,
    // and garage_top_bg is not searched.
    missingId: {
      id = R.id.garage_back;
      ImageView garageBack = rootView.findViewById(id);
      if (garageBack == null) {
        break missingId;
      }

      id = R.id.garage_car_list;
      RecyclerView garageCarList = rootView.findViewById(id);
      if (garageCarList == null) {
        break missingId;
      }

      id = R.id.garage_car_list_refresh;
      SmartRefreshLayout garageCarListRefresh = rootView.findViewById(id);
      if (garageCarListRefresh == null) {
        break missingId;
      }

      id = R.id.garage_search_edit_text_view;
      TextView garageSearchEditTextView = rootView.findViewById(id);
      if (garageSearchEditTextView == null) {
        break missingId;
      }

      id = R.id.garage_search_icon;
      ImageView garageSearchIcon = rootView.findViewById(id);
      if (garageSearchIcon == null) {
        break missingId;
      }

      id = R.id.garage_sort_list;
      RecyclerView garageSortList = rootView.findViewById(id);
      if (garageSortList == null) {
        break missingId;
      }

      id = R.id.garage_top_bg;
      View garageTopBg = rootView.findViewById(id);
      if (garageTopBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new FragmentGarageBinding((ConstraintLayout) rootView, garageBack, garageCarList,
          garageCarListRefresh, garageSearchEditTextView, garageSearchIcon, garageSortList,
          garageTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
