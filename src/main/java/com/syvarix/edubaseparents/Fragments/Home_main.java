/*
 * Shows a swipeable row of student cards and a noticeboard for whichever card is fully in view,
 * with menu tiles acting on that card. onCreateView reads the student list and the launch student
 * from the activity's intent, builds the card row through getuserItems, and makes a first notice
 * request for the launch student. The scroll listener then updates card_pos, the activity's
 * institute header and the notices as the shown card changes. getNoticesFromApi fetches notices
 * with OkHttp, parses the JSON into maps and hands them to NoticesAdaptar on the main thread.
 * noticesCall holds the latest request so a newer one can cancel it.
 */
package com.syvarix.edubaseparents.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Adapters.MessageAdapter;
import com.syvarix.edubaseparents.Adapters.NoticesAdaptar;
import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.Keys;
import com.syvarix.edubaseparents.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class Home_main extends Fragment {
    /**
     * Set in onStop from menu_main's visibility; static, so the last stopped instance decides its
     * value.
     */
    public static boolean isMenuOpen;
    public static RecyclerView all_notifications;
    DatabaseReference reference;
    FirebaseDatabase firebaseDatabase;
    MessageAdapter messageAdapter;
    UserAdapter userAdapter;
    LinearLayout fees,diary,attendence,more,profile,exams;
    List<Map<String, String>> lists_from_stu;
    /**
     * Static and reassigned on every onCreateView, so it points at the most recently inflated
     * menu.
     */
    public static LinearLayout menu_main;

    TextView no_notices_text;
    RecyclerView std_card_RecyclerView, noticeboard_recycler_view;
    List<List<String>> mChat;
    int position, all_position;
    /**
     * Index into lists_from_stu of the card last seen fully visible; starts at 0 and is what every
     * menu tile passes on.
     */
    int card_pos=0;
    List<String> single_chat;
    Map<String, String> fetch_values;
    Map<String, String>  current_user_info;
    String current_user_ins_id;
    TextView institute_name;
    ScrollingPagerIndicator recyclerIndicator;
    ProgressBar noticeboard_progress_bar;
    /**
     * The most recent notices request, kept so the next getNoticesFromApi call can cancel it
     * before starting its own.
     */
    Call noticesCall;

    String phoneNumber = "hello";

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the menu item in the activity's bottom navigation each time this fragment comes
        // back to the front.
        Main_2.navigation.setSelectedItemId(R.id.menu);
        // userAdapter is created in getuserItems during onCreateView; redrawing it here refreshes
        // the cards on return.
        if (userAdapter != null)
            userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records whether the menu was showing when the fragment left the screen.
        if (menu_main.getVisibility() == View.VISIBLE)
            isMenuOpen = true;
        else isMenuOpen = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_home_main, container, false);
        menu_main = root.findViewById(R.id.menu_main);
        no_notices_text = root.findViewById(R.id.no_notices_txt);
        profile = root.findViewById(R.id.profile);
        attendence = root.findViewById(R.id.attendence);
        diary = root.findViewById(R.id.diary);
        exams = root.findViewById(R.id.exams);
        fees = root.findViewById(R.id.fees);
        more = root.findViewById(R.id.more);
        // Each tile hands card_pos, the index of the card in view, to a static UserAdapter call.
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAdapter.openProfile(card_pos);
            }
        });
        attendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAdapter.openAttendance(card_pos);
            }
        });

        diary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAdapter.openDiary(card_pos);
            }
        });
        exams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAdapter.openExamReport(card_pos);
            }
        });
        fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAdapter.openFeeActivity(card_pos);
            }
        });
        // The last tile does not navigate; it only opens the bottom dialog from showAlert.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlert();
            }
        });
        // Found in the activity's layout, not this fragment's, so the header outside the fragment
        // follows the shown card.
        institute_name = getActivity().findViewById(R.id.institute_name);
        // The launching intent must carry extras; with none, getExtras() returns null and this
        // line throws.
        position = getActivity().getIntent().getExtras().getInt("current_position");
        all_position = getActivity().getIntent().getExtras().getInt("all_position");
        lists_from_stu = new ArrayList<>();
        // One map per student card, read below by the keys institute_code, std_id and
        // institute_name; it replaces the empty list made just above.
        lists_from_stu = (List<Map<String, String>>) getActivity().getIntent().getExtras().getSerializable("whole_list");

        current_user_info = new HashMap<>();
        // The student chosen at launch; its codes feed the first notice request in this method.
        current_user_info = (Map<String, String>) getActivity().getIntent().getExtras().getSerializable("current_list");

        std_card_RecyclerView = root.findViewById(R.id.std_card_RecyclerView);
        std_card_RecyclerView.setHasFixedSize(true);
        LinearLayoutManager  cardLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // PagerSnapHelper makes each swipe settle on a single card.
        SnapHelper snapHelper = new PagerSnapHelper();
        cardLayoutManager.setStackFromEnd(true);
        std_card_RecyclerView.setLayoutManager(cardLayoutManager);
        recyclerIndicator = root.findViewById(R.id.indicator);
        snapHelper.attachToRecyclerView(std_card_RecyclerView);
        // The card that is fully visible decides which student's notices are shown
        std_card_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Mid-swipe no card is fully visible and this returns NO_POSITION (-1); those
                // frames are skipped.
                int firstVisiblePosition = cardLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisiblePosition > RecyclerView.NO_POSITION) {
                    cardLayoutManager.findViewByPosition(firstVisiblePosition);
                    System.out.print("\n\n\n" + firstVisiblePosition + "\n\n\n");

                    card_pos=firstVisiblePosition;

                    fetch_values = new HashMap<>();
                    // The card adapter is built from this same list, so the adapter position
                    // indexes it directly.
                    fetch_values = lists_from_stu.get(firstVisiblePosition);

                    // Joins the two codes with a dash, for example institute_code "12" and std_id
                    // "7" give "12-7".
                    current_user_ins_id = fetch_values.get("institute_code") + "-" + fetch_values.get("std_id");
                    institute_name.setText(fetch_values.get("institute_name"));
                    // onScrolled fires for every scroll frame, so a swipe can start several notice
                    // requests; each cancels the one before, so the last one fills the list.
                    getNoticesFromApi(fetch_values.get("institute_code"), fetch_values.get("std_id"));
                    System.out.print("\n\n\n ___________________ \n" + fetch_values + "\n\n\n");
                }
            }
        });
        // Runs after the scroll listener is attached, so the row is filled and scrolled to the
        // launch card with the listener already in place.
        getuserItems();

        noticeboard_recycler_view = root.findViewById(R.id.noticeboard_recycler_view);
        noticeboard_recycler_view.setHasFixedSize(true);
        LinearLayoutManager noticeLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        noticeboard_recycler_view.setLayoutManager(noticeLayoutManager);
        noticeboard_progress_bar = root.findViewById(R.id.noticeboard_progress_bar);
        // The noticeboard views are found just above, before this first request, because
        // getNoticesFromApi shows the progress bar straight away.
        getNoticesFromApi(current_user_info.get("institute_code"),current_user_info.get("std_id"));

        return root;
    }



    /**
     * Builds a cancelable message dialog and moves its window to the bottom of the screen before
     * showing it.
     */
    private void showAlert() {

        androidx.appcompat.app.AlertDialog dialog;

        dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("This option is currently unavailable");
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.show();
    }


    private void getNoticesFromApi(String institute_code, String std_id) {
        // With no activity the fragment is detached; no request is made and the progress bar is
        // left as it is.
        if (this.getActivity() == null) return;
        noticeboard_progress_bar.setVisibility(View.VISIBLE);

        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .build();
        // The endpoint is the base_url string resource followed by the notices path; the builder
        // encodes each query value added below.
        HttpUrl.Builder urlHelper = HttpUrl.parse(getContext().getString(R.string.base_url) + "parents_app_notices").newBuilder();
        urlHelper.addQueryParameter("institute_code", institute_code);
        urlHelper.addQueryParameter("apiKey", Globals.apiKey);
        urlHelper.addQueryParameter("sid", String.valueOf(std_id));
        // Asks for notices newest first.
        urlHelper.addQueryParameter("sort_by", "created_at");
        urlHelper.addQueryParameter("sort_order", "DESC");

        String url = urlHelper.build().toString();
        Log.d("TAG", "getNoticesFromApi: " + url);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("Content-Type", "application/json").build();
        // enqueue runs the callback on an OkHttp worker thread, so every view change goes through
        // runOnUiThread. A newer request cancels this one, and then it changes no view.
        if (noticesCall != null) noticesCall.cancel();
        noticesCall = client.newCall(request);
        noticesCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG", "onFailure: " + e.getMessage());
                // A cancelled call also lands in onFailure; only a live call hides the progress
                // bar, so a newer request keeps its spinner.
                if (getActivity() != null && !call.isCanceled()) {
                    getActivity().runOnUiThread(() -> noticeboard_progress_bar.setVisibility(View.GONE));
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Reads the whole body as one string, which also closes it.
                    String responseBody = response.body().string();

                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // Expects an object whose "data" object holds a "data" array; any missing
                        // key throws JSONException, and the list is then left as it was.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                        List<Map<String, String>> notices = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject noticeJson = jsonArray.getJSONObject(i);
                            Map<String, String> notice = new HashMap<>();
                            // Each notice keeps the institute code and student id of this request
                            // next to its own fields.
                            notice.put(Keys.Ins_Code, institute_code);
                            notice.put(Keys.STD_ID, std_id);
                            notice.put(Keys.ID, noticeJson.getString("id"));
                            notice.put(Keys.TITLE, noticeJson.getString("title"));
                            notice.put(Keys.DESCRIPTION, noticeJson.getString("description"));
                            notice.put(Keys.From_Date, noticeJson.getString("from_date"));
                            notice.put(Keys.To_Date, noticeJson.getString("to_date"));
                            notice.put(Keys.Check_Viewed, noticeJson.getString("already_viewed"));
                            JSONArray attachments = noticeJson.getJSONArray("attachments");
                            // Only the first two attachments are kept; a notice with fewer has no
                            // entry for the missing keys.
                            if (attachments.length() > 0) {
                                notice.put(Keys.NOTICE_ATTACHMENT, attachments.getString(0));
                            }
                            if (attachments.length() > 1) {
                                notice.put(Keys.NOTICE_ATTACHMENT2, attachments.getString(1));
                            }

                            notices.add(notice);
                        }
                        Log.d("TAG", "onResponse: " + notices);
                        // Views change only on the main thread; the check inside drops the result
                        // if a newer request cancelled this call after it was parsed.
                        getActivity().runOnUiThread(() -> {
                            if (call.isCanceled()) return;
                            // The cast holds because notices was created as an ArrayList.
                            NoticesAdaptar adapter = new NoticesAdaptar(getActivity(), (ArrayList<Map<String, String>>) notices);
                            noticeboard_recycler_view.setAdapter(adapter);
                            noticeboard_progress_bar.setVisibility(View.GONE);
                            // An empty array still sets an empty adapter, clearing the previous
                            // student's notices, and shows the no-notices text.
                            if (notices.size() <= 0) {
                                no_notices_text.setVisibility(View.VISIBLE);
                            } else no_notices_text.setVisibility(View.GONE);
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached whether parsing succeeded or threw, so the progress bar is hidden
                    // after a JSON error as well.
                    if (getActivity() != null) {

                        getActivity().runOnUiThread(() -> {
                            noticeboard_progress_bar.setVisibility(View.GONE);
                        });
                    }
                } else {
                    Log.d("TAG", "onResponse1: " + response.message());
                    // An unsuccessful response is closed without reading its body.
                    response.close();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> noticeboard_progress_bar.setVisibility(View.GONE));
                    }

                }

            }
        });

    }


    /**
     * Fills the card row from lists_from_stu and scrolls to the launch student's index before the
     * page indicator is attached to the row.
     */
    private void getuserItems() {

        System.out.print("\n\n\n"+lists_from_stu+"\n\n"+current_user_info+"\n\n\n");
        // Called from onCreateView, where the fragment is attached, so requireContext has a
        // context to return.
        userAdapter = new UserAdapter(requireContext(), lists_from_stu);
        std_card_RecyclerView.setAdapter(userAdapter);
        std_card_RecyclerView.scrollToPosition(position);
        recyclerIndicator.attachToRecyclerView(std_card_RecyclerView);
    }



}
