/*
 * Gives typed, non-null references to the six views of the activity_diary layout: a RecyclerView,
 * a CardView, a nested LinearLayout, a ProgressBar and two TextViews. The inflate overloads build
 * the tree and pass its root to bind, which checks each id in order. It returns a new instance
 * only when every view is present and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class ActivityDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView applyFilters;

  @NonNull
  public final RecyclerView diariesList;

  @NonNull
  public final LinearLayout diaryLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView noDiaries;

  @NonNull
  public final TextView singleDateFilter;

  /**
   * Called only by bind, after all six lookups have returned non-null.
   */
  private ActivityDiaryBinding(@NonNull LinearLayout rootView, @NonNull CardView applyFilters,
      @NonNull RecyclerView diariesList, @NonNull LinearLayout diaryLayout,
      @NonNull ProgressBar loading, @NonNull TextView noDiaries,
      @NonNull TextView singleDateFilter) {
    this.rootView = rootView;
    this.applyFilters = applyFilters;
    this.diariesList = diariesList;
    this.diaryLayout = diaryLayout;
    this.loading = loading;
    this.noDiaries = noDiaries;
    this.singleDateFilter = singleDateFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.apply_filters;
      CardView applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.diaries_list;
      RecyclerView diariesList = ViewBindings.findChildViewById(rootView, id);
      if (diariesList == null) {
        break missingId;
      }

      id = R.id.diary_layout;
      LinearLayout diaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_diaries;
      TextView noDiaries = ViewBindings.findChildViewById(rootView, id);
      if (noDiaries == null) {
        break missingId;
      }

      id = R.id.single_date_filter;
      TextView singleDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (singleDateFilter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityDiaryBinding((LinearLayout) rootView, applyFilters, diariesList,
          diaryLayout, loading, noDiaries, singleDateFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
