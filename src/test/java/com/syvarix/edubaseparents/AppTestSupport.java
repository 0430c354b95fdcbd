package com.syvarix.edubaseparents;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.syvarix.schoolserver.SchoolServer;

import com.squareup.picasso.PicassoProvider;
import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Activities.Students;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the app's hosts do around it in the tests and the start: the school's server stand-in on the
 * port of base_url, the database stand-in filled with the data file's students as the school's
 * backend writes them (std_info/&lt;parent's phone&gt;/&lt;institute_code-std_id&gt;), and waiting on
 * the main looper for answers from the server.
 */
public class AppTestSupport {
    public static final Path DATA = Path.of(SchoolServer.DEFAULT_DATA_FILE);
    /** Two children of this parent: 1001 and 1002 of GPS01. */
    public static final String PARENT = "03001234567";
    /**
     * The running server, under this system property: one for the JVM, since each Robolectric sandbox
     * (one per configuration, such as a graphics mode) loads its own copy of this class.
     */
    public static final String SERVER = "edubaseparents.test.server";

    /**
     * Only the first call starts a server; the system property, not the lock, carries it across
     * sandboxes, since each sandbox's copy of this class has a lock of its own. No test stops it;
     * the shutdown hook does when the JVM ends.
     */
    public static synchronized void startServer() throws IOException {
        if (System.getProperties().get(SERVER) == null) {
            SchoolServer server = SchoolServer.start(SchoolServer.DEFAULT_PORT, DATA);
            System.getProperties().put(SERVER, server);
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
    }

    /** An empty database and nobody signed in. */
    public static void resetFirebase() {
        // Clears writes of an earlier test, so the seeding below starts from the data file alone.
        FirebaseDatabase.getInstance().resetForTests();
        FirebaseAuth.getInstance().signOut();
    }

    /** Writes each student of the data file under each of its parents' numbers; null fields are left out. */
    @SuppressWarnings("unchecked")
    public static void seedStudents() throws IOException {
        Map<String, Object> data;
        try (Reader reader = Files.newBufferedReader(DATA)) {
            // Gson reads JSON numbers in an untyped Map as Double, so the keys built below hold
            // only if institute_code and std_id are strings in the file; a number 1001 would give
            // "GPS01-1001.0".
            data = new Gson().fromJson(reader, Map.class);
        }
        Map<String, String> institutes = new LinkedHashMap<>();
        for (Map<String, Object> ins : (List<Map<String, Object>>) data.get("institutes")) {
            institutes.put((String) ins.get("institute_code"), (String) ins.get("institute_name"));
        }
        for (Map<String, Object> std : (List<Map<String, Object>>) data.get("students")) {
            Map<String, Object> fields = new LinkedHashMap<>();
            std.forEach((k, v) -> { if (v != null) fields.put(k, v); });
            // A code not among the institutes gives a null institute_name, put after the null
            // fields were left out.
            fields.put("institute_name", institutes.get(std.get("institute_code")));
            String key = std.get("institute_code") + "-" + std.get("std_id");
            // A student with both numbers is written twice, once under each; with neither, not at
            // all.
            for (String parent : new String[]{"father_contact_no", "mother_contact_no"}) {
                if (std.get(parent) != null) {
                    FirebaseDatabase.getInstance().getReference("std_info/" + std.get(parent) + "/" + key).setValue(fields);
                }
            }
        }
    }

    /** Writes the data file's messages under std_messages/&lt;phone&gt;/&lt;institute_code-std_id&gt;/&lt;key&gt;. */
    @SuppressWarnings("unchecked")
    public static void seedMessages() throws IOException {
        try (Reader reader = Files.newBufferedReader(DATA)) {
            for (Map<String, Object> msg : (List<Map<String, Object>>) new Gson().fromJson(reader, Map.class).get("messages")) {
                Map<String, Object> fields = new LinkedHashMap<>();
                fields.put("date_time", msg.get("date_time"));
                fields.put("message", msg.get("message"));
                FirebaseDatabase.getInstance().getReference("std_messages/" + msg.get("phone") + "/"
                        + msg.get("institute_code") + "-" + msg.get("std_id") + "/" + msg.get("key")).setValue(fields);
            }
        }
    }

    /** Signed in as PARENT, as VerifyOTP leaves it. */
    public static void signInParent() {
        Globals.setPhoneNumber(RuntimeEnvironment.getApplication(), PARENT);
    }

    /** The server up, PARENT signed in with the data's students in the database, Picasso's provider started. */
    public static void signedInWithChildren() throws IOException {
        startServer();
        resetFirebase();
        seedStudents();
        signInParent();
        // Picasso.get() takes its context from this provider once it is created.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Students (signed in with children) -> a tap on the child at that index -> Main_2 on the home tab. */
    public static ActivityController<Main_2> openChild(int child) {
        Students students = Robolectric.buildActivity(Students.class).setup().get();
        RecyclerView list = students.findViewById(R.id.recycler_view);
        // 2 is PARENT's number of children in the data file; waiting for the full count keeps a
        // tap at index 1 from coming before its card exists.
        waitFor("the children", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        waitFor("the child's card", () -> {
            // Scrolled on every round because the holder exists only once a layout pass has bound
            // it.
            list.scrollToPosition(child);
            return list.findViewHolderForAdapterPosition(child) != null;
        });
        tap(list.findViewHolderForAdapterPosition(child).itemView);
        // The intent Students started is replayed, so Main_2 gets whatever extras the tap put in
        // it.
        return Robolectric.buildActivity(Main_2.class, shadowOf(students).getNextStartedActivity()).setup();
    }

    /** Main_2 for these children (the first chosen), as the children's list opens it, then a tap on a home shortcut. */
    public static <T extends Activity> T openFromHome(Class<T> screen, int shortcut, List<Map<String, String>> children) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The bare Activity only stands in as the list that starts Main_2; its started intent is
        // replayed below.
        update_msg_status.goToMain(children, children.get(0), 0, list);
        Main_2 home = Robolectric.buildActivity(Main_2.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        waitFor("the home tab", () -> home.findViewById(shortcut) != null);
        tap(home.findViewById(shortcut));
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().visible().get();
    }

    /** What a user needs to tap a control: laid out and scrolled to, it is shown, on screen and of some size. */
    public static void assertTappable(View control) {
        // Runs pending layout first, so the sizes read below are current.
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls the parents to bring the whole control into view at once, not animated.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        assertTrue(control + " is not shown", control.isShown());
        assertTrue(control + " has no size", control.getWidth() > 0 && control.getHeight() > 0);
        // False when no part of the control falls inside the window.
        assertTrue(control + " is off screen", control.getGlobalVisibleRect(new Rect()));
    }

    /** Taps a control as a user would, once it is tappable. */
    public static void tap(View control) {
        assertTappable(control);
        control.performClick();
    }

    /** Runs the main looper until the condition holds (answers from the server come from other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // A 15 s deadline with 20 ms pauses: about 750 rounds at most. The condition is checked
        // before the deadline, so waitFor(what, () -> true) only idles the looper once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
