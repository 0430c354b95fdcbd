package com.syvarix.edubaseparents.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** SKELETON: a child's profile (being written). */
public class StudentProfile extends AppCompatActivity {
    public static boolean StudentProfileactive;
}
