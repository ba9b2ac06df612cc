/*
 * Binds R.layout.fragment_home, a ConstraintLayout root with ten required views: a Banner, a
 * SmartRefreshLayout, two RecyclerViews, four ImageViews and two TextViews. inflate builds the
 * tree and passes the root to bind, which looks up each view by ID in a fixed order. The binding
 * is created only if all ten are found; otherwise a NullPointerException names the first missing
 * ID. Callers that already hold an inflated home layout can call bind directly.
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
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the banner library's Banner class. The view under home_banner must be a Banner, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final RecyclerView homeCarList;

  @NonNull
  public final ImageView homeHotCarTitle;

  @NonNull
  public final ImageView homeImgUnblock;

  @NonNull
  public final ImageView homeImgYuxing;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final RecyclerView homeSortEnter;

  @NonNull
  public final TextView homeTextChangxingTitle;

  @NonNull
  public final TextView homeTextYuxiangTitle;

  @NonNull
  public final ImageView homeTopLogo;

  /**
   * Parameter order matches the field order and the lookup order in bind, which is the only
   * caller.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner homeBanner,
      @NonNull RecyclerView homeCarList, @NonNull ImageView homeHotCarTitle,
      @NonNull ImageView homeImgUnblock, @NonNull ImageView homeImgYuxing,
      @NonNull SmartRefreshLayout homeRefreshLayout, @NonNull RecyclerView homeSortEnter,
      @NonNull TextView homeTextChangxingTitle, @NonNull TextView homeTextYuxiangTitle,
      @NonNull ImageView homeTopLogo) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.homeCarList = homeCarList;
    this.homeHotCarTitle = homeHotCarTitle;
    this.homeImgUnblock = homeImgUnblock;
    this.homeImgYuxing = homeImgYuxing;
    this.homeRefreshLayout = homeRefreshLayout;
    this.homeSortEnter = homeSortEnter;
    this.homeTextChangxingTitle = homeTextChangxingTitle;
    this.homeTextYuxiangTitle = homeTextYuxiangTitle;
    this.homeTopLogo = homeTopLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), for callers with no container to size or attach
   * against.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params. Attaching is a separate addView when
   * attachToParent is true, and a null parent then throws.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Across ten lookups, id records which one is running. For example, if home_img_yuxing is
    // missing, the first four succeed and the fifth breaks out with id holding
    // R.id.home_img_yuxing, so the remaining five are never searched.
    missingId: {
      id = R.id.home_banner;
      Banner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_car_list;
      RecyclerView homeCarList = rootView.findViewById(id);
      if (homeCarList == null) {
        break missingId;
      }

      id = R.id.home_hot_car_title;
      ImageView homeHotCarTitle = rootView.findViewById(id);
      if (homeHotCarTitle == null) {
        break missingId;
      }

      id = R.id.home_img_unblock;
      ImageView homeImgUnblock = rootView.findViewById(id);
      if (homeImgUnblock == null) {
        break missingId;
      }

      id = R.id.home_img_yuxing;
      ImageView homeImgYuxing = rootView.findViewById(id);
      if (homeImgYuxing == null) {
        break missingId;
      }

      id = R.id.home_refresh_layout;
      SmartRefreshLayout homeRefreshLayout = rootView.findViewById(id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.home_sort_enter;
      RecyclerView homeSortEnter = rootView.findViewById(id);
      if (homeSortEnter == null) {
        break missingId;
      }

      id = R.id.home_text_changxing_title;
      TextView homeTextChangxingTitle = rootView.findViewById(id);
      if (homeTextChangxingTitle == null) {
        break missingId;
      }

      id = R.id.home_text_yuxiang_title;
      TextView homeTextYuxiangTitle = rootView.findViewById(id);
      if (homeTextYuxiangTitle == null) {
        break missingId;
      }

      id = R.id.home_top_logo;
      ImageView homeTopLogo = rootView.findViewById(id);
      if (homeTopLogo == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The root must be a ConstraintLayout for this
      // cast.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeBanner, homeCarList,
          homeHotCarTitle, homeImgUnblock, homeImgYuxing, homeRefreshLayout, homeSortEnter,
          homeTextChangxingTitle, homeTextYuxiangTitle, homeTopLogo);
    }
    // The exception message appends the resource name from getResourceName to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
