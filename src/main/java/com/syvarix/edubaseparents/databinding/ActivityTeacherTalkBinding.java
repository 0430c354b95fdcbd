/*
 * Gives typed access to the activity_teacher_talk views: the fee container, the fee list, the
 * progress bar and the pending-fee text. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child and throws if one is absent; otherwise it fills the final
 * fields through the private constructor.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class ActivityTeacherTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final RecyclerView feeRecyclerView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView totalPendingFee;

  private ActivityTeacherTalkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feeLayout, @NonNull RecyclerView feeRecyclerView,
      @NonNull ProgressBar loading, @NonNull TextView totalPendingFee) {
    this.rootView = rootView;
    this.feeLayout = feeLayout;
    this.feeRecyclerView = feeRecyclerView;
    this.loading = loading;
    this.totalPendingFee = totalPendingFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so attaching happens only
    // in the check below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_teacher_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherTalkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and leave this block at the first missing view, so the exception
    // names only that one; if fee_recycler_view is absent, id still holds R.id.fee_recycler_view
    // when the throw runs.
    missingId: {
      id = R.id.fee_layout;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.fee_recycler_view;
      RecyclerView feeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feeRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.total_pending_fee;
      TextView totalPendingFee = ViewBindings.findChildViewById(rootView, id);
      if (totalPendingFee == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTeacherTalkBinding((LinearLayout) rootView, feeLayout, feeRecyclerView,
          loading, totalPendingFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
