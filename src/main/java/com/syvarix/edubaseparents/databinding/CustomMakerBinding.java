/*
 * Gives typed access to the three text views of the custom_maker layout, so callers skip repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds marks,
 * percent and subjectName and hands them to the private constructor. bind can also wrap a tree
 * that was inflated some other way.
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

public final class CustomMakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marks;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView subjectName;

  private CustomMakerBinding(@NonNull LinearLayout rootView, @NonNull TextView marks,
      @NonNull TextView percent, @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.marks = marks;
    this.percent = percent;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout's own root rather than the parent, so
    // bind gets the LinearLayout. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_maker, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMakerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.marks;
      TextView marks = ViewBindings.findChildViewById(rootView, id);
      if (marks == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException,
      // even after all three children were found.
      return new CustomMakerBinding((LinearLayout) rootView, marks, percent, subjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
