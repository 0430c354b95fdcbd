package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.Fragments.ContactUsTest;
import com.syvarix.edubaseparents.R;
import com.syvarix.schoolserver.SchoolServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class Create_Complain_SuggestionsTest {
    static final String DOCS = "com.syvarix.edubaseparents.test.docs";

    /** The documents a picker returns: files of the cache folder, typed by extension. */
    public static class Docs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".pdf") ? "application/pdf" : "video/mp4"; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> stored() throws Exception {
        Field server = AppTestSupport.class.getDeclaredField("server");
        server.setAccessible(true);
        Field complaints = SchoolServer.class.getDeclaredField("complaints");
        complaints.setAccessible(true);
        return (List<JsonObject>) complaints.get(server.get(null));
    }

    /** Picks a file in the document picker the add button opens. */
    static void attach(Create_Complain_Suggestions form, String name, String content) throws Exception {
        Files.writeString(new File(form.getCacheDir(), name).toPath(), content);
        form.findViewById(R.id.choose_file).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + DOCS + "/" + name)));
    }

    static Create_Complain_Suggestions openForm(Main_2 main) {
        main.findViewById(R.id.add_complain).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Create_Complain_Suggestions.class, intent).setup().get();
    }

    @Test
    public void aComplaintWithTwoFilesReachesTheServerAndThenTheList() throws Exception {
        Robolectric.setupContentProvider(Docs.class, DOCS);
        ActivityController<Main_2> main = ContactUsTest.openTab(0);
        Create_Complain_Suggestions form = openForm(main.get());
        main.pause();
        assertEquals("Ayesha Khan", ((TextView) form.findViewById(R.id.student_name)).getText().toString());
        attach(form, "report.pdf", "%PDF-1.4 report");
        attach(form, "clip.mp4", "mp4 bytes");
        ((EditText) form.findViewById(R.id.text_area)).setText("The canteen sells cold food.");
        ((Spinner) form.findViewById(R.id.mail_type)).setSelection(1);
        ((Spinner) form.findViewById(R.id.category)).setSelection(1);
        form.findViewById(R.id.next).performClick();
        waitFor("the server's answer", () -> "Your complaint has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        List<JsonObject> stored = stored();
        JsonObject sent = stored.get(stored.size() - 1);
        for (String[] part : new String[][]{{"institute_code", "GPS01"}, {"sid", "1001"}, {"user_phone_number", AppTestSupport.PARENT},
                {"category", "1"}, {"type", "1"}, {"message", "The canteen sells cold food."}}) {
            assertEquals(part[0], part[1], sent.get(part[0]).getAsString());
        }
        String[][] files = {{"report.pdf", "%PDF-1.4 report"}, {"clip.mp4", "mp4 bytes"}};
        assertEquals(2, sent.getAsJsonArray("attachments").size());
        for (int i = 0; i < 2; i++) {
            String file = sent.getAsJsonArray("attachments").get(i).getAsString();
            assertTrue(file, file.endsWith(files[i][0]));
            try (InputStream in = new URL(form.getString(R.string.base_img_url) + file).openStream()) {
                assertEquals(files[i][1], new String(in.readAllBytes()));
            }
        }

        main.resume();
        waitFor("the new complaint in the list", () -> ContactUsTest.rows(main.get())
                .contains("Complaint | The canteen sells cold food. | Pending | No response yet"));
    }

    @Test
    public void theFormsChecksSendNothing() throws Exception {
        Main_2 main = ContactUsTest.openTab(0).get();
        Create_Complain_Suggestions form = openForm(main);
        int before = stored().size();
        View next = form.findViewById(R.id.next);
        next.performClick();
        assertEquals("Please enter your complain or suggestion", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.text_area)).setText("Longer breaks, please.");
        next.performClick();
        assertEquals("Please select a Category!", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.mail_type)).setSelection(2);
        next.performClick();
        assertEquals("Please choose a Type!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(before, stored().size());
    }
}
