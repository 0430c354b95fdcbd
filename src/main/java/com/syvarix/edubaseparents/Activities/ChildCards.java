package com.syvarix.edubaseparents.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.Adapters.UserAdapter;
import com.syvarix.edubaseparents.Globals;
import com.syvarix.edubaseparents.R;
import com.syvarix.edubaseparents.pop_contact_us;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * What Diary, ExamActivity and StudentProfile share: the children's cards on top (the extras "list"
 * and "current_pos" that UserAdapter gives them) and the popup menu.
 */
class ChildCards {
    /**
     * Pages the children's cards in std_card_RecyclerView from the one at "current_pos"; onCard gets
     * the child whose card is fully visible, each time another child's card becomes so (onScrolled
     * itself comes with every scroll frame and layout). Returns the child at "current_pos", or null
     * when there are none.
     */
    static Map<String, String> attach(AppCompatActivity activity, Consumer<Map<String, String>> onCard) {
        List<Map<String, String>> children = new ArrayList<>();
        int position = 0;
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("current_pos")) {
                position = extras.getInt("current_pos");
            }
            if (extras.containsKey("list")) {
                // The extra is cast without a check, so it must hold a List of string maps. A
                // wrong type fails only when a card is read.
                children = (List<Map<String, String>>) extras.getSerializable("list");
            }
        }
        // children is reassigned above, so this effectively final copy is what the scroll listener
        // captures.
        List<Map<String, String>> cards = children;

        RecyclerView std_card_RecyclerView = activity.findViewById(R.id.std_card_RecyclerView);
        std_card_RecyclerView.setHasFixedSize(true);
        final LinearLayoutManager cardLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        cardLayoutManager.setStackFromEnd(true);
        std_card_RecyclerView.setLayoutManager(cardLayoutManager);
        // Snaps to one card after each swipe, so a card ends fully visible and gets reported.
        new PagerSnapHelper().attachToRecyclerView(std_card_RecyclerView);
        std_card_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            Map<String, String> shown;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = cardLayoutManager.findFirstCompletelyVisibleItemPosition();
                // NO_POSITION (-1) means no card is fully visible yet, as in mid-swipe. Comparing
                // by identity fires once per card, not once per frame or layout of the same card.
                if (firstVisiblePosition > RecyclerView.NO_POSITION && cards.get(firstVisiblePosition) != shown) {
                    shown = cards.get(firstVisiblePosition);
                    onCard.accept(shown);
                }
            }
        });
        // The listener is added before the adapter, so the first layout, which also calls
        // onScrolled, already reports the starting card.
        std_card_RecyclerView.setAdapter(new UserAdapter(activity, cards));
        std_card_RecyclerView.scrollToPosition(position);
        ((ScrollingPagerIndicator) activity.findViewById(R.id.indicator)).attachToRecyclerView(std_card_RecyclerView);
        // When there are cards, current_pos must be an index inside the list.
        return cards.isEmpty() ? null : cards.get(position);
    }

    /** The popup menu at anchor: sign out, the children's list (AboutUS) or contact us. */
    static void showMenu(AppCompatActivity activity, View anchor) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.Logout) {
                Globals.signout1(activity, activity);
                return true;
            } else if (id == R.id.Students) {
                activity.startActivity(new Intent(activity, AboutUS.class));
                // Finished so that back from AboutUS does not come back to this child's screen.
                activity.finish();
                return true;
            } else if (id == R.id.contactUS) {
                pop_contact_us.contact_us_pop_up(activity);
                return true;
            }
            // Any other item is left to the default handling.
            return false;
        });
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();
    }
}
