/*
 * Tests how ExamDetails lays out one subject's result. The row helper binds one view holder to
 * each result in turn, the way a recycled row is reused, and returns its view as the last bind
 * left it. assertMarks checks the four mark views together, and assertGrade checks the grade text
 * and its color.
 */
package com.syvarix.edubaseparents.Adapters;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvarix.edubaseparents.Keys;
import com.syvarix.edubaseparents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The grading rules of one subject's row. */
@RunWith(RobolectricTestRunner.class)
public class ExamDetailsTest {

    /** A result of 45/60 with the given grade, attendance and grading type. */
    private static Map<String, String> result(String grade, String attendance, String gradingType) {
        // The numbers agree with each other: 45 out of 60 is 75.0 percent.
        Map<String, String> r = new HashMap<>();
        r.put(Keys.SUBJECT_NAME, "Science");
        r.put(Keys.OBTAIN_NUMBER, "45");
        r.put(Keys.TOTAL_NUMBER, "60");
        r.put(Keys.PERCENTAGE, "75.0");
        r.put(Keys.GRADE, grade);
        r.put(Keys.REMARKS, "Good");
        r.put(Keys.ATTENDANCE, attendance);
        r.put(Keys.GRADING_TYPE, gradingType);
        return r;
    }

    /** One row holder bound to each result in turn, as a recycled row is. */
    @SafeVarargs
    private static View row(Map<String, String>... results) {
        // A raw ArrayList is passed to the adapter's constructor.
        ArrayList rows = new ArrayList(Arrays.asList(results));
        ExamDetails adapter = new ExamDetails(RuntimeEnvironment.getApplication(), rows);
        // The FrameLayout only serves as the parent for inflating the row, with view type 0.
        ExamDetails.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding in order means the row ends up showing the last result, with whatever the
        // earlier binds changed unless the last one set it back.
        for (int i = 0; i < results.length; i++) adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static void assertMarks(int visibility, View row) {
        for (int id : new int[]{R.id.obtain_marks, R.id.total_marks, R.id.percentage, R.id.textView}) {
            assertEquals(visibility, row.findViewById(id).getVisibility());
        }
    }

    private static void assertGrade(String text, int color, View row) {
        TextView grade = row.findViewById(R.id.grade_remarks);
        assertEquals(text, grade.getText().toString());
        // The color is compared as an ARGB int, so Color.RED must match exactly.
        assertEquals(color, grade.getCurrentTextColor());
    }

    @Test
    public void absentAndLeaveHideTheMarksAndLeaveWins() {
        assertMarks(View.VISIBLE, row(result("B", "present", "marks")));
        View absent = row(result("Absent", "absent", "marks"));
        assertMarks(View.GONE, absent);
        assertGrade("Absent", Color.RED, absent);
        // The attendance decides what is shown: a grade of "Absent" with attendance "leave" shows
        // "Leave" in green.
        View leave = row(result("Absent", "leave", "marks"));
        assertMarks(View.GONE, leave);
        assertGrade("Leave", Color.GREEN, leave);
    }

    @Test
    public void aRecycledRowShowsWhatTheNextResultHas() {
        // The first result is absent and has no subject name, so its bind hides the marks and may
        // hide the subject line.
        Map<String, String> absent = result("Absent", "absent", "marks");
        absent.remove(Keys.SUBJECT_NAME);
        View row = row(absent, result("B", "present", "marks"));
        assertMarks(View.VISIBLE, row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.subject).getVisibility());
        // A present result shows the grade and the remarks on two lines, in black.
        assertGrade("B\nGood", Color.BLACK, row);
    }

    @Test
    public void directGradingShowsOnlyTheGrade() {
        // With direct grading, the marks stay hidden even for a present student.
        View row = row(result("A", "present", "direct grading"));
        assertMarks(View.GONE, row);
        assertEquals("A\nGood", ((TextView) row.findViewById(R.id.grade_remarks)).getText().toString());
    }

    @Test
    public void checkboxGradingShowsAttendedOrNot() {
        View attended = row(result("Checkbox Checked", "present", "checkbox"));
        assertMarks(View.GONE, attended);
        assertGrade("Attended", Color.GREEN, attended);
        assertGrade("Not Attended", Color.RED, row(result("Checkbox Unchecked", "present", "checkbox")));
    }
}
