/*
 * Gives typed access to the views of the exam_summary_card layout: a vertical bar chart, plus text
 * views for class name, date, marks, percentage, grade remarks and a detail button. Inflation
 * passes the LinearLayout root to bind. bind resolves the nine children in declaration order and
 * builds the binding only when all are found. Nothing here fills in text or chart data; callers do
 * that through the public fields.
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
import com.github.mikephil.charting.charts.BarChart;

public final class ExamSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A chart-library BarChart found by id like any other view; this class neither configures it nor
   * supplies its data.
   */
  @NonNull
  public final BarChart barChartVertical;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView date;

  /**
   * Named as a button but typed as a TextView, so callers handle clicks through the plain View
   * listener methods.
   */
  @NonNull
  public final TextView detailBtn;

  @NonNull
  public final TextView gradeRemarks;

  @NonNull
  public final TextView obtainMarks;

  @NonNull
  public final TextView percentage;

  /**
   * Named after its bare resource id, textView, which is the id looked up in bind.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView totalMarks;

  private ExamSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChartVertical, @NonNull TextView className, @NonNull TextView date,
      @NonNull TextView detailBtn, @NonNull TextView gradeRemarks, @NonNull TextView obtainMarks,
      @NonNull TextView percentage, @NonNull TextView textView, @NonNull TextView totalMarks) {
    this.rootView = rootView;
    this.barChartVertical = barChartVertical;
    this.className = className;
    this.date = date;
    this.detailBtn = detailBtn;
    this.gradeRemarks = gradeRemarks;
    this.obtainMarks = obtainMarks;
    this.percentage = percentage;
    this.textView = textView;
    this.totalMarks = totalMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not the parent, comes back. The
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.exam_summary_card, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamSummaryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The chart is checked first, so a layout missing the chart and any text view reports
      // bar_chart_vertical.
      id = R.id.bar_chart_vertical;
      BarChart barChartVertical = ViewBindings.findChildViewById(rootView, id);
      if (barChartVertical == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      TextView detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.grade_remarks;
      TextView gradeRemarks = ViewBindings.findChildViewById(rootView, id);
      if (gradeRemarks == null) {
        break missingId;
      }

      id = R.id.obtain_marks;
      TextView obtainMarks = ViewBindings.findChildViewById(rootView, id);
      if (obtainMarks == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.total_marks;
      TextView totalMarks = ViewBindings.findChildViewById(rootView, id);
      if (totalMarks == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all lookups have passed.
      return new ExamSummaryCardBinding((LinearLayout) rootView, barChartVertical, className, date,
          detailBtn, gradeRemarks, obtainMarks, percentage, textView, totalMarks);
    }
    // For example, if only detail_btn is absent, id still holds R.id.detail_btn at the break, and
    // the message ends with id/detail_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
