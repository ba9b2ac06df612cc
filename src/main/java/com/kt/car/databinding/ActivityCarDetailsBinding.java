/*
 * Gives typed, non-null references to the views of the activity_car_details layout, including a
 * carousel view from the youth Banner library. inflate builds the tree and passes its root to
 * bind. bind looks up thirty-two children by ID in a fixed sequence. If every lookup succeeds,
 * bind wraps the children and the ConstraintLayout root in an immutable binding. Otherwise it
 * throws with the resource name of the first view it failed to find. Callers read the public
 * fields directly and use getRoot to display the tree.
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
import com.youth.banner.Banner;

/**
 * Exposes thirty-two child views plus the root. Because of the Banner field, the layout must
 * declare that library class under car_detail_banner.
 */
public final class ActivityCarDetailsBinding implements ViewBinding {
  /**
   * Private and final, and reachable only through getRoot, which returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carDetailBack;

  /**
   * Typed as the library's Banner, so callers can configure the carousel directly without casting.
   */
  @NonNull
  public final Banner carDetailBanner;

  @NonNull
  public final ImageView carDetailBannerFront;

  @NonNull
  public final TextView carDetailContactUs;

  @NonNull
  public final ImageView carDetailDetailsUseCarImg;

  /**
   * Typed as plain View, so any widget class under this ID satisfies bind, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View carDetailDivider;

  @NonNull
  public final TextView carDetailInfoRealPrice;

  @NonNull
  public final TextView carDetailInfoRealPriceUnit;

  @NonNull
  public final TextView carDetailName;

  @NonNull
  public final TextView carDetailOrder;

  @NonNull
  public final TextView carDetailRealPriceSymbol;

  @NonNull
  public final TextView carDetailTitle;

  @NonNull
  public final TextView carDetailVipPriceSymbol;

  @NonNull
  public final LinearLayout carDetailsBottomBtn;

  @NonNull
  public final TextView itemCarInfoVipPrice;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final LinearLayout llDepositFree;

  @NonNull
  public final TextView tvBiansuxiang;

  @NonNull
  public final TextView tvChepaihao;

  @NonNull
  public final TextView tvCheshenjiegou;

  @NonNull
  public final TextView tvCheshenyanse;

  @NonNull
  public final TextView tvChesunbaozhengjin;

  @NonNull
  public final TextView tvFadongji;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvKuanshi;

  @NonNull
  public final TextView tvNengyuanleixing;

  @NonNull
  public final TextView tvPailiang;

  @NonNull
  public final TextView tvQudongfangshi;

  @NonNull
  public final TextView tvWeizhangbaozhengjin;

  @NonNull
  public final TextView tvYouhao;

  @NonNull
  public final TextView tvYouxiangtiji;

  @NonNull
  public final TextView tvZuoweishu;

  /**
   * Private, so instances exist only after bind has confirmed that all thirty-three arguments are
   * non-null.
   */
  private ActivityCarDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carDetailBack, @NonNull Banner carDetailBanner,
      @NonNull ImageView carDetailBannerFront, @NonNull TextView carDetailContactUs,
      @NonNull ImageView carDetailDetailsUseCarImg, @NonNull View carDetailDivider,
      @NonNull TextView carDetailInfoRealPrice, @NonNull TextView carDetailInfoRealPriceUnit,
      @NonNull TextView carDetailName, @NonNull TextView carDetailOrder,
      @NonNull TextView carDetailRealPriceSymbol, @NonNull TextView carDetailTitle,
      @NonNull TextView carDetailVipPriceSymbol, @NonNull LinearLayout carDetailsBottomBtn,
      @NonNull TextView itemCarInfoVipPrice, @NonNull LinearLayout llConfig,
      @NonNull LinearLayout llDepositFree, @NonNull TextView tvBiansuxiang,
      @NonNull TextView tvChepaihao, @NonNull TextView tvCheshenjiegou,
      @NonNull TextView tvCheshenyanse, @NonNull TextView tvChesunbaozhengjin,
      @NonNull TextView tvFadongji, @NonNull TextView tvFree, @NonNull TextView tvKuanshi,
      @NonNull TextView tvNengyuanleixing, @NonNull TextView tvPailiang,
      @NonNull TextView tvQudongfangshi, @NonNull TextView tvWeizhangbaozhengjin,
      @NonNull TextView tvYouhao, @NonNull TextView tvYouxiangtiji, @NonNull TextView tvZuoweishu) {
    this.rootView = rootView;
    this.carDetailBack = carDetailBack;
    this.carDetailBanner = carDetailBanner;
    this.carDetailBannerFront = carDetailBannerFront;
    this.carDetailContactUs = carDetailContactUs;
    this.carDetailDetailsUseCarImg = carDetailDetailsUseCarImg;
    this.carDetailDivider = carDetailDivider;
    this.carDetailInfoRealPrice = carDetailInfoRealPrice;
    this.carDetailInfoRealPriceUnit = carDetailInfoRealPriceUnit;
    this.carDetailName = carDetailName;
    this.carDetailOrder = carDetailOrder;
    this.carDetailRealPriceSymbol = carDetailRealPriceSymbol;
    this.carDetailTitle = carDetailTitle;
    this.carDetailVipPriceSymbol = carDetailVipPriceSymbol;
    this.carDetailsBottomBtn = carDetailsBottomBtn;
    this.itemCarInfoVipPrice = itemCarInfoVipPrice;
    this.llConfig = llConfig;
    this.llDepositFree = llDepositFree;
    this.tvBiansuxiang = tvBiansuxiang;
    this.tvChepaihao = tvChepaihao;
    this.tvCheshenjiegou = tvCheshenjiegou;
    this.tvCheshenyanse = tvCheshenyanse;
    this.tvChesunbaozhengjin = tvChesunbaozhengjin;
    this.tvFadongji = tvFadongji;
    this.tvFree = tvFree;
    this.tvKuanshi = tvKuanshi;
    this.tvNengyuanleixing = tvNengyuanleixing;
    this.tvPailiang = tvPailiang;
    this.tvQudongfangshi = tvQudongfangshi;
    this.tvWeizhangbaozhengjin = tvWeizhangbaozhengjin;
    this.tvYouhao = tvYouhao;
    this.tvYouxiangtiji = tvYouxiangtiji;
    this.tvZuoweishu = tvZuoweishu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, which is the same object inflate produced when the
    // binding came from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and its root-level layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // the parent; the parent is used only to generate layout params.
    View root = inflater.inflate(R.layout.activity_car_details, parent, false);
    // A true flag with a null parent fails at addView, because nothing guards it; callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is overwritten before each lookup, so on any break it still names the view just tried.
    // For example, if every view through car_detail_name is found but car_detail_order is missing,
    // the message names car_detail_order.
    missingId: {
      id = R.id.car_detail_back;
      ImageView carDetailBack = rootView.findViewById(id);
      if (carDetailBack == null) {
        break missingId;
      }

      id = R.id.car_detail_banner;
      // findViewById infers its return type from this variable. A view with this ID that is not a
      // Banner therefore throws ClassCastException here instead of producing the missing-view
      // message.
      Banner carDetailBanner = rootView.findViewById(id);
      if (carDetailBanner == null) {
        break missingId;
      }

      id = R.id.car_detail_banner_front;
      ImageView carDetailBannerFront = rootView.findViewById(id);
      if (carDetailBannerFront == null) {
        break missingId;
      }

      id = R.id.car_detail_contact_us;
      TextView carDetailContactUs = rootView.findViewById(id);
      if (carDetailContactUs == null) {
        break missingId;
      }

      id = R.id.car_detail_details_use_car_img;
      ImageView carDetailDetailsUseCarImg = rootView.findViewById(id);
      if (carDetailDetailsUseCarImg == null) {
        break missingId;
      }

      id = R.id.car_detail_divider;
      // Only the presence of this view is checked; since the target type is View, no class
      // requirement applies.
      View carDetailDivider = rootView.findViewById(id);
      if (carDetailDivider == null) {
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

      id = R.id.car_detail_name;
      TextView carDetailName = rootView.findViewById(id);
      if (carDetailName == null) {
        break missingId;
      }

      id = R.id.car_detail_order;
      TextView carDetailOrder = rootView.findViewById(id);
      if (carDetailOrder == null) {
        break missingId;
      }

      id = R.id.car_detail_real_price_symbol;
      TextView carDetailRealPriceSymbol = rootView.findViewById(id);
      if (carDetailRealPriceSymbol == null) {
        break missingId;
      }

      id = R.id.car_detail_title;
      TextView carDetailTitle = rootView.findViewById(id);
      if (carDetailTitle == null) {
        break missingId;
      }

      id = R.id.car_detail_vip_price_symbol;
      TextView carDetailVipPriceSymbol = rootView.findViewById(id);
      if (carDetailVipPriceSymbol == null) {
        break missingId;
      }

      id = R.id.car_details_bottom_btn;
      LinearLayout carDetailsBottomBtn = rootView.findViewById(id);
      if (carDetailsBottomBtn == null) {
        break missingId;
      }

      id = R.id.item_car_info_vip_price;
      TextView itemCarInfoVipPrice = rootView.findViewById(id);
      if (itemCarInfoVipPrice == null) {
        break missingId;
      }

      // Lookups run in ID-name order, not layout order. When several views are missing, only the
      // first in this sequence is reported; if both ll_config and tv_free are absent, the message
      // names ll_config.
      id = R.id.ll_config;
      LinearLayout llConfig = rootView.findViewById(id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_deposit_free;
      LinearLayout llDepositFree = rootView.findViewById(id);
      if (llDepositFree == null) {
        break missingId;
      }

      id = R.id.tv_biansuxiang;
      TextView tvBiansuxiang = rootView.findViewById(id);
      if (tvBiansuxiang == null) {
        break missingId;
      }

      id = R.id.tv_chepaihao;
      TextView tvChepaihao = rootView.findViewById(id);
      if (tvChepaihao == null) {
        break missingId;
      }

      id = R.id.tv_cheshenjiegou;
      TextView tvCheshenjiegou = rootView.findViewById(id);
      if (tvCheshenjiegou == null) {
        break missingId;
      }

      id = R.id.tv_cheshenyanse;
      TextView tvCheshenyanse = rootView.findViewById(id);
      if (tvCheshenyanse == null) {
        break missingId;
      }

      id = R.id.tv_chesunbaozhengjin;
      TextView tvChesunbaozhengjin = rootView.findViewById(id);
      if (tvChesunbaozhengjin == null) {
        break missingId;
      }

      id = R.id.tv_fadongji;
      TextView tvFadongji = rootView.findViewById(id);
      if (tvFadongji == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_kuanshi;
      TextView tvKuanshi = rootView.findViewById(id);
      if (tvKuanshi == null) {
        break missingId;
      }

      id = R.id.tv_nengyuanleixing;
      TextView tvNengyuanleixing = rootView.findViewById(id);
      if (tvNengyuanleixing == null) {
        break missingId;
      }

      id = R.id.tv_pailiang;
      TextView tvPailiang = rootView.findViewById(id);
      if (tvPailiang == null) {
        break missingId;
      }

      id = R.id.tv_qudongfangshi;
      TextView tvQudongfangshi = rootView.findViewById(id);
      if (tvQudongfangshi == null) {
        break missingId;
      }

      id = R.id.tv_weizhangbaozhengjin;
      TextView tvWeizhangbaozhengjin = rootView.findViewById(id);
      if (tvWeizhangbaozhengjin == null) {
        break missingId;
      }

      id = R.id.tv_youhao;
      TextView tvYouhao = rootView.findViewById(id);
      if (tvYouhao == null) {
        break missingId;
      }

      id = R.id.tv_youxiangtiji;
      TextView tvYouxiangtiji = rootView.findViewById(id);
      if (tvYouxiangtiji == null) {
        break missingId;
      }

      // This is the last check; once it passes, all thirty-two children are known to exist.
      id = R.id.tv_zuoweishu;
      TextView tvZuoweishu = rootView.findViewById(id);
      if (tvZuoweishu == null) {
        break missingId;
      }

      // The root cast assumes the top element of the layout is a ConstraintLayout; any other root
      // type throws ClassCastException even though every child was found.
      return new ActivityCarDetailsBinding((ConstraintLayout) rootView, carDetailBack,
          carDetailBanner, carDetailBannerFront, carDetailContactUs, carDetailDetailsUseCarImg,
          carDetailDivider, carDetailInfoRealPrice, carDetailInfoRealPriceUnit, carDetailName,
          carDetailOrder, carDetailRealPriceSymbol, carDetailTitle, carDetailVipPriceSymbol,
          carDetailsBottomBtn, itemCarInfoVipPrice, llConfig, llDepositFree, tvBiansuxiang,
          tvChepaihao, tvCheshenjiegou, tvCheshenyanse, tvChesunbaozhengjin, tvFadongji, tvFree,
          tvKuanshi, tvNengyuanleixing, tvPailiang, tvQudongfangshi, tvWeizhangbaozhengjin,
          tvYouhao, tvYouxiangtiji, tvZuoweishu);
    }
    // Converts the failing numeric ID into its package:type/entry resource name. This call can
    // itself throw if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as an unchecked exception, so no caller ever receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
