/*
 * Wraps the item_notice_list layout, a CardView root with one ImageView and one TextView, in an
 * object that exposes both children as final fields. The two inflate methods create the tree and
 * pass it to bind, which checks both ids under the root before building the instance.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;

public final class ItemNoticeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemNoticeImgContent;

  @NonNull
  public final TextView itemNoticeTextContent;

  private ItemNoticeListBinding(@NonNull CardView rootView, @NonNull ImageView itemNoticeImgContent,
      @NonNull TextView itemNoticeTextContent) {
    this.rootView = rootView;
    this.itemNoticeImgContent = itemNoticeImgContent;
    this.itemNoticeTextContent = itemNoticeTextContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The image is looked up first, so if both children are missing the image's id is the one
      // reported.
      id = R.id.item_notice_img_content;
      ImageView itemNoticeImgContent = rootView.findViewById(id);
      if (itemNoticeImgContent == null) {
        break missingId;
      }

      id = R.id.item_notice_text_content;
      TextView itemNoticeTextContent = rootView.findViewById(id);
      if (itemNoticeTextContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemNoticeListBinding((CardView) rootView, itemNoticeImgContent,
          itemNoticeTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
