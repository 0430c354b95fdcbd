package com.syvarix.edubaseparents.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.databinding.ActivityStudentProfileBinding;

import java.util.Map;

/**
 * A child's profile: the children's cards on top, and below them the fields of the child whose card
 * is fully visible. A line whose field the child lacks is hidden.
 */
public class StudentProfile extends AppCompatActivity {
    ActivityStudentProfileBinding binding;

    /**
     * Written by onStart and onStop, so it is true only while this screen is visible; UserAdapter
     * does not open the profile again while it is.
     */
    public static boolean StudentProfileactive;

    @Override
    public void onStart() {
        super.onStart();
        // Set here, not in onCreate, so it also covers returning to this screen from another one.
        StudentProfileactive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        StudentProfileactive = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.openMenu.setOnClickListener(v -> ChildCards.showMenu(this, v));

        // The card that is fully visible decides whose fields are shown
        Map<String, String> child = ChildCards.attach(this, this::showProfile);
        // Null when there are no children; every line then keeps the layout's own visibility.
        if (child != null) {
            // showProfile only overwrites views, so it does no harm when the scroll listener also
            // reports this first child.
            showProfile(child);
        }
    }

    private void showProfile(Map<String, String> std) {
        show(std.get("institute_name"), binding.insNameText, binding.stdInsNameLine);
        show(std.get("campus"), binding.stdCampusText, binding.stdCampusNameLine);
        show(std.get("std_roll_no"), binding.stdRollnoText, binding.rollnoLine);
        show(std.get("std_class"), binding.stdClassText, binding.stdClassLine);
        show(std.get("std_section"), binding.stdSectionText, binding.stdSectionLine);
        show(std.get("session"), binding.stdSessionText, binding.stdSession);
        show(std.get("std_gender"), binding.stdGenderText, binding.stdGender);
        show(std.get("std_dob"), binding.stdDobText, binding.dobLine);
        show(std.get("std_religion"), binding.stdReligionText, binding.stdReligionLine);
        show(std.get("std_cnic"), binding.stdCnicText, binding.stdCnicLine);
        show(std.get("admission_date"), binding.admissionDateText, binding.adateLine);
        show(std.get("std_email"), binding.stdEmailText, binding.stdEmailLine);
        show(std.get("std_contact_no"), binding.stdPhoneText, binding.stdContactNoLine);
        show(std.get("std_current_address"), binding.stdCaddressText, binding.caddressLine);
        show(std.get("std_permanent_address"), binding.stdPaddressText, binding.paddressLine);
        show(std.get("father_name"), binding.fatherNameText, binding.stdFatherNameLine);
        show(std.get("father_contact_no"), binding.fatherNumText, binding.fatherNumLine);
        show(std.get("father_cnic"), binding.fatherCnicText, binding.fatherCnicLine);
        show(std.get("father_email"), binding.fatherMailText, binding.fatherMailSection);
        show(std.get("mother_name"), binding.motherNameText, binding.stdMotherNameLine);
        show(std.get("mother_contact_no"), binding.motherNumText, binding.motherNumLine);
        show(std.get("mother_cnic"), binding.motherCnicText, binding.motherCnicLine);
        show(std.get("mother_email"), binding.motherMailText, binding.motherMailSection);
    }

    /** The value in its text, or its line hidden when the child has no such field. */
    private void show(String value, TextView text, View line) {
        // An empty value is hidden like a missing one. The text "null" is shown as it is.
        if (value == null || value.isEmpty()) {
            line.setVisibility(View.GONE);
        } else {
            // A hidden line keeps the previous child's text, but it is not visible.
            text.setText(value);
            // Needed because a line hidden for the previous child must show again for one that has
            // the field.
            line.setVisibility(View.VISIBLE);
        }
    }
}
