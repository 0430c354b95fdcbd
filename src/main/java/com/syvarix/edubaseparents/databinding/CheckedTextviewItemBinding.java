/*
 * Binds the checked_textview_item layout, whose only view is its CheckedTextView root; bind does
 * no child lookups and hands the same view back both as getRoot() and as text1.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvarix.edubaseparents.R;

public final class CheckedTextviewItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private CheckedTextviewItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedTextviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedTextviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.checked_textview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedTextviewItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and be stored, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new CheckedTextviewItemBinding((CheckedTextView) rootView, text1);
  }
}
