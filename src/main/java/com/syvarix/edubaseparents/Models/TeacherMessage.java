/*
 * Holds one teacher message: text, date, optional audio and image names, a view count and an id.
 * The four constructors take fewer fields in turn, and every field a constructor skips keeps its
 * default value.
 */
package com.syvarix.edubaseparents.Models;

public class TeacherMessage {
    String msg;
    String date;
    String audio;
    String image;
    /**
     * No constructor sets views, so it stays 0 until setViews is called.
     */
    int views;
    int id;

    public TeacherMessage(String msg, String date, String audio, String image, int id) {
        this.msg = msg;
        this.date = date;
        this.audio = audio;
        this.image = image;
        this.id = id;
    }

    /**
     * Leaves image null.
     */
    public TeacherMessage(String msg, String date, String audio, int id) {
        this.msg = msg;
        this.date = date;
        this.audio = audio;
        this.id = id;
    }

    /**
     * Leaves audio and image null.
     */
    public TeacherMessage(String msg, String date, int id) {
        this.msg = msg;
        this.date = date;
        this.id = id;
    }

    /**
     * Leaves msg, audio and image null.
     */
    public TeacherMessage(String date, int id) {
        this.date = date;
        this.id = id;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }



    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public String getAudio() {
        return audio;
    }

    public String getImage() {
        return image;
    }


    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // The output begins with "Message{" and leaves out views.
        return "Message{" +
                "msg='" + msg + '\'' +
                ", date='" + date + '\'' +
                ", audio='" + audio + '\'' +
                ", image='" + image + '\'' +
                ", id=" + id +
                '}';
    }
}
