package com.syvarix.edubaseparents.Fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Activities.Students;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Follows the std_messages/<phone>/<institute_code-std_id> layout that seedMessages uses; each
     * message's key is appended to it.
     */
    private static final String HAMZA = "std_messages/" + AppTestSupport.PARENT + "/GPS01-1002/";

    @Before
    public void setUp() throws Exception {
        // Runs before each test: a fresh database with the students only, since seedMessages is
        // not called, so each test writes just the messages it needs.
        AppTestSupport.signedInWithChildren();
    }

    /**
     * Writes the same date_time and message pair that seedMessages writes, as one database child
     * under the given key.
     */
    private static void message(String key, String dateTime, String text) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("message", text);
        msg.put("date_time", dateTime);
        FirebaseDatabase.getInstance().getReference(HAMZA + key).setValue(msg);
    }

    /** Students -> tap the child at index -> Main_2 (home tab) -> the given bottom bar tab. */
    public static Main_2 openTab(int child, int tab) {
        Main_2 main = AppTestSupport.openChild(child).get();
        // R.id.menu is the home tab Main_2 opens on, so it is not tapped again; waitFor with an
        // always-true condition just idles the main looper once.
        if (tab != R.id.menu) AppTestSupport.tap(main.findViewById(tab));
        AppTestSupport.waitFor("the tab", () -> true);
        return main;
    }

    /**
     * Reads the text from the holder bound at that adapter position; a position with no laid-out
     * view gives a NullPointerException.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theMessagesTabListsTheChildsMessagesLive() {
        message("m1", "2026-12-10 09:30:00", "School reopens on Monday.");
        Main_2 main = openTab(1, R.id.std_notifications);
        RecyclerView list = main.findViewById(R.id.all_notifications);
        AppTestSupport.waitFor("the message", () -> list.getChildCount() == 1);
        // The stored 24-hour text 2026-12-10 09:30:00 is shown as 10 Dec 2026, 09:30 AM; 14:05
        // below becomes 02:05 PM.
        assertEquals("10 Dec 2026, 09:30 AM", row(list, 0, R.id.data_time));
        assertEquals("School reopens on Monday.", row(list, 0, R.id.message_body));
        assertEquals(View.GONE, main.findViewById(R.id.no_msgs_text).getVisibility());

        message("m2", "2026-12-12 14:05:00", "Bring the science project on Friday.");
        // A write at the same path reaches the shown list without reopening the tab, and the new
        // row goes after the first.
        AppTestSupport.waitFor("the new message", () -> list.getChildCount() == 2);
        assertEquals("12 Dec 2026, 02:05 PM", row(list, 1, R.id.data_time));
        assertEquals("Bring the science project on Friday.", row(list, 1, R.id.message_body));

        AppTestSupport.tap(main.findViewById(R.id.menu)); // the home tab replaces the messages tab
        message("m3", "2026-12-13 08:00:00", "Sports day is postponed.");
        AppTestSupport.waitFor("the change", () -> true);
        assertEquals(2, list.getAdapter().getItemCount()); // the left tab takes no more messages
    }

    @Test
    public void aChildWithoutMessagesShowsTheNoMessagesTextEvenWhenAnotherChildGetsOne() {
        message("m1", "2026-12-10 09:30:00", "For Hamza only.");
        Main_2 main = openTab(1, R.id.std_notifications);
        RecyclerView list = main.findViewById(R.id.all_notifications);
        AppTestSupport.waitFor("Hamza's message", () -> list.getChildCount() == 1);

        ((RecyclerView) main.findViewById(R.id.std_card_RecyclerView)).scrollToPosition(0);
        // Scrolling the card strip back to the first child switches the screen to that child,
        // whose empty list brings up no_msgs_text.
        AppTestSupport.waitFor("Ayesha's empty list", () -> main.findViewById(R.id.no_msgs_text).getVisibility() == View.VISIBLE);
        message("m2", "2026-12-12 14:05:00", "Also for Hamza.");
        AppTestSupport.waitFor("the change", () -> true);
        // A later message for the second child must not reach the list now showing the first
        // child.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_msgs_text).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theClassroomNotesTabShowsTheCardsAndItsNoMessagesText() {
        Main_2 main = openTab(1, R.id.class_notes);
        RecyclerView cards = main.findViewById(R.id.std_card_RecyclerView);
        // Both seeded children are in the card strip; index 1 is the second child, the one HAMZA's
        // path belongs to.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Hamza Khan", row(cards, 1, R.id.username));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_msgs_text).getVisibility());
        // Nothing is written for classroom notes here, so that list stays empty.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.msgs_recycler)).getAdapter().getItemCount());
    }
}
