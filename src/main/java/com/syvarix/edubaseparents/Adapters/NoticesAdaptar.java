package com.syvarix.edubaseparents.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvarix.edubaseparents.Activities.ViewDiaryAttachment;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.Keys;
import com.syvarix.edubaseparents.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Rows of the home tab's notice board, one map per notice as Home_main fills it (Keys). A notice not
 * yet viewed (Keys.Check_Viewed "0") is marked "New" with a bold title. A tap on the row opens the
 * whole description; opening a notice not yet viewed reports it viewed to the server for the student
 * the row carries (Keys.Ins_Code, Keys.STD_ID) and, once the server agrees, drops the mark. Each
 * attachment opens in ViewDiaryAttachment.
 */
public class NoticesAdaptar extends RecyclerView.Adapter<NoticesAdaptar.ViewHolder> {
    /**
     * The tap handler tells a collapsed row from an expanded one by this count, so it must differ
     * from Integer.MAX_VALUE.
     */
    private static final int COLLAPSED_LINES = 2;

    private Activity mContext;
    private ArrayList<Map<String, String>> mNotices;

    public NoticesAdaptar(Activity context, ArrayList<Map<String, String>> notices) {
        this.mContext = context;
        this.mNotices = notices;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notice_board_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Map<String, String> item = mNotices.get(position);
        holder.title.setText(item.get(Keys.TITLE));
        holder.description.setText(item.get(Keys.DESCRIPTION));
        // Set on every bind, because a recycled holder may still be expanded from the row it
        // showed before.
        holder.description.setMaxLines(COLLAPSED_LINES);
        holder.date.setText("From: " + readableDate(item.get(Keys.From_Date)) + "\nTo: " + readableDate(item.get(Keys.To_Date)));

        // Only the exact string "0" counts as unviewed. A missing key or any other value shows the
        // notice as viewed.
        boolean unviewed = "0".equals(item.get(Keys.Check_Viewed));
        holder.status.setVisibility(unviewed ? View.VISIBLE : View.GONE);
        holder.title.setTypeface(null, unviewed ? Typeface.BOLD : Typeface.NORMAL);

        setAttachment(holder.attachment, "Attachment 1", item.get(Keys.NOTICE_ATTACHMENT), item);
        setAttachment(holder.attachment2, "Attachment 2", item.get(Keys.NOTICE_ATTACHMENT2), item);

        // Expanding reports the view, and collapsing never does. Until the server's answer sets
        // "1", every expansion sends another report.
        holder.notice_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.description.getMaxLines() == COLLAPSED_LINES) {
                    holder.description.setMaxLines(Integer.MAX_VALUE);
                    if ("0".equals(item.get(Keys.Check_Viewed)))
                        reportViewed(item);
                } else {
                    holder.description.setMaxLines(COLLAPSED_LINES);
                }
            }
        });
    }

    /** A missing attachment hides its line, so a recycled row shows no stale link. */
    private void setAttachment(TextView view, String label, final String name, final Map<String, String> item) {
        if (name == null || name.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(label + ": " + name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ViewDiaryAttachment.class);
                // The stored attachment name is a path relative to base_img_url.
                intent.putExtra("attachmentUrl", mContext.getString(R.string.base_img_url) + name);
                intent.putExtra("subject_name", item.get(Keys.TITLE));
                intent.putExtra("type", "notice");
                mContext.startActivity(intent);
            }
        });
    }

    /** "yyyy-MM-dd" as a readable day; anything else as it came. */
    private String readableDate(String date) {
        // Any failure, a parse error included, returns the input as it came.
        try {
            return Globals.changeDateFormat(date);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * Posts {institute_code, apiKey, sid, id} to parents_app_notice_viewed; on success the row is
     * marked viewed. A failure leaves it unviewed, so the next opening tries again.
     */
    private void reportViewed(final Map<String, String> item) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_code", item.get(Keys.Ins_Code));
        params.put("apiKey", Globals.apiKey);
        params.put("sid", item.get(Keys.STD_ID));
        params.put("id", item.get(Keys.ID));

        // Volley delivers the answer on the main thread, so the adapter can be notified straight
        // from it.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                mContext.getString(R.string.base_url) + "parents_app_notice_viewed", new JSONObject(params), response -> {
            // item is the map held in mNotices, so this marks the row itself. Its position is
            // looked up again because the list may have changed while the request was out. -1
            // means the row is gone, and nothing is redrawn.
            item.put(Keys.Check_Viewed, "1");
            int pos = mNotices.indexOf(item);
            if (pos > -1) notifyItemChanged(pos);
        }, error -> System.out.print("\n\nnotice viewed: " + error + "\n\n"));
        Globals.getRequestQueue(mContext).add(request);
    }

    @Override
    public int getItemCount() {
        return mNotices.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, status, description, date, attachment, attachment2;
        View notice_item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            notice_item_layout = itemView.findViewById(R.id.notice_item_layout);
            title = itemView.findViewById(R.id.title);
            status = itemView.findViewById(R.id.status);
            description = itemView.findViewById(R.id.description);
            date = itemView.findViewById(R.id.date);
            attachment = itemView.findViewById(R.id.attachment);
            attachment2 = itemView.findViewById(R.id.attachment2);
        }
    }
}
