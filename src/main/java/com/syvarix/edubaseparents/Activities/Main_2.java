package com.syvarix.edubaseparents.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvarix.edubaseparents.Fragments.ContactUs;
import com.syvarix.edubaseparents.Fragments.Home_main;
import com.syvarix.edubaseparents.Fragments.Notifications;
import com.syvarix.edubaseparents.Fragments.TeacherTalk;
import com.syvarix.edubaseparents.R;

/**
 * A child's main screen: the institute's name, the tab in view and the bottom bar (home, messages,
 * classroom notes, complaints). Opens on the home tab.
 */
public class Main_2 extends AppCompatActivity {
    /** Static: the tabs select their own item in onResume. */
    public static BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(new BottomNavigationView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.menu) {
                    show(new Home_main());
                } else if (id == R.id.std_notifications) {
                    show(new Notifications());
                } else if (id == R.id.class_notes) {
                    show(new TeacherTalk());
                } else if (id == R.id.contact_us) {
                    show(new ContactUs());
                } else {
                    // Unknown items return false, so the bar does not select them.
                    return false;
                }
                return true;
            }
        });
        // selecting the tab already shown (as each tab does in onResume) does not load it again
        navigation.setOnItemReselectedListener(new BottomNavigationView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
            }
        });
        // After recreation the fragment manager restores the tab that was shown. Adding home again
        // would replace it.
        if (savedInstanceState == null) {
            show(new Home_main());
        }
    }

    private void show(Fragment fragment) {
        // Not put on the back stack, so back leaves this screen instead of stepping through
        // earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }
}
