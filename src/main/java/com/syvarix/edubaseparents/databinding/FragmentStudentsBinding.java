/*
 * Wraps R.layout.fragment_students, whose root is a FrameLayout, and exposes only that root, since
 * no child views are bound. inflate builds the tree and passes the root to bind, which checks it
 * for null and casts it.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvarix.edubaseparents.R;

public final class FragmentStudentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentStudentsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root reaches bind; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentsBinding bind(@NonNull View rootView) {
    // The only check made, as there are no children to look up; a root that is not a FrameLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStudentsBinding((FrameLayout) rootView);
  }
}
