/*
 * Holds typed references to the views of R.layout.fragment_teacher_talk: a message list, its empty
 * text, a title bar, and a student card list with a pager indicator inside a user info frame.
 * inflate builds the tree and hands its root to bind, which finds each of the six children by id
 * in a fixed order and throws on the first one absent. Otherwise all views go to the private
 * constructor and stay fixed for the binding's lifetime.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentTeacherTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout msgsLayoutTitleBar;

  @NonNull
  public final RecyclerView msgsRecycler;

  @NonNull
  public final TextView noMsgsText;

  @NonNull
  public final RecyclerView stdCardRecyclerView;

  @NonNull
  public final FrameLayout userInfoLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private FragmentTeacherTalkBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout msgsLayoutTitleBar,
      @NonNull RecyclerView msgsRecycler, @NonNull TextView noMsgsText,
      @NonNull RecyclerView stdCardRecyclerView, @NonNull FrameLayout userInfoLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.msgsLayoutTitleBar = msgsLayoutTitleBar;
    this.msgsRecycler = msgsRecycler;
    this.noMsgsText = noMsgsText;
    this.stdCardRecyclerView = stdCardRecyclerView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherTalkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with only msgs_recycler absent, indicator and msgs_layout_title_bar are found,
    // id is left as R.id.msgs_recycler, and the three views after it are never searched.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.msgs_layout_title_bar;
      LinearLayout msgsLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (msgsLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.msgs_recycler;
      RecyclerView msgsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (msgsRecycler == null) {
        break missingId;
      }

      id = R.id.no_msgs_text;
      TextView noMsgsText = ViewBindings.findChildViewById(rootView, id);
      if (noMsgsText == null) {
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

      // Reached only when all six lookups returned views; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentTeacherTalkBinding((LinearLayout) rootView, indicator, msgsLayoutTitleBar,
          msgsRecycler, noMsgsText, stdCardRecyclerView, userInfoLayout);
    }
    // getResourceName converts the saved id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
