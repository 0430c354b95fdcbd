/*
 * Gives typed access to a fee card layout: a month name, three amount text views and a ListView of
 * fee details. Inflation passes the LinearLayout root to bind. bind finds the five children in
 * order and builds the binding only when all exist. The binding only exposes views; filling texts
 * or giving the list an adapter is up to callers.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class FeeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here sets an adapter, so the list stays empty until a caller assigns one.
   */
  @NonNull
  public final ListView feeDetailsList;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView paid;

  @NonNull
  public final TextView payable;

  @NonNull
  public final TextView remaining;

  private FeeCardBinding(@NonNull LinearLayout rootView, @NonNull ListView feeDetailsList,
      @NonNull TextView monthName, @NonNull TextView paid, @NonNull TextView payable,
      @NonNull TextView remaining) {
    this.rootView = rootView;
    this.feeDetailsList = feeDetailsList;
    this.monthName = monthName;
    this.paid = paid;
    this.payable = payable;
    this.remaining = remaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card's own LinearLayout is returned; attaching, if asked, is
    // done by hand next.
    View root = inflater.inflate(R.layout.fee_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fee_details_list;
      ListView feeDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailsList == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.paid;
      TextView paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.payable;
      TextView payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      id = R.id.remaining;
      TextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-id
      // exception.
      return new FeeCardBinding((LinearLayout) rootView, feeDetailsList, monthName, paid, payable,
          remaining);
    }
    // id is the last one assigned before the break; e.g. a card lacking payable and remaining
    // reports payable, since it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
