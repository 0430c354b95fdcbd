/*
 * Gives typed, non-null references to the eighteen views of the activity_attendence layout. These
 * include two RecyclerViews, a MaterialCalendarView and a ScrollingPagerIndicator. The static
 * inflate overloads create the view tree and hand its root to bind; bind can also be called on a
 * root inflated elsewhere. bind resolves every id in a fixed order and constructs the object only
 * after all eighteen are found. The first absent id is reported by resource name in a
 * NullPointerException. Fields are final, so the object never changes after bind returns.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityAttendenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView absent;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final RecyclerView attendanceRecyclerView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backMonthArrow;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final CardView campusSpinner;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final TextView late;

  @NonNull
  public final TextView leaves;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView monthYearDisplay;

  @NonNull
  public final ImageView nextMonthArrow;

  @NonNull
  public final ImageView openMenu;

  @NonNull
  public final TextView present;

  @NonNull
  public final RecyclerView stdCardRecyclerView;

  @NonNull
  public final FrameLayout userInfoLayout;

  /**
   * Reachable only from bind, which passes the lookups in the same order as the fields are
   * declared; swapping two same-typed arguments here would compile but bind the wrong views.
   */
  private ActivityAttendenceBinding(@NonNull LinearLayout rootView, @NonNull TextView absent,
      @NonNull LinearLayout appBarLayout, @NonNull RecyclerView attendanceRecyclerView,
      @NonNull ImageView backBtn, @NonNull ImageView backMonthArrow,
      @NonNull MaterialCalendarView calendarView, @NonNull CardView campusSpinner,
      @NonNull TextView errorMsg, @NonNull ScrollingPagerIndicator indicator, @NonNull TextView late,
      @NonNull TextView leaves, @NonNull ProgressBar loading, @NonNull TextView monthYearDisplay,
      @NonNull ImageView nextMonthArrow, @NonNull ImageView openMenu, @NonNull TextView present,
      @NonNull RecyclerView stdCardRecyclerView, @NonNull FrameLayout userInfoLayout) {
    this.rootView = rootView;
    this.absent = absent;
    this.appBarLayout = appBarLayout;
    this.attendanceRecyclerView = attendanceRecyclerView;
    this.backBtn = backBtn;
    this.backMonthArrow = backMonthArrow;
    this.calendarView = calendarView;
    this.campusSpinner = campusSpinner;
    this.errorMsg = errorMsg;
    this.indicator = indicator;
    this.late = late;
    this.leaves = leaves;
    this.loading = loading;
    this.monthYearDisplay = monthYearDisplay;
    this.nextMonthArrow = nextMonthArrow;
    this.openMenu = openMenu;
    this.present = present;
    this.stdCardRecyclerView = stdCardRecyclerView;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when the caller attaches the root itself, for example by passing
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same tree as attaching
    // directly. It also keeps root pointing at the inflated layout rather than at parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attendence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for all eighteen failure cases: a successful run
    // returns from inside it, so reaching the code after it always means a lookup returned null.
    missingId: {
      // Lookups run in alphabetical field order. If both late and present were absent, id would
      // stop at late and present would never be checked.
      id = R.id.absent;
      TextView absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attendance_recyclerView;
      RecyclerView attendanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_month_arrow;
      ImageView backMonthArrow = ViewBindings.findChildViewById(rootView, id);
      if (backMonthArrow == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // findChildViewById is generic, so the result is cast to the variable's type. A view of
      // another class under this id throws ClassCastException instead of breaking out.
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.campus_spinner;
      CardView campusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (campusSpinner == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The same cast applies to this library view type.
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.late;
      TextView late = ViewBindings.findChildViewById(rootView, id);
      if (late == null) {
        break missingId;
      }

      id = R.id.leaves;
      TextView leaves = ViewBindings.findChildViewById(rootView, id);
      if (leaves == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.month_year_display;
      TextView monthYearDisplay = ViewBindings.findChildViewById(rootView, id);
      if (monthYearDisplay == null) {
        break missingId;
      }

      id = R.id.next_month_arrow;
      ImageView nextMonthArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthArrow == null) {
        break missingId;
      }

      id = R.id.openMenu;
      ImageView openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.present;
      TextView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.std_card_RecyclerView;
      RecyclerView stdCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stdCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      FrameLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Every reference is non-null at this point, which is what lets the fields carry @NonNull
      // without further checks.
      return new ActivityAttendenceBinding((LinearLayout) rootView, absent, appBarLayout,
          attendanceRecyclerView, backBtn, backMonthArrow, calendarView, campusSpinner, errorMsg,
          indicator, late, leaves, loading, monthYearDisplay, nextMonthArrow, openMenu, present,
          stdCardRecyclerView, userInfoLayout);
    }
    // getResourceName turns the int id into a readable resource name for the message; the int
    // alone would not show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
