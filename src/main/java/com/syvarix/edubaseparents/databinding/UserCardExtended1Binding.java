/*
 * Wraps the inflated user_card_extended_1 layout, a CardView root with eleven named child views,
 * one of them a CircleImageView. Both inflate overloads end in bind, which looks up every child
 * once and then either builds the holder or throws. After construction the public final fields are
 * only read, and getRoot gives back the card that was bound.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCardExtended1Binding implements ViewBinding {
  /**
   * This is the layout root handed to bind. Unlike UserCardBinding, no public field aliases it, so
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView campusName;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView fatherNum;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView session;

  @NonNull
  public final CircleImageView stdImg;

  @NonNull
  public final TextView stdSid;

  @NonNull
  public final TextView username;

  private UserCardExtended1Binding(@NonNull CardView rootView, @NonNull TextView campusName,
      @NonNull TextView className, @NonNull TextView fatherName, @NonNull TextView fatherNum,
      @NonNull TextView schoolName, @NonNull TextView sectionName, @NonNull TextView seeMore,
      @NonNull TextView session, @NonNull CircleImageView stdImg, @NonNull TextView stdSid,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.campusName = campusName;
    this.className = className;
    this.fatherName = fatherName;
    this.fatherNum = fatherNum;
    this.schoolName = schoolName;
    this.sectionName = sectionName;
    this.seeMore = seeMore;
    this.session = session;
    this.stdImg = stdImg;
    this.stdSid = stdSid;
    this.username = username;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardExtended1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card with no parent, so the root gets layout params only when the caller
    // later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardExtended1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // to the addView below, so the returned view is always the layout root. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_card_extended_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardExtended1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that failed. The
    // lookups follow the field order: if father_num and session are both missing, father_num is
    // the one reported.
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

      id = R.id.std_img;
      // findChildViewById takes its return type from this variable. If std_img is a different view
      // class in the layout, the assignment throws ClassCastException instead of breaking out with
      // a missing-id error.
      CircleImageView stdImg = ViewBindings.findChildViewById(rootView, id);
      if (stdImg == null) {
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

      // The CardView cast runs only after all eleven lookups succeed. A missing child is therefore
      // reported before a wrong root type, which then fails with ClassCastException.
      return new UserCardExtended1Binding((CardView) rootView, campusName, className, fatherName,
          fatherNum, schoolName, sectionName, seeMore, session, stdImg, stdSid, username);
    }
    // getResourceName turns the integer id into its readable resource name for the message, so the
    // error shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
