/*
 * Gives typed access to the thirty-three required child views of the fragment_mine layout, plus
 * its ConstraintLayout root. The inflate overloads create the tree from that layout and always
 * finish in bind. bind searches for each view by ID, in the same order the fields are declared,
 * and passes them all to the private constructor. The first ID that is not found stops the process
 * with an exception naming that resource. Adding or removing a view means changing the field, the
 * constructor parameter and assignment, the lookup, and the constructor call together, keeping
 * their order aligned.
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
import androidx.viewpager.widget.ViewPager;

import com.kt.car.R;

/**
 * Only bind creates instances, so any binding a caller holds has all thirty-three views resolved
 * from one inflated tree.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout earnestMoney;

  @NonNull
  public final ImageView ivCurrentLevel1;

  @NonNull
  public final ImageView ivCurrentLevel2;

  @NonNull
  public final ImageView ivCurrentLevel3;

  @NonNull
  public final ImageView ivCurrentLevel4;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDepositFree;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llVerified;

  @NonNull
  public final LinearLayout mineAbout;

  @NonNull
  public final LinearLayout mineContactUs;

  @NonNull
  public final LinearLayout mineDistributionMoney;

  @NonNull
  public final LinearLayout mineEarnestMoney;

  @NonNull
  public final TextView mineHeader;

  @NonNull
  public final LinearLayout mineIntegral;

  @NonNull
  public final TextView mineNoneVerified;

  @NonNull
  public final LinearLayout mineOrder;

  @NonNull
  public final LinearLayout mineSetting;

  @NonNull
  public final ImageView mineUserHeadIcon;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final TextView mineUserPhone;

  @NonNull
  public final View mineUserVipBg;

  @NonNull
  public final ImageView mineUserVipLogo;

  @NonNull
  public final LinearLayout mineVipLevel;

  @NonNull
  public final TextView mineVipText;

  @NonNull
  public final TextView tvCsbzj;

  @NonNull
  public final TextView tvLevelTip1;

  @NonNull
  public final TextView tvLevelTip2;

  @NonNull
  public final TextView tvLevelTip3;

  @NonNull
  public final TextView tvLevelTip4;

  @NonNull
  public final TextView tvWzbzj;

  @NonNull
  public final TextView tvYue;

  @NonNull
  public final ViewPager vp;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout earnestMoney, @NonNull ImageView ivCurrentLevel1,
      @NonNull ImageView ivCurrentLevel2, @NonNull ImageView ivCurrentLevel3,
      @NonNull ImageView ivCurrentLevel4, @NonNull LinearLayout ll,
      @NonNull LinearLayout llDepositFree, @NonNull LinearLayout llMember,
      @NonNull LinearLayout llVerified, @NonNull LinearLayout mineAbout,
      @NonNull LinearLayout mineContactUs, @NonNull LinearLayout mineDistributionMoney,
      @NonNull LinearLayout mineEarnestMoney, @NonNull TextView mineHeader,
      @NonNull LinearLayout mineIntegral, @NonNull TextView mineNoneVerified,
      @NonNull LinearLayout mineOrder, @NonNull LinearLayout mineSetting,
      @NonNull ImageView mineUserHeadIcon, @NonNull TextView mineUserName,
      @NonNull TextView mineUserPhone, @NonNull View mineUserVipBg,
      @NonNull ImageView mineUserVipLogo, @NonNull LinearLayout mineVipLevel,
      @NonNull TextView mineVipText, @NonNull TextView tvCsbzj, @NonNull TextView tvLevelTip1,
      @NonNull TextView tvLevelTip2, @NonNull TextView tvLevelTip3, @NonNull TextView tvLevelTip4,
      @NonNull TextView tvWzbzj, @NonNull TextView tvYue, @NonNull ViewPager vp) {
    // Each constructor argument goes to the field of the same name. bind passes them in exactly
    // this parameter order, so reordering the parameters without reordering the call would swap
    // views of the same type.
    this.rootView = rootView;
    this.earnestMoney = earnestMoney;
    this.ivCurrentLevel1 = ivCurrentLevel1;
    this.ivCurrentLevel2 = ivCurrentLevel2;
    this.ivCurrentLevel3 = ivCurrentLevel3;
    this.ivCurrentLevel4 = ivCurrentLevel4;
    this.ll = ll;
    this.llDepositFree = llDepositFree;
    this.llMember = llMember;
    this.llVerified = llVerified;
    this.mineAbout = mineAbout;
    this.mineContactUs = mineContactUs;
    this.mineDistributionMoney = mineDistributionMoney;
    this.mineEarnestMoney = mineEarnestMoney;
    this.mineHeader = mineHeader;
    this.mineIntegral = mineIntegral;
    this.mineNoneVerified = mineNoneVerified;
    this.mineOrder = mineOrder;
    this.mineSetting = mineSetting;
    this.mineUserHeadIcon = mineUserHeadIcon;
    this.mineUserName = mineUserName;
    this.mineUserPhone = mineUserPhone;
    this.mineUserVipBg = mineUserVipBg;
    this.mineUserVipLogo = mineUserVipLogo;
    this.mineVipLevel = mineVipLevel;
    this.mineVipText = mineVipText;
    this.tvCsbzj = tvCsbzj;
    this.tvLevelTip1 = tvLevelTip1;
    this.tvLevelTip2 = tvLevelTip2;
    this.tvLevelTip3 = tvLevelTip3;
    this.tvLevelTip4 = tvLevelTip4;
    this.tvWzbzj = tvWzbzj;
    this.tvYue = tvYue;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, not a parent, even when inflate attached it to one.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way LayoutInflater returns the inflated root rather
    // than the parent, and the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block. Because id is assigned just before each lookup,
    // after a break it identifies the first missing view.
    missingId: {
      id = R.id.earnest_money;
      // findViewById searches rootView and everything beneath it. The result is cast to the
      // declared type, so a view with the right ID but the wrong class throws ClassCastException
      // instead of breaking out.
      LinearLayout earnestMoney = rootView.findViewById(id);
      if (earnestMoney == null) {
        break missingId;
      }

      id = R.id.iv_current_level1;
      ImageView ivCurrentLevel1 = rootView.findViewById(id);
      if (ivCurrentLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_current_level2;
      ImageView ivCurrentLevel2 = rootView.findViewById(id);
      if (ivCurrentLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_current_level3;
      ImageView ivCurrentLevel3 = rootView.findViewById(id);
      if (ivCurrentLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_current_level4;
      ImageView ivCurrentLevel4 = rootView.findViewById(id);
      if (ivCurrentLevel4 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_deposit_free;
      LinearLayout llDepositFree = rootView.findViewById(id);
      if (llDepositFree == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_verified;
      LinearLayout llVerified = rootView.findViewById(id);
      if (llVerified == null) {
        break missingId;
      }

      id = R.id.mine_about;
      LinearLayout mineAbout = rootView.findViewById(id);
      if (mineAbout == null) {
        break missingId;
      }

      id = R.id.mine_contact_us;
      LinearLayout mineContactUs = rootView.findViewById(id);
      if (mineContactUs == null) {
        break missingId;
      }

      id = R.id.mine_distribution_money;
      LinearLayout mineDistributionMoney = rootView.findViewById(id);
      if (mineDistributionMoney == null) {
        break missingId;
      }

      id = R.id.mine_earnest_money;
      LinearLayout mineEarnestMoney = rootView.findViewById(id);
      if (mineEarnestMoney == null) {
        break missingId;
      }

      id = R.id.mine_header;
      TextView mineHeader = rootView.findViewById(id);
      if (mineHeader == null) {
        break missingId;
      }

      id = R.id.mine_integral;
      LinearLayout mineIntegral = rootView.findViewById(id);
      if (mineIntegral == null) {
        break missingId;
      }

      id = R.id.mine_none_verified;
      TextView mineNoneVerified = rootView.findViewById(id);
      if (mineNoneVerified == null) {
        break missingId;
      }

      id = R.id.mine_order;
      LinearLayout mineOrder = rootView.findViewById(id);
      if (mineOrder == null) {
        break missingId;
      }

      id = R.id.mine_setting;
      LinearLayout mineSetting = rootView.findViewById(id);
      if (mineSetting == null) {
        break missingId;
      }

      id = R.id.mine_user_head_icon;
      ImageView mineUserHeadIcon = rootView.findViewById(id);
      if (mineUserHeadIcon == null) {
        break missingId;
      }

      id = R.id.mine_user_name;
      TextView mineUserName = rootView.findViewById(id);
      if (mineUserName == null) {
        break missingId;
      }

      id = R.id.mine_user_phone;
      TextView mineUserPhone = rootView.findViewById(id);
      if (mineUserPhone == null) {
        break missingId;
      }

      id = R.id.mine_user_vip_bg;
      // Declared as plain View, so any view class with this ID satisfies the lookup.
      View mineUserVipBg = rootView.findViewById(id);
      if (mineUserVipBg == null) {
        break missingId;
      }

      id = R.id.mine_user_vip_logo;
      ImageView mineUserVipLogo = rootView.findViewById(id);
      if (mineUserVipLogo == null) {
        break missingId;
      }

      id = R.id.mine_vip_level;
      LinearLayout mineVipLevel = rootView.findViewById(id);
      if (mineVipLevel == null) {
        break missingId;
      }

      id = R.id.mine_vip_text;
      TextView mineVipText = rootView.findViewById(id);
      if (mineVipText == null) {
        break missingId;
      }

      id = R.id.tv_csbzj;
      TextView tvCsbzj = rootView.findViewById(id);
      if (tvCsbzj == null) {
        break missingId;
      }

      id = R.id.tv_level_tip1;
      TextView tvLevelTip1 = rootView.findViewById(id);
      if (tvLevelTip1 == null) {
        break missingId;
      }

      id = R.id.tv_level_tip2;
      TextView tvLevelTip2 = rootView.findViewById(id);
      if (tvLevelTip2 == null) {
        break missingId;
      }

      id = R.id.tv_level_tip3;
      TextView tvLevelTip3 = rootView.findViewById(id);
      if (tvLevelTip3 == null) {
        break missingId;
      }

      id = R.id.tv_level_tip4;
      TextView tvLevelTip4 = rootView.findViewById(id);
      if (tvLevelTip4 == null) {
        break missingId;
      }

      id = R.id.tv_wzbzj;
      TextView tvWzbzj = rootView.findViewById(id);
      if (tvWzbzj == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      // Example: if tv_yue is absent, the thirty-one lookups before it succeed, id stays at
      // R.id.tv_yue, and vp is never looked up.
      TextView tvYue = rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have passed.
      return new FragmentMineBinding((ConstraintLayout) rootView, earnestMoney, ivCurrentLevel1,
          ivCurrentLevel2, ivCurrentLevel3, ivCurrentLevel4, ll, llDepositFree, llMember,
          llVerified, mineAbout, mineContactUs, mineDistributionMoney, mineEarnestMoney, mineHeader,
          mineIntegral, mineNoneVerified, mineOrder, mineSetting, mineUserHeadIcon, mineUserName,
          mineUserPhone, mineUserVipBg, mineUserVipLogo, mineVipLevel, mineVipText, tvCsbzj,
          tvLevelTip1, tvLevelTip2, tvLevelTip3, tvLevelTip4, tvWzbzj, tvYue, vp);
    }
    // Reached only through a break. getResourceName yields a name of the form package:id/entry,
    // for instance one ending in id/tv_yue in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException with the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
