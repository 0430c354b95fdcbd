/*
 * Shows a horizontal, page-snapping carousel of student cards taken from the list passed in the
 * Intent, opening at the passed position, with a dot indicator under it. Each scroll that leaves a
 * card fully visible records that card's index and field map, shows the loading spinner and hides
 * fee_layout. The back button finishes the activity, and the popup menu behaves as on the student
 * list screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.syvarix.edubaseparents.Adapters.FeeAdaptar;
import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.pop_contact_us;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class TeacherTalk extends AppCompatActivity implements android.widget.PopupMenu.OnMenuItemClickListener {
    ImageView back_btn;
    TextView heading, total_pending_fee;
    LinearLayout fee_layout;
    RecyclerView fee_recycler_view, std_card_RecyclerView;
    FeeAdaptar feeAdaptar;
    List<Map<String, String>> lists_from_stu;
    /**
     * Field map of the card last seen fully visible; set only in onScrolled.
     */
    Map<String, String> fetch_values;
    /**
     * Card index from the "current_pos" extra, 0 if it is absent, then updated as the user
     * scrolls.
     */
    int position;
    String current_user_id = "";
    ScrollingPagerIndicator recyclerIndicator;
    UserAdapter userAdapter;
    ProgressBar loading;
    ImageView openMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_talk);
        heading = findViewById(R.id.heading);
        heading.setText("Classroom Notes");
        loading = findViewById(R.id.loading);
        fee_layout = findViewById(R.id.fee_layout);
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        openMenu = findViewById(R.id.openMenu);
        openMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.widget.PopupMenu popupMenu = new android.widget.PopupMenu(TeacherTalk.this, v);
                popupMenu.setOnMenuItemClickListener(TeacherTalk.this);

                // Inflate the menu resource
                popupMenu.inflate(R.menu.popup_menu);
                // Show the popup menu
                popupMenu.show();
            }
        });

        // Starts as an empty list so the adapter gets a non-null list when no "list" extra is
        // passed.
        lists_from_stu = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("current_pos")) {
                position = getIntent().getExtras().getInt("current_pos");
            }
            if (bundle.containsKey("list")) {
                // Unchecked cast: the caller must put a serializable List of String-to-String maps
                // under "list".
                lists_from_stu = (List<Map<String, String>>) getIntent().getExtras().getSerializable("list");
            }
        }
        std_card_RecyclerView = findViewById(R.id.std_card_RecyclerView);
        std_card_RecyclerView.setHasFixedSize(true);
        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // PagerSnapHelper settles each fling on a single card, so the carousel moves one card at a
        // time like pages.
        SnapHelper snapHelper = new PagerSnapHelper();
        cardLayoutManager.setStackFromEnd(true);
        std_card_RecyclerView.setLayoutManager(cardLayoutManager);
        recyclerIndicator = findViewById(R.id.indicator);
        snapHelper.attachToRecyclerView(std_card_RecyclerView);

        std_card_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Mid-swipe no card may be fully visible and this returns NO_POSITION (-1), so the
                // check below skips those frames.
                int firstVisiblePosition = cardLayoutManager.findFirstCompletelyVisibleItemPosition();
                System.out.print("\n\nline 1 \n\n");

                if (firstVisiblePosition > RecyclerView.NO_POSITION) {
                    cardLayoutManager.findViewByPosition(firstVisiblePosition);
                    System.out.print("\n\n\n" + firstVisiblePosition + "\n\n\n");
                    position = firstVisiblePosition;
                    fetch_values = new HashMap<>();
                    // After this line fetch_values refers to the map stored in lists_from_stu at
                    // that index.
                    fetch_values = lists_from_stu.get(firstVisiblePosition);
                    System.out.print("\n\nline 2 \n\n");

                    System.out.print(fetch_values);
                    // Each qualifying scroll shows the spinner and hides the fee section.
                    loading.setVisibility(View.VISIBLE);
                    fee_layout.setVisibility(View.GONE);
                }
            }
        });

        getuserItems();
    }

    /**
     * The adapter must be set before scrollToPosition and before the indicator attaches, since
     * both read the adapter's items.
     */
    private void getuserItems() {
        userAdapter = new UserAdapter(this, lists_from_stu);
        std_card_RecyclerView.setAdapter(userAdapter);
        std_card_RecyclerView.scrollToPosition(position);
        recyclerIndicator.attachToRecyclerView(std_card_RecyclerView);
    }

    /**
     * Matches the student list's menu, except that opening AboutUS also finishes this activity.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.Logout) {
            Globals.signout1(TeacherTalk.this,this);

            return true;
        } else if (itemId == R.id.Students) {
            startActivity(new Intent(TeacherTalk.this, AboutUS.class));
            finish();
            return true;

        }
        else if (itemId == R.id.contactUS) {
            pop_contact_us.contact_us_pop_up(TeacherTalk.this);
            return true;
        } else {
            return false;
        }

    }
}
