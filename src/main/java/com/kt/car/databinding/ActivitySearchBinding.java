/*
 * Binds the activity_search layout, holding its back image, text input, list, SmartRefreshLayout
 * container and a text view alongside the ConstraintLayout root. inflate builds the tree and
 * passes the root to bind, which returns a holder only if all five children are found, so every
 * field is non-null for callers.
 */
package com.kt.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kt.car.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final EditText searchEditTextView;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SmartRefreshLayout searchToRefresh;

  @NonNull
  public final TextView searchToSearch;

  /**
   * Called only from bind once every lookup has succeeded; the references are stored as given.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchBack,
      @NonNull EditText searchEditTextView, @NonNull RecyclerView searchList,
      @NonNull SmartRefreshLayout searchToRefresh, @NonNull TextView searchToSearch) {
    this.rootView = rootView;
    this.searchBack = searchBack;
    this.searchEditTextView = searchEditTextView;
    this.searchList = searchList;
    this.searchToRefresh = searchToRefresh;
    this.searchToSearch = searchToSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives back the new root with LayoutParams from
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.search_back;
      // Each lookup is cast to the declared field type, so an ID bound to a different widget class
      // throws ClassCastException rather than reaching the missing-view message.
      ImageView searchBack = rootView.findViewById(id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_edit_text_view;
      EditText searchEditTextView = rootView.findViewById(id);
      if (searchEditTextView == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_to_refresh;
      SmartRefreshLayout searchToRefresh = rootView.findViewById(id);
      if (searchToRefresh == null) {
        break missingId;
      }

      id = R.id.search_to_search;
      TextView searchToSearch = rootView.findViewById(id);
      if (searchToSearch == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, searchBack, searchEditTextView,
          searchList, searchToRefresh, searchToSearch);
    }
    // Example: a layout without search_list breaks with id equal to R.id.search_list, so the
    // message ends in id/search_list and search_to_refresh is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
