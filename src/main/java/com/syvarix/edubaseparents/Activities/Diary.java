/*
 * Loads a child's diaries from the server and lists them, with a second, local filter over what
 * was loaded. Each time ChildCards reports a newly visible card, fetch_values is set to that child
 * and getDiaries runs with empty bounds to fetch all of the child's diaries. getDiaries posts the
 * child's institute code and id, rebuilds all_diaries from the response's data array and hands it
 * to showDiaries. Picking a single day fetches again from the server. The filter dialog only
 * narrows all_diaries in memory and never calls the server.
 */
package com.syvarix.edubaseparents.Activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvarix.edubaseparents.Adapters.DiaryAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.Keys;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.databinding.ActivityDiaryBinding;
import com.syvarix.edubaseparents.databinding.CheckedTextviewItemBinding;
import com.syvarix.edubaseparents.databinding.FilterDialogDiariesBinding;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A child's diary: the children's cards on top; below, the diaries of the card in view from the
 * server (class work, home work, attachments), newest first. One day can be picked from the server
 * with single_date_filter; apply_filters narrows the loaded diaries by subject, dates and work type.
 */
public class Diary extends AppCompatActivity {
    /**
     * The fields copied out of each diary JSON object; any field not listed here is dropped and
     * never reaches the map that the filter and the adapter get.
     */
    private static final String[] DIARY_KEYS = {Keys.DATE, Keys.SUBJECT_NAME, Keys.CLASS_NAME, Keys.SECTIONS,
            Keys.CLASS_DIARY, Keys.HOME_DIARY, Keys.Class_Attachment1, Keys.Class_Attachment2, Keys.Class_Attachment3,
            Keys.Home_Attachment1, Keys.Home_Attachment2, Keys.Home_Attachment3};

    ActivityDiaryBinding binding;
    ImageView back_btn, openMenu;
    TextView heading;
    /**
     * The child whose card is in view, as ChildCards passes it; getDiaries reads its
     * institute_code and std_id.
     */
    Map<String, String> fetch_values;

    /** The diaries last loaded from the server, by id, in the server's order; every value a text ("null" when absent). */
    Map<String, Map<String, String>> all_diaries = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set once; each showDiaries call only swaps the adapter on this list.
        binding.diariesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        heading = findViewById(R.id.heading);
        heading.setText("Diary");
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(v -> finish());
        openMenu = findViewById(R.id.openMenu);
        openMenu.setOnClickListener(v -> ChildCards.showMenu(this, v));

        // Sends the picked day as both bounds, so the inclusive range covers exactly that one day.
        binding.singleDateFilter.setOnClickListener(v -> pickDate(date -> {
            binding.singleDateFilter.setText(date);
            getDiaries(date, date);
        }));
        binding.applyFilters.setOnClickListener(v -> showFilterDialog());

        // another child's card: all of that child's diaries
        ChildCards.attach(this, child -> {
            fetch_values = child;
            // Resets the single-day label, because the fetch below covers all days.
            binding.singleDateFilter.setText("Select Date");
            getDiaries("", "");
        });
    }

    /** from_date and to_date "yyyy-MM-dd", inclusive; empty for all of the child's diaries. */
    private void getDiaries(String fromDate, String toDate) {
        // The list stays hidden until a response is parsed; on any error it remains hidden.
        binding.loading.setVisibility(View.VISIBLE);
        binding.diaryLayout.setVisibility(View.GONE);
        String url = getString(R.string.base_url) + "getStudentDiaryData";

        // Every value is a string, and new JSONObject(params) turns this map into the POST body.
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_code", fetch_values.get("institute_code"));
        params.put("apiKey", Globals.apiKey);
        params.put("sid", fetch_values.get("std_id"));
        params.put("from_date", fromDate);
        params.put("to_date", toDate);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), response -> {
            binding.loading.setVisibility(View.GONE);
            try {
                // A fresh map on each response, so the diaries of a previous child or day never
                // mix in; the filter dialog reads whatever is here.
                all_diaries = new LinkedHashMap<>();
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject diaryJson = data.getJSONObject(i);
                    Map<String, String> diary = new HashMap<>();
                    for (String key : DIARY_KEYS) {
                        // a JSON null and a missing field both give the text "null"
                        diary.put(key, diaryJson.optString(key, "null"));
                    }
                    // getString throws when "id" is absent, which ends the loop and goes to the
                    // catch below. A repeated id overwrites the earlier diary's value, but that
                    // diary keeps its first position.
                    all_diaries.put(diaryJson.getString("id"), diary);
                }
                showDiaries(all_diaries);
            } catch (Exception ex) {
                // Reached on any parse failure: showDiaries is skipped, so the list stays hidden,
                // and all_diaries keeps the diaries parsed before the failure.
                Toast.makeText(this, "Error!\n" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            binding.loading.setVisibility(View.GONE);
            // NetworkError marks a failed connection; every other Volley error gets the generic
            // text.
            if (error instanceof NetworkError) {
                Toast.makeText(Diary.this, "NO Internet Connection!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Diary.this, "Something went wrong! ", Toast.LENGTH_SHORT).show();
            }
        });
        // Allows a 60-second timeout and one retry. With a backoff multiplier of 1.0, Volley
        // raises the retry's timeout by 60 × 1.0 seconds, to 120 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        // a newer choice of child or day cancels the earlier request
        Globals.sendReplacing(this, request);
    }

    private void showDiaries(Map<String, Map<String, String>> diaries) {
        binding.diaryLayout.setVisibility(View.VISIBLE);
        // An empty result still shows the layout, with the no-diaries message inside it.
        binding.noDiaries.setVisibility(diaries.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on every call, with the given map; filtered results replace the
        // list the same way.
        binding.diariesList.setAdapter(new DiaryAdapter(Diary.this, diaries));
    }

    private interface DatePicked {
        void onPicked(String date);
    }

    /**
     * Opens on today's date and reports the pick as "yyyy-MM-dd".
     */
    private void pickDate(DatePicked picked) {
        Calendar today = Calendar.getInstance();
        // DatePickerDialog months start at zero, so month index 0 becomes "01". Locale.US keeps
        // the digits ASCII. Zero padding makes the later text comparison follow calendar order:
        // "…-02-…" sorts before "…-10-…".
        new DatePickerDialog(Diary.this, (view, year, month, day) ->
                picked.onPicked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Subjects (none chosen: all), from/to dates (inclusive) and work type (none ticked: any) over the loaded diaries. */
    private void showFilterDialog() {
        // Built fresh on every tap, so the subject choices and date buttons start empty each time
        // the dialog opens.
        FilterDialogDiariesBinding filter = FilterDialogDiariesBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(Diary.this).setView(filter.getRoot()).create();
        // Subjects come from the loaded diaries in first-seen order, with duplicates collapsed. A
        // diary without a subject adds the text "null".
        Set<String> subjects = new LinkedHashSet<>();
        for (Map<String, String> diary : all_diaries.values()) {
            subjects.add(diary.get(Keys.SUBJECT_NAME));
        }
        // Shared by the subject list and the apply button below.
        Set<String> chosen = new LinkedHashSet<>();

        filter.subjectButton.setOnClickListener(v -> {
            // The checkbox list is rebuilt on each tap and pre-ticked from chosen.
            LinearLayout choices = new LinearLayout(Diary.this);
            choices.setOrientation(LinearLayout.VERTICAL);
            for (String subject : subjects) {
                CheckedTextviewItemBinding item = CheckedTextviewItemBinding.inflate(getLayoutInflater(), choices, true);
                item.text1.setText(subject);
                item.text1.setChecked(chosen.contains(subject));
                // CheckedTextView does not toggle itself when clicked, so the click toggles it
                // here. chosen changes on every tap; OK only rewrites the button's label.
                item.text1.setOnClickListener(c -> {
                    item.text1.toggle();
                    if (item.text1.isChecked()) chosen.add(subject);
                    else chosen.remove(subject);
                });
            }
            new AlertDialog.Builder(Diary.this).setTitle("Subjects").setView(choices)
                    .setPositiveButton("OK", (d, w) ->
                            filter.subjectButton.setText(chosen.isEmpty() ? "All subjects" : String.join(", ", chosen)))
                    .show();
        });
        // The picked date becomes the button's text, which apply reads back.
        filter.fromDateButton.setOnClickListener(v -> pickDate(filter.fromDateButton::setText));
        filter.toDateButton.setOnClickListener(v -> pickDate(filter.toDateButton::setText));

        filter.applyFilterButton.setOnClickListener(v -> {
            // Each bound is read from its button's text; an empty text leaves that end open.
            String from = filter.fromDateButton.getText().toString();
            String to = filter.toDateButton.getText().toString();
            boolean homework = filter.homeworkCheckbox.isChecked();
            boolean classwork = filter.classworkCheckbox.isChecked();
            Map<String, Map<String, String>> filtered = new LinkedHashMap<>();
            for (Map.Entry<String, Map<String, String>> entry : all_diaries.entrySet()) {
                Map<String, String> diary = entry.getValue();
                String date = diary.get(Keys.DATE);
                // "null" is the text optString stored for a missing or JSON-null field, so it
                // marks no work of that kind.
                boolean hasHomework = !diary.get(Keys.HOME_DIARY).equals("null");
                boolean hasClasswork = !diary.get(Keys.CLASS_DIARY).equals("null");
                // Dates compare as text, inclusive at both ends. If neither work type is ticked,
                // every diary passes. Example: with homework ticked and a diary that has only
                // class work, the test is (false) || (true && false) || (false), so that diary is
                // dropped. With both ticked, a diary with either kind passes.
                if ((chosen.isEmpty() || chosen.contains(diary.get(Keys.SUBJECT_NAME)))
                        && (from.isEmpty() || date.compareTo(from) >= 0)
                        && (to.isEmpty() || date.compareTo(to) <= 0)
                        && ((!homework && !classwork) || (homework && hasHomework) || (classwork && hasClasswork))) {
                    // Keeps the diary's id and its load order.
                    filtered.put(entry.getKey(), diary);
                }
            }
            // all_diaries is left untouched, so the next filter starts again from the full load.
            showDiaries(filtered);
            dialog.dismiss();
        });
        dialog.show();
    }
}
