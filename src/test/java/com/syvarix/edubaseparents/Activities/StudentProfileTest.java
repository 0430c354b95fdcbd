/*
 * Tests for the student profile screen, each reached the way a user would through openProfile:
 * launcher, children list, first child's home tab, profile shortcut. openProfile waits for each
 * asynchronous list in turn and returns the controller, so a test can also drive the lifecycle.
 * The checks read texts, whether field lines are visible, and the card list through the activity's
 * view binding.
 */
package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StudentProfileTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in, with children stored.
        AppTestSupport.signedInWithChildren();
        StudentProfile.StudentProfileactive = false; // static: a test may end with the profile shown
    }

    /** Launcher -> children -> first child's main screen -> profile shortcut. */
    private ActivityController<StudentProfile> openProfile() {
        Activity role = Robolectric.buildActivity(Select_Role.class).setup().get();
        // Students is built from the launcher's intent, and next drops the permission requests
        // Students makes.
        Activity students = Robolectric.buildActivity(Students.class, next(role)).setup().get();
        RecyclerView children = students.findViewById(R.id.recycler_view);
        // The row to tap exists only once the children have loaded.
        AppTestSupport.waitFor("the children", () -> children.getChildCount() > 0);
        tap(children.getChildAt(0));
        Activity main = Robolectric.buildActivity(Main_2.class, next(students)).setup().get();
        AppTestSupport.waitFor("the home tab", () -> main.findViewById(R.id.profile) != null);
        tap(main.findViewById(R.id.profile));
        Intent intent = next(main);
        assertEquals(StudentProfile.class.getName(), intent.getComponent().getClassName());
        // The controller is returned, not just the activity, so a test can pause and stop it.
        ActivityController<StudentProfile> controller = Robolectric.buildActivity(StudentProfile.class, intent).setup();
        // The first card is used by the tests, so the method waits until the card list has a
        // child.
        AppTestSupport.waitFor("the cards", () -> controller.get().binding.stdCardRecyclerView.getChildCount() > 0);
        return controller;
    }

    /** The next screen the activity opened, skipping the permission requests Students makes. */
    private static Intent next(Activity a) {
        // Intents without a component, such as the permission requests, are dropped; null means no
        // other screen was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(a).getNextStartedActivity();
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts as shown, so both INVISIBLE and GONE give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheChosenChildAndHidesTheLinesOfMissingFields() {
        StudentProfile profile = openProfile().get();
        assertEquals("5A-07", text(profile, R.id.std_rollno_text));
        assertEquals("Greenfield Public School", text(profile, R.id.ins_name_text));
        assertEquals("Sana Khan", text(profile, R.id.mother_name_text));
        assertTrue(shown(profile, R.id.std_email_line));
        // Ayesha has no mother's number: its line (and the text inside it) is hidden
        assertFalse(shown(profile, R.id.mother_num_line));
        // isShown also checks every parent, so it is false when the surrounding line is hidden,
        // even if the text view's own visibility is VISIBLE.
        assertFalse(profile.binding.motherNumText.isShown());
    }

    @Test
    public void swipingTheCardsShowsTheNextChild() {
        StudentProfile profile = openProfile().get();
        // Scrolling to card 1 selects the second child; the fields change only after the scroll
        // settles, hence the wait on the roll number.
        profile.binding.stdCardRecyclerView.smoothScrollToPosition(1);
        AppTestSupport.waitFor("Hamza's profile", () -> text(profile, R.id.std_rollno_text).equals("3A-11"));
        assertEquals("Grade 3", text(profile, R.id.std_class_text));
        assertFalse(shown(profile, R.id.std_email_line));
        assertFalse(shown(profile, R.id.std_contact_no_line));
        assertTrue(shown(profile, R.id.std_cnic_line));
    }

    @Test
    public void whileShownTheCardsDoNotOpenItAgainAndBackCloses() {
        ActivityController<StudentProfile> controller = openProfile();
        StudentProfile profile = controller.get();
        View card = profile.binding.stdCardRecyclerView.getChildAt(0);
        // While the profile is open, a card's "view profile" control is gone.
        assertEquals(View.GONE, card.findViewById(R.id.view_profile).getVisibility());
        tap(card.findViewById(R.id.std_card_main));
        // Tapping a card starts no new screen.
        assertNull(next(profile));
        tap(profile.binding.backBtn);
        assertTrue(profile.isFinishing());
        // After pause and stop, the static flag reads false again.
        controller.pause().stop();
        assertFalse(StudentProfile.StudentProfileactive);
    }
}
