/*
 * Robolectric tests that drive the children list's popup menu and the login help dialog, and check
 * which screen each choice starts. Before any activity is built, setUp resets Firebase and seeds
 * the students. In the first two tests, signIn runs before pickFromMenu, so the launcher goes
 * straight to the children list instead of showing the roles. Each step builds the next activity
 * from the intent the previous one recorded, which the next helper pops from Robolectric's queue
 * of started activities.
 */
package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetFirebase();
        AppTestSupport.seedStudents();
        // Picasso gets its context from this content provider, and Robolectric does not start
        // providers on its own, so without this the image loading in these screens would have no
        // context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** The next screen the activity opened, skipping the permission requests Students makes. */
    private static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns from the queue, so each call moves
        // forward, and it returns null once nothing is left.
        Intent intent = shadowOf(a).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(a).getNextStartedActivity();
        }
        return intent;
    }

    /** Signed in with the sign-in stand-in's code, and the phone saved, as VerifyOTP leaves it. */
    private static void signIn() {
        // Starting a verification makes the provider record a sent code in its outbox; the
        // callbacks stay empty because the code is read back from there instead.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber("+923001234567").setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    public void onVerificationCompleted(PhoneAuthCredential credential) { }
                    public void onVerificationFailed(FirebaseException e) { }
                }).build());
        // The last outbox entry is the code just sent; if the outbox were empty, get would throw.
        List<PhoneAuthProvider.SentCode> sent = PhoneAuthProvider.outbox();
        PhoneAuthProvider.SentCode code = sent.get(sent.size() - 1);
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(code.verificationId, code.code));
        AppTestSupport.signInParent();
    }

    /** Opens the launcher (the children, when signed in), its popup menu, and picks the item. */
    private static Activity pickFromMenu(int item) {
        // With a user signed in, the launcher starts Students straight away, and next(role)
        // returns that intent.
        Activity role = Robolectric.buildActivity(Select_Role.class).setup().get();
        Activity students = Robolectric.buildActivity(Students.class, next(role)).setup().get();
        tap(students.findViewById(R.id.openMenu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the chosen item, as a real click on it
        // would; findItem returns null for an id that is not in this menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return students;
    }

    @Test
    public void logoutSignsOutForgetsThePhoneAndTheLauncherShowsTheRoles() {
        signIn();
        // Precondition: sign-out can only be shown if someone is signed in first.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        Activity students = pickFromMenu(R.id.Logout);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Logging out clears the saved phone number to an empty string.
        assertEquals("", Globals.getPhoneNumber(students));
        Intent intent = next(students);
        assertEquals(Select_Role.class.getName(), intent.getComponent().getClassName());
        // The AND keeps only these two bits, so the check passes whatever other flags the intent
        // carries.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);
        assertTrue(students.isFinishing());

        // A launcher built after logout shows the role choice and starts nothing.
        Activity launcher = Robolectric.buildActivity(Select_Role.class).setup().get();
        assertNotNull(launcher.findViewById(R.id.parent_layout));
        assertNull(next(launcher));
    }

    @Test
    public void aboutOpensWithTheAboutTextAndGoesBack() {
        signIn();
        // The menu item with id Students is the one that starts AboutUS.
        Activity students = pickFromMenu(R.id.Students);
        Intent intent = next(students);
        assertEquals(AboutUS.class.getName(), intent.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutUS.class, intent).setup().get();
        assertEquals(about.getString(R.string.about_us), ((TextView) about.findViewById(R.id.education)).getText().toString());
        tap(about.findViewById(R.id.back_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void theLoginHelpShowsTheSchoolsContactAndDialsIt() {
        Activity role = Robolectric.buildActivity(Select_Role.class).setup().get();
        // Without a sign-in, tapping the parent layout starts LoginActivity.
        tap(role.findViewById(R.id.parent_layout));
        Activity login = Robolectric.buildActivity(LoginActivity.class, next(role)).setup().get();
        tap(login.findViewById(R.id.needHelp));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals("School Office", ((TextView) help.findViewById(R.id.name)).getText().toString());
        assertEquals("+1 555 0100", ((TextView) help.findViewById(R.id.details)).getText().toString());
        tap(help.findViewById(R.id.call_us));
        Intent dial = next(login);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The shown number keeps its spaces, but the dial URI drops them: "+1 555 0100" becomes
        // "tel:+15550100".
        assertEquals("tel:+15550100", dial.getDataString());
    }
}
