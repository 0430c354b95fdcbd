/*
 * Tests the exam results screen, opened through the home screen's exams shortcut for two children,
 * and the ExamReports adapter on its own. card scrolls a list until the wanted position has a view
 * holder and returns its view, so rows below the screen can still be read, and text trims the
 * shown text before comparing. The last test binds a hand-built result straight into the adapter,
 * without the server.
 */
package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.squareup.picasso.PicassoProvider;
import com.syvarix.edubaseparents.Adapters.ExamReports;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static Map<String, String> child(String id) {
        Map<String, String> c = new HashMap<>();
        c.put("institute_code", "GPS01");
        c.put("std_id", id);
        return c;
    }

    /** Home tab of Main_2 for Ayesha (1001) and Hamza (1002), then its exams shortcut. */
    private ExamActivity openExams() {
        List<Map<String, String>> children = new ArrayList<>();
        children.add(child("1001"));
        children.add(child("1002"));
        return AppTestSupport.openFromHome(ExamActivity.class, R.id.exams, children);
    }

    private static View card(RecyclerView list, int position) {
        // The scroll sits inside the polled check because it takes effect only after a layout
        // pass; polling stops once the holder exists.
        AppTestSupport.waitFor("row " + position, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void showsADatesSumsAndItsSubjectsThenGoesBack() {
        ExamActivity exams = openExams();
        RecyclerView cards = exams.findViewById(R.id.monthly_result);
        // The adapter must exist and hold both result dates of the first child before the cards
        // are read.
        AppTestSupport.waitFor("results", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);

        // newest date first; 2026-11-20: English 45/60 and Mathematics 30/40
        View card = card(cards, 1);
        assertEquals("2026-11-20", text(card, R.id.date));
        assertEquals("Grade 5", text(card, R.id.class_name));
        assertEquals("75.0", text(card, R.id.obtain_marks));
        assertEquals("100.0", text(card, R.id.total_marks));
        assertEquals("(75.0%)", text(card, R.id.percentage));
        assertEquals(2, ((BarChart) card.findViewById(R.id.bar_chart_vertical)).getData().getEntryCount());

        // The detail button swaps the summary for the list of that date's subjects.
        tap(card.findViewById(R.id.detail_btn));
        View details = exams.findViewById(R.id.details);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(View.GONE, exams.findViewById(R.id.exam_summary).getVisibility());
        RecyclerView subjects = exams.findViewById(R.id.exam_details);
        AppTestSupport.waitFor("subjects", () -> subjects.getChildCount() == 2);
        View english = card(subjects, 0);
        assertEquals("English", text(english, R.id.subject));
        assertEquals("45", text(english, R.id.obtain_marks));
        assertEquals("60", text(english, R.id.total_marks));
        // Per subject, English's 45 of 60 is also 75.0%.
        assertEquals("75.0%", text(english, R.id.percentage));
        assertEquals("Mathematics", text(card(subjects, 1), R.id.subject));

        // The first back closes the details and shows the summary again; only the second back
        // finishes the activity.
        tap(exams.findViewById(R.id.back_btn));
        assertEquals(View.GONE, details.getVisibility());
        assertEquals(View.VISIBLE, exams.findViewById(R.id.exam_summary).getVisibility());
        tap(exams.findViewById(R.id.back_btn));
        assertTrue(exams.isFinishing());
    }

    @Test
    public void theNextChildsCardLoadsItsResultsOrSaysThereAreNone() {
        ExamActivity exams = openExams();
        RecyclerView cards = exams.findViewById(R.id.monthly_result);
        AppTestSupport.waitFor("results", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);

        ((RecyclerView) exams.findViewById(R.id.std_card_RecyclerView)).scrollToPosition(1);
        TextView noData = exams.findViewById(R.id.no_data);
        AppTestSupport.waitFor("no results for 1002", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals("No exam results found", noData.getText().toString());
        assertEquals(0, cards.getAdapter().getItemCount());
    }

    @Test
    public void aSubjectWithoutMarksCountsAsNoneInsteadOfStoppingTheCard() {
        // a result of the server with the marks left empty
        Map<String, String> art = Map.of("class", "Grade 5", "subject_name", "Art", "obtained", "", "total", "");
        Map<String, Object> results = Map.of("2026-12-05", Map.of("1", art));
        // A date maps to its subjects by key; the empty map is the adapter's second argument, and
        // a plain FrameLayout serves as the parent.
        ExamReports adapter = new ExamReports(RuntimeEnvironment.getApplication(), results, new HashMap<>());
        ExamReports.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        // Empty obtained and total marks count as zero, so binding completes and the card shows
        // (0.0%) with a trailing space.
        assertEquals("(0.0%) ", ((TextView) holder.itemView.findViewById(R.id.percentage)).getText().toString());
    }
}
