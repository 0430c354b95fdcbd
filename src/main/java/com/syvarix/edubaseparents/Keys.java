package com.syvarix.edubaseparents;

/**
 * Names of the fields the notice, diary and exam screens keep in their maps. A plain class of
 * String constants, not an enum: Home_main puts them into a Map<String, String>. Where the school's
 * server sends the same field, the value is its JSON name, so a row's map can be filled straight
 * from the server's object (diaries and exam results); the notice keys name the fields of one
 * parents_app_notices item.
 */
public class Keys {

    // Notices (Home_main, NoticesAdaptar)
    public static final String Ins_Code = "institute_code";
    /**
     * STD_ID and Ins_Code name the student a notice row belongs to. NoticesAdaptar sends both back
     * when it reports a view.
     */
    public static final String STD_ID = "std_id";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String From_Date = "from_date";
    public static final String To_Date = "to_date";
    /**
     * "0" means not yet viewed. NoticesAdaptar writes "1" once the server confirms the view.
     */
    public static final String Check_Viewed = "already_viewed";
    /** First and second name of the notice's "attachments" array. */
    public static final String NOTICE_ATTACHMENT = "notice_attachment";
    public static final String NOTICE_ATTACHMENT2 = "notice_attachment2";

    // Diaries (DiaryAdapter) and exam results (ExamReports, ExamDetails)
    public static final String DATE = "date";
    public static final String SUBJECT_NAME = "subject_name";
    /**
     * The server's field is "class", not the constant's name.
     */
    public static final String CLASS_NAME = "class";
    public static final String SECTIONS = "sections";
    public static final String CLASS_DIARY = "class_diary";
    public static final String HOME_DIARY = "home_diary";
    public static final String Class_Attachment1 = "class_attachment1";
    public static final String Class_Attachment2 = "class_attachment2";
    public static final String Class_Attachment3 = "class_attachment3";
    public static final String Home_Attachment1 = "home_attachment1";
    public static final String Home_Attachment2 = "home_attachment2";
    public static final String Home_Attachment3 = "home_attachment3";

    // Exam results (ExamReports, ExamDetails)
    public static final String EXAM_TYPE = "exam_type";
    /**
     * These short values are the JSON field names. Changing one breaks filling the row from the
     * server's object.
     */
    public static final String TOTAL_NUMBER = "total";
    public static final String OBTAIN_NUMBER = "obtained";
    public static final String PERCENTAGE = "percentage";
    public static final String GRADE = "grade";
    public static final String REMARKS = "remarks";
    public static final String ATTENDANCE = "attendance";
    public static final String GRADING_TYPE = "grading_type";
}
