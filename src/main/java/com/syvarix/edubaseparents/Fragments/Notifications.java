/*
 * Shows the same swipeable student cards and, for whichever card is fully in view, a live list of
 * that student's messages from Firebase Realtime Database. onCreateView reads the students from
 * the activity's intent, resolves the phone number, sets up both lists and fills the cards; the
 * scroll listener then sets current_user_ins_id and calls getmsgs. getmsgs swaps the registered
 * listener for one on std_messages/<phone>/<institute_code>-<std_id> and rebuilds the message rows
 * on every data change. The listener is removed when the view is destroyed, and
 * Notificationsactive is true only between onResume and onPause.
 */
package com.syvarix.edubaseparents.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Adapters.MessageAdapter;
import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class Notifications extends Fragment {
    DatabaseReference reference;
    /**
     * The listener currently registered on reference, or null when none is.
     */
    ValueEventListener listener;
    public static boolean Notificationsactive;
    FirebaseDatabase firebaseDatabase;
    MessageAdapter messageAdapter;
    UserAdapter userAdapter;

    public static RecyclerView all_notifications;

    RecyclerView std_card_RecyclerView, noticeboard_recycler_view;
    /**
     * One list of strings per message, in the row layout described in getmsgs.
     */
    List<List<String>> mChat;
    List<Map<String, String>> lists_from_stu;
    int position, all_position;
    int card_pos=0;
    List<String> single_chat;
    Map<String, String> fetch_values;
    Map<String, String>  current_user_info;
    String current_user_ins_id;
    TextView institute_name;
    TextView no_msgs_text;
    ProgressBar noticeboard_progress_bar;
    ScrollingPagerIndicator recyclerIndicator;

    /**
     * onCreateView swaps this initial value for the result of Globals.getPhoneNumber once per
     * instance.
     */
    String phoneNumber = "hello";

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        Main_2.navigation.setSelectedItemId(R.id.std_notifications);
        Notificationsactive = true;
        if (userAdapter != null)
            userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        Notificationsactive = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Every reference built in getmsgs comes from this one database instance.
        firebaseDatabase = FirebaseDatabase.getInstance();

        no_msgs_text = root.findViewById(R.id.no_msgs_text);
        // Hidden until the first data arrives for a student.
        no_msgs_text.setVisibility(View.GONE);
        position = getActivity().getIntent().getExtras().getInt("current_position");
        all_position = getActivity().getIntent().getExtras().getInt("all_position");
        lists_from_stu = new ArrayList<>();
        lists_from_stu = (List<Map<String, String>>) getActivity().getIntent().getExtras().getSerializable("whole_list");

        current_user_info = new HashMap<>();
        current_user_info = (Map<String, String>) getActivity().getIntent().getExtras().getSerializable("current_list");

        std_card_RecyclerView = root.findViewById(R.id.std_card_RecyclerView);

        // Only the initial value matches, so the lookup runs once per fragment instance.
        if(phoneNumber.equals("hello"))
            phoneNumber = Globals.getPhoneNumber(getActivity());

        all_notifications = root.findViewById(R.id.all_notifications);
        all_notifications.setHasFixedSize(true);
        // reverseLayout true lays out item 0 at the bottom of the list.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        all_notifications.addItemDecoration(itemDecoration);
        all_notifications.setLayoutManager(linearLayoutManager);

        std_card_RecyclerView.setHasFixedSize(true);
        LinearLayoutManager  cardLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        SnapHelper snapHelper = new PagerSnapHelper();
        cardLayoutManager.setStackFromEnd(true);
        std_card_RecyclerView.setLayoutManager(cardLayoutManager);
        recyclerIndicator = root.findViewById(R.id.indicator);
        snapHelper.attachToRecyclerView(std_card_RecyclerView);
        // The card that is fully visible decides whose messages are loaded
        std_card_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = cardLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisiblePosition > RecyclerView.NO_POSITION) {
                    cardLayoutManager.findViewByPosition(firstVisiblePosition);
                    System.out.print("\n\n\n" + firstVisiblePosition + "\n\n\n");
                    // Every fully visible scroll frame calls getmsgs again, which replaces the
                    // listener.
                    fetch_values = lists_from_stu.get(firstVisiblePosition);
                    // Path segment for the student, for example "12-7" for institute_code "12" and
                    // std_id "7".
                    current_user_ins_id = fetch_values.get("institute_code") + "-" + fetch_values.get("std_id");
                    getmsgs();
                    System.out.print("\n\n\n ___________________ \n" + fetch_values + "\n\n\n");
                }
            }
        });
        getuserItems();

        return root;
    }

    private void getmsgs()
    {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) all_notifications.getLayoutManager();

        if (mChat != null && !mChat.isEmpty()) {
            linearLayoutManager.findFirstVisibleItemPosition();
        }


        try {
            // Fresh lists for the new listener; the old listener is removed just after, before it
            // can fire again.
            mChat = new ArrayList<>();
            single_chat = new ArrayList<>();
            // addValueEventListener stays registered, so the earlier card's listener is removed
            // first: only the shown student's messages fill the list.
            removeListener();
            // The messages live under std_messages, then the phone number, then the
            // institute-student segment.
            reference = firebaseDatabase.getReference("std_messages/"+phoneNumber+"/"+current_user_ins_id);

            // onDataChange receives the whole subtree when attached and after every change below
            // it, so the rows are rebuilt from scratch each time.
            listener = reference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    mChat.clear();
                    single_chat.clear();
                    if (snapshot.exists()) {
                        // The snapshot's key is the last path segment, which is
                        // current_user_ins_id.
                        String parentKey = snapshot.getKey();
                        // Each message row: parent key, message key, then the message's child values
                        for (DataSnapshot message : snapshot.getChildren()) {
                            if (message.exists()) {
                                single_chat.add(parentKey);
                                single_chat.add(message.getKey());
                                for (DataSnapshot field : message.getChildren()) {
                                    if (field.exists()) {
                                        // Each child value is stored as text, for example message
                                        // "m1" with children a and b gives ["12-7", "m1", a, b],
                                        // four entries, so it is kept; one child gives three and
                                        // is dropped.
                                        single_chat.add(field.getValue().toString());
                                    }
                                }
                                // A message is kept only when it has at least two child values
                                // after the two keys; otherwise its entries are dropped.
                                if (single_chat.size()>3) {
                                    mChat.add(single_chat);
                                    // A new list is started so the row just added is not cleared
                                    // by the next message.
                                    single_chat = new ArrayList<>();
                                } else single_chat.clear();
                            }

                        }
                        System.out.print("\n\n\n" + mChat + "\n\n\n");
                        messageAdapter = new MessageAdapter(getActivity(), mChat);
                        all_notifications.setAdapter(messageAdapter);
                    }
                    // A missing snapshot leaves mChat empty after the clear, so the else branch
                    // shows the no-messages text; the adapter is replaced in both branches, which
                    // clears the previous student's rows.
                    if (mChat.size()>=1 && !mChat.isEmpty()) {

                        messageAdapter = new MessageAdapter(getActivity(), mChat);
                        all_notifications.setAdapter(messageAdapter);
                        no_msgs_text.setVisibility(View.GONE);

                    }else{

                        messageAdapter = new MessageAdapter(getActivity(), mChat);
                        all_notifications.setAdapter(messageAdapter);
                        no_msgs_text.setVisibility(View.VISIBLE);

                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }}, 200);


                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
        catch (Exception e){
            e.printStackTrace();

        }


    }

    /** The view is gone: no more messages are put into it. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeListener();
    }

    private void removeListener() {
        // reference is set together with listener in getmsgs, so it is non-null whenever a
        // listener exists.
        if (listener != null) reference.removeEventListener(listener);
        // Cleared so a second call, such as from onDestroyView after getmsgs, does nothing.
        listener = null;
    }

    /**
     * Fills the card row from lists_from_stu and scrolls it to the launch student's index.
     */
    private void getuserItems() {

        userAdapter = new UserAdapter(getActivity(), lists_from_stu);
        std_card_RecyclerView.setAdapter(userAdapter);
        std_card_RecyclerView.scrollToPosition(position);
        // The page indicator is shown only when there is more than one student card to swipe
        // between.
        if(lists_from_stu.size() > 1)
            recyclerIndicator.setVisibility(View.VISIBLE);
        else
            recyclerIndicator.setVisibility(View.GONE);

        recyclerIndicator.attachToRecyclerView(std_card_RecyclerView);
    }


}
