package com.syvarix.edubaseparents.Activities;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

/** SKELETON: a child's exam results (being written). */
public class ExamActivity extends AppCompatActivity {
    public void showDetails(Map month_data, Map details, Map data) {
    }
}
