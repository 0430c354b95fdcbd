/*
 * Robolectric tests of the attendance screen, reached through a home shortcut against the local
 * test server that AppTestSupport starts. Each test opens the screen and waits for loading to
 * hide. It then checks December 2026's counts, rows and calendar marks, swiping to a child with no
 * records, month changes that cross a year end or use a German month name, the number of Volley
 * threads, and getMonthNumber. Helpers walk the calendar's views and read private fields by
 * reflection.
 */
package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static com.syvarix.edubaseparents.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.squareup.picasso.PicassoProvider;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The tall screen lets every row of the month be laid out, since getChildCount only counts rows
 * that were laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AttendenceTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // Picasso.get() takes its context from this provider, which the image loading on the
        // screen needs.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Main_2 with PARENT's children from the data file (after extra), then a tap on a home shortcut. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openFromHome(Class<T> screen, int shortcut, List<Map<String, String>> extra) throws Exception {
        List<Map<String, String>> children = new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(AppTestSupport.DATA)) {
            // Parsing with Map.class makes Gson read numbers as Double, so a numeric value such as
            // 5 ends up as "5.0" in the card.
            for (Map<String, Object> s : (List<Map<String, Object>>) new Gson().fromJson(reader, Map.class).get("students")) {
                Map<String, String> card = new TreeMap<>();
                s.forEach((k, v) -> { if (v != null) card.put(k, v.toString()); });
                // Only children whose father's number is PARENT's become cards, in the order the
                // data file lists them.
                if (AppTestSupport.PARENT.equals(card.get("father_contact_no"))) children.add(card);
            }
        }
        // Extra cards go in front, so the first of them is the one shown at start.
        children.addAll(0, extra);
        return AppTestSupport.openFromHome(screen, shortcut, children);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Day of December 2026 -> colour of its mark on the calendar. */
    private static Map<Integer, Integer> marks(View v, Map<Integer, Integer> out) throws Exception {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) marks(((ViewGroup) v).getChildAt(i), out);
        } else if (v.getClass().getSimpleName().equals("DayView")) {
            CalendarDay day = (CalendarDay) field(v, "date");
            // As on the paging line below, month 11 is December; only days that have an inset
            // background count as marked.
            if (field(v, "customBackground") instanceof InsetDrawable bg && day.getYear() == 2026 && day.getMonth() == 11) {
                out.put(day.getDay(), ((ShapeDrawable) bg.getDrawable()).getPaint().getColor());
            }
        }
        return out;
    }

    private static Object field(View v, String name) throws Exception {
        Field f = v.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(v);
    }

    @Test
    public void showsDecembersCountsRowsAndMarkedDays_thenTheNextChildsMessage() throws Exception {
        Attendence a = openFromHome(Attendence.class, R.id.attendence, List.of());
        waitFor("the first load", () -> a.loading.getVisibility() == View.GONE);
        a.calendarView.setCurrentDate(CalendarDay.from(2026, 11, 1)); // paged to December 2026
        waitFor("December", () -> a.loading.getVisibility() == View.GONE);

        // Present, absent, leave and late are 7, 1, 0 and 1, which add up to the 9 rows checked
        // next.
        assertEquals("7 1 0 1", a.present.getText() + " " + a.absent.getText() + " " + a.leaves.getText() + " " + a.late.getText());
        RecyclerView rows = a.attendance_recyclerView;
        assertEquals(9, rows.getChildCount());
        assertEquals("Tue, 01 Dec 2026 Present", text(rows.getChildAt(0), R.id.date_day) + " " + text(rows.getChildAt(0), R.id.attendence_status));
        assertEquals("Thu, 03 Dec 2026 Late", text(rows.getChildAt(2), R.id.date_day) + " " + text(rows.getChildAt(2), R.id.attendence_status));
        int p = Color.parseColor("#A8D5BA");
        // The seven present days share one colour, day 3 gets the late colour, and day 8, by the
        // counts the one absent day, gets the absent colour.
        Map<Integer, Integer> expected = new TreeMap<>(Map.of(1, p, 2, p, 3, Color.parseColor("#6A8EAE"), 4, p, 7, p,
                8, Color.parseColor("#D46A6A"), 9, p, 10, p, 11, p));
        assertEquals(expected, marks(a.calendarView, new TreeMap<>()));

        // Card 1 is the second child from the data file; an answer with no records must empty the
        // rows and reset the counts to "0".
        a.std_card_RecyclerView.scrollToPosition(1); // Hamza Khan: no records
        waitFor("Hamza's answer", () -> a.error_msg.getVisibility() == View.VISIBLE);
        assertTrue(a.error_msg.getText().toString().contains("No attendance record found for December 2026"));
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals("0", a.present.getText().toString());
    }

    @Test
    public void theBackArrowAsksForThePreviousMonthAcrossTheYearsEnd() throws Exception {
        Attendence a = openFromHome(Attendence.class, R.id.attendence, List.of());
        waitFor("the first load", () -> a.loading.getVisibility() == View.GONE);
        a.monthDatePickerDialog.show();
        a.monthDatePickerDialog.getDatePicker().updateDate(2026, 0, 1);
        a.monthDatePickerDialog.dismiss(); // the month is taken on dismiss
        // January 2026 has no records, so its answer is the server's message and not a list.
        waitFor("January's answer", () -> a.month_year_display.getText().toString().equals("January-2026")
                && a.error_msg.getText().toString().contains("No attendance record found for January 2026"));

        tap(a.back_month_arrow);
        // From January 2026, going one month back must also lower the year, giving December-2025.
        assertEquals("December-2025", a.month_year_display.getText().toString());
        waitFor("the server's message for 2025-12", () -> a.error_msg.getVisibility() == View.VISIBLE
                && a.error_msg.getText().toString().contains("No attendance record found for December 2025"));
    }

    @Test
    @Config(qualifiers = "+de")
    public void aMonthNamedInTheDevicesLanguageAsksForThatMonth() throws Exception {
        Attendence a = openFromHome(Attendence.class, R.id.attendence, List.of());
        waitFor("the first load", () -> a.loading.getVisibility() == View.GONE);
        a.monthDatePickerDialog.show();
        a.monthDatePickerDialog.getDatePicker().updateDate(2026, 11, 1);
        a.monthDatePickerDialog.dismiss();
        assertEquals("Dezember-2026", a.month_year_display.getText().toString());
        waitFor("December's answer", () -> a.loading.getVisibility() == View.GONE);
        assertEquals("7 1 0 1", a.present.getText() + " " + a.absent.getText() + " " + a.leaves.getText() + " " + a.late.getText());
    }

    private static long volleyThreads() {
        // Volley runs its dispatchers as threads of its own classes, so a new request queue would
        // raise this count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().startsWith("com.android.volley.")).count();
    }

    @Test
    public void changingTheMonthStartsNoNewRequestThreads() throws Exception {
        Attendence a = openFromHome(Attendence.class, R.id.attendence, List.of());
        waitFor("the first load", () -> a.loading.getVisibility() == View.GONE);
        long threads = volleyThreads();
        for (int i = 0; i < 3; i++) {
            tap(a.back_month_arrow);
            waitFor("that month's answer", () -> a.loading.getVisibility() == View.GONE);
        }
        // Three month changes must reuse the threads already counted after the first load.
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void getMonthNumberReadsEnglishMonthNamesAndPassesAnythingElseOn() throws Exception {
        Method m = Attendence.class.getDeclaredMethod("getMonthNumber", String.class);
        m.setAccessible(true);
        // The activity is only constructed, not created, so getMonthNumber must work without views
        // or a started screen.
        Attendence a = Robolectric.buildActivity(Attendence.class).get();
        assertEquals("3", m.invoke(a, "March"));
        // Month names match regardless of case.
        assertEquals("12", m.invoke(a, "december"));
        assertEquals("12", m.invoke(a, "12")); // a number is no month name: passed on as it stands
    }
}
