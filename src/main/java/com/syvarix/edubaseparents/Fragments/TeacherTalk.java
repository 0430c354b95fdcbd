/*
 * Shows a strip of student cards that swipes sideways one card at a time, above a vertical list of
 * teacher messages. onCreateView reads the chosen position and the full student list from the host
 * activity's intent extras. It then builds the card strip through getuserItems and fills the
 * message list through getMsgs. A scroll listener keeps fetch_values and current_user_ins_id
 * matched to whichever card is fully in view. onResume highlights the matching bottom-navigation
 * item and redraws the cards, and onActivityResult passes results on to the message adapter.
 */
package com.syvarix.edubaseparents.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Adapters.TeacherTalkMsgsAdaptar;
import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.Models.TeacherMessage;
import com.syvarix.edubaseparents.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;


public class TeacherTalk extends Fragment {
    ProgressBar noticeboard_progress_bar;
    RecyclerView noticeboard_recycler_view;
    /**
     * Map of the card that is currently fully visible; the scroll listener sets it, and it stays
     * null until that listener first finds such a card.
     */
    Map<String, String> fetch_values;
    RecyclerView std_card_RecyclerView;
    RecyclerView msgs_recycler;
    UserAdapter userAdapter;
    ScrollingPagerIndicator recyclerIndicator;
    int card_pos = 0;
    List<Map<String, String>> lists_from_stu;
    /**
     * Joins the visible card's institute_code and std_id with a dash, e.g. "A7" and "15" give
     * "A7-15".
     */
    String current_user_ins_id;
    /**
     * Card index the strip opens on, read from the "current_position" extra.
     */
    int position;
    int all_position;
    Map<String, String> current_user_info;
    /**
     * Placeholder value; onCreateView replaces it from Globals only while it still equals "hello",
     * so the lookup runs once per fragment instance.
     */
    String phoneNumber = "hello";
    TextView no_msgs_text;


    //********************************************************************************************************************************************
    @Override
    public void onStart() {
        super.onStart();
    }

    //********************************************************************************************************************************************

    @Override
    public void onResume() {
        super.onResume();
        // Main_2.navigation is a static field that must already be set when this runs; it selects
        // class_notes in the bottom navigation each time the fragment resumes.
        Main_2.navigation.setSelectedItemId(R.id.class_notes);
        // userAdapter stays null until onCreateView has run getuserItems.
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
    }

    TeacherTalkMsgsAdaptar msgsAdaptar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_teacher_talk, container, false);
        // getExtras() must not be null, so the launching intent has to carry extras; a missing int
        // key makes getInt return 0.
        position = getActivity().getIntent().getExtras().getInt("current_position");
        all_position = getActivity().getIntent().getExtras().getInt("all_position");
        lists_from_stu = new ArrayList<>();
        // The cast replaces the empty list made just above; "whole_list" must be a serialized List
        // of String maps, one per student card.
        lists_from_stu = (List<Map<String, String>>) getActivity().getIntent().getExtras().getSerializable("whole_list");
        current_user_info = new HashMap<String, String>();
        current_user_info = (Map<String, String>) getActivity().getIntent().getExtras().getSerializable("current_list");
        std_card_RecyclerView = view.findViewById(R.id.std_card_RecyclerView);
        if(phoneNumber.equals("hello")) phoneNumber = Globals.getPhoneNumber(getActivity());
        std_card_RecyclerView.setHasFixedSize(true);
        final LinearLayoutManager cardLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        SnapHelper helper = new PagerSnapHelper();
        // Stack-from-end lays the horizontal cards out from the far end of the row.
        cardLayoutManager.setStackFromEnd(true);
        std_card_RecyclerView.setLayoutManager(cardLayoutManager);
        recyclerIndicator = view.findViewById(R.id.indicator);
        // PagerSnapHelper settles each fling on exactly one card, so the first completely visible
        // position read in onScrolled is the card on screen.
        helper.attachToRecyclerView(std_card_RecyclerView);

        std_card_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // finds visible item first position in RecyclerView
                int firstVisiblePosition = cardLayoutManager.findFirstCompletelyVisibleItemPosition();



                // this if is just a safety check
                if (firstVisiblePosition > RecyclerView.NO_POSITION) {
                    cardLayoutManager.findViewByPosition(firstVisiblePosition);
                    System.out.print("\n\n\n" + firstVisiblePosition + "\n\n\n");

                    // The adapter position indexes lists_from_stu directly, the same list handed
                    // to UserAdapter in getuserItems.
                    fetch_values = lists_from_stu.get(firstVisiblePosition);
                    current_user_ins_id = fetch_values.get("institute_code") + "-" + fetch_values.get("std_id");
                    System.out.print("\n\n\n ___________________ \n" + fetch_values + "\n\n\n");

                }


            }
        });

        // Needs lists_from_stu and recyclerIndicator to be set above.
        getuserItems();

        //************************************************************************
        msgs_recycler = view.findViewById(R.id.msgs_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        msgs_recycler.setLayoutManager(linearLayoutManager);
        msgs_recycler.setHasFixedSize(true);
        no_msgs_text = view.findViewById(R.id.no_msgs_text);
        // Needs msgs_recycler and no_msgs_text to be found first.
        getMsgs();

        return view;
    }

    private void getMsgs() {

        no_msgs_text.setVisibility(View.GONE);
        ArrayList<TeacherMessage> msgs = new ArrayList<>();
        msgs.add(new TeacherMessage("This is a Demo msg, this is to demonstrate how the ui will look like, if you wanna read it till the end you can expand the msg by clicking on it", "2021-07-01","abc.mp3","adad.jpg",1));
        msgs.add(new TeacherMessage("This is a Demo msg, this is to demonstrate how the ui will look like", "2021-07-01","xad.mp3","ads.jpg",2));
        msgs.add(new TeacherMessage("This is a Demo msg, this is to demonstrate how the ui will look like", "2021-07-01","asd.mp3",3));
        msgs.add(new TeacherMessage("This is a Demo msg, this is to demonstrate how the ui will look like", "2021-07-01",null,"sdaa.jpg",4));

        msgs.clear();
        // The adapter receives the list after clear(), so it holds no items and the no-messages
        // text is then made visible.
        msgsAdaptar = new TeacherTalkMsgsAdaptar(requireContext(), msgs);
        msgs_recycler.setAdapter(msgsAdaptar);
        no_msgs_text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // msgsAdaptar exists only after getMsgs has run; every result is forwarded to it
        // unchanged.
        if(msgsAdaptar != null)
            msgsAdaptar.onActivityResult(requestCode, resultCode, data);
    }


    private void getuserItems() {


        userAdapter = new UserAdapter(getActivity(), lists_from_stu);
        std_card_RecyclerView.setAdapter(userAdapter);
        // Opens the strip on the card whose index came in with the intent.
        std_card_RecyclerView.scrollToPosition(position);
        // lists_from_stu must be non-null here; a list of size 0 or 1 hides the indicator.
        if (lists_from_stu.size() > 1) {
            //if number of children are more than one show this
            recyclerIndicator.setVisibility(View.VISIBLE);
        } else {
            //if number of children are not more than one don't show
            recyclerIndicator.setVisibility(View.GONE);
        }
        // Attached whatever visibility was chosen above.
        recyclerIndicator.attachToRecyclerView(std_card_RecyclerView);



    }


    //********************************************************************************************************************************************

}
