/*
 * Binds R.layout.month_year, a LinearLayout root holding one TextView, monthYearDisplay. inflate
 * builds the view and passes its root to bind, which looks up that TextView by id and throws if it
 * is absent; otherwise both views go to the private constructor.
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

public final class MonthYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthYearDisplay;

  private MonthYearBinding(@NonNull LinearLayout rootView, @NonNull TextView monthYearDisplay) {
    this.rootView = rootView;
    this.monthYearDisplay = monthYearDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not parent, reaches bind; a non-null
    // parent still gives the root that container's layout params.
    View root = inflater.inflate(R.layout.month_year, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthYearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.month_year_display;
      TextView monthYearDisplay = ViewBindings.findChildViewById(rootView, id);
      if (monthYearDisplay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after the lookup
      // has succeeded.
      return new MonthYearBinding((LinearLayout) rootView, monthYearDisplay);
    }
    // Only one id is checked, so on failure the message always names month_year_display.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
