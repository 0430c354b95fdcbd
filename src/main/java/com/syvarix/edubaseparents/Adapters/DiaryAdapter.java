/*
 * Shows one card per diary entry, with subject, date, class and sections, homework and classwork
 * text stripped of HTML, up to two file cards per section and one mp3 player per section. Rows are
 * read by index from the map's key order, and each subject name is given a card color from a
 * static pool shared by every adapter instance. One MediaPlayer serves all rows: the play button
 * listener tracks which row and section own it through currentlyPlayingAudio, and a Handler
 * runnable moves that section's seek bar every 200 ms. releaseMediaPlayer, also run when the
 * adapter is detached, frees the player and stops the updater, and the next play tap creates a new
 * player.
 */
package com.syvarix.edubaseparents.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.Activities.ViewDiaryAttachment;
import com.syvarix.edubaseparents.Keys;
import com.syvarix.edubaseparents.Models.AudioPlayingInfo;
import com.syvarix.edubaseparents.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The adapter also owns the shared MediaPlayer and its Handler, so the host should call
 * releaseMediaPlayer, or detach the adapter, when it stops showing the list.
 */
public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.ViewHolder> {

    /**
     * Used to inflate rows, read the base URL string, show toasts and start activities.
     */
    private Context mContext;
    /**
     * Static, so the subject-to-color choices persist across every adapter instance for the life
     * of the process.
     */
    private static HashMap<String, String> stringColorMap = new HashMap<>();
    /**
     * Pool of unassigned colors; getColorForString removes each color it hands out, so it only
     * shrinks.
     */
    private static List<String> availableColors = new LinkedList<>();
    /**
     * One player for all rows; it is set to null after release and recreated lazily by a play tap.
     */
    MediaPlayer mediaPlayer ;
    /**
     * position -1 means nothing is playing; position and type together say which row and section
     * (HW or CW) own the player.
     */
    private AudioPlayingInfo currentlyPlayingAudio;
    /**
     * Built with the no-argument constructor, so callbacks run on the constructing thread's
     * looper.
     */
    private final Handler handler;
    /**
     * The updater currently posted; seek bar listeners compare against it by identity, so setting
     * it to null disables seeking on older bars.
     */
    private Runnable seekBarUpdaterRunnable;
    private Set<Integer> initializedPositions = new HashSet<>();
    static {
        // Nine colors to start with, so at most nine distinct subject names get a distinct color.
        availableColors.add("#607D8B");
        availableColors.add("#FF5722");
        availableColors.add("#795548");
        availableColors.add("#9C27B0");
        availableColors.add("#3F51B5");
        availableColors.add("#009688");
        availableColors.add("#FF9800");
        availableColors.add("#8BC34A");
        availableColors.add("#03A9F4");
    }
    /**
     * Keyed per diary entry; each value maps Keys constants to string fields, and absent text or
     * attachments arrive as the literal string "null".
     */
    Map<String, Map<String, String>> std_diaries;
    public DiaryAdapter(Context mContext, Map<String, Map<String, String>> std_diaries) {
        this.mContext = mContext;
        currentlyPlayingAudio = new AudioPlayingInfo();
        mediaPlayer = new MediaPlayer();
        handler = new Handler();
        this.std_diaries = std_diaries;


    }





    /**
     * Returns a stable color per key: the first call removes a random color from the pool and
     * records it, later calls return the recorded one. With nine colors, the tenth new subject
     * name and every one after it get the fixed fallback "#FF018786", which is an ARGB string
     * Color.parseColor accepts, and those names are not recorded.
     */
    public static String getColorForString(String key) {

            if (stringColorMap.containsKey(key)) {
                return stringColorMap.get(key);
            }

            if (availableColors.isEmpty()) {
                return "#FF018786";
            }
            // A new Random each call is enough here, since the index only has to fall in 0..size-1
            // of the shrinking pool.
            Random random = new Random();
            int randomIndex = random.nextInt(availableColors.size());
            String assignedColor = availableColors.remove(randomIndex);

            stringColorMap.put(key, assignedColor);

            return assignedColor;
        }

    @NonNull
    @Override
    public DiaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false keeps the layout params from the parent
        // without adding the view twice.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.diary_card, parent, false);
        return new ViewHolder(view);
    }



    /**
     * Stops and frees the shared player, clears every pending Handler callback so no updater keeps
     * touching released state, then rebinds the row that was playing and marks nothing as playing.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Rebinding the old row lets its play button and seek bar be drawn again; the position is
        // cleared after the call, so the right row is notified.
        if (currentlyPlayingAudio.position != -1) {
            notifyItemChanged(currentlyPlayingAudio.position);
            currentlyPlayingAudio.position = -1;
        }
    }


    /**
     * Binds text, colors, attachment cards and audio players for one entry; because
     * getItemViewType returns the position, a holder is only ever rebound to the same position.
     */
    @Override
    public void onBindViewHolder(@NonNull DiaryAdapter.ViewHolder holder, int position) {
        // Position indexes the map's key iteration order, so that order must not change between
        // binds for rows to stay matched to entries.
        String key = std_diaries.keySet().toArray()[position].toString();

        holder.subject_name.setText(std_diaries.get(key).get(Keys.SUBJECT_NAME));
        // The card color is keyed by subject name, so every entry of the same subject shares a
        // color.
        holder. bg_card.setCardBackgroundColor(Color.parseColor(getColorForString(std_diaries.get(key).get(Keys.SUBJECT_NAME))));
        holder.diary_date.setText(formatDate(std_diaries.get(key).get(Keys.DATE)));
        String Sections_str = std_diaries.get(key).get(Keys.SECTIONS);
        // Drops one trailing comma, for example "A,B," becomes "A,B", so the label reads "Class
        // 5\n(A,B)".
        if(Sections_str.endsWith(",")){
            Sections_str = Sections_str.substring(0, Sections_str.length()-1);
        }
        holder.class_sec.setText(std_diaries.get(key).get(Keys.CLASS_NAME)+"\n("+Sections_str+")");

        System.out.println("\n\nhome_work: "+std_diaries.get(key).get(Keys.HOME_DIARY)+"\n\n");
        System.out.println("\n\nclass_work: "+std_diaries.get(key).get(Keys.CLASS_DIARY)+"\n\n");
        holder.home_work.setLineSpacing(0f,1f);
        holder.class_work.setLineSpacing(0f,1f);

        String homeworkHtml = std_diaries.get(key).get(Keys.HOME_DIARY);
        String classworkHtml = std_diaries.get(key).get(Keys.CLASS_DIARY);

        // Jsoup.parse then text() flattens the stored HTML to plain text; a "null" value parses to
        // the text "null", which the checks below then hide.
        Document docHW = Jsoup.parse(homeworkHtml);
        Document docCW = Jsoup.parse(classworkHtml);

        String homeworkText = docHW.text();
        String classworkText = docCW.text();

        holder.home_work.setText(homeworkText);
        holder.class_work.setText(classworkText);

        // These compare the raw field, so only the exact string "null" hides the view.
        if(std_diaries.get(key).get(Keys.HOME_DIARY).equals("null")){
            holder.home_work.setVisibility(View.GONE);
        }
        if(std_diaries.get(key).get(Keys.CLASS_DIARY).equals("null")){
            holder.class_work.setVisibility(View.GONE);

        }


        // Each section has three attachment slots; unused slots hold null or "null".
        String[] homeworkAttachments = {
                std_diaries.get(key).get(Keys.Home_Attachment1),
                std_diaries.get(key).get(Keys.Home_Attachment2),
                std_diaries.get(key).get(Keys.Home_Attachment3)
        };

        boolean hasHomeworkAudio = false;
        int homeworkNonAudioAttachmentCount = 0;

        // mp3 slots go to the section's single player and other files fill the first two free
        // cards, so a third non-audio file is not shown. If several slots are mp3, each call
        // replaces the button listener, so the last mp3 slot is the one that plays.
        for (int i = 0; i < 3; i++) {
            String attachment = homeworkAttachments[i];
            if (isAudioAttachment(attachment)) {
                hasHomeworkAudio = true;
                setupAudioPlayer(holder, holder.playButtonHw,holder.seekBarHw, holder.timeTxtHw, mContext.getString(R.string.base_img_url) + attachment, AudioPlayingInfo.AudioType.HW);
            } else if(attachment!=null && !attachment.equals("null")){
                    homeworkNonAudioAttachmentCount++;


                    // The count says which card to use, so cards fill in order regardless of which
                    // slot held the file.
                    if (homeworkNonAudioAttachmentCount == 1) {
                        holder.image1_cardHW.setVisibility(View.VISIBLE);
                        setCard(holder.image1_cardHW, attachment, std_diaries.get(key).get(Keys.SUBJECT_NAME));


                    } else if (homeworkNonAudioAttachmentCount == 2) {
                        holder.image2_cardHW.setVisibility(View.VISIBLE);
                        setCard(holder.image2_cardHW, attachment, std_diaries.get(key).get(Keys.SUBJECT_NAME));




                    }
            }
        }

        // Same handling as homework, with the classwork player and cards.
        String[] classworkAttachments = {
                std_diaries.get(key).get(Keys.Class_Attachment1),
                std_diaries.get(key).get(Keys.Class_Attachment2) ,
                std_diaries.get(key).get(Keys.Class_Attachment3)

        };

        boolean hasClassworkAudio = false;
        int classworkNonAudioAttachmentCount = 0;

        for (int i = 0; i < 3; i++) {
            String attachment = classworkAttachments[i];
            if (isAudioAttachment(attachment)) {
                hasClassworkAudio = true;
                setupAudioPlayer(holder, holder.playButtonCw,holder.seekBarCw, holder.timeTxtCw, mContext.getString(R.string.base_img_url) + attachment, AudioPlayingInfo.AudioType.CW);
            }else if(attachment!=null && !attachment.equals("null")){
                    classworkNonAudioAttachmentCount++;

                    if (classworkNonAudioAttachmentCount == 1) {
                        holder.image1_cardCW.setVisibility(View.VISIBLE);
                        setCard(holder.image1_cardCW, attachment, std_diaries.get(key).get(Keys.SUBJECT_NAME));


                    } else if (classworkNonAudioAttachmentCount == 2) {
                        holder.image2_cardCW.setVisibility(View.VISIBLE);
                        setCard(holder.image2_cardCW, attachment, std_diaries.get(key).get(Keys.SUBJECT_NAME));

                    }
            }
        }


        // Show the homework voice player only if there is audio in homework attachments
        if (hasHomeworkAudio) {
            holder.voicePlayerViewHw.setVisibility(View.VISIBLE);
        } else {
            holder.voicePlayerViewHw.setVisibility(View.GONE);
        }

        // Show the classwork voice player only if there is audio in classwork attachments
        if (hasClassworkAudio) {
            holder.voicePlayerViewCw.setVisibility(View.VISIBLE);
        } else {
            holder.voicePlayerViewCw.setVisibility(View.GONE);
        }

    }


    /**
     * Finds the icon and label inside the given card by the card's id, sets an icon and label from
     * the file extension, and makes the card open ViewDiaryAttachment with the full URL, subject
     * name and section type.
     */
    private void setCard(View imageCard, String attachment, String subjectName) {

        ImageView imageView = null;
        TextView fileNameTxt = null;

        String type = "Classwork";


        // HW cards mark the type "Homework"; the CW cards keep the default "Classwork".
        if (imageCard.getId() == R.id.image1_cardHW) {
            imageView = imageCard.findViewById(R.id.image1HW);
            fileNameTxt = imageCard.findViewById(R.id.file_name1HW);
            type = "Homework";

        } else if (imageCard.getId() == R.id.image2_cardHW) {
            imageView = imageCard.findViewById(R.id.image2HW);
            fileNameTxt = imageCard.findViewById(R.id.file_name2HW);
            type = "Homework";
        } else if (imageCard.getId() == R.id.image1_cardCW) {
            imageView = imageCard.findViewById(R.id.image1CW);
            fileNameTxt = imageCard.findViewById(R.id.file_name1CW);
        } else if (imageCard.getId() == R.id.image2_cardCW) {
            imageView = imageCard.findViewById(R.id.image2CW);
            fileNameTxt = imageCard.findViewById(R.id.file_name2CW);
        } else {
            type = null;
        }

        // The extension checks are case-sensitive, so for example ".JPG" falls through to the
        // generic file icon.
        if(isImageAttachment(attachment)){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baseline_image_24));
            fileNameTxt.setText("Click here to view "+"Image");
        }
        else if(isPdfAttachment(attachment)){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baseline_picture_as_pdf_24));
            fileNameTxt.setText("Click here to view "+"PDF");
        }
        else if(isVideoAttachment(attachment)){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baseline_video_library_24));
            fileNameTxt.setText("Click here to view "+"Video");
        }
        else {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baseline_broken_image_24));
            fileNameTxt.setText("Click here to view "+"File");
        }
        // The listener captures a final copy because type is reassigned above.
        String finalType = type;
        imageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ViewDiaryAttachment.class);
                // Stored paths are relative; the base URL string resource is prefixed to make the
                // full URL.
                intent.putExtra("attachmentUrl",mContext.getString(R.string.base_img_url)+attachment);
                intent.putExtra("subject_name",subjectName);
                intent.putExtra("type", finalType);
                mContext.startActivity(intent);

            }
        });

    }

    private boolean isVideoAttachment(String attachment) {
        return attachment.endsWith(".mp4") || attachment.endsWith(".avi") || attachment.endsWith(".mkv");
    }

    private boolean isImageAttachment(String attachment) {
        return attachment.endsWith(".jpg") || attachment.endsWith(".jpeg") || attachment.endsWith(".png") || attachment.endsWith(".gif");
    }

    private boolean isPdfAttachment(String attachment) {
        return attachment.endsWith(".pdf");
    }



    /**
     * Releases audio when the list drops the adapter, so playback does not continue without a
     * visible row.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        releaseMediaPlayer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }



    /**
     * Also filters null and "null", so the callers' loops can pass empty slots straight in.
     */
    private boolean isAudioAttachment(String attachment) {
        return attachment != null && !attachment.equals("null") && attachment.endsWith(".mp3");
    }

    /**
     * Installs a play button listener for one section of one row. A tap on the clip that owns the
     * player pauses or resumes it; a tap on any other clip stops the player, resets the old clip's
     * controls and loads the new URL asynchronously, and only records the new owner once it is
     * prepared.
     */
    private void setupAudioPlayer(ViewHolder holder,ImageButton playButton, SeekBar seekBar, TextView timeTxt, String audioUrl, AudioPlayingInfo.AudioType type) {
        playButton.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // getAdapterPosition is read at tap time, so the check follows the row's current
            // position rather than the one at bind time.
            boolean isCurrentAudio = holder.getAdapterPosition() == currentlyPlayingAudio.position && type == currentlyPlayingAudio.type ;

            if(isCurrentAudio && mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                playButton.setImageResource(android.R.drawable.ic_media_play);
            }
            else if(isCurrentAudio && !mediaPlayer.isPlaying()){
                // Resuming needs a new updater, because the runnable stops reposting itself once
                // the player is paused.
                mediaPlayer.start();
                playButton.setImageResource(android.R.drawable.ic_media_pause);
                startSeekBarUpdater(playButton, seekBar, timeTxt, mediaPlayer);

            }
            else {
               // stop then reset is only done while playing; the unconditional reset below returns
               // the player to idle from any state before a new data source is set.
               if(mediaPlayer.isPlaying()){
                   mediaPlayer.stop();
                   mediaPlayer.reset();

               }
               // Passes the tapping row's holder; the controls reset are that holder's HW or CW
               // set, chosen by the old type, and the old row is redrawn through
               // notifyItemChanged.
               resetAudioUI(currentlyPlayingAudio,holder);
               // The earlier clip's seek bar stops seeking: the shared player now loads this clip.
               seekBarUpdaterRunnable = null;
               try {
                   mediaPlayer.reset();
                   mediaPlayer.setDataSource(audioUrl);
                   // prepareAsync returns at once, so start, duration and ownership are all set
                   // inside the prepared callback.
                   mediaPlayer.prepareAsync();
                   mediaPlayer.setOnPreparedListener(mp -> {

                       mp.start();
                       playButton.setImageResource(android.R.drawable.ic_media_pause);
                       // The seek bar range is in milliseconds, so progress values map directly to
                       // seekTo and getCurrentPosition.
                       seekBar.setMax(mp.getDuration());
                       currentlyPlayingAudio.position = holder.getAdapterPosition();
                       currentlyPlayingAudio.type = type;
                       startSeekBarUpdater(playButton, seekBar, timeTxt, mp);
                       // On completion the player is reset and the owner cleared, so the next tap
                       // on any clip takes the load path again.
                       mp.setOnCompletionListener(player -> {
                           player.reset();
                           seekBarUpdaterRunnable = null; // a finished clip's bar no longer seeks
                           playButton.setImageResource(android.R.drawable.ic_media_play);
                           seekBar.setProgress(0);
                           timeTxt.setText("00:00");
                           currentlyPlayingAudio.position = -1;
                           currentlyPlayingAudio.type = null;
                       });
                       mp.setOnBufferingUpdateListener((player, percent) -> {
                           // Secondary progress is duration scaled by the buffered percent, for
                           // example 120000 ms at 50 becomes 60000.
                           seekBar.setSecondaryProgress((int) ((player.getDuration()) * percent * 0.01));
                       });


                       // While the stream buffers the button is disabled and the time label shows
                       // "Loading"; returning true marks the info as handled.
                       mp.setOnInfoListener((player, what, extra) -> {
                           if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                               timeTxt.setText("Loading");
                               playButton.setEnabled(false);
                           } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                               timeTxt.setText("00:00");
                               playButton.setEnabled(true);
                           }
                           return true;
                       });
                       // Returning true marks the error as handled, so MediaPlayer does not also
                       // call the completion listener.
                       mp.setOnErrorListener((player, what, extra) -> {
                           System.out.println("MediaPlayer error: " + what + " extra: " + extra);
                           return true;
                       });
                   });

               }catch (Exception e){
                   // setDataSource can throw, for example on a malformed URL; the message is shown
                   // in a short toast.
                   e.printStackTrace();
                   Toast.makeText(mContext, "Error!\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
               }

            }


        });
    }


    /**
     * Only acts when something was playing; it stops the current updater, resets the play icon,
     * progress and time label of the section named by the old type, and asks the old row to
     * rebind.
     */
    private void resetAudioUI(AudioPlayingInfo oldAudioPlayingInfo,ViewHolder holder) {
        if(oldAudioPlayingInfo.position == -1){
            return;
        }
        stopSeekBarUpdater();
        if(oldAudioPlayingInfo.type == AudioPlayingInfo.AudioType.HW){
            holder.playButtonHw.setImageResource(android.R.drawable.ic_media_play);
            holder.seekBarHw.setProgress(0);
            holder.timeTxtHw.setText("00:00");

        }
        else {
            holder.playButtonCw.setImageResource(android.R.drawable.ic_media_play);
            holder.seekBarCw.setProgress(0);
            holder.timeTxtCw.setText("00:00");
        }

        // Rebinding the old row redraws it from scratch, since the controls reset above belong to
        // the holder passed in.
        notifyItemChanged(oldAudioPlayingInfo.position);

    }


    /**
     * Replaces any running updater with a new one for this bar, wires user drags to seekTo, and
     * posts the first update at once.
     */
    private void startSeekBarUpdater(ImageButton playButton, SeekBar seekBar, TextView timeTxt, MediaPlayer mediaPlayer) {
        stopSeekBarUpdater(); // Ensure no previous runnable is still running

        // The local copy lets the seek listener check later that this updater is still the current
        // one.
        Runnable updater = seekBarUpdaterRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself only while playing, so pausing, stopping or
                // releasing ends the loop on its own.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    timeTxt.setText(formatTime(mediaPlayer.getCurrentPosition()));
                    handler.postDelayed(this, 200); // Update every 200ms
                }
            }
        };

        // Each call replaces the bar's previous listener, so only the most recent updater's check
        // applies.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer != null && fromUser && seekBarUpdaterRunnable == updater) {
                    // Only user drags seek the player, and only while this bar's clip is the
                    // player's; setProgress calls from the updater pass fromUser false.
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });


        handler.post(seekBarUpdaterRunnable); // Start the updater
    }

    /**
     * Only removes the runnable the field points at, so a runnable already replaced by null is not
     * removed here.
     */
    private void stopSeekBarUpdater() {
        if (seekBarUpdaterRunnable != null) {
            handler.removeCallbacks(seekBarUpdaterRunnable);
        }
    }

    /**
     * Minutes are not capped at 60, for example 125000 ms gives "02:05" and 3725000 ms gives
     * "62:05".
     */
    private String formatTime(int milliseconds) {
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / 1000) / 60;
        return String.format("%02d:%02d", minutes, seconds);
    }




    /**
     * One row per map entry.
     */
    @Override
    public int getItemCount() {
        return std_diaries.size();
    }

    /**
     * Builds "Attachment n: " in black followed by "Click to view" in teal with an underline, as
     * one styled string.
     */
    private SpannableStringBuilder getClickableText(int num) {
        SpannableString prefix = new SpannableString("Attachment " + num + ": ");
        prefix.setSpan(new ForegroundColorSpan(Color.BLACK), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString clickable = new SpannableString("Click to view");
        clickable.setSpan(new ForegroundColorSpan(Color.parseColor("#00B0C4")), 0, clickable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickable.setSpan(new UnderlineSpan(), 0, clickable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefix).append(clickable);
        return builder;
    }
    /**
     * Holds the row's views; the homework and classwork players reuse the same inner ids, so their
     * button, seek bar and time label are looked up inside each player container.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView subject_name, diary_date, class_sec, class_work, home_work;

        View image1_cardHW;
        View image2_cardHW;
        View image1_cardCW;
        View image2_cardCW;

        TextView class_work_attachment1;
        TextView class_work_attachment2;
        TextView class_work_attachment3;
        TextView home_work_attachment1;
        TextView home_work_attachment2;
        TextView home_work_attachment3;

        SeekBar seekBarHw;
        SeekBar seekBarCw;

        View voicePlayerViewHw;
        View voicePlayerViewCw;
        ImageButton playButtonHw;

        TextView timeTxtHw;
        TextView timeTxtCw;

        ImageButton playButtonCw;
        ProgressBar progressBarHw;
        ProgressBar progressBarCw;
        CardView bg_card;


        LinearLayout class_section, home_sec;

        /**
         * Looks up every view once per holder so binds do not search the layout again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subject_name =  itemView.findViewById(R.id.subject_name);
            diary_date = itemView.findViewById(R.id.diary_date);
            class_sec = itemView.findViewById(R.id.class_sec);
            class_work = itemView.findViewById(R.id.class_work);
            home_work = itemView.findViewById(R.id.home_work);
            class_section = itemView.findViewById(R.id.class_section);
            home_sec = itemView.findViewById(R.id.home_sec);
            voicePlayerViewHw = itemView.findViewById(R.id.player_viewHw);
            voicePlayerViewCw = itemView.findViewById(R.id.player_viewCw);
            // Searching within each player view is what tells the two identically named buttons
            // apart.
            playButtonHw = voicePlayerViewHw.findViewById(R.id.playButton);
            playButtonCw = voicePlayerViewCw.findViewById(R.id.playButton);
            progressBarHw =  voicePlayerViewHw.findViewById(R.id.progressBar);
            playButtonCw = voicePlayerViewCw.findViewById(R.id.playButton);
            seekBarHw = voicePlayerViewHw.findViewById(R.id.seekBar);
            seekBarCw = voicePlayerViewCw.findViewById(R.id.seekBar);
            timeTxtHw = voicePlayerViewHw.findViewById(R.id.timeTxt);
            timeTxtCw = voicePlayerViewCw.findViewById(R.id.timeTxt);
            image1_cardHW=itemView.findViewById(R.id.image1_cardHW);
            image2_cardHW=itemView.findViewById(R.id.image2_cardHW);
            image1_cardCW=itemView.findViewById(R.id.image1_cardCW);
            image2_cardCW=itemView.findViewById(R.id.image2_cardCW);
            bg_card = itemView.findViewById(R.id.bg_card);
        }
    }
    /**
     * Gives each position its own view type, so RecyclerView only reuses a holder for the same
     * position and changed visibilities stay with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }




    /**
     * Prefixes the base URL to a relative path and hands it to any app that handles ACTION_VIEW
     * for that URI.
     */
    private void openinBrower(String url) {
        url = mContext.getString(R.string.base_img_url)+url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(browserIntent);

    }
    /**
     * Turns a "yyyy-MM-dd" date into day and short month in the default locale, for example "05
     * Mar" in English.
     */
    private String formatDate(String inputDate){
        String outputPattern = "dd MMM";

        try {
            // Parse the input date string to a Date object
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = inputFormat.parse(inputDate);

            // Format the Date object to the desired output format
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
            return outputFormat.format(date);

        } catch (Exception e) {
            // Any parse failure, including null input, shows the raw value unchanged instead of
            // failing the bind.
            return inputDate;
        }
    }
}
