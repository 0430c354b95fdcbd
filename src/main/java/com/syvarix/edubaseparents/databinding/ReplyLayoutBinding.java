/*
 * Gives typed access to the views of the reply_layout resource, either by inflating it through
 * inflate or by wrapping an existing view tree through bind. Both inflate overloads end in bind,
 * which looks up each required child by ID in a fixed order. At the first child that is absent,
 * bind stops and throws a NullPointerException naming that ID's resource. The child under
 * player_viewHw is not stored as a view but wrapped in its own AudioPlayerLayoutBinding, so its
 * parts are reached through that nested object. The root passed to bind must be a
 * ConstraintLayout, because bind casts it before building the instance.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once, and the constructor is private, so bind is the only way an
 * instance is created.
 */
public final class ReplyLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout afterAudioRecorded;

  @NonNull
  public final CardView bgCard;

  @NonNull
  public final TextView chooseFile;

  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageButton deleteButton1;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileName1;

  @NonNull
  public final TextView fileName2;

  @NonNull
  public final TextView fileName2HW;

  @NonNull
  public final TextView guidetxt;

  @NonNull
  public final LinearLayout homeSec;

  @NonNull
  public final EditText homeworkEdtTxt;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final CardView image1Card;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final CardView image2Card;

  @NonNull
  public final CardView image2CardHW;

  @NonNull
  public final RoundedImageView image2HW;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout mainBg;

  @NonNull
  public final ImageButton micButton;

  @NonNull
  public final TextView openCamera;

  @NonNull
  public final ImageButton playButton1;

  /**
   * Unlike the other fields this holds a binding, not a view; it wraps the child found under
   * R.id.player_viewHw, so the nested player's own views are read through it.
   */
  @NonNull
  public final AudioPlayerLayoutBinding playerViewHw;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final RoundedImageView teacherImage;

  @NonNull
  public final TextView teacherMessage;

  @NonNull
  public final TextView timerText1;

  @NonNull
  public final LinearLayout voiceRecordLayout;

  /**
   * Only bind calls this, and it passes only views that passed their null checks, so the NonNull
   * annotations on the fields hold for every instance.
   */
  private ReplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout afterAudioRecorded, @NonNull CardView bgCard,
      @NonNull TextView chooseFile, @NonNull ImageView delete1, @NonNull ImageView delete2,
      @NonNull ImageButton deleteButton1, @NonNull TextView fileName, @NonNull TextView fileName1,
      @NonNull TextView fileName2, @NonNull TextView fileName2HW, @NonNull TextView guidetxt,
      @NonNull LinearLayout homeSec, @NonNull EditText homeworkEdtTxt,
      @NonNull RoundedImageView image1, @NonNull CardView image1Card,
      @NonNull RoundedImageView image2, @NonNull CardView image2Card,
      @NonNull CardView image2CardHW, @NonNull RoundedImageView image2HW,
      @NonNull CardView imageCard, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout mainBg, @NonNull ImageButton micButton, @NonNull TextView openCamera,
      @NonNull ImageButton playButton1, @NonNull AudioPlayerLayoutBinding playerViewHw,
      @NonNull TextView saveBtn, @NonNull SeekBar seekBar1, @NonNull RoundedImageView teacherImage,
      @NonNull TextView teacherMessage, @NonNull TextView timerText1,
      @NonNull LinearLayout voiceRecordLayout) {
    this.rootView = rootView;
    this.afterAudioRecorded = afterAudioRecorded;
    this.bgCard = bgCard;
    this.chooseFile = chooseFile;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.deleteButton1 = deleteButton1;
    this.fileName = fileName;
    this.fileName1 = fileName1;
    this.fileName2 = fileName2;
    this.fileName2HW = fileName2HW;
    this.guidetxt = guidetxt;
    this.homeSec = homeSec;
    this.homeworkEdtTxt = homeworkEdtTxt;
    this.image1 = image1;
    this.image1Card = image1Card;
    this.image2 = image2;
    this.image2Card = image2Card;
    this.image2CardHW = image2CardHW;
    this.image2HW = image2HW;
    this.imageCard = imageCard;
    this.linearLayout6 = linearLayout6;
    this.mainBg = mainBg;
    this.micButton = micButton;
    this.openCamera = openCamera;
    this.playButton1 = playButton1;
    this.playerViewHw = playerViewHw;
    this.saveBtn = saveBtn;
    this.seekBar1 = seekBar1;
    this.teacherImage = teacherImage;
    this.teacherMessage = teacherMessage;
    this.timerText1 = timerText1;
    this.voiceRecordLayout = voiceRecordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container;
   * use the three-argument form when the view will sit inside a known parent.
   */
  @NonNull
  public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent is still passed so LayoutInflater can build LayoutParams for the root from
    // its layout_ attributes, and attaching, when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true and a view is missing, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, whether inflated here or elsewhere; each lookup goes through
   * ViewBindings.findChildViewById on rootView, and the first null result aborts the whole bind.
   */
  @NonNull
  public static ReplyLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // view that was not found and can be turned into the error message.
    int id;
    // Every break leaves this block and skips the return, landing on the throw below; the return
    // is reached only once all 32 lookups have succeeded.
    missingId: {
      id = R.id.afterAudioRecorded;
      // Lookups run in field order, so when several views are absent the error names only the
      // first one in this order; for example, if both bg_card and delete1 are missing, the
      // exception names bg_card.
      LinearLayout afterAudioRecorded = ViewBindings.findChildViewById(rootView, id);
      if (afterAudioRecorded == null) {
        break missingId;
      }

      id = R.id.bg_card;
      CardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.choose_file;
      TextView chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.delete1;
      ImageView delete1 = ViewBindings.findChildViewById(rootView, id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete2;
      ImageView delete2 = ViewBindings.findChildViewById(rootView, id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.deleteButton1;
      ImageButton deleteButton1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton1 == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_name1;
      TextView fileName1 = ViewBindings.findChildViewById(rootView, id);
      if (fileName1 == null) {
        break missingId;
      }

      id = R.id.file_name2;
      TextView fileName2 = ViewBindings.findChildViewById(rootView, id);
      if (fileName2 == null) {
        break missingId;
      }

      id = R.id.file_name2HW;
      TextView fileName2HW = ViewBindings.findChildViewById(rootView, id);
      if (fileName2HW == null) {
        break missingId;
      }

      id = R.id.guidetxt;
      TextView guidetxt = ViewBindings.findChildViewById(rootView, id);
      if (guidetxt == null) {
        break missingId;
      }

      id = R.id.home_sec;
      LinearLayout homeSec = ViewBindings.findChildViewById(rootView, id);
      if (homeSec == null) {
        break missingId;
      }

      id = R.id.homework_edtTxt;
      EditText homeworkEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeworkEdtTxt == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image1_card;
      CardView image1Card = ViewBindings.findChildViewById(rootView, id);
      if (image1Card == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image2_card;
      CardView image2Card = ViewBindings.findChildViewById(rootView, id);
      if (image2Card == null) {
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

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.main_bg;
      LinearLayout mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.micButton;
      ImageButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.open_camera;
      TextView openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.playButton1;
      ImageButton playButton1 = ViewBindings.findChildViewById(rootView, id);
      if (playButton1 == null) {
        break missingId;
      }

      id = R.id.player_viewHw;
      // Typed as a plain View because it is handed straight to AudioPlayerLayoutBinding.bind
      // instead of being stored.
      View playerViewHw = ViewBindings.findChildViewById(rootView, id);
      if (playerViewHw == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      AudioPlayerLayoutBinding binding_playerViewHw = AudioPlayerLayoutBinding.bind(playerViewHw);

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.teacher_image;
      RoundedImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.teacherMessage;
      TextView teacherMessage = ViewBindings.findChildViewById(rootView, id);
      if (teacherMessage == null) {
        break missingId;
      }

      id = R.id.timerText1;
      TextView timerText1 = ViewBindings.findChildViewById(rootView, id);
      if (timerText1 == null) {
        break missingId;
      }

      id = R.id.voiceRecordLayout;
      LinearLayout voiceRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and that happens
      // only after every child view has been found.
      return new ReplyLayoutBinding((ConstraintLayout) rootView, afterAudioRecorded, bgCard,
          chooseFile, delete1, delete2, deleteButton1, fileName, fileName1, fileName2, fileName2HW,
          guidetxt, homeSec, homeworkEdtTxt, image1, image1Card, image2, image2Card, image2CardHW,
          image2HW, imageCard, linearLayout6, mainBg, micButton, openCamera, playButton1,
          binding_playerViewHw, saveBtn, seekBar1, teacherImage, teacherMessage, timerText1,
          voiceRecordLayout);
    }
    // Turns the saved numeric ID back into its full resource name in the form package:id/entry,
    // for example ending in id/save_btn when save_btn was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
