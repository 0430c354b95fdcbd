/*
 * Tests the diary screen, opened through the home screen's diary shortcut, against the test
 * server's diaries for institute GPS01. openDiary builds the children list, opens the screen and
 * waits for its loading view to hide. row, text and subjects read the rendered list by adapter
 * position, withText finds an option in a dialog's view tree, and pick sets a date through a date
 * picker's positive button. The tall screen qualifier gives room for the rows that are read by
 * position without scrolling.
 */
package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static com.syvarix.edubaseparents.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class DiaryTest {

    @Before
    public void setUp() throws Exception {
        // The server starts before each test, and Picasso's provider is set up so Picasso can find
        // its context when the screen asks for it.
        AppTestSupport.startServer();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** The children of GPS01 with these ids on Main_2, then its diary shortcut on the first card. */
    private Diary openDiary(String... ids) {
        List<Map<String, String>> children = new ArrayList<>();
        // Each child is given only an institute code and an id, no name.
        for (String id : ids) {
            Map<String, String> child = new HashMap<>();
            child.put("institute_code", "GPS01");
            child.put("std_id", id);
            children.add(child);
        }
        Diary diary = AppTestSupport.openFromHome(Diary.class, R.id.diary, children);
        // The loading view going away marks that the first fetch has been shown.
        waitFor("diaries", () -> diary.binding.loading.getVisibility() == View.GONE);
        return diary;
    }

    private View row(Diary diary, int i) {
        // Requires row i to be laid out, because findViewHolderForAdapterPosition returns null for
        // a row that has no view.
        return diary.binding.diariesList.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<String> subjects(Diary diary) {
        // Called with a condition that is always true, for the pending work it lets run before the
        // rows are read.
        waitFor("rows", () -> true);
        List<String> subjects = new ArrayList<>();
        RecyclerView list = diary.binding.diariesList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) subjects.add(text(row(diary, i), R.id.subject_name));
        return subjects;
    }

    private static View withText(View view, String text) {
        // Searches the tree depth first and returns the first TextView whose whole text equals the
        // given one, or null when none does.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pick(View dateButton, int year, int month, int day) {
        tap(dateButton);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 12 is passed as 11 for December.
        picker.updateDate(year, month - 1, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the chosen date take effect before the caller goes on.
        waitFor("the date", () -> true);
    }

    @Test
    public void listsTheChildsDiariesAndACardOpensItsAttachment() {
        Diary diary = openDiary("1001", "1002");
        assertEquals(Arrays.asList("English", "Mathematics", "Science"), subjects(diary));

        View english = row(diary, 0);
        assertEquals("Read the poem Daffodils aloud in pairs.", text(english, R.id.class_work));
        assertEquals("Learn the first stanza by heart. Listen to the reading.", text(english, R.id.home_work));
        // The class is shown with its sections on a second line, in parentheses.
        assertEquals("Grade 5\n(A,B)", text(english, R.id.class_sec));
        // An English homework with a clip shows the player and hides the first homework attachment
        // card.
        assertEquals(View.VISIBLE, english.findViewById(R.id.player_viewHw).getVisibility());
        assertEquals(View.GONE, english.findViewById(R.id.image1_cardHW).getVisibility());

        View science = row(diary, 2);
        // Science has no homework text, so that view is hidden, while its class work links an
        // image and a file.
        assertEquals(View.GONE, science.findViewById(R.id.home_work).getVisibility());
        assertEquals("Click here to view Image", text(science, R.id.file_name1CW));
        assertEquals("Click here to view File", text(science, R.id.file_name2CW));

        View maths = row(diary, 1);
        assertEquals("Click here to view PDF", text(maths, R.id.file_name1HW));
        // The maths homework card opens ViewDiaryAttachment with base_img_url plus the file name,
        // the kind Homework and the subject.
        tap(maths.findViewById(R.id.image1_cardHW));
        Intent opened = shadowOf(diary).getNextStartedActivity();
        assertEquals(ViewDiaryAttachment.class.getName(), opened.getComponent().getClassName());
        assertEquals(diary.getString(R.string.base_img_url) + "math_worksheet.pdf", opened.getStringExtra("attachmentUrl"));
        assertEquals("Homework", opened.getStringExtra("type"));
        assertEquals("Mathematics", opened.getStringExtra("subject_name"));
    }

    @Test
    public void theBarOfAClipThatHasEndedNoLongerSeeks() {
        // Every player reports a 3000 ms clip that prepares at once, so four seconds of idling
        // plays it through.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // a player asked for what its state does not allow fails, as on a phone
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        View clip = row(openDiary("1001"), 0).findViewById(R.id.player_viewHw);
        tap(clip.findViewById(R.id.playButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // played to its end
        SeekBar bar = clip.findViewById(R.id.seekBar);
        // After the end the bar is back at 0; a right key moves it by the default key step, a
        // twentieth of its max, 150 for a max of 3000, while the ASSERT behavior fails the test if
        // the ended player is asked to seek.
        assertEquals(0, bar.getProgress());
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(150, bar.getProgress());
    }

    @Test
    public void theFiltersNarrowTheList() {
        Diary diary = openDiary("1001");

        tap(diary.binding.applyFilters);
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.subject_button));
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The subject dialog's option is found by its text, and the positive button writes the
        // choice onto the subject button.
        tap(withText(choices.getWindow().getDecorView(), "Mathematics"));
        tap(choices.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the choice", () -> true);
        assertEquals("Mathematics", ((TextView) filter.findViewById(R.id.subject_button)).getText().toString());
        tap(filter.findViewById(R.id.apply_filter_button));
        // Applying with Mathematics chosen leaves only that subject.
        assertEquals(Arrays.asList("Mathematics"), subjects(diary));

        tap(diary.binding.applyFilters);
        filter = ShadowDialog.getLatestDialog();
        // From 9 to 10 December 2026 keeps English and Mathematics, so the earlier subject choice
        // does not carry over to this dialog.
        pick(filter.findViewById(R.id.from_date_button), 2026, 12, 9);
        pick(filter.findViewById(R.id.to_date_button), 2026, 12, 10);
        tap(filter.findViewById(R.id.apply_filter_button));
        assertEquals(Arrays.asList("English", "Mathematics"), subjects(diary));

        tap(diary.binding.applyFilters);
        filter = ShadowDialog.getLatestDialog();
        // Ticking homework leaves the same two rows in this data.
        tap(filter.findViewById(R.id.homework_checkbox));
        tap(filter.findViewById(R.id.apply_filter_button));
        assertEquals(Arrays.asList("English", "Mathematics"), subjects(diary));

        // The single date filter loads again for 30 November 2026, shown by the loading view, and
        // only Science comes back.
        pick(diary.binding.singleDateFilter, 2026, 11, 30);
        waitFor("that day's diaries", () -> diary.binding.loading.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Science"), subjects(diary));
        // The empty view stays hidden while rows exist.
        assertEquals(View.GONE, diary.binding.noDiaries.getVisibility());
    }

    @Test
    public void aChildWithoutDiariesShowsNoDiaries() {
        // Child 1004 has no diaries on the test server: the empty view shows and the adapter holds
        // no rows.
        Diary diary = openDiary("1004");
        assertEquals(View.VISIBLE, diary.binding.noDiaries.getVisibility());
        assertEquals(0, diary.binding.diariesList.getAdapter().getItemCount());
    }
}
