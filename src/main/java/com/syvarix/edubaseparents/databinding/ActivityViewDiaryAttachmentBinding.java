/*
 * Resolves the activity_view_diary_attachment views into final fields: a WebView, a back-button
 * image, two text views and the title bar. Either inflate overload builds the tree and passes it
 * to bind. bind finds each required child and throws naming the first one that is missing; the
 * private constructor fixes the fields once.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class ActivityViewDiaryAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView WebView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView noTimeTable;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final LinearLayout titleBar;

  private ActivityViewDiaryAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView WebView, @NonNull ImageView backBtn, @NonNull TextView noTimeTable,
      @NonNull TextView subjectName, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.WebView = WebView;
    this.backBtn = backBtn;
    this.noTimeTable = noTimeTable;
    this.subjectName = subjectName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDiaryAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no container layout params, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDiaryAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent, when one is given, for the root's
    // layout params; adding the root to parent happens only below and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_view_diary_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDiaryAttachmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks run WebView, back_btn, noTimeTable, subject_name, title_bar and stop at the first
    // null, so when both noTimeTable and title_bar are missing, only noTimeTable is reported.
    missingId: {
      id = R.id.WebView;
      WebView WebView = ViewBindings.findChildViewById(rootView, id);
      if (WebView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.noTimeTable;
      TextView noTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (noTimeTable == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityViewDiaryAttachmentBinding((LinearLayout) rootView, WebView, backBtn,
          noTimeTable, subjectName, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
