/*
 * Gives typed access to the views of the std_detail_view layout. Both inflate overloads inflate it
 * and pass the result to bind, which finds seven required children by ID and wraps them with a
 * LinearLayout root. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that ID, so a returned instance has every field set.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class StdDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView openMenu;

  @NonNull
  public final RecyclerView stdCardRecyclerView;

  @NonNull
  public final FrameLayout userInfoLayout;

  private StdDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBarLayout, @NonNull ImageView backBtn, @NonNull TextView heading,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView openMenu,
      @NonNull RecyclerView stdCardRecyclerView, @NonNull FrameLayout userInfoLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.heading = heading;
    this.indicator = indicator;
    this.openMenu = openMenu;
    this.stdCardRecyclerView = stdCardRecyclerView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static StdDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StdDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root, with parent only
    // supplying LayoutParams; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.std_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StdDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, skipping
    // the return and reaching the throw.
    missingId: {
      id = R.id.appBarLayout;
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.openMenu;
      ImageView openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      // Lookups go in field order, so with several views missing the error reports the earliest,
      // for example back_btn before std_card_RecyclerView.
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

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
      // after all lookups have succeeded.
      return new StdDetailViewBinding((LinearLayout) rootView, appBarLayout, backBtn, heading,
          indicator, openMenu, stdCardRecyclerView, userInfoLayout);
    }
    // Resolves the failing ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
