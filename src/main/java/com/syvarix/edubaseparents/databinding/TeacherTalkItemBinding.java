/*
 * Gives typed access to the views of the teacher_talk_item layout, whose root is a CardView.
 * inflate inflates unattached, optionally adds the root to parent, and calls bind. bind treats the
 * root itself as bgCard, then looks up eleven children by ID in field order and throws a
 * NullPointerException naming the first missing one. The child under player_viewHw is wrapped in
 * its own AudioPlayerLayoutBinding rather than kept as a view.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class TeacherTalkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final CardView bgCard;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileName2HW;

  @NonNull
  public final LinearLayout homeSec;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final CardView image2CardHW;

  @NonNull
  public final RoundedImageView image2HW;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final LinearLayout mainBg;

  /**
   * A nested binding, not a view, built from the child found under R.id.player_viewHw.
   */
  @NonNull
  public final AudioPlayerLayoutBinding playerViewHw;

  @NonNull
  public final TextView teacherMessage;

  @NonNull
  public final TextView viewResponses;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as bgCard.
   */
  private TeacherTalkItemBinding(@NonNull CardView rootView, @NonNull CardView bgCard,
      @NonNull TextView fileName, @NonNull TextView fileName2HW, @NonNull LinearLayout homeSec,
      @NonNull RoundedImageView image1, @NonNull CardView image2CardHW,
      @NonNull RoundedImageView image2HW, @NonNull CardView imageCard,
      @NonNull LinearLayout mainBg, @NonNull AudioPlayerLayoutBinding playerViewHw,
      @NonNull TextView teacherMessage, @NonNull TextView viewResponses) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.fileName = fileName;
    this.fileName2HW = fileName2HW;
    this.homeSec = homeSec;
    this.image1 = image1;
    this.image2CardHW = image2CardHW;
    this.image2HW = image2HW;
    this.imageCard = imageCard;
    this.mainBg = mainBg;
    this.playerViewHw = playerViewHw;
    this.teacherMessage = teacherMessage;
    this.viewResponses = viewResponses;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherTalkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherTalkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CardView root is returned rather than parent; parent, when given,
    // only supplies LayoutParams until the view is added just below.
    View root = inflater.inflate(R.layout.teacher_talk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherTalkItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from here skips the return and reaches the throw, with id holding the ID of the view
    // that was not found.
    missingId: {
      // No lookup or null check: the root is taken as bgCard directly, so bind requires the root
      // to be a CardView and throws ClassCastException here, before any child lookup, if it is
      // not.
      CardView bgCard = (CardView) rootView;

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_name2HW;
      TextView fileName2HW = ViewBindings.findChildViewById(rootView, id);
      if (fileName2HW == null) {
        break missingId;
      }

      id = R.id.home_sec;
      LinearLayout homeSec = ViewBindings.findChildViewById(rootView, id);
      if (homeSec == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2_cardHW;
      CardView image2CardHW = ViewBindings.findChildViewById(rootView, id);
      if (image2CardHW == null) {
        break missingId;
      }

      id = R.id.image2HW;
      RoundedImageView image2HW = ViewBindings.findChildViewById(rootView, id);
      if (image2HW == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.main_bg;
      LinearLayout mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.player_viewHw;
      // Kept as a plain View because it is only passed to AudioPlayerLayoutBinding.bind, which
      // runs after the null check so it never gets null.
      View playerViewHw = ViewBindings.findChildViewById(rootView, id);
      if (playerViewHw == null) {
        break missingId;
      }
      AudioPlayerLayoutBinding binding_playerViewHw = AudioPlayerLayoutBinding.bind(playerViewHw);

      id = R.id.teacherMessage;
      TextView teacherMessage = ViewBindings.findChildViewById(rootView, id);
      if (teacherMessage == null) {
        break missingId;
      }

      // The last lookup; if teacherMessage and view_responses were both missing, only
      // teacherMessage would be named.
      id = R.id.view_responses;
      TextView viewResponses = ViewBindings.findChildViewById(rootView, id);
      if (viewResponses == null) {
        break missingId;
      }

      return new TeacherTalkItemBinding((CardView) rootView, bgCard, fileName, fileName2HW,
          homeSec, image1, image2CardHW, image2HW, imageCard, mainBg, binding_playerViewHw,
          teacherMessage, viewResponses);
    }
    // Yields the full resource name of the saved ID, such as package:id/view_responses, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
