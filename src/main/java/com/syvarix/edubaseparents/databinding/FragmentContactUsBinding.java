/*
 * Holds typed references to the views of R.layout.fragment_contact_us, whose root is a
 * LinearLayout, so callers reach its button, two lists, pager indicator, progress bar and text
 * views without lookups of their own. Instances come only from inflate or bind. inflate builds the
 * view tree and hands its root to bind, which finds each child by id in a fixed order, throws on
 * the first one absent, and otherwise passes every view to the private constructor. All fields are
 * final and set once, so a binding describes one inflated tree for its whole lifetime.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;
import com.google.android.material.button.MaterialButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the passed view, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addComplain;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView complainSugRecyclerView;

  @NonNull
  public final TextView filterIcon;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView stdCardRecyclerView;

  @NonNull
  public final FrameLayout userInfoLayout;

  /**
   * Private, so a binding exists only after bind has found every view; it stores the references as
   * given and checks nothing itself.
   */
  private FragmentContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addComplain, @NonNull ImageView arrow,
      @NonNull RecyclerView complainSugRecyclerView, @NonNull TextView filterIcon,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout linearLayout3,
      @NonNull ProgressBar loading, @NonNull TextView noData,
      @NonNull RecyclerView stdCardRecyclerView, @NonNull FrameLayout userInfoLayout) {
    this.rootView = rootView;
    this.addComplain = addComplain;
    this.arrow = arrow;
    this.complainSugRecyclerView = complainSugRecyclerView;
    this.filterIcon = filterIcon;
    this.indicator = indicator;
    this.linearLayout3 = linearLayout3;
    this.loading = loading;
    this.noData = noData;
    this.stdCardRecyclerView = stdCardRecyclerView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, the same
    // as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the inflated root, and bind would then search the wrong tree; passing parent still lets
    // the root take layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, and the steps stop at the first miss; for example, with
    // only the arrow view absent, add_complain is found, id is left as R.id.arrow, and the eight
    // views after it are never searched.
    missingId: {
      id = R.id.add_complain;
      MaterialButton addComplain = ViewBindings.findChildViewById(rootView, id);
      if (addComplain == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.complain_sug_recycler_view;
      RecyclerView complainSugRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complainSugRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      TextView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.std_card_RecyclerView;
      RecyclerView stdCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stdCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      FrameLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new FragmentContactUsBinding((LinearLayout) rootView, addComplain, arrow,
          complainSugRecyclerView, filterIcon, indicator, linearLayout3, loading, noData,
          stdCardRecyclerView, userInfoLayout);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in id/arrow, so
    // the message names the missing view; throwing here means no caller ever receives a binding
    // with an empty field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
