/*
 * Gives typed access to every view of the diary_card layout. The layout's CardView root holds two
 * parallel groups of views, one with CW and one with HW suffixes, plus date and subject text.
 * Inflation passes the root to bind, which looks up each child in a fixed order and stops at the
 * first one absent. So a binding exists only when all of them are present. The two player children
 * are wrapped in their own AudioPlayerLayoutBinding objects, so callers reach the player's inner
 * views through playerViewCw and playerViewHw, not through this class.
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

public final class DiaryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child: bind fills this with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView bgCard;

  @NonNull
  public final TextView classSec;

  @NonNull
  public final LinearLayout classSection;

  @NonNull
  public final TextView classWork;

  @NonNull
  public final TextView diaryDate;

  @NonNull
  public final TextView fileName1CW;

  @NonNull
  public final TextView fileName1HW;

  @NonNull
  public final TextView fileName2CW;

  @NonNull
  public final TextView fileName2HW;

  @NonNull
  public final LinearLayout homeSec;

  @NonNull
  public final TextView homeWork;

  @NonNull
  public final RoundedImageView image1CW;

  @NonNull
  public final CardView image1CardCW;

  @NonNull
  public final CardView image1CardHW;

  @NonNull
  public final RoundedImageView image1HW;

  @NonNull
  public final RoundedImageView image2CW;

  @NonNull
  public final CardView image2CardCW;

  @NonNull
  public final CardView image2CardHW;

  @NonNull
  public final RoundedImageView image2HW;

  /**
   * A nested binding for the included player layout rather than a plain view; the player's own
   * child views are reached through this object.
   */
  @NonNull
  public final AudioPlayerLayoutBinding playerViewCw;

  @NonNull
  public final AudioPlayerLayoutBinding playerViewHw;

  @NonNull
  public final TextView subjectName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a constructed binding
   * is ever null.
   */
  private DiaryCardBinding(@NonNull CardView rootView, @NonNull CardView bgCard,
      @NonNull TextView classSec, @NonNull LinearLayout classSection, @NonNull TextView classWork,
      @NonNull TextView diaryDate, @NonNull TextView fileName1CW, @NonNull TextView fileName1HW,
      @NonNull TextView fileName2CW, @NonNull TextView fileName2HW, @NonNull LinearLayout homeSec,
      @NonNull TextView homeWork, @NonNull RoundedImageView image1CW,
      @NonNull CardView image1CardCW, @NonNull CardView image1CardHW,
      @NonNull RoundedImageView image1HW, @NonNull RoundedImageView image2CW,
      @NonNull CardView image2CardCW, @NonNull CardView image2CardHW,
      @NonNull RoundedImageView image2HW, @NonNull AudioPlayerLayoutBinding playerViewCw,
      @NonNull AudioPlayerLayoutBinding playerViewHw, @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.classSec = classSec;
    this.classSection = classSection;
    this.classWork = classWork;
    this.diaryDate = diaryDate;
    this.fileName1CW = fileName1CW;
    this.fileName1HW = fileName1HW;
    this.fileName2CW = fileName2CW;
    this.fileName2HW = fileName2HW;
    this.homeSec = homeSec;
    this.homeWork = homeWork;
    this.image1CW = image1CW;
    this.image1CardCW = image1CardCW;
    this.image1CardHW = image1CardHW;
    this.image1HW = image1HW;
    this.image2CW = image2CW;
    this.image2CardCW = image2CardCW;
    this.image2CardHW = image2CardHW;
    this.image2HW = image2HW;
    this.playerViewCw = playerViewCw;
    this.playerViewHw = playerViewHw;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, the same instance held in bgCard.
    return rootView;
  }

  @NonNull
  public static DiaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card gets no container layout parameters and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card itself as the return value, which is what
    // bind needs. Passing true would return the parent instead, and the cast in bind would then
    // break.
    View root = inflater.inflate(R.layout.diary_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the view is added only after
      // inflation, so it is already complete when added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No lookup happens for bgCard. A root that is not a CardView throws ClassCastException
      // here, before any child is checked and without the missing-id message.
      CardView bgCard = (CardView) rootView;

      // Each lookup sets id first, so that when a break fires, id names exactly the view whose
      // search just returned null.
      id = R.id.class_sec;
      TextView classSec = ViewBindings.findChildViewById(rootView, id);
      if (classSec == null) {
        break missingId;
      }

      id = R.id.class_section;
      LinearLayout classSection = ViewBindings.findChildViewById(rootView, id);
      if (classSection == null) {
        break missingId;
      }

      id = R.id.class_work;
      TextView classWork = ViewBindings.findChildViewById(rootView, id);
      if (classWork == null) {
        break missingId;
      }

      id = R.id.diary_date;
      TextView diaryDate = ViewBindings.findChildViewById(rootView, id);
      if (diaryDate == null) {
        break missingId;
      }

      id = R.id.file_name1CW;
      TextView fileName1CW = ViewBindings.findChildViewById(rootView, id);
      if (fileName1CW == null) {
        break missingId;
      }

      id = R.id.file_name1HW;
      TextView fileName1HW = ViewBindings.findChildViewById(rootView, id);
      if (fileName1HW == null) {
        break missingId;
      }

      id = R.id.file_name2CW;
      TextView fileName2CW = ViewBindings.findChildViewById(rootView, id);
      if (fileName2CW == null) {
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

      id = R.id.home_work;
      TextView homeWork = ViewBindings.findChildViewById(rootView, id);
      if (homeWork == null) {
        break missingId;
      }

      id = R.id.image1CW;
      RoundedImageView image1CW = ViewBindings.findChildViewById(rootView, id);
      if (image1CW == null) {
        break missingId;
      }

      id = R.id.image1_cardCW;
      CardView image1CardCW = ViewBindings.findChildViewById(rootView, id);
      if (image1CardCW == null) {
        break missingId;
      }

      id = R.id.image1_cardHW;
      CardView image1CardHW = ViewBindings.findChildViewById(rootView, id);
      if (image1CardHW == null) {
        break missingId;
      }

      id = R.id.image1HW;
      RoundedImageView image1HW = ViewBindings.findChildViewById(rootView, id);
      if (image1HW == null) {
        break missingId;
      }

      id = R.id.image2CW;
      RoundedImageView image2CW = ViewBindings.findChildViewById(rootView, id);
      if (image2CW == null) {
        break missingId;
      }

      id = R.id.image2_cardCW;
      CardView image2CardCW = ViewBindings.findChildViewById(rootView, id);
      if (image2CardCW == null) {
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

      id = R.id.player_viewCw;
      // Found as a plain View, because its real structure is checked by the nested bind on the
      // next line.
      View playerViewCw = ViewBindings.findChildViewById(rootView, id);
      if (playerViewCw == null) {
        break missingId;
      }
      // The CW player is bound at once, before the HW player and subject name are searched. Any
      // exception from that nested bind propagates out directly instead of reaching the missing-id
      // report below.
      AudioPlayerLayoutBinding binding_playerViewCw = AudioPlayerLayoutBinding.bind(playerViewCw);

      id = R.id.player_viewHw;
      View playerViewHw = ViewBindings.findChildViewById(rootView, id);
      if (playerViewHw == null) {
        break missingId;
      }
      // Same nesting as the CW player; both players must be present for the card to bind.
      AudioPlayerLayoutBinding binding_playerViewHw = AudioPlayerLayoutBinding.bind(playerViewHw);

      // Looked up last, so if it and an earlier view are both absent, the earlier one is the view
      // reported.
      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // rootView appears twice, once as the binding root and once as bgCard, because the card
      // background is the root view.
      return new DiaryCardBinding((CardView) rootView, bgCard, classSec, classSection, classWork,
          diaryDate, fileName1CW, fileName1HW, fileName2CW, fileName2HW, homeSec, homeWork,
          image1CW, image1CardCW, image1CardHW, image1HW, image2CW, image2CardCW, image2CardHW,
          image2HW, binding_playerViewCw, binding_playerViewHw, subjectName);
    }
    // Only the first missing view is reported. For example, if image2HW and player_viewCw are both
    // absent, the loop breaks at image2HW, and the message ends with id/image2HW.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
