/*
 * Gives typed access to the views of the filter_dialog_diaries layout: an apply button, two
 * checkboxes, from/to date labels and text views, and a subject text view. Inflation passes the
 * LinearLayout root to bind. bind resolves the eight children in a fixed order and stops at the
 * first missing one. The binding attaches no listeners and sets no values; callers wire behaviour
 * through the public fields.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class FilterDialogDiariesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final CheckBox classworkCheckbox;

  /**
   * Typed as a TextView despite its name, so clicks are handled with the plain View click
   * listener.
   */
  @NonNull
  public final TextView fromDateButton;

  @NonNull
  public final TextView fromDateLabel;

  @NonNull
  public final CheckBox homeworkCheckbox;

  /**
   * Like the date views, a TextView that callers use as a tappable control.
   */
  @NonNull
  public final TextView subjectButton;

  @NonNull
  public final TextView toDateButton;

  @NonNull
  public final TextView toDateLabel;

  /**
   * Private, so bind is the only path to an instance, and every field is checked non-null before
   * it is stored.
   */
  private FilterDialogDiariesBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFilterButton, @NonNull CheckBox classworkCheckbox,
      @NonNull TextView fromDateButton, @NonNull TextView fromDateLabel,
      @NonNull CheckBox homeworkCheckbox, @NonNull TextView subjectButton,
      @NonNull TextView toDateButton, @NonNull TextView toDateLabel) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.classworkCheckbox = classworkCheckbox;
    this.fromDateButton = fromDateButton;
    this.fromDateLabel = fromDateLabel;
    this.homeworkCheckbox = homeworkCheckbox;
    this.subjectButton = subjectButton;
    this.toDateButton = toDateButton;
    this.toDateLabel = toDateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogDiariesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so the dialog content gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogDiariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; the parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.filter_dialog_diaries, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogDiariesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // apply_filter_button is also looked up by FilterPopupLayoutBinding. Each bind searches only
      // its own root's subtree, so the two never pick up each other's button.
      id = R.id.apply_filter_button;
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.classwork_checkbox;
      CheckBox classworkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (classworkCheckbox == null) {
        break missingId;
      }

      id = R.id.from_date_button;
      TextView fromDateButton = ViewBindings.findChildViewById(rootView, id);
      if (fromDateButton == null) {
        break missingId;
      }

      id = R.id.from_date_label;
      TextView fromDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLabel == null) {
        break missingId;
      }

      id = R.id.homework_checkbox;
      CheckBox homeworkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCheckbox == null) {
        break missingId;
      }

      id = R.id.subject_button;
      TextView subjectButton = ViewBindings.findChildViewById(rootView, id);
      if (subjectButton == null) {
        break missingId;
      }

      id = R.id.to_date_button;
      TextView toDateButton = ViewBindings.findChildViewById(rootView, id);
      if (toDateButton == null) {
        break missingId;
      }

      id = R.id.to_date_label;
      TextView toDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (toDateLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException.
      return new FilterDialogDiariesBinding((LinearLayout) rootView, applyFilterButton,
          classworkCheckbox, fromDateButton, fromDateLabel, homeworkCheckbox, subjectButton,
          toDateButton, toDateLabel);
    }
    // Reports the first absent view in lookup order. If both checkboxes are missing, the message
    // ends with id/classwork_checkbox, since that one is searched before homework_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
