/*
 * Wraps the inflated user_card layout and gives typed references to its named views, so callers do
 * not repeat id lookups. Both inflate overloads end in bind, which resolves every child once and
 * then either builds the holder or throws. After that the public final fields are only read. The
 * card root itself also serves as the stdCardMain view.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserCardBinding implements ViewBinding {
  /**
   * This is the same CardView object as stdCardMain, because bind passes the one root view for
   * both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView campusName;

  @NonNull
  public final TextView className;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView rollHeading;

  @NonNull
  public final TextView sectionName;

  /**
   * This view is not searched for among the children: bind casts the root itself, so it is
   * identical to getRoot().
   */
  @NonNull
  public final CardView stdCardMain;

  @NonNull
  public final LinearLayout stdCardMain2;

  @NonNull
  public final TextView stdSid;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView viewProfile;

  private UserCardBinding(@NonNull CardView rootView, @NonNull TextView campusName,
      @NonNull TextView className, @NonNull RoundedImageView profileImage,
      @NonNull TextView rollHeading, @NonNull TextView sectionName, @NonNull CardView stdCardMain,
      @NonNull LinearLayout stdCardMain2, @NonNull TextView stdSid, @NonNull TextView username,
      @NonNull TextView viewProfile) {
    this.rootView = rootView;
    this.campusName = campusName;
    this.className = className;
    this.profileImage = profileImage;
    this.rollHeading = rollHeading;
    this.sectionName = sectionName;
    this.stdCardMain = stdCardMain;
    this.stdCardMain2 = stdCardMain2;
    this.stdSid = stdSid;
    this.username = username;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card with no parent, so the root gets layout params only when the caller
    // later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always left to the addView below, so the view returned here is the layout root, not the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.campus_name;
      TextView campusName = ViewBindings.findChildViewById(rootView, id);
      if (campusName == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.roll_heading;
      TextView rollHeading = ViewBindings.findChildViewById(rootView, id);
      if (rollHeading == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The cast runs here, after the first five lookups. A root that is not a CardView therefore
      // fails with ClassCastException only if those five children were found; otherwise the
      // missing-id error is thrown first.
      CardView stdCardMain = (CardView) rootView;

      id = R.id.std_card_main2;
      LinearLayout stdCardMain2 = ViewBindings.findChildViewById(rootView, id);
      if (stdCardMain2 == null) {
        break missingId;
      }

      id = R.id.std_sid;
      TextView stdSid = ViewBindings.findChildViewById(rootView, id);
      if (stdSid == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view_profile;
      TextView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      return new UserCardBinding((CardView) rootView, campusName, className, profileImage,
          rollHeading, sectionName, stdCardMain, stdCardMain2, stdSid, username, viewProfile);
    }
    // id still holds the value set just before the failed lookup. For example, a layout lacking
    // std_sid fails after six successful lookups and reports the resource name of std_sid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
