/*
 * Picks the first screen. With a stored phone number, it forwards to Students and closes itself.
 * Otherwise it shows two role choices, and each one opens LoginActivity with a role code.
 */
package com.syvarix.edubaseparents.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;

/**
 * The launcher: a parent ("1") or a student ("0") goes on to sign in; someone already signed in
 * goes straight to the children.
 */
public class Select_Role extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView, so the layout is never inflated. finish keeps this screen
        // from being reached by pressing back from Students.
        if (!Globals.getPhoneNumber(this).isEmpty()) {
            startActivity(new Intent(Select_Role.this, Students.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_select_role);
        findViewById(R.id.parent_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login("1");
            }
        });
        findViewById(R.id.std_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login("0");
            }
        });
    }

    private void login(String user_role) {
        Intent intent = new Intent(Select_Role.this, LoginActivity.class);
        // LoginActivity gets the role as text under "user_role". This screen stays open, so back
        // returns to the choice.
        intent.putExtra("user_role", user_role);
        startActivity(intent);
    }
}
