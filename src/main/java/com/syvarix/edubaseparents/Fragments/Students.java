/*
 * Shows the students screen by inflating its layout without attaching it to the container; the
 * fragment has no other logic.
 */
package com.syvarix.edubaseparents.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syvarix.edubaseparents.R;

public class Students extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_students, container, false);
    }


}
