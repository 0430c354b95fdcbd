/*
 * Gathers the comlpain_sug_item views into typed fields. These are the feedback-type, category,
 * description and status texts, two attachment texts, the date-time, open-full-message and
 * owner's-reply texts, the body container, the plain View responseLine, and the card root. Either
 * inflate overload builds the tree and passes it to bind. bind looks up all eleven children in
 * field order and throws naming the first one absent. The fields are final and set once by the
 * private constructor.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class ComlpainSugItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView FeedbackType;

  @NonNull
  public final TextView attachment;

  @NonNull
  public final TextView attachment2;

  @NonNull
  public final LinearLayout bodyChatItem;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView dataTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView openFullmessage;

  @NonNull
  public final TextView ownersReply;

  /**
   * Typed as plain View, so the binding offers only View methods for it, and a view of any class
   * with this id passes the lookup.
   */
  @NonNull
  public final View responseLine;

  @NonNull
  public final TextView status;

  private ComlpainSugItemBinding(@NonNull CardView rootView, @NonNull TextView FeedbackType,
      @NonNull TextView attachment, @NonNull TextView attachment2,
      @NonNull LinearLayout bodyChatItem, @NonNull TextView category, @NonNull TextView dataTime,
      @NonNull TextView description, @NonNull TextView openFullmessage,
      @NonNull TextView ownersReply, @NonNull View responseLine, @NonNull TextView status) {
    this.rootView = rootView;
    this.FeedbackType = FeedbackType;
    this.attachment = attachment;
    this.attachment2 = attachment2;
    this.bodyChatItem = bodyChatItem;
    this.category = category;
    this.dataTime = dataTime;
    this.description = description;
    this.openFullmessage = openFullmessage;
    this.ownersReply = ownersReply;
    this.responseLine = responseLine;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComlpainSugItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComlpainSugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done below
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comlpain_sug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComlpainSugItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each of the eleven lookups exits this block on null, so only the first missing view is
    // reported; with attachment2 and status both missing, id holds R.id.attachment2 at the throw,
    // because attachment2 is checked third.
    missingId: {
      id = R.id.FeedbackType;
      TextView FeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (FeedbackType == null) {
        break missingId;
      }

      id = R.id.attachment;
      TextView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachment2;
      TextView attachment2 = ViewBindings.findChildViewById(rootView, id);
      if (attachment2 == null) {
        break missingId;
      }

      // body_chat_item is looked up as a child here, so unlike in the chat_item binding it can be
      // absent and is null-checked.
      id = R.id.body_chat_item;
      LinearLayout bodyChatItem = ViewBindings.findChildViewById(rootView, id);
      if (bodyChatItem == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.data_time;
      TextView dataTime = ViewBindings.findChildViewById(rootView, id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.open_fullmessage;
      TextView openFullmessage = ViewBindings.findChildViewById(rootView, id);
      if (openFullmessage == null) {
        break missingId;
      }

      id = R.id.ownersReply;
      TextView ownersReply = ViewBindings.findChildViewById(rootView, id);
      if (ownersReply == null) {
        break missingId;
      }

      id = R.id.responseLine;
      View responseLine = ViewBindings.findChildViewById(rootView, id);
      if (responseLine == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type makes this cast throw ClassCastException
      // after all lookups have succeeded.
      return new ComlpainSugItemBinding((CardView) rootView, FeedbackType, attachment, attachment2,
          bodyChatItem, category, dataTime, description, openFullmessage, ownersReply, responseLine,
          status);
    }
    // getResourceName turns the integer id into its full resource name, of the form
    // package:id/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
