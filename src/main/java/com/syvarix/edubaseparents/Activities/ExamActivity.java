package com.syvarix.edubaseparents.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvarix.edubaseparents.Adapters.ExamDetails;
import com.syvarix.edubaseparents.Adapters.ExamReports;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.Keys;
import com.syvarix.edubaseparents.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A child's exam results. The children's cards page horizontally (extras "list" and "current_pos");
 * the fully visible card's results come from the server as date -> subject -> {class, total,
 * obtained, subject_name, exam_type, grade, remarks, attendance, grading_type, percentage, date}
 * and show one ExamReports card per date. A card's details button calls showDetails, which lists
 * that date's subjects in ExamDetails; the back button or back press returns to the cards.
 */
public class ExamActivity extends AppCompatActivity {
    ImageView back_btn,openMenu;
    TextView heading,no_data;
    ProgressBar loading;
    LinearLayout exam_summary,details_layout;
    TextView date,class_name,obtain_marks,total_marks,percentage;

    RecyclerView monthly_result,exam_details;
    Map<String, String> fetch_values;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        exam_summary = findViewById(R.id.exam_summary);
        details_layout = findViewById(R.id.details);
        no_data = findViewById(R.id.no_data);
        date = details_layout.findViewById(R.id.date);
        class_name = details_layout.findViewById(R.id.class_name);
        obtain_marks = details_layout.findViewById(R.id.obtain_marks);
        total_marks = details_layout.findViewById(R.id.total_marks);
        percentage = details_layout.findViewById(R.id.percentage);

        monthly_result = findViewById(R.id.monthly_result);
        monthly_result.setLayoutManager(new LinearLayoutManager(ExamActivity.this, RecyclerView.VERTICAL, false));
        exam_details = findViewById(R.id.exam_details);
        exam_details.setLayoutManager(new LinearLayoutManager(ExamActivity.this, RecyclerView.VERTICAL, false));

        heading = findViewById(R.id.heading);
        heading.setText("Exam Results");

        loading = findViewById(R.id.loading);
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        openMenu = findViewById(R.id.openMenu);
        openMenu.setOnClickListener(v -> ChildCards.showMenu(this, v));


        // The card that is fully visible decides whose results are shown
        ChildCards.attach(this, child -> {
            fetch_values = child;
            // Shown before the request, so the earlier child's results are hidden while the next
            // child's load.
            loading.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            monthly_result.setVisibility(View.GONE);
            getExamData(fetch_values.get("std_id"), fetch_values.get("institute_code"));
        });
    }

    private void getExamData(String sid, String instId){
        String url = getString(R.string.base_url) + "getStudentExamData";

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_code", instId);
        params.put("apiKey", Globals.apiKey);
        params.put("sid", sid);

        JsonObjectRequest examRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), response -> {
            loading.setVisibility(View.GONE);
            // A raw Map makes Gson build ordered maps in the response's key order. That is the
            // order the date cards take.
            Type type = new TypeToken<Map>() {
            }.getType();
            // date -> subject -> that subject's result, newest date first
            Map month_data = new Gson().fromJson(String.valueOf(response), type);

            // date -> the rows ExamDetails lists for it; every row needs Keys.GRADING_TYPE
            Map<String, ArrayList<Map<String, String>>> details = new LinkedHashMap<>();
            for (Object day : month_data.keySet()) {
                ArrayList<Map<String, String>> rows = new ArrayList<>();
                // The cast is unchecked. Gson reads JSON numbers as Double, so values may not be
                // strings.
                for (Object subject : ((Map) month_data.get(day)).values()) {
                    // A copy, so adding GRADING_TYPE here leaves month_data as the server sent it.
                    Map<String, String> row = new HashMap<>((Map<String, String>) subject);
                    // A missing field or a JSON null both become "".
                    if (row.get(Keys.GRADING_TYPE) == null) {
                        row.put(Keys.GRADING_TYPE, "");
                    }
                    rows.add(row);
                }
                // Keyed by the date as text. showDetails finds rows only when the card's Keys.DATE
                // equals this key.
                details.put(day.toString(), rows);
            }

            if (month_data.isEmpty()) {
                no_data.setText("No exam results found");
                no_data.setVisibility(View.VISIBLE);
            } else {
                monthly_result.setVisibility(View.VISIBLE);
            }
            // Set even when empty, so no earlier child's cards remain in the adapter.
            monthly_result.setAdapter(new ExamReports(ExamActivity.this, month_data, details));
        }, error -> {
            loading.setVisibility(View.GONE);
            String message;
            if (error instanceof NetworkError) {
                message = "NO Internet Connection!";
            } else if (error instanceof ParseError) {
                message = "No Data Found!";
            } else {
                try {
                    // Shows the server's error body as text. With no response, as on a timeout,
                    // networkResponse is null and the catch gives the generic message.
                    message = new String(error.networkResponse.data, "utf-8");
                } catch (Exception e) {
                    message = "Something went wrong! ";
                }
            }
            no_data.setText(message);
            no_data.setVisibility(View.VISIBLE);
        });

        // Same policy as the diary: 60 s, one retry, about two minutes at worst.
        examRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        // another card's request cancels the earlier one
        Globals.sendReplacing(this, examRequest);

    }

    /**
     * Called by an ExamReports card's details button. month_data and details are the maps the
     * adapter was made with (details: date -> that date's ExamDetails rows); data holds the card's
     * Keys.DATE, Keys.CLASS_NAME, Keys.OBTAIN_NUMBER, Keys.TOTAL_NUMBER and Keys.PERCENTAGE.
     */
    public void showDetails(Map month_data, Map details, Map data) {
        // Joining with "" shows the text "null" for a missing value instead of throwing.
        date.setText(data.get(Keys.DATE) + "");
        class_name.setText(data.get(Keys.CLASS_NAME) + "");
        obtain_marks.setText(data.get(Keys.OBTAIN_NUMBER) + "");
        total_marks.setText(data.get(Keys.TOTAL_NUMBER) + "");
        percentage.setText(" (" + data.get(Keys.PERCENTAGE) + "%)");

        // The rows are looked up by the card's date in the map built in getExamData.
        exam_details.setAdapter(new ExamDetails(ExamActivity.this, (ArrayList) details.get(data.get(Keys.DATE))));
        exam_summary.setVisibility(View.GONE);
        details_layout.setVisibility(View.VISIBLE);
    }

    /** From a date's details back to the cards; from the cards, closes the screen. */
    @Override
    public void onBackPressed() {
        // Back first closes a date's details; only from the cards does it leave the screen.
        if (details_layout.getVisibility() == View.VISIBLE) {
            details_layout.setVisibility(View.GONE);
            exam_summary.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
