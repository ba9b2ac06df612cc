/*
 * Wraps the inflated activity_place_order layout in an object that holds a typed, final reference
 * to its root ConstraintLayout and to each child view the screen uses, so callers reach views
 * through fields instead of repeated lookups. Control enters through inflate, which builds the
 * view tree and hands its root to bind, or through bind directly when a tree already exists. bind
 * resolves every id under that root in one fixed order. It calls the private constructor only when
 * all of them were found; otherwise it throws, naming the first id that was absent. No view is
 * configured here, so listeners, adapters and text are left to the caller.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

/**
 * Instances come only from bind or the two inflate overloads, because the constructor is private,
 * so every instance carries 40 non-null child references plus the root, each fixed for the life of
 * the object. The binding keeps no state of its own: a field gives the view itself, so text or
 * checked state is whatever the view holds at the moment it is read.
 */
public final class ActivityPlaceOrderBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout, and stays private so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carDetailAddress;

  @NonNull
  public final ImageView carDetailBack;

  @NonNull
  public final TextView carDetailCarDate;

  /**
   * 单车图片
   */
  @NonNull
  public final RecyclerView carDetailCarImageList;

  /**
   * Typed CheckBox because bind assigns the lookup result to that type; if the layout's view with
   * this id is not a CheckBox, bind fails with a ClassCastException rather than returning a
   * binding.
   */
  @NonNull
  public final CheckBox carDetailCb;

  /**
   * ---------------------------------------------------------------（分割线）
   */
  @NonNull
  public final View carDetailDivider;

  /**
   * The divider fields are plain View, so only the base View API, such as visibility, is available
   * on them without a cast.
   */
  @NonNull
  public final View carDetailDivider02;

  @NonNull
  public final View carDetailDivider03;

  @NonNull
  public final View carDetailDivider04;

  /**
   * 单车图片
   */
  @NonNull
  public final TextView carDetailImageTitle;

  /**
   * 真实价格
   */
  @NonNull
  public final TextView carDetailInfoRealPrice;

  /**
   * 真实价格单位
   */
  @NonNull
  public final TextView carDetailInfoRealPriceUnit;

  /**
   * Declared as TextView, so the EditText-only API is not reachable through it; changing this
   * widget's type in the layout means changing this field, the constructor parameter and the
   * matching local in bind together.
   */
  @NonNull
  public final TextView carDetailInputScore;

  /**
   * 还车时间
   */
  @NonNull
  public final TextView carDetailReturnCarDate;

  @NonNull
  public final TextView carDetailReturnCarDateHint;

  @NonNull
  public final TextView carDetailScoreOrderMoney;

  @NonNull
  public final LinearLayout carDetailScoreOrderScoreWrapper;

  /**
   * 使用积分预下单
   */
  @NonNull
  public final RelativeLayout carDetailScorePlaceOrderWrapper;

  @NonNull
  public final TextView carDetailScoreUse;

  @NonNull
  public final TextView carDetailUseCarDateHint;

  @NonNull
  public final TextView carDetailUseDays;

  @NonNull
  public final TextView carDetailUseDaysHint;

  /**
   * The only EditText among the fields; its text is read from the view on each call, since nothing
   * is copied into the binding.
   */
  @NonNull
  public final EditText carDetailUserComment;

  @NonNull
  public final TextView carDetailUserCommentHint;

  @NonNull
  public final TextView carDetailVipPriceSymbol;

  @NonNull
  public final TextView itemAddressDetailAddressHuan;

  @NonNull
  public final TextView itemAddressDetailAddressQu;

  /**
   * vip指导价
   */
  @NonNull
  public final TextView itemCarInfoVipPrice;

  /**
   * 地址
   */
  @NonNull
  public final LinearLayout llItemAddressDetailAddress;

  /**
   * Neither list gets an adapter or layout manager here; the caller must attach both before the
   * list can show items.
   */
  @NonNull
  public final RecyclerView orderAdditionalMoney;

  @NonNull
  public final RecyclerView orderReduceFree;

  @NonNull
  public final ImageView placeOrderCarImg;

  @NonNull
  public final TextView placeOrderCarName;

  @NonNull
  public final TextView placeOrderCarRealPriceSymbol;

  @NonNull
  public final TextView placeOrderId;

  @NonNull
  public final TextView placeOrderTitle;

  @NonNull
  public final TextView placeOrderToSubmit;

  @NonNull
  public final TextView placeOrderTotalMoney;

  @NonNull
  public final TextView useScoreHint;

  /**
   * Resolved by id under the root, whereas rootView is the root itself cast in bind; getRoot
   * returns rootView, not this field.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Takes the root and each child in the exact order bind passes them. Since most parameters share
   * the type TextView, swapping two arguments still compiles and silently puts the wrong view in a
   * field, so edits here and in bind's call must stay in step.
   */
  private ActivityPlaceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carDetailAddress, @NonNull ImageView carDetailBack,
      @NonNull TextView carDetailCarDate, @NonNull RecyclerView carDetailCarImageList,
      @NonNull CheckBox carDetailCb, @NonNull View carDetailDivider, @NonNull View carDetailDivider02,
      @NonNull View carDetailDivider03, @NonNull View carDetailDivider04,
      @NonNull TextView carDetailImageTitle, @NonNull TextView carDetailInfoRealPrice,
      @NonNull TextView carDetailInfoRealPriceUnit, @NonNull TextView carDetailInputScore,
      @NonNull TextView carDetailReturnCarDate, @NonNull TextView carDetailReturnCarDateHint,
      @NonNull TextView carDetailScoreOrderMoney,
      @NonNull LinearLayout carDetailScoreOrderScoreWrapper,
      @NonNull RelativeLayout carDetailScorePlaceOrderWrapper, @NonNull TextView carDetailScoreUse,
      @NonNull TextView carDetailUseCarDateHint, @NonNull TextView carDetailUseDays,
      @NonNull TextView carDetailUseDaysHint, @NonNull EditText carDetailUserComment,
      @NonNull TextView carDetailUserCommentHint, @NonNull TextView carDetailVipPriceSymbol,
      @NonNull TextView itemAddressDetailAddressHuan,
      @NonNull TextView itemAddressDetailAddressQu, @NonNull TextView itemCarInfoVipPrice,
      @NonNull LinearLayout llItemAddressDetailAddress,
      @NonNull RecyclerView orderAdditionalMoney, @NonNull RecyclerView orderReduceFree,
      @NonNull ImageView placeOrderCarImg, @NonNull TextView placeOrderCarName,
      @NonNull TextView placeOrderCarRealPriceSymbol, @NonNull TextView placeOrderId,
      @NonNull TextView placeOrderTitle, @NonNull TextView placeOrderToSubmit,
      @NonNull TextView placeOrderTotalMoney, @NonNull TextView useScoreHint,
      @NonNull ConstraintLayout wrapper) {
    // Plain assignments only: the constructor neither checks for null nor touches the views,
    // relying on bind having already rejected any missing one.
    this.rootView = rootView;
    this.carDetailAddress = carDetailAddress;
    this.carDetailBack = carDetailBack;
    this.carDetailCarDate = carDetailCarDate;
    this.carDetailCarImageList = carDetailCarImageList;
    this.carDetailCb = carDetailCb;
    this.carDetailDivider = carDetailDivider;
    this.carDetailDivider02 = carDetailDivider02;
    this.carDetailDivider03 = carDetailDivider03;
    this.carDetailDivider04 = carDetailDivider04;
    this.carDetailImageTitle = carDetailImageTitle;
    this.carDetailInfoRealPrice = carDetailInfoRealPrice;
    this.carDetailInfoRealPriceUnit = carDetailInfoRealPriceUnit;
    this.carDetailInputScore = carDetailInputScore;
    this.carDetailReturnCarDate = carDetailReturnCarDate;
    this.carDetailReturnCarDateHint = carDetailReturnCarDateHint;
    this.carDetailScoreOrderMoney = carDetailScoreOrderMoney;
    this.carDetailScoreOrderScoreWrapper = carDetailScoreOrderScoreWrapper;
    this.carDetailScorePlaceOrderWrapper = carDetailScorePlaceOrderWrapper;
    this.carDetailScoreUse = carDetailScoreUse;
    this.carDetailUseCarDateHint = carDetailUseCarDateHint;
    this.carDetailUseDays = carDetailUseDays;
    this.carDetailUseDaysHint = carDetailUseDaysHint;
    this.carDetailUserComment = carDetailUserComment;
    this.carDetailUserCommentHint = carDetailUserCommentHint;
    this.carDetailVipPriceSymbol = carDetailVipPriceSymbol;
    this.itemAddressDetailAddressHuan = itemAddressDetailAddressHuan;
    this.itemAddressDetailAddressQu = itemAddressDetailAddressQu;
    this.itemCarInfoVipPrice = itemCarInfoVipPrice;
    this.llItemAddressDetailAddress = llItemAddressDetailAddress;
    this.orderAdditionalMoney = orderAdditionalMoney;
    this.orderReduceFree = orderReduceFree;
    this.placeOrderCarImg = placeOrderCarImg;
    this.placeOrderCarName = placeOrderCarName;
    this.placeOrderCarRealPriceSymbol = placeOrderCarRealPriceSymbol;
    this.placeOrderId = placeOrderId;
    this.placeOrderTitle = placeOrderTitle;
    this.placeOrderToSubmit = placeOrderToSubmit;
    this.placeOrderTotalMoney = placeOrderTotalMoney;
    this.useScoreHint = useScoreHint;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the inflated layout root; with
    // true it would return the parent instead, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      // Adding the root after inflation has the same end result as attaching during it, while root
      // keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    // Lookups run against the new root only, so a view outside this layout is not found even after
    // the root is attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error below.
    int id;
    // The labeled block is a single exit. Every failed check leaves it by break, which skips the
    // constructor call and falls through to the error code after it.
    missingId: {
      id = R.id.car_detail_address;
      TextView carDetailAddress = rootView.findViewById(id);
      if (carDetailAddress == null) {
        break missingId;
      }

      id = R.id.car_detail_back;
      ImageView carDetailBack = rootView.findViewById(id);
      if (carDetailBack == null) {
        break missingId;
      }

      id = R.id.car_detail_car_date;
      TextView carDetailCarDate = rootView.findViewById(id);
      if (carDetailCarDate == null) {
        break missingId;
      }

      id = R.id.car_detail_car_image_list;
      RecyclerView carDetailCarImageList = rootView.findViewById(id);
      if (carDetailCarImageList == null) {
        break missingId;
      }

      id = R.id.car_detail_cb;
      CheckBox carDetailCb = rootView.findViewById(id);
      if (carDetailCb == null) {
        break missingId;
      }

      // The dividers are read as plain View, so any widget type under these ids passes the lookup.
      id = R.id.car_detail_divider;
      View carDetailDivider = rootView.findViewById(id);
      if (carDetailDivider == null) {
        break missingId;
      }

      id = R.id.car_detail_divider_02;
      View carDetailDivider02 = rootView.findViewById(id);
      if (carDetailDivider02 == null) {
        break missingId;
      }

      id = R.id.car_detail_divider_03;
      View carDetailDivider03 = rootView.findViewById(id);
      if (carDetailDivider03 == null) {
        break missingId;
      }

      id = R.id.car_detail_divider_04;
      View carDetailDivider04 = rootView.findViewById(id);
      if (carDetailDivider04 == null) {
        break missingId;
      }

      id = R.id.car_detail_image_title;
      TextView carDetailImageTitle = rootView.findViewById(id);
      if (carDetailImageTitle == null) {
        break missingId;
      }

      id = R.id.car_detail_info_real_price;
      TextView carDetailInfoRealPrice = rootView.findViewById(id);
      if (carDetailInfoRealPrice == null) {
        break missingId;
      }

      id = R.id.car_detail_info_real_price_unit;
      TextView carDetailInfoRealPriceUnit = rootView.findViewById(id);
      if (carDetailInfoRealPriceUnit == null) {
        break missingId;
      }

      id = R.id.car_detail_input_score;
      TextView carDetailInputScore = rootView.findViewById(id);
      if (carDetailInputScore == null) {
        break missingId;
      }

      id = R.id.car_detail_return_car_date;
      TextView carDetailReturnCarDate = rootView.findViewById(id);
      if (carDetailReturnCarDate == null) {
        break missingId;
      }

      id = R.id.car_detail_return_car_date_hint;
      TextView carDetailReturnCarDateHint = rootView.findViewById(id);
      if (carDetailReturnCarDateHint == null) {
        break missingId;
      }

      id = R.id.car_detail_score_order_money;
      TextView carDetailScoreOrderMoney = rootView.findViewById(id);
      if (carDetailScoreOrderMoney == null) {
        break missingId;
      }

      // The two score wrappers differ in container type, LinearLayout here and RelativeLayout
      // next, and each must match its layout tag for the assignment to succeed.
      id = R.id.car_detail_score_order_score_wrapper;
      LinearLayout carDetailScoreOrderScoreWrapper = rootView.findViewById(id);
      if (carDetailScoreOrderScoreWrapper == null) {
        break missingId;
      }

      id = R.id.car_detail_score_place_order_wrapper;
      RelativeLayout carDetailScorePlaceOrderWrapper = rootView.findViewById(id);
      if (carDetailScorePlaceOrderWrapper == null) {
        break missingId;
      }

      id = R.id.car_detail_score_use;
      TextView carDetailScoreUse = rootView.findViewById(id);
      if (carDetailScoreUse == null) {
        break missingId;
      }

      id = R.id.car_detail_use_car_date_hint;
      TextView carDetailUseCarDateHint = rootView.findViewById(id);
      if (carDetailUseCarDateHint == null) {
        break missingId;
      }

      id = R.id.car_detail_use_days;
      TextView carDetailUseDays = rootView.findViewById(id);
      if (carDetailUseDays == null) {
        break missingId;
      }

      id = R.id.car_detail_use_days_hint;
      TextView carDetailUseDaysHint = rootView.findViewById(id);
      if (carDetailUseDaysHint == null) {
        break missingId;
      }

      id = R.id.car_detail_user_comment;
      EditText carDetailUserComment = rootView.findViewById(id);
      if (carDetailUserComment == null) {
        break missingId;
      }

      id = R.id.car_detail_user_comment_hint;
      TextView carDetailUserCommentHint = rootView.findViewById(id);
      if (carDetailUserCommentHint == null) {
        break missingId;
      }

      id = R.id.car_detail_vip_price_symbol;
      TextView carDetailVipPriceSymbol = rootView.findViewById(id);
      if (carDetailVipPriceSymbol == null) {
        break missingId;
      }

      id = R.id.item_address_detail_address_huan;
      TextView itemAddressDetailAddressHuan = rootView.findViewById(id);
      if (itemAddressDetailAddressHuan == null) {
        break missingId;
      }

      id = R.id.item_address_detail_address_qu;
      TextView itemAddressDetailAddressQu = rootView.findViewById(id);
      if (itemAddressDetailAddressQu == null) {
        break missingId;
      }

      id = R.id.item_car_info_vip_price;
      TextView itemCarInfoVipPrice = rootView.findViewById(id);
      if (itemCarInfoVipPrice == null) {
        break missingId;
      }

      id = R.id.ll_item_address_detail_address;
      LinearLayout llItemAddressDetailAddress = rootView.findViewById(id);
      if (llItemAddressDetailAddress == null) {
        break missingId;
      }

      id = R.id.order_additional_money;
      RecyclerView orderAdditionalMoney = rootView.findViewById(id);
      if (orderAdditionalMoney == null) {
        break missingId;
      }

      id = R.id.order_reduce_free;
      RecyclerView orderReduceFree = rootView.findViewById(id);
      if (orderReduceFree == null) {
        break missingId;
      }

      id = R.id.place_order_car_img;
      ImageView placeOrderCarImg = rootView.findViewById(id);
      if (placeOrderCarImg == null) {
        break missingId;
      }

      id = R.id.place_order_car_name;
      TextView placeOrderCarName = rootView.findViewById(id);
      if (placeOrderCarName == null) {
        break missingId;
      }

      id = R.id.place_order_car_real_price_symbol;
      TextView placeOrderCarRealPriceSymbol = rootView.findViewById(id);
      if (placeOrderCarRealPriceSymbol == null) {
        break missingId;
      }

      id = R.id.place_order_id;
      TextView placeOrderId = rootView.findViewById(id);
      if (placeOrderId == null) {
        break missingId;
      }

      id = R.id.place_order_title;
      TextView placeOrderTitle = rootView.findViewById(id);
      if (placeOrderTitle == null) {
        break missingId;
      }

      id = R.id.place_order_to_submit;
      TextView placeOrderToSubmit = rootView.findViewById(id);
      if (placeOrderToSubmit == null) {
        break missingId;
      }

      id = R.id.place_order_total_money;
      TextView placeOrderTotalMoney = rootView.findViewById(id);
      if (placeOrderTotalMoney == null) {
        break missingId;
      }

      id = R.id.use_score_hint;
      TextView useScoreHint = rootView.findViewById(id);
      if (useScoreHint == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every id before it was found non-null.
      id = R.id.wrapper;
      ConstraintLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a layout whose top view
      // is not a ConstraintLayout fails only once all lookups have succeeded.
      return new ActivityPlaceOrderBinding((ConstraintLayout) rootView, carDetailAddress,
          carDetailBack, carDetailCarDate, carDetailCarImageList, carDetailCb, carDetailDivider,
          carDetailDivider02, carDetailDivider03, carDetailDivider04, carDetailImageTitle,
          carDetailInfoRealPrice, carDetailInfoRealPriceUnit, carDetailInputScore,
          carDetailReturnCarDate, carDetailReturnCarDateHint, carDetailScoreOrderMoney,
          carDetailScoreOrderScoreWrapper, carDetailScorePlaceOrderWrapper, carDetailScoreUse,
          carDetailUseCarDateHint, carDetailUseDays, carDetailUseDaysHint, carDetailUserComment,
          carDetailUserCommentHint, carDetailVipPriceSymbol, itemAddressDetailAddressHuan,
          itemAddressDetailAddressQu, itemCarInfoVipPrice, llItemAddressDetailAddress,
          orderAdditionalMoney, orderReduceFree, placeOrderCarImg, placeOrderCarName,
          placeOrderCarRealPriceSymbol, placeOrderId, placeOrderTitle, placeOrderToSubmit,
          placeOrderTotalMoney, useScoreHint, wrapper);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form and ending in, for example, id/car_detail_car_date, so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind either returns a binding with every field set or
    // does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
