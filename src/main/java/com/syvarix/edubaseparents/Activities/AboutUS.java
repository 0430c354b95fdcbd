/*
 * Inflates the about-us layout through view binding, fills its two text views from string
 * resources and makes the back button act like the system back press.
 */
package com.syvarix.edubaseparents.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.databinding.ActivityAboutUsBinding;

/**
 * About the app, with a back button.
 */
public class AboutUS extends AppCompatActivity {
    ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.name.setText(R.string.app_name);
        binding.education.setText(R.string.about_us);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity's back handling, which by default finishes this screen
                // and returns to the one that opened it.
                onBackPressed();
            }
        });
    }
}
