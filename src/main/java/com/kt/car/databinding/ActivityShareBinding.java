/*
 * Holds typed references to the views of the activity_share layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, and a caller holding an already inflated
 * root can call bind directly. bind looks up all twelve child views by id and calls the private
 * constructor only when every one is found. A binding therefore exists only with every field
 * filled, so its public fields can be read without null checks.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareBack;

  @NonNull
  public final View shareBg;

  @NonNull
  public final TextView shareHistoryHint;

  @NonNull
  public final RecyclerView shareHistoryList;

  @NonNull
  public final SmartRefreshLayout shareHistoryRefreshLayout;

  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final TextView shareMoney;

  @NonNull
  public final TextView shareMoneyHint;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final Button shareToShare;

  @NonNull
  public final TextView shareWithdrawDetails;

  @NonNull
  public final TextView shareWithdrawMoney;

  /**
   * Only bind calls this constructor, and only after each lookup has returned a non-null view, so
   * every field is set once and never holds null.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView shareBack,
      @NonNull View shareBg, @NonNull TextView shareHistoryHint,
      @NonNull RecyclerView shareHistoryList, @NonNull SmartRefreshLayout shareHistoryRefreshLayout,
      @NonNull AppCompatImageView shareImg, @NonNull TextView shareMoney,
      @NonNull TextView shareMoneyHint, @NonNull TextView shareTitle, @NonNull Button shareToShare,
      @NonNull TextView shareWithdrawDetails, @NonNull TextView shareWithdrawMoney) {
    this.rootView = rootView;
    this.shareBack = shareBack;
    this.shareBg = shareBg;
    this.shareHistoryHint = shareHistoryHint;
    this.shareHistoryList = shareHistoryList;
    this.shareHistoryRefreshLayout = shareHistoryRefreshLayout;
    this.shareImg = shareImg;
    this.shareMoney = shareMoney;
    this.shareMoneyHint = shareMoneyHint;
    this.shareTitle = shareTitle;
    this.shareToShare = shareToShare;
    this.shareWithdrawDetails = shareWithdrawDetails;
    this.shareWithdrawMoney = shareWithdrawMoney;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent is used only to build the root's
    // layout parameters, and attaching is done by hand below, so bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id always holds the id being tried, so after a break it names the first missing view.
    // Example: if share_back is found but share_bg is not, the break happens with id equal to
    // R.id.share_bg, and the ten later lookups never run.
    missingId: {
      id = R.id.share_back;
      // findViewById checks rootView and its descendants; a view with this id that is not an
      // ImageView fails the assignment with ClassCastException instead of yielding null.
      ImageView shareBack = rootView.findViewById(id);
      if (shareBack == null) {
        break missingId;
      }

      id = R.id.share_bg;
      View shareBg = rootView.findViewById(id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.share_history_hint;
      TextView shareHistoryHint = rootView.findViewById(id);
      if (shareHistoryHint == null) {
        break missingId;
      }

      id = R.id.share_history_list;
      RecyclerView shareHistoryList = rootView.findViewById(id);
      if (shareHistoryList == null) {
        break missingId;
      }

      id = R.id.share_history_refresh_layout;
      SmartRefreshLayout shareHistoryRefreshLayout = rootView.findViewById(id);
      if (shareHistoryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.share_img;
      AppCompatImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_money;
      TextView shareMoney = rootView.findViewById(id);
      if (shareMoney == null) {
        break missingId;
      }

      id = R.id.share_money_hint;
      TextView shareMoneyHint = rootView.findViewById(id);
      if (shareMoneyHint == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_to_share;
      Button shareToShare = rootView.findViewById(id);
      if (shareToShare == null) {
        break missingId;
      }

      id = R.id.share_withdraw_details;
      TextView shareWithdrawDetails = rootView.findViewById(id);
      if (shareWithdrawDetails == null) {
        break missingId;
      }

      id = R.id.share_withdraw_money;
      TextView shareWithdrawMoney = rootView.findViewById(id);
      if (shareWithdrawMoney == null) {
        break missingId;
      }

      return new ActivityShareBinding((ConstraintLayout) rootView, shareBack, shareBg,
          shareHistoryHint, shareHistoryList, shareHistoryRefreshLayout, shareImg, shareMoney,
          shareMoneyHint, shareTitle, shareToShare, shareWithdrawDetails, shareWithdrawMoney);
    }
    // Turns the numeric id into its resource name, of the form package:id/share_bg, so the error
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
