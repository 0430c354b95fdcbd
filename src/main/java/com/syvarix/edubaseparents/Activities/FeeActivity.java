/*
 * Shows the fee breakdown for one student at a time, from a list of students passed in the
 * launching intent. The students appear as horizontally paged cards. When scrolling brings a
 * different card fully into view, its std_id and institute_code are posted to the
 * getStudentFeeDetails endpoint, and the JSON reply fills a vertical list through FeeAdaptar and
 * sets a pending-total label. The loading spinner and fee_layout swap visibility around each
 * request, and a popup menu offers logout, another screen and a contact dialog.
 */
package com.syvarix.edubaseparents.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvarix.edubaseparents.Adapters.FeeAdaptar;
import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.pop_contact_us;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FeeActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener{
    FeeAdaptar feeAdaptar;
    ImageView back_btn,openMenu;
    TextView heading;
    String current_user_id = "";

    RecyclerView fee_recycler_view;

    ProgressBar loading;
    LinearLayout fee_layout;
    TextView total_pending_fee;
    RecyclerView std_card_RecyclerView;
    /**
     * Index of the card to show first, read from the "current_pos" extra, then updated to
     * whichever card the scroll listener last fetched for.
     */
    int position;
    ScrollingPagerIndicator recyclerIndicator;
    UserAdapter userAdapter;

    /**
     * The students handed over in the "list" extra; for the card in view, its "std_id" and
     * "institute_code" entries are what gets sent for fees.
     */
    List<Map<String, String>> lists_from_stu;
    /**
     * Map of the student whose fees were last requested; onScrolled compares it by reference so
     * the same card does not trigger a second request.
     */
    Map<String, String> fetch_values;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee);


        total_pending_fee = findViewById(R.id.total_pending_fee);
        fee_layout = findViewById(R.id.fee_layout);
        fee_recycler_view = findViewById(R.id.fee_recycler_view);

        fee_recycler_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeeActivity.this, RecyclerView.VERTICAL, false);
        fee_recycler_view.setLayoutManager(linearLayoutManager);

        heading = findViewById(R.id.heading);
        heading.setText("Fee Details");

        loading = findViewById(R.id.loading);
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        openMenu = findViewById(R.id.openMenu);
        openMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(FeeActivity.this, v);
                popupMenu.setOnMenuItemClickListener(FeeActivity.this);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
            }
        });


        // Empty default so the adapter and the scroll listener still have a list when the extra is
        // missing.
        lists_from_stu = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("current_pos")) {
                position = getIntent().getExtras().getInt("current_pos");
            }
            if (extras.containsKey("list")) {
                // The cast is unchecked, so the sender must put a Serializable list of string
                // maps; a list of another element type only fails once an element is read.
                lists_from_stu = (List<Map<String, String>>) getIntent().getExtras().getSerializable("list");
            }
        }

        std_card_RecyclerView = findViewById(R.id.std_card_RecyclerView);
        std_card_RecyclerView.setHasFixedSize(true);
        final LinearLayoutManager cardLayoutManager = new LinearLayoutManager(FeeActivity.this, RecyclerView.HORIZONTAL, false);
        // A PagerSnapHelper makes a fling stop on one whole card, which lets
        // findFirstCompletelyVisibleItemPosition pick out a single student.
        SnapHelper snapHelper = new PagerSnapHelper();
        cardLayoutManager.setStackFromEnd(true);
        std_card_RecyclerView.setLayoutManager(cardLayoutManager);
        recyclerIndicator = findViewById(R.id.indicator);

        snapHelper.attachToRecyclerView(std_card_RecyclerView);
        std_card_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is NO_POSITION (-1) while no card is wholly visible in the middle of a
                // scroll, and the check below filters that out.
                int firstVisiblePosition = cardLayoutManager.findFirstCompletelyVisibleItemPosition();
                System.out.print("\n\nline 1 \n\n");
                // onScrolled comes with every scroll frame: fetch only when another card is shown
                if (firstVisiblePosition > RecyclerView.NO_POSITION && lists_from_stu.get(firstVisiblePosition) != fetch_values) {
                    cardLayoutManager.findViewByPosition(firstVisiblePosition);
                    System.out.print("\n\n\n"     + firstVisiblePosition + "\n\n\n");
                    position = firstVisiblePosition;

                    fetch_values = new HashMap<>();
                    fetch_values = lists_from_stu.get(firstVisiblePosition);
                    System.out.print("\n\nline 2 \n\n");
                    System.out.print(fetch_values);

                    // The old student's fees are hidden while the new student's fees load.
                    loading.setVisibility(View.VISIBLE);
                    fee_layout.setVisibility(View.GONE);
                    getFeeDetails(fetch_values.get("std_id"), fetch_values.get("institute_code"));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });


        // Fills the card strip; fee requests then come only from the scroll listener above.
        getuserItems();
    }

    /**
     * Posts sid and instId together with the api key as a JSON body. On success it replaces the
     * fee list and the pending total; on failure it hides the spinner and shows a toast, and
     * fee_layout stays hidden.
     */
    private void getFeeDetails(String sid, String instId){
        System.out.print("\n\nhello1\n\n");
        String url = getString(R.string.base_url) + "getStudentFeeDetails";
        System.out.print("\n\nhello2\n\n");

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_code", instId);
        params.put("apiKey", Globals.apiKey);
        params.put("sid", sid);

        System.out.print("\n\nparams:" + params + "\n\n");

        JsonObjectRequest feeRequest = new JsonObjectRequest(Request.Method.POST, url, null, response -> {
            try {
                // A raw Map type lets Gson turn the whole reply into key/value pairs, and Gson
                // reads JSON numbers in such a map as Double.
                Type type = new TypeToken<Map>() {
                }.getType();
                Map feeDetails = new Gson().fromJson(String.valueOf(response), type);
                if (feeDetails.containsKey("total_pending_dues")){
                    String pendingDues = feeDetails.get("total_pending_dues").toString();
                    try {
                        // Keeps the whole-number part of the amount. Gson yields 1500.0 for a JSON
                        // 1500, so "1500.0" splits into "1500" and "0" and is shown as 1500. If
                        // the part before the dot is not an integer, the text is shown as it came.
                        String[] sections = pendingDues.split("\\.");
                        pendingDues = String.valueOf(Integer.parseInt(sections[0]));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    total_pending_fee.setText("Total Pending: " +pendingDues );
                    // Removed so FeeAdaptar does not list the total again as one of the fee rows.
                    feeDetails.remove("total_pending_dues");
                }
                System.out.print("\n\n fee details: " + feeDetails+ "\n\n");
                feeAdaptar = new FeeAdaptar(FeeActivity.this, feeDetails);
                fee_recycler_view.setAdapter(feeAdaptar);
                loading.setVisibility(View.GONE);
                fee_layout.setVisibility(View.VISIBLE);

            } catch (Exception ex) {
                loading.setVisibility(View.GONE);
                Toast.makeText(this, "Error!\n"+ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            loading.setVisibility(View.GONE);
            System.out.print("\n\nOutput:" + error.getMessage() + "\n\n" + error);
            if (error instanceof NetworkError) {
                Toast.makeText(FeeActivity.this, "NO Internet Connection!", Toast.LENGTH_SHORT).show();
            } else if (error instanceof ParseError) {
                Toast.makeText(FeeActivity.this, "No Data Found!", Toast.LENGTH_SHORT).show();
            } else {
                // Other errors show the server's reply body. When there is no network response,
                // reading it throws and the generic message is shown instead.
                try {
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    Toast.makeText(FeeActivity.this, responseBody, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    System.out.print("\n\nError: " + e.getMessage());
                    Toast.makeText(FeeActivity.this, "Something went wrong! ", Toast.LENGTH_SHORT).show();
                }

            }
        }) {

            @Override
            public byte[] getBody() {
                // Volley sends this instead of form parameters; the map becomes one flat JSON
                // object with institute_code, apiKey and sid.
                return new JSONObject(params).toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // 60-second timeout and one retry; a backoff multiplier of 1.0 means the retry also waits
        // 60 seconds.
        feeRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        // Another card's request cancels the earlier one, so a late answer cannot show its fees
        Globals.sendReplacing(this, feeRequest);

    }

    /**
     * Binds the student cards, jumps to the starting card and hooks up the dot indicator;
     * attachToRecyclerView reads the adapter, so it must come after setAdapter.
     */
    private void getuserItems() {
        userAdapter = new UserAdapter(this, lists_from_stu);
        std_card_RecyclerView.setAdapter(userAdapter);
        std_card_RecyclerView.scrollToPosition(position);
        recyclerIndicator.attachToRecyclerView(std_card_RecyclerView);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for the three handled menu ids so the popup treats the click as consumed,
        // and false for anything else.
        switch (item.getItemId()) {
            case R.id.Logout:
                Globals.signout1(FeeActivity.this, this);
                return true;
            case R.id.Students:
                // The Students item opens AboutUS and closes this screen.
                startActivity(new Intent(FeeActivity.this, AboutUS.class));

                finish();
                return true;
            case R.id.contactUS:
                pop_contact_us.contact_us_pop_up(this);
                return true;
            default:
                return false;
        }

    }
    /**
     * Signs out of Firebase and restarts at Select_Role; the new-task and clear-task flags drop
     * every screen in the back stack, so Back cannot return to signed-in screens.
     */
    private void signout() {
        FirebaseAuth.getInstance().signOut();
        Intent signoutintent = new Intent(this, Select_Role.class);
        signoutintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(signoutintent);
        finish();
    }
}
