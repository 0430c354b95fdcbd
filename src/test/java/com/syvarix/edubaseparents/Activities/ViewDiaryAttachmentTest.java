/*
 * Tests for the attachment viewer. The open helper builds it with the attachmentUrl, subject_name
 * and type extras. Each test then reads the title bar or the WebView's last load back through
 * Robolectric's WebView shadow.
 */
package com.syvarix.edubaseparents.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.syvarix.edubaseparents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ViewDiaryAttachmentTest {

    private ViewDiaryAttachment open(String url, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewDiaryAttachment.class)
                .putExtra("attachmentUrl", url).putExtra("subject_name", "Science").putExtra("type", type);
        return Robolectric.buildActivity(ViewDiaryAttachment.class, intent).setup().get();
    }

    @Test
    public void showsTheSubjectAndLoadsTheAttachment() {
        ViewDiaryAttachment activity = open("http://127.0.0.1:8765/uploads/leaf.png", "Home Work");
        // The title joins the subject and the type: "Science" and "Home Work" give "Science (Home
        // Work)".
        assertEquals("Science (Home Work)", ((TextView) activity.findViewById(R.id.subject_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar).getVisibility());
        WebView web = activity.findViewById(R.id.WebView);
        // An image URL is loaded into the WebView as it is.
        assertEquals("http://127.0.0.1:8765/uploads/leaf.png", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPdfGoesThroughTheDocumentViewer() {
        WebView web = open("http://127.0.0.1:8765/uploads/plan.pdf", "Class Work").findViewById(R.id.WebView);
        // A PDF is sent through the document viewer with its URL encoded as a parameter, so ":"
        // becomes %3A and "/" becomes %2F.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http%3A%2F%2F127.0.0.1%3A8765%2Fuploads%2Fplan.pdf",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFailedLoadShowsTheErrorWithTheAttachmentToTryAgain() {
        String url = "http://127.0.0.1:8765/uploads/leaf.png";
        WebView web = open(url, "Home Work").findViewById(R.id.WebView);
        // Calls the client's error callback directly, as the WebView would when a connection
        // fails.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url);
        // The error page is loaded with loadDataWithBaseURL, so the last such call holds it.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("net::ERR_CONNECTION_REFUSED"));
        assertEquals(url, page.baseUrl); // "Try Again" goes to the page's base
    }

    @Test
    public void aNoticeHidesTheTitleBarAndAnEmptyUrlHidesTheWebView() {
        // The "notice" type hides the title bar entirely; an empty URL leaves the WebView
        // INVISIBLE rather than GONE.
        ViewDiaryAttachment activity = open("", "notice");
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.WebView).getVisibility());
    }
}
