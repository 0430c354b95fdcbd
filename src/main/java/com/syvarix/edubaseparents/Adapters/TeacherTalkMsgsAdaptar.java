/*
 * Shows a list of teacher messages as RecyclerView rows, with text collapsed to two lines and an
 * audio player or file card for any attachment, and opens a full-screen reply dialog where a voice
 * note can be recorded and a photo, video or file attached. replyScreen stores the dialog's
 * widgets in adapter fields, so the recording, playback and attachment methods act on the most
 * recently opened dialog. A voice note flows startRecording → stopRecording → convertToMp3, which
 * moves outputAudioFilePath to the .mp3 on success, and playAudio reads that path. Camera and
 * picker launches go through the host Activity, which has to hand results to onActivityResult;
 * that stores the URI and fills the attachment card. One Handler runs the recording timer and both
 * seek-bar loops, and releaseMediaPlayer and onDetachedFromRecyclerView clear it.
 */
package com.syvarix.edubaseparents.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.syvarix.edubaseparents.Models.TeacherMessage;
import com.syvarix.edubaseparents.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TeacherTalkMsgsAdaptar extends RecyclerView.Adapter<TeacherTalkMsgsAdaptar.ViewHolder> {

    /**
     * Held by reference as passed to the constructor; getItemCount and onBindViewHolder read it
     * directly.
     */
    ArrayList<TeacherMessage> msgs;
    TextView save_btn;
    private EditText homework_edtTxt;
    private MediaRecorder mediaRecorder;
    /**
     * Attachment chosen or captured in the reply dialog, kept as a URI string; null when none.
     * storeUri sets it and the delete1 tap clears it, so the dialog holds at most one attachment.
     */
    private String outputFilePath;
    /**
     * Current voice note: the raw recording, then the .mp3 once conversion succeeds; null after
     * the delete button is used.
     */
    private String outputAudioFilePath;
    MediaPlayer mediaPlayer; // made and prepared by playAudio's first tap
    /**
     * Adapter position of the row whose audio is playing, or -1 for none; releaseMediaPlayer
     * rebinds that row before resetting it.
     */
    private int currentlyPlayingAudio = -1;
    /**
     * File MediaRecorder writes to; stopRecording derives the .mp3 name from it, and a successful
     * conversion moves it to the .mp3 as well.
     */
    private String TempOutputFilePath=null;
    /**
     * Shared by the recording timer and the playback loop, so whichever runs last decides what it
     * shows.
     */
    TextView timerText;

    /**
     * replyScreen looks these three buttons up in the dialog layout on every opening; they are
     * null until a dialog has been opened.
     */
    ImageButton deleteButton,playButton,micButton;
    TextView open_camera,choose_file;
    /**
     * The reply dialog's seek bar keeps the default range, so updateSeekBar writes a percentage
     * into it.
     */
    SeekBar seekBar;
    CardView image1_card,image2_card;
    ImageView delete1,delete2;

    /**
     * Kept so stopSeekBarUpdater can remove the row player's loop from the shared handler before a
     * new one starts.
     */
    private Runnable seekBarUpdaterRunnable;

    /**
     * onActivityResult compares against these codes to tell a photo, a video and a picked file
     * apart; permission requests in this class use codes 0 and 1 instead.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 111;
    private static final int REQUEST_VIDEO_CAPTURE = 222;
    private static final int REQUEST_PICK_FILE = 333;
    /**
     * Target files are kept between launching the camera and getting its result, because
     * onActivityResult builds the URI from these fields and not from the returned Intent.
     */
    private File imageFile;
    private File videoFile;
    private Context mContext;

    /**
     * Playback loop for the reply dialog. It reposts itself only while playing, so pausing,
     * completion or releasing the player ends it without an explicit removal.
     */
    private final Runnable updateSeekBar = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                int totalDuration = mediaPlayer.getDuration();

                // Progress is the played fraction times 100; for example 30000 ms of 120000 ms
                // gives 0.25 × 100 = 25.
                seekBar.setProgress((int) (((float) currentPosition / totalDuration) * 100)); // Update progress
                timerText.setText(getTime(mediaPlayer.getCurrentPosition())); // Update text

                handler.postDelayed(this, 100); // Run again after 100ms
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the adapter. The recording timer and both seek-bar loops post here, which is why
     * removeCallbacksAndMessages(null) stops all of them at once.
     */
    private final Handler handler = new Handler(); // Handler for timer updates
    /**
     * Reset to 0 by the mic tap just before the timer's first tick is posted.
     */
    private long elapsedSeconds = 0; // Timer for recording duration

    // Ticks once per second while recording and shows the elapsed time
    private final Runnable updateRecordingTime = new Runnable() {
        @Override
        public void run() {
            // The first tick lands one second after recording starts, so the display reads 00:01,
            // 00:02 and so on until the runnable is removed in the mic handler or in
            // stopRecording.
            elapsedSeconds++;
            timerText.setText(getTimeFromSeconds(elapsedSeconds));
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Several methods cast this context to Activity to launch intents and request permissions, so
     * it has to be an Activity.
     */
    public TeacherTalkMsgsAdaptar(Context context, ArrayList<TeacherMessage> msgs) {
        mContext = context;
        this.msgs = msgs;


    }

    /**
     * Tears down the reply dialog's player, then drops every pending callback on the shared
     * handler, then rebinds the row that was marked as playing.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // release() is called whether or not the player was playing, so a paused player is
            // freed too.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Remove any pending callbacks to prevent memory leaks
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Reset UI and state
        if (currentlyPlayingAudio != -1) {
            // The rebind uses the old position, so it must come before the field is reset to -1.
            notifyItemChanged(currentlyPlayingAudio);
            currentlyPlayingAudio = -1;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row correct layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.teacher_talk_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both attachment views start hidden on every bind, so only the ones setAttachment turns
        // on for this message are shown.
        holder.voicePlayerView.setVisibility(View.GONE);
        holder.image_card.setVisibility(View.GONE);

        TeacherMessage msg = msgs.get(position);

        Log.d("notice",msg.toString());
                        // The literal string "null" is treated the same as a missing message.
                        if(msg.getMsg()!=null && !msg.getMsg().equals("null")){
                            holder.teacherMessage.setVisibility(View.VISIBLE);
                            holder.teacherMessage.setText(msg.getMsg());
                        }else {
                            holder.teacherMessage.setVisibility(View.GONE);
                        }


                        // Audio and image are passed through the same routine; for example an
                        // audio value ending in .mp3 shows the player while an image value ending
                        // in .jpg shows the file card.
                        setAttachment(holder,msg.getAudio(),msg);
                        setAttachment(holder,msg.getImage(),msg);




            // Posted so the line count is read after layout; before that the TextView has not
            // wrapped the text. Only messages wrapping to more than two lines get the view-more
            // link and the collapse.
            holder.teacherMessage.post(() -> {
                if (holder.teacherMessage.getLineCount() > 2) {
                    holder.viewMore.setVisibility(View.VISIBLE);
                    holder.teacherMessage.setMaxLines(2);
                    holder.teacherMessage.setEllipsize(TextUtils.TruncateAt.END);
                }




            }); // Runs once the TextView has been laid out

            // Tapping the row toggles between two lines and the full text.
            holder.notice_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doTheNeedFull(holder, msg);
                }
            });

            holder.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bound position is passed into the dialog, which hands it to
                    // startRecording and playAudio.
                    replyScreen(holder.teacherMessage,position);
                }
            });
    }
    /**
     * Builds a translucent full-screen dialog, repoints the shared widget fields at it, wires
     * recording, playback, deletion and attachments, and on dismiss stops playback and any
     * recording. Any exception thrown during setup is shown as a toast with its message.
     */
    private void replyScreen(TextView messageView,int adapterPosition) {
        try {
            final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.reply_layout);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            save_btn = dialog.findViewById(R.id.save_btn);
            homework_edtTxt = dialog.findViewById(R.id.homework_edtTxt);
            timerText = dialog.findViewById(R.id.timerText1);
            TextView guidetxt = dialog.findViewById(R.id.guidetxt);
            micButton = dialog.findViewById(R.id.micButton);
            playButton = dialog.findViewById(R.id.playButton1);
            deleteButton = dialog.findViewById(R.id.deleteButton1);
            seekBar = dialog.findViewById(R.id.seekBar1);
            open_camera = dialog.findViewById(R.id.open_camera);
            choose_file = dialog.findViewById(R.id.choose_file);
            image1_card = dialog.findViewById(R.id.image1_card);
            delete1 = dialog.findViewById(R.id.delete1);
            delete2 = dialog.findViewById(R.id.delete2);


            System.out.println("outputFilePath: "+outputAudioFilePath);
            // Initial dialog state: only the mic and its hint are visible; playback controls
            // appear after a recording is stopped.
            micButton.setVisibility(View.VISIBLE);
            guidetxt.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            wlp.gravity = Gravity.CENTER;
            // Clears the blur flag so the translucent theme shows the screen behind without
            // blurring.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(wlp);
            // The full-screen size is applied after the attributes, so it is the size the dialog
            // ends up with.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();
            homework_edtTxt.requestFocus();

            // Programmatically open the soft keyboard
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED opens the keyboard even though focus was requested programmatically
            // rather than by a touch.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            open_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the permission is missing the tap only requests camera and storage
                    // access; the camera options open on a tap made after it is granted.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Request the permission if it's not granted
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                0);
                    } else {
                        showCameraOptionsDialog();
                    }
                }
            });

            choose_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseFile();
                }
            });

            // One-element array so the anonymous listener can change the flag. The flag flips on
            // every tap even when startRecording returns false: after a refused permission the
            // next tap only resets it, because mediaRecorder is null, and a third tap tries to
            // record again.
            final boolean[] isClicked = {false};
            micButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isClicked[0]) {
                        if (startRecording(adapterPosition)){
                            guidetxt.setVisibility(View.VISIBLE);
                            guidetxt.setText("    Recording...");
                            timerText.setVisibility(View.VISIBLE);
                            micButton.setImageResource(R.drawable.baseline_pause_24);
                            // The counter is reset before the first tick so a new recording starts
                            // at 00:00.
                            elapsedSeconds = 0;
                            handler.postDelayed(updateRecordingTime, 1000); // Start timer
                        }
                        isClicked[0] = true; // Update the state to indicate button has been clicked
                    } else {
                        // Button is pressed again, reset the flag
                        isClicked[0] = false;

                        // The stop branch changes the UI only when a recorder exists, which also
                        // covers a tap after a failed start.
                        if (mediaRecorder != null) {
                            stopRecording();
                            guidetxt.setVisibility(View.GONE);
                            micButton.setVisibility(View.GONE); // Hide mic button
                            playButton.setVisibility(View.VISIBLE); // Show play button
                            deleteButton.setVisibility(View.VISIBLE); // Show delete button
                            seekBar.setVisibility(View.VISIBLE);
                            // stopRecording already removes the timer; removing it again is
                            // harmless.
                            handler.removeCallbacks(updateRecordingTime);
                        }
                    }
                }
            });


            // Playback reads outputAudioFilePath: the recording, then the .mp3 once converted.
            playButton.setOnClickListener(view -> {
                // Toggle playback
                playAudio(adapterPosition);
            });

            // Playback is stopped first so the player no longer holds the file being deleted.
            deleteButton.setOnClickListener(view -> {
                // Stop and release media player if active
                stopPlayback();

                // Delete the recorded file
                File outputFile = new File(outputAudioFilePath);
                if (outputFile.exists()) {
                    outputFile.delete();
                }

                // Reset UI and state
                outputAudioFilePath = null;
                timerText.setVisibility(View.GONE);
                guidetxt.setVisibility(View.VISIBLE);
                guidetxt.setText("Tap the mic to start recording");
                micButton.setImageResource(R.drawable.baseline_mic_24);
                micButton.setVisibility(View.VISIBLE); // Show mic button
                playButton.setVisibility(View.GONE); // Hide play button
                deleteButton.setVisibility(View.GONE); // Hide delete button
                seekBar.setVisibility(View.GONE);
            });


            // The save button shows a toast and does nothing else.
            save_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext, "Api Required!", Toast.LENGTH_SHORT).show();
                }
            });

            // Dismissing stops playback and finishes any active recording; stopRecording also
            // starts the conversion of what was captured.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    stopPlayback();
                    if (mediaRecorder != null) {
                        stopRecording();
                    }
                }
            });


        }catch (Exception ex){
            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "image/gif", "video/*", "audio/*","application/pdf"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    private void storeUri(Uri uri) {
        // A new pick or capture replaces any earlier attachment, since only one URI string is
        // kept.
        outputFilePath=uri.toString();
        checkIfimagesAttached();
    }

    /**
     * Shows the attachment card with a 100×100 thumbnail, the display name and open and delete
     * handlers; with no attachment it leaves the card as it is.
     */
    private void checkIfimagesAttached() {
        if (outputFilePath!=null){
            image1_card.setVisibility(View.VISIBLE);
            image1_card.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {

                              // The stored value is a URI string used as a file path; when
                              // FileProvider cannot map it, openFile's general catch falls back to
                              // openMedia with the stored URI.
                              openFile(mContext,new File(outputFilePath),"image1");


                          }
                      });
            setThumbnailToView(outputFilePath,image1_card.findViewById(R.id.image1),100,100,mContext);
            TextView filename = image1_card.findViewById(R.id.file_name1);
            filename.setText(getFileNameFromUri(mContext,Uri.parse(outputFilePath)));
            delete1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches hide the card; the path is cleared only when one was set.
                    if (outputFilePath!=null){
                        image1_card.setVisibility(View.GONE);
                        outputFilePath=null;
                    }else {
                        image1_card.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public static String getFileNameFromUri(Context context, Uri uri) {
        String result = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = Math.abs(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    result = cursor.getString(columnIndex);
                }
            } finally {
                // The cursor is closed in finally, so it is closed even when reading the name
                // throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            // With no separator in the path, the whole path is returned as the name.
            int cut = result.lastIndexOf(File.separatorChar);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Decodes the thumbnail on AsyncTask's background thread and sets it on the UI thread in
     * onPostExecute; a null result shows the placeholder instead.
     */
    public void setThumbnailToView(final String pathOrUriStr, final RoundedImageView imageView, final int width, final int height, final Context context) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return getThumbnail(pathOrUriStr, width, height, context);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    imageView.setImageBitmap(result);
                } else {
                    // Set default image if thumbnail generation fails
                    imageView.setImageResource(R.drawable.placeholder_file_image);
                }
            }
        }.execute();
    }

    /**
     * Decides by MIME type: image URIs are decoded through MediaStore, anything else is tried as a
     * video frame. A null bitmap comes back when either step fails.
     */
    public static Bitmap getThumbnail(String pathOrUriStr, int width, int height, Context context) {
        Uri uri = getUriFromString(pathOrUriStr, context);
        Bitmap bitmap = null;

        if (isImageFile(context, uri)) {
            // For image files
            try {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            } catch (IOException e) {
                // An image that cannot be read leaves bitmap null, so the placeholder is shown.
                e.printStackTrace();
            }
        } else {
            // For video files

            try {
                bitmap = generateVideoThumbnail(context,uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    private static Bitmap generateVideoThumbnail(Context context, Uri uri) throws IOException {
        Bitmap bitmap = null;
        // The retriever is released in finally, so it is freed on success and on failure.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // Errors from an unreadable source are printed here and the method returns null, so
            // the IOException in the signature is not what callers see for a bad file.
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return bitmap;
    }

    private static Uri getUriFromString(String pathOrUriStr, Context context) {
        Uri uri = null;

        if (pathOrUriStr.startsWith("content://")) {
            uri = Uri.parse(pathOrUriStr);
        } else if (pathOrUriStr.startsWith("file://")) {
            uri = Uri.parse(pathOrUriStr);
        }else if (pathOrUriStr.startsWith("/")) {
            // Assume it's a file path
            File file = new File(pathOrUriStr);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }

        return uri;
    }

    /**
     * Uses the resolver's type when it has one; otherwise it looks the extension up in
     * MimeTypeMap. For example, a URI ending in a.png with no resolver type gives extension png,
     * type image/png, and true.
     */
    public static boolean isImageFile(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);

        if (mimeType != null) {
            return mimeType.startsWith("image/");
        } else {
            // Check file extension if mimeType is null
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return mimeType != null && mimeType.startsWith("image/");
            }
        }

        return false;
    }

    /**
     * Only launches when some app handles the capture intent. The photo goes to a time-stamped
     * file in the app's external pictures directory, shared through FileProvider so the camera app
     * can write it, and imageFile is kept for onActivityResult.
     */
    private void startImageCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            imageFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "captured_image_" + System.currentTimeMillis() + ".jpg");
            Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * Same steps as the photo capture, with a time-stamped .mp4 in the app's external movies
     * directory kept in videoFile.
     */
    private void startVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            videoFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "captured_video_" + System.currentTimeMillis() + ".mp4");
            Uri videoUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", videoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
        }
    }



    /**
     * The host Activity has to call this with its own results. A cancelled or failed result
     * changes nothing, so the previous attachment stays.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            storeUri(Uri.fromFile(imageFile));
        } else if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            storeUri((Uri.fromFile(videoFile)));
        } else if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK) {
            // For picked files, the returned content URI is stored as is. No copy of the file is
            // made.
            // Handle the picked image or video
            storeUri(data.getData());
        }
    }

    /**
     * Opens the file through a FileProvider URI with a read grant; no MIME type is set, so the
     * chooser works from the URI alone. NEW_TASK allows starting from a non-Activity context.
     */
    private void openFile(File file) {
        Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "No application found to open this file type.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the file with the type the FileProvider reports. A missing viewer shows a toast; any
     * other exception, such as FileProvider rejecting the path, retries through openMedia with the
     * stored attachment URI.
     */
    private void openFile(Context context, File file, String selectedImage) {
        try {
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            String mimeType = context.getContentResolver().getType(fileUri);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, mimeType);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found to open this file type.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            openMedia(context,Uri.parse(outputFilePath));
        }
    }

    /**
     * Opens the URI directly with its resolver type. When that throws anything other than a
     * missing viewer, it falls back to the single-argument openFile with the URI's path as a file.
     */
    private void openMedia(Context context, Uri uri) {
        try {
            String mimeType = context.getContentResolver().getType(uri);
            System.out.println("here here here");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found to open this file type.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Handle other exceptions
            openFile(new File(uri.getPath()));
        }
    }

    /**
     * Shows a picture-or-video chooser; each choice starts its capture and then dismisses the
     * chooser. A BadTokenException, thrown when the Activity window can no longer show dialogs, is
     * printed and the chooser is not shown.
     */
    private void showCameraOptionsDialog() {

        try {

            AlertDialog.Builder alertDialogbuilder = new AlertDialog.Builder(mContext);
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.camera_option_popup, null);
            TextView picture = view.findViewById(R.id.picture);
            TextView video = view.findViewById(R.id.video);
            final androidx.appcompat.app.AlertDialog alertDialog = alertDialogbuilder.create();
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The view is set on the created dialog with zero spacing on every side, and the
            // dialog can be cancelled by back or an outside touch.
            alertDialog.setView(view, 0, 0, 0, 0);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialogbuilder.setView(view);
            alertDialog.show();

            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startImageCapture();
                    alertDialog.dismiss();
                }
            });

            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Handle video click
                    startVideoCapture();
                    alertDialog.dismiss();
                }
            });
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    /**
     * Minutes are not capped at 59: 75 gives 01:15 and 3600 gives 60:00.
     */
    private String getTimeFromSeconds(long seconds) {
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds);
    }




    /**
     * Whole minutes first, then the remaining seconds; 125400 ms gives 2 minutes and 125 − 120 = 5
     * seconds, so 02:05.
     */
    private String getTime(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
                - TimeUnit.MINUTES.toSeconds(minutes);
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    // Recording

    private boolean startRecording(int adapterPosition) {

        // Permissions
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Without RECORD_AUDIO the call only requests it (request code 1) and returns false,
            // so the mic handler leaves the UI unchanged.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return false;
        }

        // Saved in internal app storage under a yyyyMMdd_HHmmss stamp followed by recording.mp4;
        // stopRecording finds the .mp3 name by replacing .mp4 in this path.
        File outputFile = new File(mContext.getFilesDir(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "recording.mp4");
        TempOutputFilePath = outputFile.getAbsolutePath();
        // Both path fields start out as the raw recording. They are moved to the .mp3 together
        // once conversion succeeds.
        outputAudioFilePath = outputFile.getAbsolutePath();
        System.out.println("outputFilePath123: "+outputAudioFilePath);
        // MediaRecorder needs the source before the output format, and the output file and encoder
        // after it, all before prepare().
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setOutputFile(TempOutputFilePath);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }


    // Convert the recorded file to mp3 format
    private void convertToMp3(String inputPath, String outputPath) {
        // Encodes the recording as MP3 with LAME's variable-bit-rate quality 2 on its 0-to-9
        // scale, where lower means higher quality.
        String[] cmd = {
                "-i", inputPath,
                "-acodec", "libmp3lame",
                "-q:a", "2",
                outputPath
        };

        // Every line ffmpeg logs during the conversion is forwarded to logcat under the FFMPEG
        // tag.
        Config.enableLogCallback(new LogCallback() {
            @Override
            public void apply(LogMessage message) {
                Log.d("FFMPEG", message.getText());
            }
        });

        // FFmpeg.executeAsync converts on a background thread, so the screen does not wait, and
        // answers on the main thread. Only a successful conversion of the current recording moves
        // the paths to the .mp3. The log callback is registered globally and replaced on each call.
        FFmpeg.executeAsync(cmd, (executionId, returnCode) -> {
            if (returnCode == Config.RETURN_CODE_SUCCESS && inputPath.equals(outputAudioFilePath)) {
                TempOutputFilePath = outputPath;
                outputAudioFilePath = outputPath;
            }
        });

    }

    // Stop the recording and save the file
    private void stopRecording() {
        // Does nothing without an active recorder; release and null make a second call a no-op,
        // which the dismiss listener relies on.
        if (mediaRecorder != null) {
            try {
                // stop() throws RuntimeException when no valid audio was captured; the catch keeps
                // release and conversion going.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stopped at once after starting: nothing was recorded
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;

            handler.removeCallbacks(updateRecordingTime);

            // Convert the file to mp3; the conversion updates the paths
            String mp3Path = TempOutputFilePath.replace(".mp4", ".mp3");
            convertToMp3(TempOutputFilePath, mp3Path);
        }
    }

    // Handle audio playback
    private void playAudio(int adapterPosition) {
        // Three states: no player creates, prepares synchronously from the local path and starts;
        // playing pauses; paused or completed starts again, and a completed player restarts from
        // the beginning.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                // The path is read when the player is created, so a tap before conversion finishes
                // plays the raw recording, and this player keeps that file until stopPlayback.
                mediaPlayer.setDataSource(outputAudioFilePath);
                mediaPlayer.prepare();
                mediaPlayer.start();
                playButton.setImageResource(android.R.drawable.ic_media_pause);

                // Start seekBar update
                handler.postDelayed(updateSeekBar, 100); // Start the update loop

                // Reset UI after playback
                mediaPlayer.setOnCompletionListener(mp -> {
                    playButton.setImageResource(android.R.drawable.ic_media_play);
                    handler.removeCallbacks(updateSeekBar); // Stop seekBar updates
                    seekBar.setProgress(0); // Reset seekBar
                    // After completion the text shows the total length instead of the position.
                    timerText.setText(getTime(mediaPlayer.getDuration())); // Reset time text to total duration
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(android.R.drawable.ic_media_play);
        } else {
            // Resuming reposts the loop, because updateSeekBar stopped reposting when playback
            // paused.
            mediaPlayer.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);

            // Resume seekBar update
            handler.postDelayed(updateSeekBar, 100);
        }
    }

    // Stop playback and clean up
    private void stopPlayback() {
        // Unlike releaseMediaPlayer, this leaves handler callbacks and row state alone;
        // updateSeekBar stops on its next run because the player is then null.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }



    private void setAttachment(ViewHolder holder,String attachment,TeacherMessage item){
        // Null values and the literal "null" show nothing; names ending in .mp3 get the audio
        // player with a URL built from the base_url string resource, and anything else gets the
        // file card.
        if(attachment!=null && !attachment.equals("null")){
            if (isAudioAttachment(attachment)) {
                holder.voicePlayerView.setVisibility(View.VISIBLE);
                setupAudioPlayer(
                        holder,
                        holder.playButton,
                        holder.seekBar,
                        holder.timeTxt,
                        mContext.getString(R.string.base_url) + attachment
                );
            } else {
                holder.image_card.setVisibility(View.VISIBLE);
                setupNonAudioAttachment(holder, attachment, item);
            }
        }
    }

    /**
     * Picks the icon from the file extension, with a broken-image icon for anything unmatched,
     * then makes a tap on the card call openAttachment with the message date.
     */
    private void setupNonAudioAttachment(ViewHolder holder, String attachment, TeacherMessage msg) {
        if(isImageAttachment(attachment)){

            holder.image_card.setVisibility(View.VISIBLE);
            holder.fileThumbnail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baseline_image_24));
            holder.file_name.setText("Click here to View");
        }else if(isPdfAttachment(attachment)){

            holder.image_card.setVisibility(View.VISIBLE);
            holder.fileThumbnail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baseline_picture_as_pdf_24));
        }else if(isVideoAttachment(attachment)){

            holder.image_card.setVisibility(View.VISIBLE);
            holder.fileThumbnail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baseline_video_library_24));
        }else{

            holder.image_card.setVisibility(View.VISIBLE);
            holder.fileThumbnail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baseline_broken_image_24));
        }
        holder.image_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openAttachment(attachment,msg.getDate());


            }
        });
        // Every attachment type ends up with the same label, including those whose branch did not
        // set one.
        holder.file_name.setText("Click here to View");
    }

    /**
     * Needs a laid-out TextView. It keeps the text up to 8 characters before the end of the first
     * line and appends a bold see-more marker; if the first line ends at index 40, the first 32
     * characters are kept.
     */
    private String trimTextAndAppendSeeMore(TextView textView, String msg) {
        if (textView.getLineCount() == 1) {
            return msg;
        } else {
            int cutIndex = textView.getLayout().getLineEnd(0) - 8;
            String modifiedText = msg.substring(0, cutIndex);
            return modifiedText + " ... <b>see more</b>";
        }
    }


    private void doTheNeedFull(ViewHolder holder, TeacherMessage message) {
        // getMaxLines returns 2 only for a collapsed message. For a message that was never
        // collapsed the tap goes to the else branch and collapses it to two lines, which shows no
        // change for a short message.
        if (holder.teacherMessage.getMaxLines()==2 ) {

            holder.teacherMessage.setMaxLines(Integer.MAX_VALUE);
            holder.teacherMessage.setEllipsize(null);
        } else {
            holder.teacherMessage.setMaxLines(2);
            holder.teacherMessage.setEllipsize(TextUtils.TruncateAt.END);
        }

    }
    /**
     * Reformats yyyy-MM-dd as dd MMM yyyy with month names in the default locale; text that does
     * not parse is returned unchanged.
     */
    private String formatDate(String date) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            return outputFormat.format(inputFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    private void openAttachment(String attachment, String date) {
        // Shows a toast only.
        Toast.makeText(mContext,"Api Required To display Media!",Toast.LENGTH_SHORT).show();
    }

    // Utility functions
    private boolean isVideoAttachment(String attachment) {
        // These extension checks are case-sensitive, so a name ending in .JPG matches none of them
        // and gets the broken-image icon.
        return attachment.endsWith(".mp4") || attachment.endsWith(".avi") || attachment.endsWith(".mkv");
    }

    private boolean isImageAttachment(String attachment) {
        return attachment.endsWith(".jpg") || attachment.endsWith(".jpeg") ||
                attachment.endsWith(".png") || attachment.endsWith(".gif");
    }

    private boolean isPdfAttachment(String attachment) {
        return attachment.endsWith(".pdf");
    }

    private boolean isAudioAttachment(String attachment) {
        // Repeats the null and "null" checks so it answers false for them on its own.
        return attachment!=null && !attachment.equals("null") && attachment.endsWith(".mp3");
    }



    private void setupAudioPlayer(
            ViewHolder holder,
            ImageButton playButton,
            SeekBar seekBar,
            TextView timeText,
            String audioLink
    ) {
        // The play button in a row only shows a toast here.
        playButton.setOnClickListener((view)-> {
            Toast.makeText(mContext,"Api Required To play media!",Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Starts an already prepared player and drives one row's controls. The seek bar's maximum is
     * set to the duration in milliseconds, so progress and seeking are in milliseconds, and the
     * row position is recorded for releaseMediaPlayer.
     */
    private void startAudioPlayback(
            ImageButton playButton,
            SeekBar seekBar,
            ViewHolder holder,
            TextView timeText,
            MediaPlayer mediaPlayer
    ) {
        mediaPlayer.start();
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        seekBar.setMax(mediaPlayer.getDuration());
        currentlyPlayingAudio = holder.getAdapterPosition();

        startSeekBarUpdater(playButton, seekBar, timeText, mediaPlayer);

        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            // Secondary progress is the buffered share of the duration; 50 percent of 200000 ms
            // gives 100000.
            int bufferedPosition = (int) (mp.getDuration() * percent * 0.01);
            seekBar.setSecondaryProgress(bufferedPosition);
        });

        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                // Show a buffering indicator
                timeText.setText("Loading");
                // The button is disabled while buffering and enabled again when buffering ends.
                playButton.setEnabled(false);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                // Hide the buffering indicator
                timeText.setText("00:00");
                playButton.setEnabled(true);
            }
            return true;
        });

        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // Handle errors
            System.out.println("MediaPlayer error: " + what + " extra: " + extra);
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener for it.
            return true;
        });

        mediaPlayer.setOnCompletionListener((MediaPlayer mp) -> {
            // reset() returns the player to the idle state, so it needs a new data source before
            // it can play again.
            mp.reset();
            playButton.setImageResource(android.R.drawable.ic_media_play);
            seekBar.setProgress(0);
            timeText.setText("00:00");
            currentlyPlayingAudio = -1;
        });
    }

    private void resetAudioUI(int currentlyPlayingAudio, ViewHolder holder) {
        // The parameter shadows the field; -1 means nothing is playing and the call does nothing.
        if (currentlyPlayingAudio == -1) return;

        stopSeekBarUpdater();

        holder.playButton.setImageResource(android.R.drawable.ic_media_play);
        holder.seekBar.setProgress(0);
        holder.timeTxt.setText("00:00");
        // Rebinding the row makes onBindViewHolder rebuild its views from the message.
        notifyItemChanged(currentlyPlayingAudio);
    }

    private void startSeekBarUpdater(
            ImageButton playButton,
            SeekBar seekBar,
            TextView timeText,
            MediaPlayer mediaPlayer
    ) {
        // The previous loop is removed first so only one seek-bar loop runs on the shared handler
        // at a time.
        stopSeekBarUpdater();

        seekBarUpdaterRunnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    timeText.setText(formatTime(mediaPlayer.getCurrentPosition()));
                    // Repeats every 200 ms while the player is playing and stops by itself once it
                    // is not.
                    handler.postDelayed(this, 200);
                }
            }
        };

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; progress set by the loop is ignored because
                // fromUser is false.
                if (mediaPlayer != null && fromUser) mediaPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        handler.post(seekBarUpdaterRunnable);
    }

    private void stopSeekBarUpdater() {
        if (seekBarUpdaterRunnable != null) {
            handler.removeCallbacks(seekBarUpdaterRunnable);
        }
    }

    /**
     * Whole seconds only; 95000 ms gives 95 s, so 01:35.
     */
    private String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Releasing here stops the reply player and clears every handler callback when the adapter
        // leaves its RecyclerView.
        releaseMediaPlayer();

        // Clean up handler if not already done
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public int getItemCount() {
        return msgs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView does not reuse a holder across
        // positions; onCreateViewHolder ignores the type and inflates the same layout for all.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView teacherMessage;
        TextView viewMore;
        View voicePlayerView,image_card;

        ImageButton playButton;
        SeekBar seekBar;
        TextView timeTxt,file_name,date;
        ProgressBar progressBar;
        RoundedImageView fileThumbnail;
        LinearLayout main_bg;
        View notice_item_layout;



        /**
         * The player's button, seek bar and time text are looked up inside the player view, while
         * the rest come from the whole row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            voicePlayerView = itemView.findViewById(R.id.player_viewHw);
            playButton = voicePlayerView.findViewById(R.id.playButton);
            seekBar = voicePlayerView.findViewById(R.id.seekBar);
            timeTxt = voicePlayerView.findViewById(R.id.timeTxt);
            image_card = itemView.findViewById(R.id.image_card);
            fileThumbnail = itemView.findViewById(R.id.image1);
            file_name = itemView.findViewById(R.id.file_name);
            teacherMessage = itemView.findViewById(R.id.teacherMessage);
            // The row's main_bg view is the one that takes the expand and collapse taps.
            notice_item_layout = itemView.findViewById(R.id.main_bg);
            viewMore = itemView.findViewById(R.id.view_responses);
            }
    }

}
