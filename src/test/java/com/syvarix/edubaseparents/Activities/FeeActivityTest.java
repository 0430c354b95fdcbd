/*
 * Tests the fee screen, opened through the home screen's fees shortcut, and the FeeAdaptar adapter
 * on its own. card flattens one month card into a single line: the month, payable, paid and
 * remaining texts with line breaks removed, then each item of its detail list, each followed by a
 * pipe. The first two tests read server data through the screen, and the last binds two months
 * into one holder to check that the second bind replaces what the first set.
 */
package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.syvarix.edubaseparents.Adapters.FeeAdaptar;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FeeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Month, payable, paid, remaining and detail rows of one fee card. */
    private static String card(FeeActivity a, int i) {
        return card(a.fee_recycler_view.getChildAt(i));
    }

    private static String card(View c) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.month_name, R.id.payable, R.id.paid, R.id.remaining}) {
            s.append(((TextView) c.findViewById(id)).getText().toString().replace("\n", "")).append('|');
        }
        ListView details = c.findViewById(R.id.fee_details_list);
        // The loop stops at once when the detail list has no adapter, so a card without details
        // ends after its remaining text.
        for (int r = 0; details.getAdapter() != null && r < details.getAdapter().getCount(); r++) s.append(details.getAdapter().getItem(r)).append('|');
        return s.toString();
    }

    @Test
    public void showsAChildsMonthsAndTotalPending_thenTheNextChildAfterASwipe() throws Exception {
        FeeActivity a = AttendenceTest.openFromHome(FeeActivity.class, R.id.fees, List.of());
        waitFor("Ayesha's fees", () -> a.fee_layout.getVisibility() == View.VISIBLE);
        // 9500 equals the remaining of the first two cards, 6000 plus 3500.
        assertEquals("Total Pending: 9500", a.total_pending_fee.getText().toString());
        assertEquals(3, a.fee_recycler_view.getChildCount());
        assertEquals("December 2026|Payable: 6000|Paid: 0|Remaining: 6000|  Tuition Fee : 4500|  Transport Fee : 1500|", card(a, 0));
        // November: 4500 + 1500 + 500 = 6500 payable, and 3000 paid leaves 3500.
        assertEquals("November 2026|Payable: 6500|Paid: 3000|Remaining: 3500|  Tuition Fee : 4500|  Transport Fee : 1500|  Exam Fee : 500|", card(a, 1));

        a.std_card_RecyclerView.scrollToPosition(1);
        // The wait also needs exactly one card, so none of the first child's three cards are still
        // shown.
        waitFor("Hamza's fees", () -> a.fee_layout.getVisibility() == View.VISIBLE && a.fee_recycler_view.getChildCount() == 1);
        assertEquals("Total Pending: 0", a.total_pending_fee.getText().toString());
        // The second child's only month is fully paid, so its remaining and the total pending are
        // both 0.
        assertEquals("December 2026|Payable: 3500|Paid: 3500|Remaining: 0|  Tuition Fee : 3500|", card(a, 0));
    }

    @Test
    public void aServerErrorShowsItsMessage() throws Exception {
        // a child the school's server no longer has on record
        FeeActivity a = AttendenceTest.openFromHome(FeeActivity.class, R.id.fees,
                List.of(Map.of("institute_code", "GPS01", "std_id", "1099", "std_name", "Sara Khan")));
        // Once the answer arrives the loading view hides, the fee layout stays hidden and the
        // server's message is toasted.
        waitFor("the server's answer", () -> a.loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.fee_layout.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Student not found"));
    }

    @Test
    public void aRecycledCardShowsOnlyItsOwnMonth() {
        Map<String, Object> months = new LinkedHashMap<>();
        months.put("December 2026", Map.of("payable", 6000.0, "paid", 0.0, "remaining", 6000.0, "detail", Map.of("Tuition Fee", 6000.0)));
        months.put("November 2026", Map.of("paid", 3000.0)); // no other figures, no detail
        FeeAdaptar adapter = new FeeAdaptar(RuntimeEnvironment.getApplication(), months);
        FeeAdaptar.ViewHolder holder = adapter.createViewHolder(new LinearLayout(RuntimeEnvironment.getApplication()), 0);
        // The same holder takes December and then November, so the second bind must clear what the
        // first one set.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // Payable and remaining have no November figure, so they show only their labels, and no
        // detail rows follow.
        assertEquals("November 2026|Payable: |Paid: 3000|Remaining: |", card(holder.itemView));
        // With no detail, the detail list is collapsed to a height of 0.
        assertEquals(0, holder.itemView.findViewById(R.id.fee_details_list).getLayoutParams().height);
    }
}
