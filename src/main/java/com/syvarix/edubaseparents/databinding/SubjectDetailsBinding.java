/*
 * Gives typed access to the nine TextViews of the subject_details layout under a LinearLayout
 * root. inflate always inflates unattached, optionally adds the result to parent, and hands it to
 * bind. bind finds each TextView by ID in field order and, at the first one missing, throws a
 * NullPointerException with that ID's resource name, so no instance exists with an unset field.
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

public final class SubjectDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView examType;

  @NonNull
  public final TextView gradeRemarks;

  @NonNull
  public final TextView obtainMarks;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView totalMarks;

  /**
   * Private, so bind is the sole caller, and bind passes only views that passed their null checks.
   */
  private SubjectDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView className,
      @NonNull TextView date, @NonNull TextView examType, @NonNull TextView gradeRemarks,
      @NonNull TextView obtainMarks, @NonNull TextView percentage, @NonNull TextView subject,
      @NonNull TextView textView, @NonNull TextView totalMarks) {
    this.rootView = rootView;
    this.className = className;
    this.date = date;
    this.examType = examType;
    this.gradeRemarks = gradeRemarks;
    this.obtainMarks = obtainMarks;
    this.percentage = percentage;
    this.subject = subject;
    this.textView = textView;
    this.totalMarks = totalMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value while parent still supplies
    // LayoutParams; when attachToParent is true the view is added to parent just below, before any
    // child is looked up.
    View root = inflater.inflate(R.layout.subject_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectDetailsBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so it keeps the ID of the failing lookup after a break.
    int id;
    missingId: {
      // If, say, class_name and date are both absent, the break happens here and the message names
      // class_name only.
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.exam_type;
      TextView examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      id = R.id.grade_remarks;
      TextView gradeRemarks = ViewBindings.findChildViewById(rootView, id);
      if (gradeRemarks == null) {
        break missingId;
      }

      id = R.id.obtain_marks;
      TextView obtainMarks = ViewBindings.findChildViewById(rootView, id);
      if (obtainMarks == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.total_marks;
      TextView totalMarks = ViewBindings.findChildViewById(rootView, id);
      if (totalMarks == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SubjectDetailsBinding((LinearLayout) rootView, className, date, examType,
          gradeRemarks, obtainMarks, percentage, subject, textView, totalMarks);
    }
    // getResourceName gives the full package:id/entry form of the saved ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
