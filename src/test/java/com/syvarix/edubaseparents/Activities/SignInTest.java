/*
 * Tests for phone sign-in against a local server that setUp starts. The login helper builds the
 * launcher, taps through to LoginActivity, sets country code 92 and the number, and taps the
 * button that asks for a code. Each test then checks either the VerifyOTP intent or the dialog
 * that refuses the number. The VerifyOTP tests build that screen directly with the extras
 * LoginActivity sends and enter the code the provider recorded. The last test seeds data, signs
 * in, and checks the children list, the topic subscriptions and a child's home tab.
 */
package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static com.syvarix.edubaseparents.AppTestSupport.PARENT;
import static com.syvarix.edubaseparents.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.PicassoProvider;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1 to 4: role, phone number, one-time code, the children, a child's home tab. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.resetFirebase();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checking for null and the target class before building turns a wrong or missing screen
        // into a clear failure, not a NullPointerException.
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the standard message view of the latest dialog, and returns null when no dialog
        // has been shown in this test.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private LoginActivity login(String number) {
        Select_Role role = Robolectric.buildActivity(Select_Role.class).setup().get();
        tap(role.findViewById(R.id.parent_layout));
        // The launcher is not signed in here, so its first started intent is the one for
        // LoginActivity.
        LoginActivity login = start(LoginActivity.class, shadowOf(role).getNextStartedActivity());
        ((CountryCodePicker) login.findViewById(R.id.ccp)).setCountryForPhoneCode(92);
        ((EditText) login.findViewById(R.id.phoneNum)).setText(number);
        tap(login.findViewById(R.id.getotp));
        return login;
    }

    @Test
    public void aRegisteredNumberGoesOnToTheCode() {
        LoginActivity login = login("3001234567");
        // The registration check goes to the server asynchronously, so the test waits. peek leaves
        // the intent in the queue, and the get that follows removes it.
        waitFor("VerifyOTP", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent verify = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyOTP.class.getName(), verify.getComponent().getClassName());
        // The number is passed without its country code, and the code travels in its own extra as
        // "+92".
        assertEquals(PARENT, verify.getStringExtra("phone_number"));
        assertEquals("+92", verify.getStringExtra("country_code"));
    }

    @Test
    public void anEmptyOrUnregisteredNumberIsRefused() {
        LoginActivity login = login("");
        // An empty number is refused on the spot, so no wait is needed.
        assertEquals("Please Enter a number", dialogText());
        assertNull(shadowOf(login).getNextStartedActivity());

        LoginActivity unknown = login("3219999999");
        // Until the server answers, the latest dialog is still the empty-number one, so dialogText
        // never returns null inside this check.
        waitFor("the server's answer", () -> dialogText().contains("not registered"));
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void withoutAnAnswerTheNumberCanBeSentAgain() throws Exception {
        // The running server is kept in the system properties and is stopped by reflection through
        // its stop method.
        Object server = System.getProperties().get(AppTestSupport.SERVER);
        server.getClass().getMethod("stop").invoke(server); // no connection to the school's server
        // Removing the property leaves nothing pointing at the stopped server.
        System.getProperties().remove(AppTestSupport.SERVER);
        try {
            LoginActivity login = login("3001234567");
            // This test has shown no dialog yet, so dialogText can be null before the error
            // arrives.
            waitFor("the error", () -> dialogText() != null && dialogText().startsWith("something went wrong!"));
            // After the failure the spinner is hidden and the button can be tapped again, so the
            // number can be sent once more.
            assertEquals(View.GONE, login.findViewById(R.id.getotploading).getVisibility());
            AppTestSupport.assertTappable(login.findViewById(R.id.getotp));
        } finally {
            // Restarted in finally, so the later tests have a server even if an assertion above
            // fails.
            AppTestSupport.startServer();
        }
    }

    private VerifyOTP verify() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyOTP.class)
                .putExtra("phone_number", PARENT).putExtra("country_code", "+92");
        VerifyOTP activity = Robolectric.buildActivity(VerifyOTP.class, intent).setup().get();
        // Runs the tasks VerifyOTP posted on the main looper during setup before the test enters a
        // code.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Object valueAt(String path) {
        // A one-element array lets the anonymous listener hand its value back to this method.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // Idling delivers the listener's callback; if it did not fire, or the path has no data,
        // the result is null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void theSentCodeSignsInAndSavesThePhoneAndToken() {
        // The code typed in is the one the provider last recorded for "+92" plus the number.
        VerifyOTP activity = verify();
        ((TextView) activity.findViewById(R.id.codechar1)).setText(PhoneAuthProvider.lastCodeSentTo("+92" + PARENT));
        tap(activity.findViewById(R.id.submitOtp));
        // Lets the sign-in finish before the saved phone, the token and the next screen are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PARENT, Globals.getPhoneNumber(activity));
        // The messaging token must be stored under the number's std_info entry.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), valueAt("std_info/" + PARENT + "/token"));
        assertEquals(Students.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefused() {
        VerifyOTP activity = verify();
        // Picks a code that surely differs from the sent one: if the sent code is "123456",
        // "654321" is entered, otherwise "123456".
        String code = PhoneAuthProvider.lastCodeSentTo("+92" + PARENT);
        ((TextView) activity.findViewById(R.id.codechar1)).setText(code.equals("123456") ? "654321" : "123456");
        tap(activity.findViewById(R.id.submitOtp));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Enter Correct Otp!", dialogText());
        // A refused code saves no phone number and starts no screen.
        assertEquals("", Globals.getPhoneNumber(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static List<String> texts(RecyclerView list, int id) {
        // A RecyclerView creates rows only during layout. The fixed 1080 by 4000 size decides how
        // many rows exist, so rows past that height are not counted.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are read in child order, which is the order the list shows them.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theChildrenAreListedAndAChildOpensItsHomeTab() throws Exception {
        AppTestSupport.seedStudents();
        AppTestSupport.signInParent();
        // Signed in, the launcher forwards to Students, whose intent start checks and builds.
        Select_Role launcher = Robolectric.buildActivity(Select_Role.class).setup().get();
        Students students = start(Students.class, shadowOf(launcher).getNextStartedActivity());
        // Lets the children list receive its data before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView children = students.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Ayesha Khan", "Hamza Khan"), texts(children, R.id.username));
        // containsAll allows other topics besides these, one for each level of institute, campus,
        // grade and section.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().containsAll(Arrays.asList("GPS01",
                "GPS01-MODEL_TOWN_CAMPUS", "GPS01-MODEL_TOWN_CAMPUS-GRADE_5", "GPS01-MODEL_TOWN_CAMPUS-GRADE_5-A",
                "GPS01-MODEL_TOWN_CAMPUS-GRADE_3-A")));

        tap(children.getChildAt(0));
        Main_2 main = start(Main_2.class, shadowOf(students).getNextStartedActivity());
        // Main_2 opens with the menu tab selected, read through its static navigation field.
        assertEquals(R.id.menu, Main_2.navigation.getSelectedItemId());
        // The two arrays run in parallel: the label at index i must be the first TextView inside
        // shortcut i.
        String[] words = {"Profile", "Attendance", "Diary", "Exams", "Fees", "More"};
        int[] shortcuts = {R.id.profile, R.id.attendence, R.id.diary, R.id.exams, R.id.fees, R.id.more};
        for (int i = 0; i < shortcuts.length; i++) {
            ViewGroup shortcut = main.findViewById(shortcuts[i]);
            AppTestSupport.assertTappable(shortcut);
            assertEquals(words[i], ((TextView) shortcut.getChildAt(0)).getText().toString());
        }
        RecyclerView notices = main.findViewById(R.id.noticeboard_recycler_view);
        // The notices load asynchronously, so the test waits until the adapter has at least one
        // item.
        waitFor("the notices", () -> notices.getAdapter() != null && notices.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Winter Break", "Parent-Teacher Meeting", "Grade 5 Science Fair", "Annual Sports Day"),
                texts(notices, R.id.title));
    }
}
