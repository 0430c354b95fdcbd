/*
 * Wraps the two text views of the camera_option_popup layout, picture and video, in typed fields.
 * Either inflate overload builds the tree and passes it to bind. bind finds both views or throws
 * naming the first one missing.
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

public final class CameraOptionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView picture;

  @NonNull
  public final TextView video;

  private CameraOptionPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView picture,
      @NonNull TextView video) {
    this.rootView = rootView;
    this.picture = picture;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only below; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.camera_option_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOptionPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // picture is checked before video, so if both are missing, the exception names picture.
    missingId: {
      id = R.id.picture;
      TextView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CameraOptionPopupBinding((LinearLayout) rootView, picture, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
