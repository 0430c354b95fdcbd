package com.syvarix.edubaseparents.Adapters;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.databinding.ChatItemBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the messages tab. Each row is a list as Notifications builds it from
 * std_messages/&lt;phone&gt;/&lt;institute_code-std_id&gt;/&lt;message key&gt;: the parent key, the
 * message key, then the message's values in the database's key order. A message is stored with the
 * fields "date_time" ("yyyy-MM-dd HH:mm:ss") and "message", so the date is at index 2 and the text at
 * index 3 (fields whose names sort after "message" do not move them). Long text is cut to three lines;
 * a tap on the row opens or closes the whole message.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private static final int COLLAPSED_LINES = 3;

    private Context mContext;
    private List<List<String>> mChat;

    public MessageAdapter(Context context, List<List<String>> mChat) {
        this.mContext = context;
        this.mChat = mChat;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ChatItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        List<String> row = mChat.get(position);
        // Each row needs at least four entries; the date is at index 2 and the text at index 3.
        holder.binding.dataTime.setText(formatDate(row.get(2)));
        holder.binding.messageBody.setText(row.get(3));
        // Every bind starts collapsed, so a recycled row never keeps another message's state.
        holder.binding.messageBody.setMaxLines(COLLAPSED_LINES);
        holder.binding.messageBody.setEllipsize(TextUtils.TruncateAt.END);
        holder.binding.openFullmessage.setText("Read More");
        // Hidden until the pre-draw check below finds the text actually cut off.
        holder.binding.openFullmessage.setVisibility(View.GONE);

        // Show the read-more toggle only when the message is cut off
        ViewTreeObserver vto = holder.binding.messageBody.getViewTreeObserver();
        // Runs at the next draw, after layout, when the line count and ellipsis are known.
        // Returning true lets that draw go on.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (isTextEllipsized(holder.binding.messageBody)) {
                    holder.binding.openFullmessage.setVisibility(View.VISIBLE);
                }
                // Removed through the view's current observer, since the one captured above may no
                // longer be alive.
                holder.binding.messageBody.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line limit itself holds the open or closed state. A tap on a short message
                // changes nothing visible.
                if (holder.binding.messageBody.getMaxLines() == COLLAPSED_LINES) {
                    holder.binding.messageBody.setMaxLines(Integer.MAX_VALUE);
                    holder.binding.openFullmessage.setText("Read Less");
                } else {
                    holder.binding.messageBody.setMaxLines(COLLAPSED_LINES);
                    holder.binding.openFullmessage.setText("Read More");
                }
            }
        });
    }

    /**
     * Returns false before layout has run, when there is no Layout yet to measure.
     */
    private boolean isTextEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // Lines are cut at the end, so only the last laid-out line, the third when
                // collapsed, can carry the ellipsis.
                return layout.getEllipsisCount(lines - 1) > 0;
            }
        }
        return false;
    }

    /**
     * "2026-12-12 10:30:00" becomes "12 Dec 2026, 10:30 AM"; a date in any other form is shown as
     * stored.
     */
    private String formatDate(String date) {
        try {
            // Locale.ENGLISH keeps "Dec" and "AM"/"PM" in English whatever the device language.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
            // The parse is lenient and ignores text after the seconds, so out-of-range fields roll
            // over instead of failing.
            return outputFormat.format(inputFormat.parse(date));
        } catch (Exception e) {
            // A null date also lands here and is returned as null, which the row shows as empty
            // text.
            return date;
        }
    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ChatItemBinding binding;

        public ViewHolder(ChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
