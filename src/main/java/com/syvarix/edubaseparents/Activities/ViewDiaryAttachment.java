/*
 * Shows a diary or notice attachment in a WebView, with a title taken from intent extras. All the
 * work happens in onCreate: it sets the title and an optional type suffix, hides the title bar for
 * notices, and loads the attachment address. PDF addresses are sent through an embedded document
 * viewer, while other pages are scaled to fit the screen. A progress bar created in code follows
 * page loads through a custom WebViewClient, which also replaces a failed load with a small retry
 * page.
 */
package com.syvarix.edubaseparents.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvarix.edubaseparents.R;

public class ViewDiaryAttachment extends AppCompatActivity {
    ImageView back_btn;
    TextView subject_name;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_diary_attachment);
        back_btn = findViewById(R.id.back_btn);
        subject_name = findViewById(R.id.subject_name);
        webView = findViewById(R.id.WebView);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle data = getIntent().getExtras();
        if (data != null){
            if(data.containsKey("subject_name")){
                subject_name.setText(getIntent().getStringExtra("subject_name"));
            }
            if(data.containsKey("type")){
                // The type is added after the subject name, so subject "Math" with type "notice"
                // gives the title "Math (notice)". get returns an Object, and the concatenation
                // uses its toString.
                subject_name.append(" (" + getIntent().getExtras().get("type") + ")");
                if (getIntent().getExtras().get("type").equals("notice")){
                    findViewById(R.id.title_bar).setVisibility(View.GONE);
                }
            }
            if (data.containsKey("attachmentUrl")){
                String url = getIntent().getStringExtra("attachmentUrl");
                // A missing or empty address leaves the WebView invisible and loads nothing.
                if (url==null || url.isEmpty()){
                    webView.setVisibility(View.INVISIBLE);
                } else{
                    webView.setVisibility(View.VISIBLE);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setDisplayZoomControls(false);

                    // The suffix check is case-sensitive and covers the whole string, so
                    // "FILE.PDF" takes the page path. PDF addresses are passed through Uri.encode
                    // so their own ? and & stay inside the viewer's url parameter.
                    if (!url.endsWith(".pdf")){
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setUseWideViewPort(true);
                        webView.getSettings().setSupportZoom(true);
                        // Together with overview mode and a wide viewport, an initial scale of 1
                        // percent lets the WebView zoom out as far as it allows, so wide content
                        // starts fitted to the screen width.
                        webView.setInitialScale(1);
                    } else{
                        // put the pdf url to google docs viewer url
                        url = "https://docs.google.com/gview?embedded=true&url="+Uri.encode(url);
                    }
                    // This bar is created in code and shown centred over the page while it loads.
                    ProgressBar progressBar = new ProgressBar(this);
                    progressBar.setVisibility(View.VISIBLE);
                    // addContentView layers the bar over the existing layout instead of replacing
                    // it, and Gravity.CENTER in the FrameLayout params centres it.
                    addContentView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    webView.setWebViewClient(new WebViewClient(){
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            progressBar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            // Hiding the bar first stops a failed load from leaving it spinning,
                            // because the error page is a new load.
                            progressBar.setVisibility(View.INVISIBLE);
                            String errorPage = "<html><body><h1>Error loading page</h1><p>" + description + "</p>"
                                    + "<button onclick=\"window.location.href=document.baseURI;\">Try Again</button></body></html>";
                            // The error description is inserted into HTML as it is. The failed
                            // address is the page's base, so "Try Again" loads it once more.
                            webView.loadDataWithBaseURL(failingUrl, errorPage, "text/html", null, failingUrl);
                        }
                    });
                    // Loading starts only after the client is set, so onPageStarted also fires for
                    // the first load.
                    webView.loadUrl(url);

                }
            }
        }
    }
}
