/*
 * Holds one message record: institute code, student id and name, date, text and status, all as
 * strings. The constructor fills every field, and only the status can be changed afterwards.
 */
package com.syvarix.edubaseparents.Models;

public class Message {

    String institute_code,sid,std_name,message_date,message,message_status;


    /**
     * The date_time argument is stored as message_date and read back through getDate_time.
     */
    public Message(String institute_code, String sid, String std_name, String date_time, String message, String message_status) {
        this.institute_code = institute_code;
        this.sid = sid;
        this.std_name = std_name;
        this.message_date = date_time;
        this.message = message;
        this.message_status = message_status;
    }

    /**
     * Leaves every field null.
     */
    public Message() {

    }

    public void setMessage_status(String message_status) {
        this.message_status = message_status;
    }

    public String getInstitute_code() {
        return institute_code;
    }

    public String getSid() {
        return sid;
    }

    public String getStd_name() {
        return std_name;
    }

    public String getDate_time() {
        return message_date;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_status() {
        return message_status;
    }


}
