/*
 * Shows the students tied to the parent's phone number, kept live from the Realtime Database node
 * std_info/<phone>, and subscribes the device to messaging topics built from each student's
 * record. onCreate asks for notification permission, wires the popup menu and calls
 * initStudentList, which resolves phoneNumber, prepares the RecyclerView and then calls
 * getstd_names. getstd_names attaches a value listener whose callback rebuilds mUser, subscribes
 * topics for each student and swaps in a fresh adapter. The listener stays attached until
 * onDestroy removes it, and the popup's item clicks come back to onMenuItemClick.
 */
package com.syvarix.edubaseparents.Activities;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.Adapters.UserAdapterExtended;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.pop_contact_us;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the popup item listener so the menu built in onCreate can route its clicks to
 * onMenuItemClick on this activity.
 */
public class Students extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    String insCode;
    private static final String SHARE_PREFS = "shared_prefs";
    RecyclerView recyclerView;
    FirebaseDatabase firebaseDatabase;
    TextView usersAvailibilty,stdName;
    DatabaseReference reference;
    ValueEventListener listener;
    UserAdapterExtended userAdapterExtended;
    /**
     * Scratch map for the student currently being read; once added to mUser it is replaced by a
     * new map, so no two entries in mUser share one map.
     */
    Map<String,String>studentInfo;
    /**
     * One field map per student, handed to UserAdapterExtended; recreated in getstd_names and
     * cleared at the start of every data change.
     */
    List<Map<String,String>>mUser;
    /**
     * "hello" is a marker for "not loaded yet"; initStudentList replaces it with the stored number only
     * while it still holds this value.
     */
    String phoneNumber="hello";
    ImageView openMenu;
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The result of this request is not examined here; the student list loads whether or not
        // the user grants it.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // Request the POST_NOTIFICATIONS permission
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
        openMenu=findViewById(R.id.openMenu);
        // A new PopupMenu is built on every tap, anchored to the tapped view, with this activity
        // as its item listener.
        openMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu=new PopupMenu(Students.this,v);
                popupMenu.setOnMenuItemClickListener(Students.this);

                // Inflate the menu resource
                popupMenu.inflate(R.menu.popup_menu);
                // Show the popup menu
                popupMenu.show();
            }
        });
    // Runs last so the menu is wired before the database listener can start filling the list.
    initStudentList();
    }

    /**
     * Resolves phoneNumber, sets up a vertical list, and hides the empty-list text until the first
     * callback decides whether to show it.
     */
    private void initStudentList() {
        if(phoneNumber.equals("hello")){
            phoneNumber=Globals.getPhoneNumber(this);
        }
        firebaseDatabase=FirebaseDatabase.getInstance();
        recyclerView=findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        usersAvailibilty=findViewById(R.id.usersAvailibilty);

        usersAvailibilty.setVisibility(View.GONE);

        getstd_names();

    }

    /**
     * Posts notification id 1, which opens the notification policy access settings, but only when
     * the app's notification importance is IMPORTANCE_NONE.
     */
    private void requestNotificationPermission() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (notificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            // Show a notification to ask for permission if notifications are disabled
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setContentTitle("Allow Notifications")
                    .setContentText("Allow this app to send notifications so you can be notified of new messages, events, and more.")
                    .setSmallIcon(R.drawable.edubaselogo)
                    .setAutoCancel(true);

            // Create an explicit intent for the notification settings screen
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            builder.setContentIntent(pendingIntent);

            notificationManager.notify(1, builder.build());
        }

}


    /**
     * Resets both collections first; with an empty phone number it returns before reference and
     * listener are set, which is why onDestroy checks listener for null.
     */
    private void getstd_names() {
mUser=new ArrayList<>();
studentInfo=new HashMap<>();
        if(phoneNumber.isEmpty()){
            return;
        }
// Builds the node path from the phone number, for example "123" gives "std_info/123".
reference=firebaseDatabase.getReference("std_info/"+phoneNumber);
// addValueEventListener keeps firing on every change under this path, so the body rebuilds mUser
// from scratch each time; onDestroy removes it.
listener = reference.addValueEventListener(new ValueEventListener() {
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        mUser.clear();
        if(snapshot.exists()){
            // Each direct child of the phone node is checked; those that pass the filter below are
            // read as one student.
            for(DataSnapshot studentSnap:snapshot.getChildren()){
                // every child except "token" and "user_role" holds one student's fields
                if(studentSnap.exists() && !studentSnap.getKey().toString().equals("token") && !studentSnap.getKey().toString().equals("user_role") ){

                  System.out.print("\n\n   count: "+studentSnap.getChildrenCount());


                    // Per-student fields are gathered into studentInfo and then handed to mUser, so it
                    // must start empty for each student.
                    studentInfo.clear();
                          for(DataSnapshot  fieldSnap:studentSnap.getChildren()){
                              if(fieldSnap.exists()){

                                  // Values are stored by their toString() form, so a stored number
                                  // 7 becomes "7" in the map.
                                  studentInfo.put(fieldSnap.getKey(),fieldSnap.getValue().toString());

                    }

}

                    // Topic errors are caught here so one malformed record does not stop the
                    // remaining students from being listed.
                    try{
                        subscribeToTopic(studentInfo);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    System.out.print("\n\nmNum " + studentInfo +"\n");
                    mUser.add(studentInfo);
                    // A fresh map is needed because the next student's clear() would otherwise
                    // empty the map just added to mUser.
                    studentInfo=new HashMap<>();
                    System.out.print("\nmUser "+mUser+"\n");

                }

            }

            System.out.print("\n\n\nmUser: "+mUser+"\n\n\n");
                    // The adapter is only replaced when the snapshot exists; a deleted path tells
                    // the old adapter that its list (mUser, now empty) changed.
                    userAdapterExtended=new UserAdapterExtended(Students.this,mUser);
            recyclerView.setAdapter(userAdapterExtended);
        } else if (userAdapterExtended != null) {
            userAdapterExtended.notifyDataSetChanged();
        }
        // Shows the "no users" text when nothing matched, including when the snapshot is missing,
        // and hides it again once students arrive.
        usersAvailibilty.setVisibility(mUser.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // On a read error the list keeps whatever it last showed; only a toast and a stack trace
        // report it.
        Toast.makeText(Students.this,"Error: "+error,Toast.LENGTH_SHORT).show();
        error.toException().printStackTrace();
    }
});

    }
// Subscribes to the institute topic and then to each narrower campus/class/section topic that is present
private void subscribeToTopic( Map<String,String> student){
    // Each level is appended only if the one before it is present; values are trimmed, upper-cased
    // and joined with "-", then passed through Globals.sanitizeTopicName. For example, " ab1 ",
    // "north", "5" and "a" give AB1, AB1-NORTH, AB1-NORTH-5 and AB1-NORTH-5-A before sanitizing.
    if(student.containsKey("institute_code") && student.get("institute_code")!=null){
        String topic=student.get("institute_code").trim().toUpperCase();
        try{
            Bundle bundle=new Bundle();
            bundle.putString("institute_code",topic);
            // Logs an APP_OPEN analytics event carrying the institute code; failures are swallowed
            // so the subscriptions still run.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN,bundle);

        }catch(Exception e){
            e.printStackTrace();
        }
        FirebaseMessaging.getInstance().subscribeToTopic(Globals.sanitizeTopicName(topic));
        System.out.println("FCMTOPIC "+ Globals.sanitizeTopicName(topic));
        // The campus is checked only after the institute code, the class only after the campus,
        // and the section only after the class.
        if(student.containsKey("campus") && student.get("campus")!=null){
            topic+="-"+student.get("campus").trim().toUpperCase();
            FirebaseMessaging.getInstance().subscribeToTopic(Globals.sanitizeTopicName(topic));
            System.out.println("FCMTOPIC "+ Globals.sanitizeTopicName(topic));

            if(student.containsKey("std_class") && student.get("std_class")!=null ){
                topic+="-"+student.get("std_class").trim().toUpperCase();
                FirebaseMessaging.getInstance().subscribeToTopic(Globals.sanitizeTopicName(topic));
                System.out.println("FCMTOPIC "+ Globals.sanitizeTopicName(topic));


                if(student.containsKey("std_section") && student.get("std_section")!=null ){
                    topic+="-"+student.get("std_section").trim().toUpperCase();
                    FirebaseMessaging.getInstance().subscribeToTopic(Globals.sanitizeTopicName(topic));
                    System.out.println("FCMTOPIC "+ Globals.sanitizeTopicName(topic));

                    Log.d("FCMTOPIC ","subscribeToTopic: "+Globals.sanitizeTopicName(topic) );
                }

            }


        }



    }


}

    /**
     * Returns true for the three handled ids and false for any other, so other handlers may take
     * it; the R.id.Students item opens AboutUS.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.Logout) {
            Globals.signout1(Students.this,this);

            return true;
        } else if (itemId == R.id.Students) {
            startActivity(new Intent(Students.this, AboutUS.class));
            return true;

        }
        else if (itemId == R.id.contactUS) {
            pop_contact_us.contact_us_pop_up(Students.this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Detaching the listener stops callbacks from touching this activity's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) reference.removeEventListener(listener);
    }

    /**
     * Signs out and starts Select_Role in a new, cleared task, then finishes this activity, so
     * Back cannot return here.
     */
    private void signout()
    {
        FirebaseAuth.getInstance().signOut();
        Intent intent= new Intent(Students.this,Select_Role.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
