/*
 * Collects a complaint or suggestion from a parent, with up to two attachments, and posts it as
 * one multipart form request. Attachments come from the document picker, a camera photo (the
 * returned bitmap is saved to MediaStore) or a recorded video. Each result fills the next free
 * slot of selectedFileUri and file_name_str, shows that slot's preview card and advances
 * selectedFileIndex. The delete buttons keep the filled slots at the front. Submitting validates
 * the text and both spinners, splits the "ins_id" extra into institute code and student id, and
 * hands everything to sendToApi, which hides the button while the request runs and restores it on
 * every outcome.
 */
package com.syvarix.edubaseparents.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.HandlingApis.ApiClient;
import com.syvarix.edubaseparents.HandlingApis.ComplaintApi;
import com.syvarix.edubaseparents.Models.ComplainResponse;
import com.syvarix.edubaseparents.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Create_Complain_Suggestions extends AppCompatActivity {
    Spinner mail_type,category;
    TextView next;
    /**
     * Request codes let onRequestPermissionsResult and onActivityResult tell the camera permission
     * prompt, photo capture, video capture and file picker apart.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int REQUEST_IMAGE_CAPTURE = 201;
    private static final int REQUEST_VIDEO_CAPTURE = 202;
    File photoFile;
    private static final int FILE_REQUEST_CODE = 1000;
    TextView choose_file;
    TextView file_name, file_name1, file_name2, class_name, institute_name, student_name;
    EditText text_area;
    /**
     * Holds the "ins_id" extra; at submit it is split on "-", with the part before the first dash
     * sent as institute code and the part after it as student id, e.g. "A12-345" gives "A12" and
     * "345". The starting intent therefore needs to supply a value containing a dash.
     */
    String currentInsCodeStdId;
    /**
     * Two attachment slots, filled in order. selectedFileIndex counts the filled slots and is also
     * the index of the next free one: after one pick it is 1, so the next file goes to slot 1.
     */
    private Uri[] selectedFileUri = new Uri[2];
    private int selectedFileIndex = 0;
    ImageView image1, image2, delete1, delete2;
    CardView image1_card, image2_card;
    /**
     * Display names kept in step with selectedFileUri; the delete handlers move or clear them
     * together with the URIs.
     */
    String[] file_name_str = new String[2];
    private int MY_PERMISSIONS_REQUEST_READ_STORAGE = 121;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_complain_suggestions);
        mail_type = findViewById(R.id.mail_type);
        category = findViewById(R.id.category);

        ArrayAdapter<CharSequence> mailTypeAdapter = ArrayAdapter.createFromResource(this, R.array.mail_type, android.R.layout.simple_spinner_item);
        mailTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> categoryAdapter = ArrayAdapter.createFromResource(this, R.array.category, android.R.layout.simple_spinner_item);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Runs on every layout pass, so the spinner's current selected view is recoloured black
        // each time the spinner rebuilds it.
        mail_type.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        ((TextView) mail_type.getSelectedView()).setTextColor(Color.BLACK);
                    }
                });

        category.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        ((TextView) category.getSelectedView()).setTextColor(Color.BLACK);
                    }
                });

        mail_type.setAdapter(mailTypeAdapter);
        category.setAdapter(categoryAdapter);

        // Builds a new drawable from the spinner background's constant state, tints it black with
        // SRC_ATOP and installs it as the spinner background.
        Drawable mailTypeBackground = mail_type.getBackground().getConstantState().newDrawable();
        mailTypeBackground.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        mail_type.setBackground(mailTypeBackground);

        Drawable categoryBackground = category.getBackground().getConstantState().newDrawable();
        categoryBackground.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        category.setBackground(categoryBackground);

        mail_type.setPadding(5, 20, 5, 20);
        category.setPadding(5, 20, 5, 20);

        image1_card = findViewById(R.id.image1_card);
        image2_card = findViewById(R.id.image2_card);
        delete1 = findViewById(R.id.delete1);
        delete2 = findViewById(R.id.delete2);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        file_name1 = findViewById(R.id.file_name1);
        file_name2 = findViewById(R.id.file_name2);

        institute_name = findViewById(R.id.institute_name);
        class_name = findViewById(R.id.class_name);
        student_name = findViewById(R.id.student_name);

        // Each header field shows its extra when present and is hidden otherwise; getExtras() is
        // dereferenced directly, so the activity must be started with extras.
        if(getIntent().getExtras().get("ins_name") != null) {
            institute_name.setText(getIntent().getExtras().get("ins_name").toString());
        } else {
            institute_name.setVisibility(View.GONE);
        }

        if(getIntent().getExtras().get("class_name") != null) {
            class_name.setText(getIntent().getExtras().get("class_name").toString());
        } else {
            class_name.setVisibility(View.GONE);
        }

        if(getIntent().getExtras().get("std_name") != null) {
            student_name.setText(getIntent().getExtras().get("std_name").toString());
        } else {
            student_name.setVisibility(View.GONE);
        }

        if(getIntent().getExtras().get("ins_id") != null) {
            currentInsCodeStdId = getIntent().getExtras().get("ins_id").toString();
        }

        // Tapping a preview opens its attachment in an external viewer, but only while that slot
        // holds a URI.
        image1_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedFileUri[0] != null) {
                    openFile(selectedFileUri[0]);
                }
            }
        });

        image2_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedFileUri[1] != null) {
                    openFile(selectedFileUri[1]);
                }
            }
        });

        // Keeps the slots compact. With two files A and B, deleting the first moves B's URI, name
        // and preview into card one and hides card two, leaving index 1 so the next pick lands in
        // slot 1. With one file, card one is simply cleared and hidden.
        delete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file_name1.setText("");
                if(selectedFileUri[1] != null) {
                    // Shift the second attachment into the first slot
                    selectedFileUri[0] = selectedFileUri[1];
                    file_name_str[0] = file_name_str[1];
                    image1.setImageDrawable(image2.getDrawable());
                    file_name1.setText(file_name_str[0]);
                    image2_card.setVisibility(View.GONE);
                    file_name2.setText("");

                    selectedFileUri[1] = null;
                    file_name_str[1] = null;
                } else {
                    image1_card.setVisibility(View.GONE);
                    file_name1.setText("");
                    file_name_str[0] = null;
                    selectedFileUri[0] = null;
                }
                selectedFileIndex--;
            }
        });

        // Only the second slot is cleared; the first is untouched and the count drops from 2 to 1.
        delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image2_card.setVisibility(View.GONE);
                file_name2.setText("");
                selectedFileUri[1] = null;
                file_name_str[1] = null;
                selectedFileIndex--;
            }
        });

        choose_file = findViewById(R.id.choose_file);
        file_name = findViewById(R.id.file_name);
        choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An index below 2 means a slot is free.
                if(selectedFileIndex < 2) {
                    openFilePicker();
                } else {
                    Toast.makeText(Create_Complain_Suggestions.this, "You can only upload 2 files", Toast.LENGTH_SHORT).show();
                }
            }
        });

        next = findViewById(R.id.next);
        text_area = findViewById(R.id.text_area);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (message text, then mail_type, then category), and the first
                // failure shows its toast and stops. The spinners' placeholder entries count as no
                // choice.
                if(text_area.getText().toString().isEmpty()) {
                    Toast.makeText(Create_Complain_Suggestions.this, "Please enter your complain or suggestion", Toast.LENGTH_SHORT).show();
                } else if(mail_type.getSelectedItem() == null || mail_type.getSelectedItem().toString().equals("Select Mail Type")) {
                    Toast.makeText(Create_Complain_Suggestions.this, "Please select a Category!", Toast.LENGTH_SHORT).show();
                } else if(category.getSelectedItem() == null || category.getSelectedItem().toString().equals("Select Category")) {
                    Toast.makeText(Create_Complain_Suggestions.this, "Please choose a Type!", Toast.LENGTH_SHORT).show();
                } else {
                    // Hiding the button and showing the loader keeps it from being pressed again
                    // until sendToApi's error path or callbacks restore it.
                    next.setEnabled(false);
                    next.setVisibility(View.GONE);
                    findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    // Either attachment slot may be null; sendToApi substitutes an empty part for
                    // it.
                    sendToApi(currentInsCodeStdId.split("-")[0], currentInsCodeStdId.split("-")[1], mail_type.getSelectedItem().toString(),category.getSelectedItem().toString(), text_area.getText().toString(), Globals.getPhoneNumber(Create_Complain_Suggestions.this), selectedFileUri[0], selectedFileUri[1]);
                }
            }
        });

        findViewById(R.id.open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission it asks for it, and the options dialog then opens from
                // onRequestPermissionsResult. The photo result handler checks the two-file limit
                // again.
                if (ActivityCompat.checkSelfPermission(Create_Complain_Suggestions.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Create_Complain_Suggestions.this,
                            new String[]{ Manifest.permission.CAMERA},
                            CAMERA_REQUEST_CODE);
                } else {
                    if(selectedFileIndex < 2) {
                        showCameraOptionsDialog();
                    } else {
                        Toast.makeText(Create_Complain_Suggestions.this, "You can only upload 2 files", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Builds one text part per field and encodes the spinner choices as codes. A mail type of
     * "complaint", ignoring case, becomes "1", anything else "2". A category of "academic" becomes
     * "1", anything else "2". So "Suggestion" with "Academic" sends category 2 and type 1. Each
     * attachment is read fully into memory before the call is queued.
     */
    private void sendToApi(String instituteCode, String studentId, String mailType, String category, String message, String phoneNumber, Uri fileUri1, Uri fileUri2) {
        ComplaintApi complaintApi = ApiClient.getClient(getString(R.string.base_url)).create(ComplaintApi.class);
        RequestBody instituteCodePart = RequestBody.create(MultipartBody.FORM, instituteCode);
        RequestBody apiKeyPart = RequestBody.create(MultipartBody.FORM, "YOUR_API_KEY");
        RequestBody sidPart = RequestBody.create(MultipartBody.FORM, studentId);
        RequestBody userPhoneNumberPart = RequestBody.create(MultipartBody.FORM, phoneNumber);
        RequestBody categoryPart = RequestBody.create(MultipartBody.FORM, mailType.toLowerCase().equals("complaint")?"1":"2");
        RequestBody typePart = RequestBody.create(MultipartBody.FORM, category.toLowerCase().equals("academic")?"1":"2");
        RequestBody messagePart = RequestBody.create(MultipartBody.FORM, message);
        System.out.println("params set: " + instituteCodePart + " " + apiKeyPart + " " + sidPart + " " + userPhoneNumberPart + " " + categoryPart + " "
                + typePart + " " + messagePart);
        MultipartBody.Part bodyFile1;
        MultipartBody.Part bodyFile2;
        // Each chosen file is sent with its resolver MIME type and display name under the shared
        // field name attachments[].
        try {
            if(fileUri1 != null) {
                System.out.println("fileUri1 = "+fileUri1);
                InputStream iStream1 = getContentResolver().openInputStream(fileUri1);
                RequestBody requestBody1 = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri1)), getBytes(iStream1));

                bodyFile1 = MultipartBody.Part.createFormData("attachments[]", getFileName(fileUri1), requestBody1);
            } else {
                // Empty part keeps the attachment slot when no file is chosen
                bodyFile1 = MultipartBody.Part.createFormData("attachments[]", "",
                        RequestBody.create(MediaType.parse("multipart/form-data"), ""));
            }

            if(fileUri2 != null) {
                InputStream iStream2 = getContentResolver().openInputStream(fileUri2);
                RequestBody requestBody2 = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri2)), getBytes(iStream2));
                bodyFile2 = MultipartBody.Part.createFormData("attachments[]", getFileName(fileUri2), requestBody2);
            } else {
                bodyFile2 = MultipartBody.Part.createFormData("attachments[]", "",
                        RequestBody.create(MediaType.parse("multipart/form-data"), ""));
            }
        } catch (Exception e) {
            // Any failure while opening or reading a file restores the submit button and aborts
            // before a request is made.
            e.printStackTrace();
            next.setEnabled(true);
            next.setVisibility(View.VISIBLE);
            findViewById(R.id.loading).setVisibility(View.GONE);
            Toast.makeText(Create_Complain_Suggestions.this, "Error: "+e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        System.out.println("instituteCodePart = "+instituteCodePart);
        System.out.println("apiKeyPart = "+apiKeyPart);
        System.out.println("sidPart = "+sidPart);
        System.out.println("userPhoneNumberPart = "+userPhoneNumberPart);
        System.out.println("categoryPart = "+categoryPart);
        System.out.println("typePart = "+typePart);
        System.out.println("messagePart = "+messagePart);
        System.out.println("bodyFile1 = "+bodyFile1);
        System.out.println("bodyFile2 = "+bodyFile2);

        Call<ComplainResponse> call = complaintApi.postComplaint(instituteCodePart, apiKeyPart, sidPart, userPhoneNumberPart,
                categoryPart, typePart, messagePart, bodyFile1, bodyFile2);

        // Both callbacks restore the button first. On success the server's message is shown and
        // the screen is closed via onBackPressed. On an HTTP error the raw error body text is
        // shown, and no toast appears when there is no error body.
        call.enqueue(new Callback<ComplainResponse>() {
            @Override
            public void onResponse(Call<ComplainResponse> call, Response<ComplainResponse> response) {
                next.setEnabled(true);
                next.setVisibility(View.VISIBLE);
                findViewById(R.id.loading).setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(Create_Complain_Suggestions.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // The error body can be read only once, and reading it can throw
                            // IOException, which falls back to a generic message.
                            String errorJson = response.errorBody().string();
                            Toast.makeText(Create_Complain_Suggestions.this, "Error: " + errorJson, Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(Create_Complain_Suggestions.this, "Error: Unknown", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplainResponse> call, Throwable t) {
                next.setEnabled(true);
                next.setVisibility(View.VISIBLE);
                findViewById(R.id.loading).setVisibility(View.GONE);
                Toast.makeText(Create_Complain_Suggestions.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Queries the MediaStore DATA column and returns the first row's value. It expects a non-null
     * cursor with at least one row; getColumnIndexOrThrow throws IllegalArgumentException when the
     * column is absent.
     */
    public String getPathFromUri(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();
        System.out.println("cursor path: "+ cursor.getString(columnIndex));

        return cursor.getString(columnIndex);
    }

    /**
     * Shows a cancelable message dialog anchored to the bottom of the screen; the gravity is set
     * on the window attributes before show().
     */
    private void showConstructionPopUp() {
        AlertDialog alertDialog = new AlertDialog.Builder(Create_Complain_Suggestions.this).create();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setMessage("This option is currently unavailable");
        alertDialog.setCancelable(true);

        alertDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        alertDialog.show();
    }

    /**
     * With no EXTRA_OUTPUT, the camera app returns only a small bitmap in the "data" extra, which
     * onActivityResult reads.
     */
    private void startImageCapture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera prompt is handled here; a grant opens the photo/video choice straight
        // away.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCameraOptionsDialog();
            } else {
                Toast.makeText(this, "Camera permission is required to capture image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // If no app can record video, nothing is started and no message is shown.
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
        }
    }

    /**
     * Inflates the two-option layout into a cancelable dialog with no padding around the view.
     * Each option starts its capture and then dismisses the dialog. A BadTokenException from
     * showing the window is caught and only logged.
     */
    private void showCameraOptionsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Create_Complain_Suggestions.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.camera_option_popup, null);
            TextView picture = dialogView.findViewById(R.id.picture);
            TextView video = dialogView.findViewById(R.id.video);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setView(dialogView, 0, 0, 0, 0);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            builder.setView(dialogView);
            dialog.show();

            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startImageCapture();
                    dialog.dismiss();
                }
            });

            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startVideoCapture();
                    dialog.dismiss();
                }
            });
        } catch (android.view.WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, FILE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            handleFileResponse(data);

            // handleFileResponse has already advanced the index, so index - 1 is the slot just
            // filled; the persistable grant keeps read access to that document for the later
            // upload.
            getContentResolver().takePersistableUriPermission(selectedFileUri[selectedFileIndex-1], Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // An index above 1 means both slots are full.
            if(selectedFileIndex > 1) {
                Toast.makeText(this, "You can only upload 2 files", Toast.LENGTH_SHORT).show();
                return;
            }

            // The bitmap is saved to MediaStore by getImageUri, which also stores the generated
            // title in file_name_str at the current index. That is why the index is incremented
            // only after setFileView has used it.
            Bundle extras = data.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            Uri uri = getImageUri(getApplicationContext(), imageBitmap);

            System.out.println("uri = " + uri);

            selectedFileUri[selectedFileIndex] = uri;
            setFileView(getFileName(selectedFileUri[selectedFileIndex]), imageBitmap);
            selectedFileIndex++;
        } else if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == RESULT_OK) {
            handleFileResponse(data);

            // The recorded video's URI sits in the slot handleFileResponse just filled. A
            // persistable grant is taken only when this process lacks read permission for it.
            Uri uri = selectedFileUri[selectedFileIndex - 1];

            if (checkUriPermission(uri, android.os.Process.myPid(), android.os.Process.myUid(), Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    != PackageManager.PERMISSION_GRANTED) {
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }

    private void handleFileResponse(Intent data) {
        // At two files it only warns; nothing is stored and the index stays at 2.
        if(selectedFileIndex == 2) {
            Toast.makeText(this, "You can only upload 2 files", Toast.LENGTH_SHORT).show();
            return;
        }

        selectedFileUri[selectedFileIndex] = data.getData();
        Bitmap thumbnail = null;
        // Images are decoded at full size for the preview; anything else is treated as video. For
        // a non-media file such as a PDF, frame extraction fails, returns null and the card shows
        // the broken-image icon. A decoding IOException is rethrown unchecked.
        if(isImageFile(this, selectedFileUri[selectedFileIndex])) {
            try {
                thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedFileUri[selectedFileIndex]);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                thumbnail = generateVideoThumbnail(selectedFileUri[selectedFileIndex]);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        System.out.println("thumbnail = " + thumbnail);
        System.out.println("selectedFileUri = " + selectedFileUri[selectedFileIndex]);

        // Only a non-null URI gets a name, a preview card and an advanced index.
        if(selectedFileUri[selectedFileIndex] != null) {
            file_name_str[selectedFileIndex] = getFileName(selectedFileUri[selectedFileIndex]);
            setFileView(file_name_str[selectedFileIndex], thumbnail);
            selectedFileIndex++;
        }
    }

    /**
     * Returns the lowercase text after the last dot of the URI path, e.g. "/docs/report.PDF" gives
     * "pdf", or "" when the path is null or has no dot.
     */
    private String getFileExtension(Uri uri) {
        String filePath = uri.getPath();
        if (filePath != null) {
            int lastDotIndex = filePath.lastIndexOf(".");
            if (lastDotIndex != -1) {
                return filePath.substring(lastDotIndex + 1).toLowerCase();
            }
        }
        return "";
    }

    /**
     * Copies the stream in 1024-byte chunks into a growing buffer. The try-with-resources on the
     * existing variable closes the stream even if a read fails.
     */
    private byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        try (inputStream) {
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        }
        return byteBuffer.toByteArray();
    }

    /**
     * getFrameAtTime() with no argument lets the retriever pick a representative frame. Any
     * failure is logged and yields null, and the retriever is released in every case.
     */
    private Bitmap generateVideoThumbnail(Uri videoUri) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap thumbnail = null;
        try {
            retriever.setDataSource(this, videoUri);
            thumbnail = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return thumbnail;
    }


    /**
     * Picks the card from the current selectedFileIndex, so callers must invoke it before
     * incrementing. A null thumbnail shows the broken-image icon, and an index of 2 or more
     * changes nothing.
     */
    private void setFileView(String fileName, Bitmap thumbnail) {
        if (selectedFileIndex == 0) {
            image1_card.setVisibility(View.VISIBLE);
            file_name1.setText(fileName);
            if (thumbnail != null) {
                image1.setImageBitmap(thumbnail);
            } else {
                image1.setImageResource(R.drawable.baseline_broken_image_24);
            }
        } else if (selectedFileIndex == 1) {
            image2_card.setVisibility(View.VISIBLE);
            file_name2.setText(fileName);
            if (thumbnail != null) {
                image2.setImageBitmap(thumbnail);
            } else {
                image2.setImageResource(R.drawable.baseline_broken_image_24);
            }
        }
    }

    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex);
                    }
                }
            }
        }

        if (result == null) {
            result = uri.getLastPathSegment();
        }

        return result;
    }

    private void openFile(Uri uri) {
        if (uri == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // The read grant lets the viewer app open a content URI owned by another provider; if no
        // viewer exists, the exception is only logged.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the bitmap to the shared image store with a title of day, month and year followed by
     * hour-minute-second, records that title as the name for the current slot, and returns the new
     * entry's URI.
     */
    public Uri getImageUri(Context context, Bitmap bitmap) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd_MM_yyyy_HH-mm-ss");
        String currentDate = "" + simpleDateFormat.format(new Date());
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, currentDate, null);
        file_name_str[selectedFileIndex] = currentDate;
        return Uri.parse(path);
    }

    public boolean isImageFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // The resolver's MIME type decides first; when it is unknown, the extension of the URI
        // string is mapped through MimeTypeMap. "image/jpeg" gives true, "video/mp4" false, and
        // false is returned when neither source knows the type.
        String mimeType = contentResolver.getType(uri);
        if (mimeType != null) {
            return mimeType.startsWith("image/");
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (fileExtension != null) {
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                if (mimeTypeFromExtension != null) {
                    return mimeTypeFromExtension.startsWith("image/");
                }
            }
        }
        return false;
    }

}
