/*
 * Tests for the notice rows on Main_2's home tab. The tests open that tab through
 * NotificationsTest.openTab with a child index and wait until the rows exist. The first test taps
 * a row's attachment and the row itself, then checks the marking on screen and on the local server
 * by reading its notices endpoint directly. The second test checks a notice already viewed, whose
 * row lacks both the mark and the attachment view.
 */
package com.syvarix.edubaseparents.Adapters;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Activities.ViewDiaryAttachment;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.Fragments.NotificationsTest;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NoticesAdaptarTest {
    /**
     * Sorted by id in ascending order, the server's answer has the same notice at index 1 as the
     * screen shows at position 1.
     */
    private static final String NOTICES = "http://127.0.0.1:8765/api/parents_app_notices?institute_code=GPS01&apiKey=YOUR_API_KEY&sid=1002&sort_by=id&sort_order=asc";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signedInWithChildren();
    }

    /** Hamza's notices, newest first: Winter Break, Parent-Teacher Meeting (two attachments), Annual Sports Day. */
    private static View ptmRow(Main_2 main) {
        RecyclerView notices = main.findViewById(R.id.noticeboard_recycler_view);
        // A holder exists only for a position that has been laid out, so this returns null until
        // the list has loaded.
        RecyclerView.ViewHolder row = notices.findViewHolderForAdapterPosition(1);
        return row == null ? null : row.itemView;
    }

    @Test
    public void aNoticesAttachmentOpensAndOpeningItReportsItViewed() throws Exception {
        Main_2 main = NotificationsTest.openTab(1, R.id.menu);
        AppTestSupport.waitFor("the notices", () -> ptmRow(main) != null);
        assertEquals("Parent-Teacher Meeting", ((TextView) ptmRow(main).findViewById(R.id.title)).getText().toString());
        assertEquals("From: Sat, 12 Dec 2026\nTo: Sat, 12 Dec 2026", ((TextView) ptmRow(main).findViewById(R.id.date)).getText().toString());
        // A visible status view marks a notice not yet viewed.
        assertEquals(View.VISIBLE, ptmRow(main).findViewById(R.id.status).getVisibility());

        tap(ptmRow(main).findViewById(R.id.attachment2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewDiaryAttachment.class.getName(), intent.getComponent().getClassName());
        // attachment2 opens the second attachment URL, with the notice title as the subject and
        // the type "notice".
        assertEquals("http://127.0.0.1:8765/uploads/winter_break_notice.pdf", intent.getStringExtra("attachmentUrl"));
        assertEquals("Parent-Teacher Meeting", intent.getStringExtra("subject_name"));
        assertEquals("notice", intent.getStringExtra("type"));

        // Tapping the row reports the notice as viewed, and the mark goes only after that request
        // completes, hence the wait.
        tap(ptmRow(main).findViewById(R.id.notice_item_layout));
        AppTestSupport.waitFor("the mark to go", () -> ptmRow(main).findViewById(R.id.status).getVisibility() == View.GONE);
        try (InputStreamReader in = new InputStreamReader(new URL(NOTICES).openStream(), StandardCharsets.UTF_8)) {
            // The notice list sits at data.data in the server's JSON; index 1 is the notice tapped
            // above.
            JsonObject ptm = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonArray("data").get(1).getAsJsonObject();
            assertEquals("Parent-Teacher Meeting", ptm.get("title").getAsString());
            // The server stores the viewed flag as the string "1".
            assertEquals("1", ptm.get("already_viewed").getAsString());
        }
    }

    @Test
    public void aViewedNoticeIsNotMarkedAndMissingAttachmentsAreHidden() {
        // Ayesha has viewed the sports day notice (the third of hers, newest first)
        Main_2 main = NotificationsTest.openTab(0, R.id.menu);
        RecyclerView notices = main.findViewById(R.id.noticeboard_recycler_view);
        // Waits for all four notices, so position 3 exists in the adapter.
        AppTestSupport.waitFor("the notices", () -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 4);
        AppTestSupport.waitFor("the sports day row", () -> {
            // Scrolling on each check brings the last row into layout; until it is laid out,
            // findViewHolderForAdapterPosition returns null.
            notices.scrollToPosition(3);
            return notices.findViewHolderForAdapterPosition(3) != null;
        });
        View row = notices.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Annual Sports Day", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.status).getVisibility());
        // This notice has no attachment, so its attachment view is gone.
        assertEquals(View.GONE, row.findViewById(R.id.attachment).getVisibility());
    }
}
