package com.syvarix.edubaseparents.Fragments;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static com.syvarix.edubaseparents.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Activities.Students;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ContactUsTest {

    /** Students -> the child's card -> Main_2 -> the complaints tab, answered by the server. */
    public static ActivityController<Main_2> openTab(int child) throws Exception {
        // Starts the server once per JVM, empties the database, seeds the students and signs
        // PARENT in, so each test opens the tab from the same data.
        AppTestSupport.signedInWithChildren();
        ActivityController<Main_2> main = AppTestSupport.openChild(child);
        // tap asserts the control is shown, sized and on screen before clicking, so a hidden tab
        // button fails here rather than being clicked unseen.
        tap(main.get().findViewById(R.id.contact_us));
        // The adapter is set only once the server's answer arrives from another thread, so waitFor
        // keeps idling the main looper until it is there, for up to 15 seconds.
        waitFor("the complaints", () -> list(main.get()).getAdapter() != null);
        return main;
    }

    static RecyclerView list(Main_2 main) {
        return main.findViewById(R.id.complain_sug_recycler_view);
    }

    /** Each shown row as "type | description | status | reply". */
    public static List<String> rows(Main_2 main) {
        // Idles the main looper first, so pending layout and binding have reached the child views
        // read below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(main);
        // Walks the laid-out child views rather than the adapter, so an item scrolled out of view
        // would be missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.FeedbackType) + " | " + text(row, R.id.description) + " | "
                    + text(row, R.id.status) + " | " + text(row, R.id.ownersReply));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheChildsComplaintsAndTheFilterNarrowsThem() throws Exception {
        Main_2 main = openTab(0).get();
        List<String> rows = rows(main);
        // Only membership is checked, not position, so the order the server returns rows in does
        // not matter.
        assertTrue(rows.toString(), rows.contains("Suggestion | Please add a weekly reading hour to the library timetable."
                + " | Pending | No response yet"));
        assertTrue(rows.toString(), rows.contains("Complaint | The school van reached our stop 25 minutes late three days this week."
                + " | Resolved | The van's route has been changed; it now reaches your stop at 7:20."));
        assertEquals(View.GONE, main.findViewById(R.id.no_data).getVisibility());

        tap(main.findViewById(R.id.filter_icon));
        // The tap on filter_icon has just shown the filter dialog, so it is the latest dialog.
        Dialog filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.type_spinner)).setSelection(1);
        ((Spinner) filter.findViewById(R.id.status_spinner)).setSelection(2);
        // With this data, the spinner positions chosen above leave exactly one row, the resolved
        // van complaint.
        tap(filter.findViewById(R.id.apply_filter_button));
        rows = rows(main);
        assertEquals(1, rows.size());
        assertTrue(rows.toString(), rows.get(0).startsWith("Complaint | The school van"));
    }

    /**
     * Throws an AssertionError naming the prefix when no laid-out row's description starts with
     * it.
     */
    static View row(Main_2 main, String description) {
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.description).startsWith(description)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + description);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyACutOffComplaintOffersReadMoreAndATapOpensAndClosesIt() throws Exception {
        Main_2 main = openTab(0).get();
        // The short suggestion fits on one line, so its Read More view is not shown.
        assertFalse(row(main, "Please add a weekly").findViewById(R.id.open_fullmessage).isShown());
        View van = row(main, "The school van");
        TextView description = van.findViewById(R.id.description), more = van.findViewById(R.id.open_fullmessage);
        assertTrue(more.isShown());
        assertEquals("Read More", more.getText().toString());
        // A tap anywhere on the row toggles it: maxLines goes to Integer.MAX_VALUE and the label
        // to Read Less, and a second tap brings back one line and Read More.
        tap(van);
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        assertEquals("Read Less", more.getText().toString());
        tap(van);
        assertEquals(1, description.getMaxLines());
        assertEquals("Read More", more.getText().toString());
    }

    @Test
    public void aChildWithoutAnyShowsNoData() throws Exception {
        Main_2 main = openTab(1).get();
        // The adapter is still set for a child with no complaints, just empty, and no_data
        // replaces the list.
        assertEquals(0, list(main).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_data).getVisibility());
    }
}
