/*
 * Holds nine private strings for a student's record; the class declares no constructor or
 * accessors.
 */
package com.syvarix.edubaseparents.Models;

public class std_info {

    private String session;
    private String class_name;
    private String sid;
    private String section;
    private String father_contact_no;
    private String father_name;
    private String campus;
    private String std_name;
    private String ins_name;


}
