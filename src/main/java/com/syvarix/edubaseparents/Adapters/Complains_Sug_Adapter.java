/*
 * Shows complaint and suggestion entries as expandable cards. For each Complain_Sug it fills in
 * the feedback type, category, status, owner's reply, date, description and up to two attachment
 * links, colouring them by type and status. Each card starts collapsed to one line. A pre-draw
 * check shows the read-more toggle only when text is cut off, and tapping the card expands or
 * collapses both texts. Tapping an attachment opens the base URL resource plus that attachment's
 * path in an ACTION_VIEW intent.
 */
package com.syvarix.edubaseparents.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.Models.Complain_Sug;
import com.syvarix.edubaseparents.R;

import java.util.ArrayList;

public class Complains_Sug_Adapter extends RecyclerView.Adapter<Complains_Sug_Adapter.ViewHolder> {
    /**
     * The only view type this adapter reports, so all rows share comlpain_sug_item.
     */
    public static final int MSG_TYPE_LEFT = 0;

    private Context mContext;
    private ArrayList<Complain_Sug> complains;


    public Complains_Sug_Adapter(Context mContext, ArrayList<Complain_Sug> complains) {
        this.mContext = mContext;
        this.complains = complains;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comlpain_sug_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final Complain_Sug item = complains.get(position);

        // Matching is case-insensitive and by substring, and "complaint" is tested first. A type
        // containing both words is therefore coloured red.
        if (item.getFeedbackType().toLowerCase().contains("complaint")){
            holder.FeedbackType.setTextColor(Color.parseColor("#cc0000"));
        }
        else if (item.getFeedbackType().toLowerCase().contains("suggestion")){
            holder.FeedbackType.setTextColor(Color.parseColor("#29B62F"));
        }
        holder.FeedbackType.setText(item.getFeedbackType());
        // The category is wrapped in brackets, so "Transport" becomes "(Transport)".
        holder.category.setText("("+item.getCategory()+")");
        // Only the exact string "2" counts as resolved. Values such as "1", "3" or " 2" all read
        // Pending.
        holder.status.setText(item.getStatus().equals("2")?"Resolved":"Pending");
        // A reply of null, empty or the literal string "null" is treated as no reply, shown in the
        // placeholder's grey; a real reply gets the darker text colour.
        if (item.getOwnersReply() ==null || item.getOwnersReply().isEmpty() || item.getOwnersReply().equals("null")) {
            holder.ownersReply.setText("No response yet");
            holder.ownersReply.setTextColor(Color.GRAY);
        }
        else {
            holder.ownersReply.setText(item.getOwnersReply());
            holder.ownersReply.setTextColor(Color.parseColor("#2C3539"));
        }

        // Slot 0 and slot 1 are each shown only when they exist and are non-empty. Any paths past
        // index 1 are never displayed.
        String[] att = item.getAttachment();
        if (att.length>0 && att[0] !=null && !att[0].isEmpty()){
            holder.attachment.setEnabled(true);
            // The label and link are built as separate spans so only "Click to view" is teal and
            // underlined. The exclusive flags keep each span from spreading onto text appended
            // after it.
            SpannableString labelSpan = new SpannableString("Attachment 1: ");
            labelSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, labelSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString linkSpan = new SpannableString("Click to view");
            linkSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#00B0C4")), 0, linkSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkSpan.setSpan(new UnderlineSpan(), 0, linkSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(labelSpan);
            builder.append(linkSpan);
            holder.attachment.setText(builder);
            holder.attachment.setVisibility(View.VISIBLE);
        }
        else {
            holder.attachment.setVisibility(View.GONE);
        }

        // The length check keeps a one-element array from reading index 1.
        if (att.length>1 && att[1] !=null && !att[1].isEmpty()){
            holder.attachment2.setEnabled(true);
            SpannableString labelSpan = new SpannableString("Attachment 2: ");
            labelSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, labelSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString linkSpan = new SpannableString("Click to view");
            linkSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#00B0C4")), 0, linkSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkSpan.setSpan(new UnderlineSpan(), 0, linkSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(labelSpan);
            builder.append(linkSpan);
            holder.attachment2.setText(builder);
            holder.attachment2.setVisibility(View.VISIBLE);
        }
        else {
            holder.attachment2.setVisibility(View.GONE);
        }

        holder.data_time.setText(item.getData_time());
        holder.description.setText(item.getDescription());
        // Every status but "2" shows as Pending, in red.
        if (!item.getStatus().equals("2")){
            holder.status.setTextColor(Color.parseColor("#FF0000"));
            holder.responseLine.setBackgroundColor(Color.parseColor("#FF0000"));
        }
        else if (item.getStatus().equals("2")){
            holder.status.setTextColor(Color.parseColor("#8DE884"));
            holder.responseLine.setBackgroundColor(Color.parseColor("#8DE884"));
        }

        // A recycled row starts collapsed, whatever the row it showed before
        holder.description.setMaxLines(1);
        holder.ownersReply.setMaxLines(1);
        holder.open_fullmessage.setText("Read More");

        // Show the read-more toggle only when the description or reply is cut off
        ViewTreeObserver vto = holder.description.getViewTreeObserver();
        // The check waits until just before drawing because getLayout() returns null and ellipsis
        // counts are unknown until the view has been laid out. Returning true lets that frame
        // draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (isTextEllipsized(holder.description) || isTextEllipsized(holder.ownersReply)) {
                    holder.open_fullmessage.setVisibility(View.VISIBLE);
                } else {
                    holder.open_fullmessage.setVisibility(View.GONE);
                }

                // Remove the listener to avoid multiple callbacks
                holder.description.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // Tapping anywhere on the row toggles it. The current state is read from the description's
        // max lines, so description, reply and toggle label always switch together.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.description.getMaxLines()==1) {
                    holder.description.setMaxLines(Integer.MAX_VALUE);
                    holder.open_fullmessage.setText("Read Less");
                    holder.ownersReply.setMaxLines(Integer.MAX_VALUE);
                }
                else {
                    holder.description.setMaxLines(1);
                    holder.open_fullmessage.setText("Read More");
                    holder.ownersReply.setMaxLines(1);
                }
            }
        });

        // The path is read from the item at click time. A view hidden as GONE for an empty slot
        // cannot be clicked.
        holder.attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile(item.getAttachment()[0]);
            }
        });
        holder.attachment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile(item.getAttachment()[1]);
            }
        });

    }
    /**
     * Only the last laid-out line is checked, since that is where a text cut off by its line limit
     * shows its ellipsis. With no layout yet, or no lines, it reports false.
     */
    private boolean isTextEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                return layout.getEllipsisCount(lines - 1) > 0;
            }
        }
        return false;
    }
    /**
     * A null path is ignored. Otherwise the path is appended directly to the base_img_url string
     * resource, so the resource must supply any separator between them.
     */
    private void openFile(String attachmentUrl) {
        if (attachmentUrl == null) return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getString(R.string.base_img_url) + attachmentUrl));
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return complains.size();
    }

    /**
     * Caches every view the binder touches, including the coloured response line under the status.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView FeedbackType,category,description,status,attachment,attachment2,data_time,open_fullmessage,ownersReply;
        View responseLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            FeedbackType = itemView.findViewById(R.id.FeedbackType);
            category = itemView.findViewById(R.id.category);
            description = itemView.findViewById(R.id.description);
            status = itemView.findViewById(R.id.status);
            attachment = itemView.findViewById(R.id.attachment);
            attachment2 = itemView.findViewById(R.id.attachment2);
            data_time = itemView.findViewById(R.id.data_time);
            open_fullmessage = itemView.findViewById(R.id.open_fullmessage);
            ownersReply = itemView.findViewById(R.id.ownersReply);
            responseLine = itemView.findViewById(R.id.responseLine);

        }
    }

    /**
     * Always the same value, matching the single layout inflated in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return MSG_TYPE_LEFT;
    }

}
