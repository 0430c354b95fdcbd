/*
 * Holds one complaint or suggestion entry: its feedback type, category, description, status,
 * attachment names and Uris, a date-time string and the owner's reply. The constructor fills every
 * field, and each field except attachmentUri also has a setter.
 */
package com.syvarix.edubaseparents.Models;

import android.net.Uri;

public class Complain_Sug {
    private String FeedbackType;
    private String category;
    private String description;
    private String status;
    /**
     * The constructor stores both attachment arrays as given, and the getters return those same
     * array objects, so a change made through a returned array shows up in this object.
     */
    private String[] attachment;
    private Uri[] attachmentUri;
    private String data_time;
    private String ownersReply;

    /**
     * attachmentUri has no setter, so only this constructor sets it.
     */
    public Complain_Sug(String feedbackType, String category, String description, String status, String[] attachment, Uri[] attachmentUri, String data_time, String ownersReply) {
        FeedbackType = feedbackType;
        this.category = category;
        this.description = description;
        this.status = status;
        this.attachment = attachment;
        this.attachmentUri = attachmentUri;
        this.data_time = data_time;
        this.ownersReply = ownersReply;
    }

    public String getFeedbackType() {
        return FeedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        FeedbackType = feedbackType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces the array reference; attachmentUri is left as it was.
     */
    public void setAttachment(String [] attachment) {
        this.attachment = attachment;
    }

    public Uri[] getAttachmentUri() {
        return attachmentUri;
    }

    public String [] getAttachment() {
        return attachment;
    }

    public String getData_time() {
        return data_time;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public String getOwnersReply() {
        return ownersReply;
    }

    public void setOwnersReply(String ownersReply) {
        this.ownersReply = ownersReply;
    }
}
