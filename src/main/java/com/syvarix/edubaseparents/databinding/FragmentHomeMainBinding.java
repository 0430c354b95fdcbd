/*
 * Holds typed references to the views of R.layout.fragment_home_main: several LinearLayout
 * sections, a notice board list with its progress bar and empty text, a student card list with a
 * pager indicator, and a user info frame. inflate builds the tree and hands its root to bind,
 * which finds each child by id in a fixed order, throws on the first one absent, and otherwise
 * passes every view to the private constructor. One field, fragmentContainerViewTag, is not found
 * by id at all but is the root view itself.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentHomeMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and cast from the view bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attendence;

  @NonNull
  public final LinearLayout diary;

  @NonNull
  public final LinearLayout exams;

  @NonNull
  public final LinearLayout fees;

  /**
   * The same object as rootView: bind assigns the root to it without any id lookup, so it can
   * never be reported missing and always equals getRoot().
   */
  @NonNull
  public final LinearLayout fragmentContainerViewTag;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout menuMain;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout msgsLayoutTitleBar;

  @NonNull
  public final TextView noNoticesTxt;

  @NonNull
  public final ProgressBar noticeboardProgressBar;

  @NonNull
  public final RecyclerView noticeboardRecyclerView;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final RecyclerView stdCardRecyclerView;

  @NonNull
  public final FrameLayout userInfoLayout;

  /**
   * Private, so instances come only from bind once all lookups have succeeded; the root arrives
   * twice, as rootView and as fragmentContainerViewTag.
   */
  private FragmentHomeMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attendence,
      @NonNull LinearLayout diary, @NonNull LinearLayout exams, @NonNull LinearLayout fees,
      @NonNull LinearLayout fragmentContainerViewTag,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout menuMain,
      @NonNull LinearLayout more, @NonNull LinearLayout msgsLayoutTitleBar,
      @NonNull TextView noNoticesTxt, @NonNull ProgressBar noticeboardProgressBar,
      @NonNull RecyclerView noticeboardRecyclerView, @NonNull LinearLayout profile,
      @NonNull RecyclerView stdCardRecyclerView, @NonNull FrameLayout userInfoLayout) {
    this.rootView = rootView;
    this.attendence = attendence;
    this.diary = diary;
    this.exams = exams;
    this.fees = fees;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.indicator = indicator;
    this.menuMain = menuMain;
    this.more = more;
    this.msgsLayoutTitleBar = msgsLayoutTitleBar;
    this.noNoticesTxt = noNoticesTxt;
    this.noticeboardProgressBar = noticeboardProgressBar;
    this.noticeboardRecyclerView = noticeboardRecyclerView;
    this.profile = profile;
    this.stdCardRecyclerView = stdCardRecyclerView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent, which
    // keeps bind searching the right tree.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below and stop at the first miss; for example, with only profile
    // absent, the eleven lookups before it succeed, id is left as R.id.profile, and
    // std_card_RecyclerView and user_info_layout are never searched.
    missingId: {
      id = R.id.attendence;
      LinearLayout attendence = ViewBindings.findChildViewById(rootView, id);
      if (attendence == null) {
        break missingId;
      }

      id = R.id.diary;
      LinearLayout diary = ViewBindings.findChildViewById(rootView, id);
      if (diary == null) {
        break missingId;
      }

      id = R.id.exams;
      LinearLayout exams = ViewBindings.findChildViewById(rootView, id);
      if (exams == null) {
        break missingId;
      }

      id = R.id.fees;
      LinearLayout fees = ViewBindings.findChildViewById(rootView, id);
      if (fees == null) {
        break missingId;
      }

      // Not a lookup, so this step cannot break out, and id still holds R.id.fees; a root that is
      // not a LinearLayout throws ClassCastException here, before the remaining views are
      // searched.
      LinearLayout fragmentContainerViewTag = (LinearLayout) rootView;

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.menu_main;
      LinearLayout menuMain = ViewBindings.findChildViewById(rootView, id);
      if (menuMain == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.msgs_layout_title_bar;
      LinearLayout msgsLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (msgsLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.no_notices_txt;
      TextView noNoticesTxt = ViewBindings.findChildViewById(rootView, id);
      if (noNoticesTxt == null) {
        break missingId;
      }

      id = R.id.noticeboard_progress_bar;
      ProgressBar noticeboardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeboardProgressBar == null) {
        break missingId;
      }

      id = R.id.noticeboard_recycler_view;
      RecyclerView noticeboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noticeboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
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

      // Reached only when all fourteen looked-up views were found.
      return new FragmentHomeMainBinding((LinearLayout) rootView, attendence, diary, exams, fees,
          fragmentContainerViewTag, indicator, menuMain, more, msgsLayoutTitleBar, noNoticesTxt,
          noticeboardProgressBar, noticeboardRecyclerView, profile, stdCardRecyclerView,
          userInfoLayout);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, so
    // the message names the view, for example one ending in id/profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
