/*
 * Exposes the activity_verify_otp views as typed fields: the code input, the progress bar, the
 * resend and number text views, and the submit button. Either inflate overload builds the tree and
 * hands it to bind. bind looks up every required child before any field is set, so a returned
 * binding has no null field.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

public final class ActivityVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView codechar1;

  @NonNull
  public final ProgressBar getotploading;

  @NonNull
  public final TextView resendOTP;

  @NonNull
  public final TextView showNumber;

  @NonNull
  public final Button submitOtp;

  private ActivityVerifyOtpBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView codechar1, @NonNull ProgressBar getotploading,
      @NonNull TextView resendOTP, @NonNull TextView showNumber, @NonNull Button submitOtp) {
    this.rootView = rootView;
    this.codechar1 = codechar1;
    this.getotploading = getotploading;
    this.resendOTP = resendOTP;
    this.showNumber = showNumber;
    this.submitOtp = submitOtp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done by hand below; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups follow field order, and the first one that returns null exits this block
    // with id left on that view, e.g. R.id.resendOTP when only resendOTP is absent.
    missingId: {
      id = R.id.codechar1;
      AutoCompleteTextView codechar1 = ViewBindings.findChildViewById(rootView, id);
      if (codechar1 == null) {
        break missingId;
      }

      id = R.id.getotploading;
      ProgressBar getotploading = ViewBindings.findChildViewById(rootView, id);
      if (getotploading == null) {
        break missingId;
      }

      id = R.id.resendOTP;
      TextView resendOTP = ViewBindings.findChildViewById(rootView, id);
      if (resendOTP == null) {
        break missingId;
      }

      id = R.id.showNumber;
      TextView showNumber = ViewBindings.findChildViewById(rootView, id);
      if (showNumber == null) {
        break missingId;
      }

      id = R.id.submitOtp;
      Button submitOtp = ViewBindings.findChildViewById(rootView, id);
      if (submitOtp == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new ActivityVerifyOtpBinding((ScrollView) rootView, codechar1, getotploading,
          resendOTP, showNumber, submitOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
