/*
 * Binds the attendance_card layout's status text, background container and date text to typed
 * fields. Either inflate overload builds the tree and passes it to bind, which finds all three
 * children or throws naming the first absent one.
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

public final class AttendanceCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendenceStatus;

  @NonNull
  public final LinearLayout cardBackground;

  @NonNull
  public final TextView dateDay;

  private AttendanceCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendenceStatus, @NonNull LinearLayout cardBackground,
      @NonNull TextView dateDay) {
    this.rootView = rootView;
    this.attendenceStatus = attendenceStatus;
    this.cardBackground = cardBackground;
    this.dateDay = dateDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.attendance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go attendence_status, card_background, date_day and leave this block at the first
    // null; a card missing card_background but not attendence_status reports card_background.
    missingId: {
      id = R.id.attendence_status;
      TextView attendenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendenceStatus == null) {
        break missingId;
      }

      id = R.id.card_background;
      LinearLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      // The constructor receives the root cast to LinearLayout, so a layout with another root type
      // throws ClassCastException instead of returning.
      return new AttendanceCardBinding((LinearLayout) rootView, attendenceStatus, cardBackground,
          dateDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
