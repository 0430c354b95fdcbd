package com.syvarix.edubaseparents.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** SKELETON: a child's diary (being written). */
public class Diary extends AppCompatActivity {
}
