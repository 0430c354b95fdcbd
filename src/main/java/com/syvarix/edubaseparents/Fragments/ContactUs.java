/*
 * Shows one student's complaints and suggestions, chosen by the card pager, and opens the form for
 * a new one. onCreateView reads the children and the chosen child from the activity's extras and
 * builds the current student's key, "institute_code-std_id". onResume and each swipe to a
 * different card call getComplains. Its OkHttp answer goes through show, which applies it on the
 * UI thread only while that key is still current. The loaded list is kept in complains, and the
 * filter dialog narrows a new list built from it. All view work relies on binding, which
 * onDestroyView clears and the callbacks check.
 */
package com.syvarix.edubaseparents.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.syvarix.edubaseparents.Activities.Create_Complain_Suggestions;
import com.syvarix.edubaseparents.Activities.Main_2;
import com.syvarix.edubaseparents.Adapters.Complains_Sug_Adapter;
import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.Models.Complain_Sug;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.databinding.FilterPopupLayoutBinding;
import com.syvarix.edubaseparents.databinding.FragmentContactUsBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Complaints tab: the same student card pager as the home tab, with the complaints and
 * suggestions the parent sent about the fully visible student and the school's replies. They can
 * be filtered by type, category and status, and the add button opens the form for a new one.
 */
public class ContactUs extends Fragment {
    FragmentContactUsBinding binding;
    UserAdapter userAdapter;
    List<Map<String, String>> lists_from_stu;
    Map<String, String> fetch_values;
    String current_user_ins_id;
    int position;
    /** Everything loaded for the current student; the filter narrows a copy of it. */
    ArrayList<Complain_Sug> complains = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the shared bottom bar on this tab when the fragment comes back to the front.
        Main_2.navigation.setSelectedItemId(R.id.contact_us);
        // Also reloads after coming back from the form, so a new complaint shows at once
        getComplains();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentContactUsBinding.inflate(inflater, container, false);

        // These are the extras update_msg_status.goToMain puts, so the activity must have been
        // started with them.
        position = getActivity().getIntent().getExtras().getInt("current_position");
        lists_from_stu = (List<Map<String, String>>) getActivity().getIntent().getExtras().getSerializable("whole_list");
        fetch_values = (Map<String, String>) getActivity().getIntent().getExtras().getSerializable("current_list");
        // The key joins the two fields with "-", and getComplains splits it back, so "12-345"
        // gives institute code "12" and sid "345".
        current_user_ins_id = fetch_values.get("institute_code") + "-" + fetch_values.get("std_id");

        binding.complainSugRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        binding.stdCardRecyclerView.setHasFixedSize(true);
        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        SnapHelper snapHelper = new PagerSnapHelper();
        cardLayoutManager.setStackFromEnd(true);
        binding.stdCardRecyclerView.setLayoutManager(cardLayoutManager);
        // Paging one card per fling lets a card come to rest fully visible, which the scroll
        // listener below waits for.
        snapHelper.attachToRecyclerView(binding.stdCardRecyclerView);
        // The card that is fully visible decides whose complaints are loaded; scroll frames of
        // the same card do not load again.
        binding.stdCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = cardLayoutManager.findFirstCompletelyVisibleItemPosition();
                // While a swipe sits between two cards, none is fully visible and the position is
                // NO_POSITION (-1), so nothing changes.
                if (firstVisiblePosition > RecyclerView.NO_POSITION) {
                    position = firstVisiblePosition;
                    fetch_values = lists_from_stu.get(firstVisiblePosition);
                    String ins_id = fetch_values.get("institute_code") + "-" + fetch_values.get("std_id");
                    // Swiping away and back to the same card produces equal keys, so no second
                    // request is sent.
                    if (!ins_id.equals(current_user_ins_id)) {
                        current_user_ins_id = ins_id;
                        getComplains();
                    }
                }
            }
        });
        // The listener is attached before the adapter, so a scroll callback for the starting card
        // finds the same key and does not load again.
        getuserItems();

        binding.filterIcon.setOnClickListener(v -> showFilter());
        // The form gets whichever card was last fully visible, since the scroll listener keeps
        // fetch_values and current_user_ins_id up to date.
        binding.addComplain.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Create_Complain_Suggestions.class);
            intent.putExtra("ins_name", fetch_values.get("institute_name"));
            intent.putExtra("class_name", fetch_values.get("std_class"));
            intent.putExtra("std_name", fetch_values.get("std_name"));
            intent.putExtra("ins_id", current_user_ins_id);
            startActivity(intent);
        });

        return binding.getRoot();
    }

    private void getuserItems() {
        userAdapter = new UserAdapter(getActivity(), lists_from_stu);
        binding.stdCardRecyclerView.setAdapter(userAdapter);
        binding.stdCardRecyclerView.scrollToPosition(position);
        // The page indicator only appears when there is more than one child to swipe between.
        binding.indicator.setVisibility(lists_from_stu.size() > 1 ? View.VISIBLE : View.GONE);
        binding.indicator.attachToRecyclerView(binding.stdCardRecyclerView);
    }

    /**
     * Loads the current student's complaints and suggestions, newest first as the server sends
     * them. An answer for a student no longer shown is dropped.
     */
    private void getComplains() {
        // Scroll and resume callbacks can come while the fragment has no activity, and getString
        // below needs one.
        if (getActivity() == null) return;
        // The key is captured now so that show can tell whether this answer still belongs to the
        // card on screen.
        String ins_id = current_user_ins_id;
        // The spinner is hidden only by an answer for the current key, so a stale answer cannot
        // hide the spinner of a newer request.
        binding.loading.setVisibility(View.VISIBLE);

        HttpUrl.Builder urlHelper = HttpUrl.parse(getString(R.string.base_url) + "complaints_suggestions").newBuilder();
        urlHelper.addQueryParameter("institute_code", ins_id.split("-")[0]);
        urlHelper.addQueryParameter("apiKey", Globals.apiKey);
        urlHelper.addQueryParameter("sid", ins_id.split("-")[1]);
        Request request = new Request.Builder().url(urlHelper.build()).get().build();
        // enqueue answers on an OkHttp worker thread, so the views are changed on the UI thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG", "getComplains: " + e.getMessage());
                // Null tells show to hide the spinner and leave the last list in place.
                show(ins_id, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Items are added one by one, so a parse error partway through still shows the
                // items read before it, and a body that is not JSON shows an empty list.
                ArrayList<Complain_Sug> list = new ArrayList<>();
                try {
                    JSONArray data = new JSONObject(response.body().string()).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject complaintJson = data.getJSONObject(i);
                        // Every item must carry an "attachments" array; without one the exception
                        // ends the loop at that item.
                        JSONArray att = complaintJson.getJSONArray("attachments");
                        String[] attachments = new String[att.length()];
                        for (int j = 0; j < att.length(); j++) {
                            attachments[j] = att.getString(j);
                        }
                        list.add(new Complain_Sug(complaintJson.getString("type"), complaintJson.getString("category"),
                                complaintJson.getString("message"), complaintJson.getString("status"), attachments, null,
                                complaintJson.getString("created_at"), complaintJson.getString("reply")));
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getComplains: " + e.getMessage());
                }
                show(ins_id, list);
            }
        });
    }

    /** A null list (no answer) keeps what is shown. */
    private void show(String ins_id, ArrayList<Complain_Sug> list) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // The posted runnable can run after onDestroyView, when binding is null. It also drops
            // answers for a card the user has already swiped away from.
            if (binding == null || !ins_id.equals(current_user_ins_id)) return;
            binding.loading.setVisibility(View.GONE);
            if (list != null) {
                // A new load replaces the whole list, so any filter applied earlier is dropped and
                // everything is shown again.
                complains = list;
                setList(complains);
            }
        });
    }

    private void setList(ArrayList<Complain_Sug> list) {
        binding.complainSugRecyclerView.setAdapter(new Complains_Sug_Adapter(getActivity(), list));
        // The empty message also appears when a filter matches nothing.
        binding.noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Type, category and status choices; "All" (the first of each) lets everything through. */
    private void showFilter() {
        FilterPopupLayoutBinding filter = FilterPopupLayoutBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(filter.getRoot()).create();
        filter.applyFilterButton.setOnClickListener(v -> {
            String type = filter.typeSpinner.getSelectedItem().toString();
            String category = filter.categorySpinner.getSelectedItem().toString();
            String status = filter.statusSpinner.getSelectedItem().toString();
            ArrayList<Complain_Sug> filtered = new ArrayList<>();
            // Each filter starts from the full list, so applying a second filter replaces the
            // first instead of narrowing it further.
            for (Complain_Sug item : complains) {
                // The adapter shows status "2" as Resolved and anything else as Pending
                String itemStatus = item.getStatus().equals("2") ? "Resolved" : "Pending";
                // Type and category are compared with the spinner text ignoring case, and status
                // with the mapped label. For example, with "Resolved" chosen, an item with status
                // "2" passes and one with "1" does not.
                if ((filter.typeSpinner.getSelectedItemPosition() == 0 || item.getFeedbackType().equalsIgnoreCase(type))
                        && (filter.categorySpinner.getSelectedItemPosition() == 0 || item.getCategory().equalsIgnoreCase(category))
                        && (filter.statusSpinner.getSelectedItemPosition() == 0 || itemStatus.equals(status))) {
                    filtered.add(item);
                }
            }
            setList(filtered);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The OkHttp callbacks check binding before touching views, so clearing it here makes late
        // answers do nothing.
        binding = null;
    }
}
