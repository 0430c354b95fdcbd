/*
 * Tests the complaint and suggestion form through its own screen, opening it with the home
 * screen's add button and driving it by taps, picker results and a camera result. Docs serves
 * files written into the form's cache folder, both as the document picker's answers and, under the
 * media authority, as the target of a captured photo; attach writes such a file and answers the
 * picker with its uri. After a submit, stored reads back what the test server kept, and each
 * attachment is downloaded again and compared byte for byte. Tests that attach files register Docs
 * before they open the form.
 */
package com.syvarix.edubaseparents.Activities;

import static com.syvarix.edubaseparents.AppTestSupport.tap;
import static com.syvarix.edubaseparents.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvarix.edubaseparents.AppTestSupport;
import com.syvarix.edubaseparents.Fragments.ContactUsTest;
import com.syvarix.edubaseparents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Create_Complain_SuggestionsTest {
    static final String DOCS = "com.syvarix.edubaseparents.test.docs";

    /**
     * The documents a picker returns and the device's media store ("media"): files of the cache folder,
     * typed by extension; an insert names a new photo file under the uri it was given.
     */
    public static class Docs extends ContentProvider {
        /**
         * Counts inserts on one provider instance, so the first photo is named photo1.jpg and the
         * next photo2.jpg.
         */
        private int photos;
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) {
            String path = uri.getPath();
            // Any path not ending in .pdf or .jpg is typed as video, which covers clip.mp4; the
            // tests use only these three extensions.
            return path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".jpg") ? "image/jpeg" : "video/mp4";
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // One row with the display name and size columns of the file; the projection,
            // selection and sort arguments are ignored, and a file not yet written reports size 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), file(uri).length()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The requested mode is passed on, so a write mode lets the captured photo land in the
            // same cache file the first test later reads back.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Both authorities map to one flat folder by last path segment, so a name under either one
         * refers to the same file.
         */
        private File file(Uri uri) { return new File(getContext().getCacheDir(), uri.getLastPathSegment()); }
        /**
         * Creates no file and stores no values; for a uri u the first call returns u/photo1.jpg,
         * the second u/photo2.jpg.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return Uri.withAppendedPath(uri, "photo" + ++photos + ".jpg"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** What the server keeps, read again here: it may run in another sandbox's class loader. */
    static List<JsonObject> stored() throws Exception {
        // The server is found through a system property, which every class loader shares, and its
        // complaints list is read by reflection because its class may come from another loader.
        Object server = System.getProperties().get(AppTestSupport.SERVER);
        Field complaints = server.getClass().getDeclaredField("complaints");
        complaints.setAccessible(true);
        List<JsonObject> stored = new ArrayList<>();
        // Each kept complaint is turned back into text and parsed again, so the result is built
        // from this loader's Gson classes.
        for (Object complaint : (List<?>) complaints.get(server)) stored.add(JsonParser.parseString(complaint.toString()).getAsJsonObject());
        return stored;
    }

    /** Picks a file in the document picker the add button opens. */
    static void attach(Create_Complain_Suggestions form, String name, String content) throws Exception {
        // The file must exist before the picker answers, since Docs reads it from the cache folder
        // by name; an earlier file of the same name is overwritten.
        Files.writeString(new File(form.getCacheDir(), name).toPath(), content);
        tap(form.findViewById(R.id.choose_file));
        // Takes the picker intent the tap started and answers it as if the user chose the file;
        // this fails if the tap started no activity for a result.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + DOCS + "/" + name)));
    }

    static Create_Complain_Suggestions openForm(Main_2 main) {
        tap(main.findViewById(R.id.add_complain));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent Main_2 started is turned into the form here, and setup takes it through
        // create, start and resume so its views can be tapped.
        return Robolectric.buildActivity(Create_Complain_Suggestions.class, intent).setup().get();
    }

    /** The card of an attachment shows its picture, its name and its delete button. */
    static void assertCard(Create_Complain_Suggestions form, int card, int image, int name, int delete, String fileName) {
        // Each of the four views goes through the shared tappable check before the shown file name
        // is compared.
        for (int id : new int[]{card, image, name, delete}) AppTestSupport.assertTappable(form.findViewById(id));
        assertEquals(fileName, ((TextView) form.findViewById(name)).getText().toString());
    }

    @Test
    public void aComplaintWithAFileAndAPhotoReachesTheServerAndThenTheList() throws Exception {
        // The form reaches Docs under two authorities: DOCS for the picker and media, the
        // MediaStore authority, where the camera photo is inserted.
        Robolectric.setupContentProvider(Docs.class, DOCS);
        Robolectric.setupContentProvider(Docs.class, "media");
        ActivityController<Main_2> main = ContactUsTest.openTab(0);
        Create_Complain_Suggestions form = openForm(main.get());
        // The home screen is paused while the form is on top, so the resume at the end brings it
        // back as it would be after the form closes.
        main.pause();
        assertEquals("Ayesha Khan", ((TextView) form.findViewById(R.id.student_name)).getText().toString());
        // No attachment card shows before a file is picked.
        assertFalse(form.findViewById(R.id.image1_card).isShown());
        attach(form, "report.pdf", "%PDF-1.4 report");
        assertCard(form, R.id.image1_card, R.id.image1, R.id.file_name1, R.id.delete1, "report.pdf");
        // The first file fills only the first card.
        assertFalse(form.findViewById(R.id.image2_card).isShown());

        // The camera permission is granted before the tap, so the chooser dialog's picture button
        // can start the capture intent.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(form.findViewById(R.id.open_camera));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.picture));
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture answers with a 4 by 3 bitmap in the data extra; the second card then shows
        // photo1.jpg, the name Docs gave the media insert.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)));
        assertCard(form, R.id.image2_card, R.id.image2, R.id.file_name2, R.id.delete2, "photo1.jpg");
        ((EditText) form.findViewById(R.id.text_area)).setText("The canteen sells cold food.");
        ((Spinner) form.findViewById(R.id.mail_type)).setSelection(1);
        ((Spinner) form.findViewById(R.id.category)).setSelection(1);
        tap(form.findViewById(R.id.next));
        // Submitting works in the background, so the test polls until the success toast appears,
        // after which the form must be finishing.
        waitFor("the server's answer", () -> "Your complaint has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        List<JsonObject> stored = stored();
        // The last complaint the server kept is taken as the one just sent.
        JsonObject sent = stored.get(stored.size() - 1);
        // Both spinners were set to position 1, which is sent as category "1" and type "1"; each
        // assertion names its key on failure.
        for (String[] part : new String[][]{{"institute_code", "GPS01"}, {"sid", "1001"}, {"user_phone_number", AppTestSupport.PARENT},
                {"category", "1"}, {"type", "1"}, {"message", "The canteen sells cold food."}}) {
            assertEquals(part[0], part[1], sent.get(part[0]).getAsString());
        }
        // The photo bytes come from the cache file Docs mapped photo1.jpg to; a nonzero length
        // shows the form wrote the bitmap there.
        byte[] photo = Files.readAllBytes(new File(form.getCacheDir(), "photo1.jpg").toPath());
        assertTrue(photo.length > 0);
        byte[][] files = {"%PDF-1.4 report".getBytes(), photo};
        String[] names = {"report.pdf", "photo1.jpg"};
        // Attachments keep the order in which they were added, the PDF first and then the photo,
        // and each entry is a path ending in the file's name.
        assertEquals(2, sent.getAsJsonArray("attachments").size());
        for (int i = 0; i < 2; i++) {
            String file = sent.getAsJsonArray("attachments").get(i).getAsString();
            assertTrue(file, file.endsWith(names[i]));
            // Each path is fetched from base_img_url followed by the path and must equal the
            // attached bytes, which checks the upload end to end.
            try (InputStream in = new URL(form.getString(R.string.base_img_url) + file).openStream()) {
                assertArrayEquals(file, files[i], in.readAllBytes());
            }
        }

        // After the resume, the polled list must hold the new row: its type, its message, Pending
        // and no response yet.
        main.resume();
        waitFor("the new complaint in the list", () -> ContactUsTest.rows(main.get())
                .contains("Complaint | The canteen sells cold food. | Pending | No response yet"));
    }

    @Test
    public void twoFilesAtMostAndDeletingTheFirstMovesTheSecondUp() throws Exception {
        // Only the picker authority is needed here, since no photo is taken.
        Robolectric.setupContentProvider(Docs.class, DOCS);
        Create_Complain_Suggestions form = openForm(ContactUsTest.openTab(0).get());
        attach(form, "clip.mp4", "mp4 bytes");
        attach(form, "report.pdf", "%PDF-1.4 report");
        assertCard(form, R.id.image1_card, R.id.image1, R.id.file_name1, R.id.delete1, "clip.mp4");
        assertCard(form, R.id.image2_card, R.id.image2, R.id.file_name2, R.id.delete2, "report.pdf");
        // With two files attached, a third tap shows the limit toast and starts no document
        // picker.
        tap(form.findViewById(R.id.choose_file));
        assertEquals("You can only upload 2 files", ShadowToast.getTextOfLatestToast());
        assertNotEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(form).peekNextStartedActivityForResult().intent.getAction());

        // Deleting the first file moves the second into card one and hides card two.
        tap(form.findViewById(R.id.delete1));
        assertCard(form, R.id.image1_card, R.id.image1, R.id.file_name1, R.id.delete1, "report.pdf");
        assertFalse(form.findViewById(R.id.image2_card).isShown());
        // Once both are deleted, a new pick fills card one again.
        tap(form.findViewById(R.id.delete1));
        assertFalse(form.findViewById(R.id.image1_card).isShown());
        attach(form, "clip.mp4", "mp4 bytes");
        assertCard(form, R.id.image1_card, R.id.image1, R.id.file_name1, R.id.delete1, "clip.mp4");
    }

    @Test
    public void theFormsChecksSendNothing() throws Exception {
        Main_2 main = ContactUsTest.openTab(0).get();
        Create_Complain_Suggestions form = openForm(main);
        // The number kept before the taps lets the end show that nothing new reached the server.
        int before = stored().size();
        View next = form.findViewById(R.id.next);
        tap(next);
        // Each tap shows only the first failing check: the message first, then the category, then
        // the type.
        assertEquals("Please enter your complain or suggestion", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.text_area)).setText("Longer breaks, please.");
        tap(next);
        assertEquals("Please select a Category!", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.mail_type)).setSelection(2);
        tap(next);
        assertEquals("Please choose a Type!", ShadowToast.getTextOfLatestToast());
        // The next button stays visible after failed checks, so the form can still be sent.
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(before, stored().size());
    }
}
