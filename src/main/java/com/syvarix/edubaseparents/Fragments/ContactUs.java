package com.syvarix.edubaseparents.Fragments;

import androidx.fragment.app.Fragment;

/** SKELETON: the complaints tab (being written). */
public class ContactUs extends Fragment {
}
