/*
 * Holds typed references to the views of R.layout.fragment_notifications: a notification list, its
 * empty text, a title bar, and a student card list with a pager indicator inside a user info
 * frame. inflate builds the tree and passes its root to bind, which finds each of the six children
 * by id in a fixed order and throws on the first one absent. Otherwise all views go to the private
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

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allNotifications;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout msgsLayoutTitleBar;

  @NonNull
  public final TextView noMsgsText;

  @NonNull
  public final RecyclerView stdCardRecyclerView;

  @NonNull
  public final FrameLayout userInfoLayout;

  /**
   * Private, so a binding exists only after bind has found every view; it stores the references
   * without checking them.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allNotifications, @NonNull ScrollingPagerIndicator indicator,
      @NonNull LinearLayout msgsLayoutTitleBar, @NonNull TextView noMsgsText,
      @NonNull RecyclerView stdCardRecyclerView, @NonNull FrameLayout userInfoLayout) {
    this.rootView = rootView;
    this.allNotifications = allNotifications;
    this.indicator = indicator;
    this.msgsLayoutTitleBar = msgsLayoutTitleBar;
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
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because true would make inflate return the parent, and bind would then
    // search the wrong tree; attaching happens just below when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with only no_msgs_text absent, the three lookups before it succeed, id is left
    // as R.id.no_msgs_text, and std_card_RecyclerView and user_info_layout are not searched.
    missingId: {
      id = R.id.all_notifications;
      RecyclerView allNotifications = ViewBindings.findChildViewById(rootView, id);
      if (allNotifications == null) {
        break missingId;
      }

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
      return new FragmentNotificationsBinding((LinearLayout) rootView, allNotifications, indicator,
          msgsLayoutTitleBar, noMsgsText, stdCardRecyclerView, userInfoLayout);
    }
    // getResourceName turns the saved numeric id into its full resource name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
