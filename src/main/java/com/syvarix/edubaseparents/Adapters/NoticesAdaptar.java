package com.syvarix.edubaseparents.Adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

/** SKELETON: the notice board rows (being written). */
public class NoticesAdaptar extends RecyclerView.Adapter<NoticesAdaptar.ViewHolder> {
    private final ArrayList<Map<String, String>> mChat;

    public NoticesAdaptar(Activity context, ArrayList<Map<String, String>> mChat) {
        this.mChat = mChat;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
