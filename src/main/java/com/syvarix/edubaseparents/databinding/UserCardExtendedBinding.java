/*
 * Wraps the inflated user_card_extended layout, whose root is a RelativeLayout rather than a
 * CardView, and gives typed references to its ten named children. Both inflate overloads end in
 * bind, which resolves every child once and then either builds the holder or throws. After
 * construction the public final fields are only read.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCardExtendedBinding implements ViewBinding {
  /**
   * This is the RelativeLayout passed to bind. No public field refers to it, so getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView campusName;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView fatherNum;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView session;

  @NonNull
  public final TextView stdSid;

  @NonNull
  public final TextView username;

  private UserCardExtendedBinding(@NonNull RelativeLayout rootView, @NonNull TextView campusName,
      @NonNull TextView fatherName, @NonNull TextView fatherNum,
      @NonNull CircleImageView profileImage, @NonNull TextView schoolName,
      @NonNull TextView sectionName, @NonNull TextView seeMore, @NonNull TextView session,
      @NonNull TextView stdSid, @NonNull TextView username) {
    this.rootView = rootView;
    this.campusName = campusName;
    this.fatherName = fatherName;
    this.fatherNum = fatherNum;
    this.profileImage = profileImage;
    this.schoolName = schoolName;
    this.sectionName = sectionName;
    this.seeMore = seeMore;
    this.session = session;
    this.stdSid = stdSid;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout with no parent, so the root gets layout params only once the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for computing layout params. Attaching happens in the addView
    // below, so the returned view is always the layout root. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_card_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardExtendedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each id is assigned before its lookup, so after a break it names the view that failed. The
    // lookups follow the field order: if profile_image and username are both missing,
    // profile_image is reported.
    missingId: {
      id = R.id.campus_name;
      TextView campusName = ViewBindings.findChildViewById(rootView, id);
      if (campusName == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.father_num;
      TextView fatherNum = ViewBindings.findChildViewById(rootView, id);
      if (fatherNum == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // findChildViewById takes its return type from this variable. If profile_image is not a
      // CircleImageView in the layout, the assignment throws ClassCastException instead of
      // breaking out with a missing-id error.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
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

      // The RelativeLayout cast runs only after all ten lookups succeed. A missing child is
      // therefore reported first, and a root of another type then fails with ClassCastException.
      return new UserCardExtendedBinding((RelativeLayout) rootView, campusName, fatherName,
          fatherNum, profileImage, schoolName, sectionName, seeMore, session, stdSid, username);
    }
    // getResourceName converts the integer id into its readable resource name, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
