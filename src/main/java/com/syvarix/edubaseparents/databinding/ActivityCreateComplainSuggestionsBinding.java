/*
 * Gives typed, non-null references to the twenty-one views of the
 * activity_create_complain_suggestions layout. These include two Spinners, an EditText, two
 * RoundedImageViews each with a CardView of its own, three file-name TextViews and a ProgressBar.
 * Creation always goes through bind, which both inflate overloads call once the tree exists. bind
 * checks the ids one at a time in a fixed order and builds the object only if none is missing.
 * Otherwise it names the first missing id in a NullPointerException. Beyond the final view
 * references there is no state, so an instance stays valid as long as its view tree does.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCreateComplainSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner category;

  @NonNull
  public final TextView chooseFile;

  @NonNull
  public final TextView className;

  @NonNull
  public final CardView complainOrSuggestion;

  @NonNull
  public final CardView complainType;

  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileName1;

  @NonNull
  public final TextView fileName2;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final CardView image1Card;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final CardView image2Card;

  @NonNull
  public final TextView instituteName;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Spinner mailType;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView openCamera;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final EditText textArea;

  /**
   * Private, so an instance exists only after bind has found all twenty-one views; the argument
   * order must match bind's call, since many arguments share a type.
   */
  private ActivityCreateComplainSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner category, @NonNull TextView chooseFile, @NonNull TextView className,
      @NonNull CardView complainOrSuggestion, @NonNull CardView complainType,
      @NonNull ImageView delete1, @NonNull ImageView delete2, @NonNull TextView fileName,
      @NonNull TextView fileName1, @NonNull TextView fileName2, @NonNull RoundedImageView image1,
      @NonNull CardView image1Card, @NonNull RoundedImageView image2, @NonNull CardView image2Card,
      @NonNull TextView instituteName, @NonNull ProgressBar loading, @NonNull Spinner mailType,
      @NonNull TextView next, @NonNull TextView openCamera, @NonNull TextView studentName,
      @NonNull EditText textArea) {
    this.rootView = rootView;
    this.category = category;
    this.chooseFile = chooseFile;
    this.className = className;
    this.complainOrSuggestion = complainOrSuggestion;
    this.complainType = complainType;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.fileName = fileName;
    this.fileName1 = fileName1;
    this.fileName2 = fileName2;
    this.image1 = image1;
    this.image1Card = image1Card;
    this.image2 = image2;
    this.image2Card = image2Card;
    this.instituteName = instituteName;
    this.loading = loading;
    this.mailType = mailType;
    this.next = next;
    this.openCamera = openCamera;
    this.studentName = studentName;
    this.textArea = textArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateComplainSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so root layout parameters from the XML are not resolved against a
    // container, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateComplainSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A given parent only supplies layout parameters
    // here, and the optional addView below does the attaching, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_create_complain_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateComplainSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block lands on the message code below with id still set to the id that
    // failed. Ids after that one are never looked up.
    missingId: {
      id = R.id.category;
      Spinner category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.choose_file;
      TextView chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.complain_or_suggestion;
      CardView complainOrSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (complainOrSuggestion == null) {
        break missingId;
      }

      id = R.id.complainType;
      CardView complainType = ViewBindings.findChildViewById(rootView, id);
      if (complainType == null) {
        break missingId;
      }

      // delete1 and delete2 are separate ids, so each needs its own check. Removing either from
      // the layout fails bind at that step.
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

      id = R.id.image1;
      // The generic result is cast to RoundedImageView, so another view class under this id throws
      // ClassCastException rather than breaking out.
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

      id = R.id.institute_name;
      TextView instituteName = ViewBindings.findChildViewById(rootView, id);
      if (instituteName == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mail_type;
      Spinner mailType = ViewBindings.findChildViewById(rootView, id);
      if (mailType == null) {
        break missingId;
      }

      // Ids are checked alphabetically by field name, so when several are missing the message
      // names the one earliest in this sequence.
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.open_camera;
      TextView openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.text_area;
      EditText textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view is another type throws
      // ClassCastException here.
      return new ActivityCreateComplainSuggestionsBinding((LinearLayout) rootView, category,
          chooseFile, className, complainOrSuggestion, complainType, delete1, delete2, fileName,
          fileName1, fileName2, image1, image1Card, image2, image2Card, instituteName, loading,
          mailType, next, openCamera, studentName, textArea);
    }
    // Converts the failing int id into its resource name so the exception names the view. Both
    // inflate paths surface this failure, since they return bind's result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
