/*
 * Gives typed access to the filter_popup_layout views: three spinners and an apply button under a
 * LinearLayout root. Both inflate overloads pass the root to bind. bind finds the four children in
 * order and builds the binding only if every one is present. Filling the spinners and reacting to
 * the button is left to callers.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class FilterPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilterButton;

  /**
   * The binding sets no adapter on any spinner, so each shows nothing until a caller assigns one.
   */
  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final Spinner typeSpinner;

  private FilterPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFilterButton, @NonNull Spinner categorySpinner,
      @NonNull Spinner statusSpinner, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.categorySpinner = categorySpinner;
    this.statusSpinner = statusSpinner;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the popup root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.filter_popup_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPopupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Shares its id with the diaries filter dialog's apply button; lookup is confined to this
      // root's subtree.
      id = R.id.apply_filter_button;
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.category_spinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FilterPopupLayoutBinding((LinearLayout) rootView, applyFilterButton,
          categorySpinner, statusSpinner, typeSpinner);
    }
    // For example, a layout lacking status_spinner and type_spinner reports status_spinner, which
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
