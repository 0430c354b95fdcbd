/*
 * Collects the audio_player_layout views into typed fields: the inner layout, play button,
 * progress bar, seek bar and time text, plus the card root. Either inflate overload builds the
 * tree and passes it to bind. bind looks up the required children and throws naming the first
 * missing one. image2CardCW is not looked up but taken from the root, so it and getRoot() return
 * the same CardView.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class AudioPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout audioPlayerLayout;

  @NonNull
  public final CardView image2CardCW;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeTxt;

  private AudioPlayerLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout audioPlayerLayout, @NonNull CardView image2CardCW,
      @NonNull ImageButton playButton, @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar,
      @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.audioPlayerLayout = audioPlayerLayout;
    this.image2CardCW = image2CardCW;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.audio_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.audioPlayerLayout;
      LinearLayout audioPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerLayout == null) {
        break missingId;
      }

      // This value is the root itself rather than a lookup result, so it needs no null check; a
      // root that is not a CardView throws ClassCastException here, before the later lookups run.
      CardView image2CardCW = (CardView) rootView;

      // Lookups resume after the root cast and still stop at the first null; e.g. a missing
      // seekBar leaves id at R.id.seekBar even if timeTxt is also missing.
      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      return new AudioPlayerLayoutBinding((CardView) rootView, audioPlayerLayout, image2CardCW,
          playButton, progressBar, seekBar, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
