/*
 * Maps the chat_item layout to typed fields: the date-time, message-body and open-full-message
 * texts, plus the root container. Either inflate overload builds the tree and passes it to bind,
 * which resolves the three text views and throws naming the first missing one. bodyChatItem is the
 * root itself, so it and getRoot() refer to the same LinearLayout.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyChatItem;

  @NonNull
  public final TextView dataTime;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView openFullmessage;

  private ChatItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyChatItem,
      @NonNull TextView dataTime, @NonNull TextView messageBody, @NonNull TextView openFullmessage) {
    this.rootView = rootView;
    this.bodyChatItem = bodyChatItem;
    this.dataTime = dataTime;
    this.messageBody = messageBody;
    this.openFullmessage = openFullmessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below attaches by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it needs no null check; a root that is not a
      // LinearLayout throws ClassCastException before any lookup.
      LinearLayout bodyChatItem = (LinearLayout) rootView;

      // From here the order is data_time, message_body, open_fullmessage, and the first null ends
      // the block with id left on that view.
      id = R.id.data_time;
      TextView dataTime = ViewBindings.findChildViewById(rootView, id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.open_fullmessage;
      TextView openFullmessage = ViewBindings.findChildViewById(rootView, id);
      if (openFullmessage == null) {
        break missingId;
      }

      return new ChatItemBinding((LinearLayout) rootView, bodyChatItem, dataTime, messageBody,
          openFullmessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
