/*
 * Checks the note screen's first state. A plain Activity calls update_msg_status.goToMain with a
 * one-child list, and Main_2 is built from the intent that call starts. TeacherTalk is then opened
 * with the list and position 0. After setup and one idle pass, the fee layout is hidden and the
 * loading view is visible.
 */
package com.syvarix.edubaseparents.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.update_msg_status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TeacherTalkTest {

    @Test
    public void theShownCardHidesTheNotesWhileTheyLoad() throws Exception {
        AppTestSupport.startServer();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Map.of is immutable, so it is copied into a HashMap in case the code under test changes
        // the map.
        Map<String, String> child = new HashMap<>(Map.of("institute_code", "GPS01", "std_id", "1001", "std_name", "Ayesha Khan"));
        List<Map<String, String>> children = new ArrayList<>(List.of(child));
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        update_msg_status.goToMain(children, child, 0, list);
        Robolectric.buildActivity(Main_2.class, shadowOf(list).getNextStartedActivity()).setup();

        // The List type is not Serializable, so the cast picks putExtra's Serializable overload;
        // ArrayList implements it.
        Intent intent = new Intent(list, TeacherTalk.class).putExtra("list", (Serializable) children).putExtra("current_pos", 0);
        TeacherTalk notes = Robolectric.buildActivity(TeacherTalk.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, notes.fee_layout.getVisibility());
        assertEquals(View.VISIBLE, notes.loading.getVisibility());
    }
}
