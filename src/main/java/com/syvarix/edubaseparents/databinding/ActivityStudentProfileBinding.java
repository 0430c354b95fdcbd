/*
 * Wraps the view tree inflated from R.layout.activity_student_profile and exposes each required
 * child as a typed final field, so callers can reach the views without repeated lookups. Control
 * runs from inflate(inflater) to the three-argument inflate, which inflates the root, attaches it
 * if asked and then calls bind. bind looks up every child id in a fixed order and passes all of
 * them to the private constructor. If any lookup returns null, bind throws a NullPointerException
 * that names that id, so every instance that is built has all its fields set. The object holds no
 * other state, and nothing in it changes after construction.
 */
package com.syvarix.edubaseparents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvarix.edubaseparents.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements ViewBinding by returning the root LinearLayout from getRoot. Instances come only from
 * bind, called directly or through inflate, because the constructor is private.
 */
public final class ActivityStudentProfileBinding implements ViewBinding {
    /**
     * Root of the inflated tree, private and read through getRoot. bind casts its argument to
     * LinearLayout before storing it here, so a layout rooted in another view type fails with
     * ClassCastException inside bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and every public field below it are set once from a lookup of the matching R.id
     * entry (here R.id.adate_line). They are final, so they never change, and bind's checks mean
     * none of them is ever null.
     */
    @NonNull
    public final LinearLayout adateLine;

    @NonNull
    public final LinearLayout admissionDate;

    @NonNull
    public final TextView admissionDateText;

    /**
     * Typed as LinearLayout, which is the type bind's lookup of R.id.appBarLayout is assigned to.
     * If the layout changes this view's type, the field, the constructor parameter and the local
     * in bind must all change with it.
     */
    @NonNull
    public final LinearLayout appBarLayout;

    /**
     * ImageView found under R.id.back_btn. This class attaches no listeners to it or to any other
     * view; any behavior has to be wired by whoever holds the binding.
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout caddressLine;

    @NonNull
    public final LinearLayout correspondSection;

    @NonNull
    public final LinearLayout dobLine;

    @NonNull
    public final LinearLayout fatherCnicLine;

    @NonNull
    public final LinearLayout fatherCnicSection;

    @NonNull
    public final TextView fatherCnicText;

    @NonNull
    public final LinearLayout fatherMailSection;

    @NonNull
    public final TextView fatherMailText;

    @NonNull
    public final TextView fatherNameText;

    @NonNull
    public final LinearLayout fatherNumLine;

    @NonNull
    public final LinearLayout fatherNumSection;

    @NonNull
    public final TextView fatherNumText;

    @NonNull
    public final LinearLayout fatherSection;

    /**
     * Its type comes from the imported ru.tinkoff.scrollingpagerindicator library, so that
     * dependency must be present for this class to compile.
     */
    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final TextView insNameText;

    /**
     * ProgressBar found under R.id.loading. Like every other field it is required, so a layout
     * variant without this id makes bind throw.
     */
    @NonNull
    public final ProgressBar loading;

    /**
     * Mirrors the resource name R.id.mian_inside_scroll as written. Renaming only the field would
     * not change which view bind finds; the lookup goes by the R.id reference.
     */
    @NonNull
    public final LinearLayout mianInsideScroll;

    @NonNull
    public final LinearLayout motherCnicLine;

    @NonNull
    public final LinearLayout motherCnicSection;

    @NonNull
    public final TextView motherCnicText;

    @NonNull
    public final LinearLayout motherMailSection;

    @NonNull
    public final TextView motherMailText;

    @NonNull
    public final TextView motherNameText;

    @NonNull
    public final LinearLayout motherNumLine;

    @NonNull
    public final LinearLayout motherNumSection;

    @NonNull
    public final TextView motherNumText;

    @NonNull
    public final LinearLayout motherSection;

    @NonNull
    public final ImageView openMenu;

    @NonNull
    public final LinearLayout paddressLine;

    @NonNull
    public final LinearLayout parentTitle;

    @NonNull
    public final LinearLayout personalSection;

    @NonNull
    public final LinearLayout rollnoLine;

    @NonNull
    public final LinearLayout stdCaddress;

    @NonNull
    public final TextView stdCaddressText;

    @NonNull
    public final LinearLayout stdCampusName;

    @NonNull
    public final LinearLayout stdCampusNameLine;

    @NonNull
    public final TextView stdCampusText;

    /**
     * RecyclerView from androidx. bind only locates it and sets no adapter or layout manager, so
     * it shows no items until a caller supplies both.
     */
    @NonNull
    public final RecyclerView stdCardRecyclerView;

    @NonNull
    public final LinearLayout stdClass;

    @NonNull
    public final LinearLayout stdClassLine;

    @NonNull
    public final TextView stdClassText;

    @NonNull
    public final LinearLayout stdCnic;

    @NonNull
    public final LinearLayout stdCnicLine;

    @NonNull
    public final TextView stdCnicText;

    @NonNull
    public final LinearLayout stdContactNo;

    @NonNull
    public final LinearLayout stdContactNoLine;

    @NonNull
    public final LinearLayout stdDob;

    @NonNull
    public final TextView stdDobText;

    @NonNull
    public final LinearLayout stdEmail;

    @NonNull
    public final LinearLayout stdEmailLine;

    @NonNull
    public final TextView stdEmailText;

    @NonNull
    public final LinearLayout stdFatherName;

    @NonNull
    public final LinearLayout stdFatherNameLine;

    @NonNull
    public final LinearLayout stdGender;

    @NonNull
    public final TextView stdGenderText;

    @NonNull
    public final LinearLayout stdInsName;

    @NonNull
    public final LinearLayout stdInsNameLine;

    @NonNull
    public final LinearLayout stdMotherName;

    @NonNull
    public final LinearLayout stdMotherNameLine;

    @NonNull
    public final LinearLayout stdPaddress;

    @NonNull
    public final TextView stdPaddressText;

    @NonNull
    public final TextView stdPhoneText;

    @NonNull
    public final LinearLayout stdReligion;

    @NonNull
    public final LinearLayout stdReligionLine;

    @NonNull
    public final TextView stdReligionText;

    @NonNull
    public final LinearLayout stdRollno;

    @NonNull
    public final TextView stdRollnoText;

    @NonNull
    public final LinearLayout stdSection;

    @NonNull
    public final LinearLayout stdSectionLine;

    @NonNull
    public final TextView stdSectionText;

    @NonNull
    public final LinearLayout stdSession;

    @NonNull
    public final TextView stdSessionText;

    /**
     * The only FrameLayout field. It is found under R.id.user_info_layout and is last in bind's
     * lookup order, so its check runs only after every other view has been found.
     */
    @NonNull
    public final FrameLayout userInfoLayout;

    /**
     * Private, so bind is the only caller. The parameters are positional, and most share the type
     * LinearLayout or TextView. Swapping two of them in bind's call would still compile but would
     * point fields at the wrong views, so keep this list, the field list and bind's argument list
     * in the same order.
     */
    private ActivityStudentProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adateLine,
            @NonNull LinearLayout admissionDate, @NonNull TextView admissionDateText,
            @NonNull LinearLayout appBarLayout, @NonNull ImageView backBtn, @NonNull LinearLayout caddressLine,
            @NonNull LinearLayout correspondSection, @NonNull LinearLayout dobLine,
            @NonNull LinearLayout fatherCnicLine, @NonNull LinearLayout fatherCnicSection,
            @NonNull TextView fatherCnicText, @NonNull LinearLayout fatherMailSection,
            @NonNull TextView fatherMailText, @NonNull TextView fatherNameText,
            @NonNull LinearLayout fatherNumLine, @NonNull LinearLayout fatherNumSection,
            @NonNull TextView fatherNumText, @NonNull LinearLayout fatherSection,
            @NonNull ScrollingPagerIndicator indicator, @NonNull TextView insNameText,
            @NonNull ProgressBar loading, @NonNull LinearLayout mianInsideScroll,
            @NonNull LinearLayout motherCnicLine, @NonNull LinearLayout motherCnicSection,
            @NonNull TextView motherCnicText, @NonNull LinearLayout motherMailSection,
            @NonNull TextView motherMailText, @NonNull TextView motherNameText,
            @NonNull LinearLayout motherNumLine, @NonNull LinearLayout motherNumSection,
            @NonNull TextView motherNumText, @NonNull LinearLayout motherSection, @NonNull ImageView openMenu,
            @NonNull LinearLayout paddressLine, @NonNull LinearLayout parentTitle,
            @NonNull LinearLayout personalSection, @NonNull LinearLayout rollnoLine,
            @NonNull LinearLayout stdCaddress, @NonNull TextView stdCaddressText,
            @NonNull LinearLayout stdCampusName, @NonNull LinearLayout stdCampusNameLine,
            @NonNull TextView stdCampusText, @NonNull RecyclerView stdCardRecyclerView,
            @NonNull LinearLayout stdClass, @NonNull LinearLayout stdClassLine,
            @NonNull TextView stdClassText, @NonNull LinearLayout stdCnic,
            @NonNull LinearLayout stdCnicLine, @NonNull TextView stdCnicText,
            @NonNull LinearLayout stdContactNo, @NonNull LinearLayout stdContactNoLine,
            @NonNull LinearLayout stdDob, @NonNull TextView stdDobText,
            @NonNull LinearLayout stdEmail, @NonNull LinearLayout stdEmailLine,
            @NonNull TextView stdEmailText, @NonNull LinearLayout stdFatherName,
            @NonNull LinearLayout stdFatherNameLine, @NonNull LinearLayout stdGender,
            @NonNull TextView stdGenderText, @NonNull LinearLayout stdInsName,
            @NonNull LinearLayout stdInsNameLine, @NonNull LinearLayout stdMotherName,
            @NonNull LinearLayout stdMotherNameLine, @NonNull LinearLayout stdPaddress,
            @NonNull TextView stdPaddressText, @NonNull TextView stdPhoneText,
            @NonNull LinearLayout stdReligion, @NonNull LinearLayout stdReligionLine,
            @NonNull TextView stdReligionText, @NonNull LinearLayout stdRollno,
            @NonNull TextView stdRollnoText, @NonNull LinearLayout stdSection,
            @NonNull LinearLayout stdSectionLine, @NonNull TextView stdSectionText,
            @NonNull LinearLayout stdSession, @NonNull TextView stdSessionText,
            @NonNull FrameLayout userInfoLayout) {
        // Each assignment copies one parameter into the field of the same name. Nothing is checked
        // here because bind has already rejected any null lookup before calling.
        this.rootView = rootView;
        this.adateLine = adateLine;
        this.admissionDate = admissionDate;
        this.admissionDateText = admissionDateText;
        this.appBarLayout = appBarLayout;
        this.backBtn = backBtn;
        this.caddressLine = caddressLine;
        this.correspondSection = correspondSection;
        this.dobLine = dobLine;
        this.fatherCnicLine = fatherCnicLine;
        this.fatherCnicSection = fatherCnicSection;
        this.fatherCnicText = fatherCnicText;
        this.fatherMailSection = fatherMailSection;
        this.fatherMailText = fatherMailText;
        this.fatherNameText = fatherNameText;
        this.fatherNumLine = fatherNumLine;
        this.fatherNumSection = fatherNumSection;
        this.fatherNumText = fatherNumText;
        this.fatherSection = fatherSection;
        this.indicator = indicator;
        this.insNameText = insNameText;
        this.loading = loading;
        this.mianInsideScroll = mianInsideScroll;
        this.motherCnicLine = motherCnicLine;
        this.motherCnicSection = motherCnicSection;
        this.motherCnicText = motherCnicText;
        this.motherMailSection = motherMailSection;
        this.motherMailText = motherMailText;
        this.motherNameText = motherNameText;
        this.motherNumLine = motherNumLine;
        this.motherNumSection = motherNumSection;
        this.motherNumText = motherNumText;
        this.motherSection = motherSection;
        this.openMenu = openMenu;
        this.paddressLine = paddressLine;
        this.parentTitle = parentTitle;
        this.personalSection = personalSection;
        this.rollnoLine = rollnoLine;
        this.stdCaddress = stdCaddress;
        this.stdCaddressText = stdCaddressText;
        this.stdCampusName = stdCampusName;
        this.stdCampusNameLine = stdCampusNameLine;
        this.stdCampusText = stdCampusText;
        this.stdCardRecyclerView = stdCardRecyclerView;
        this.stdClass = stdClass;
        this.stdClassLine = stdClassLine;
        this.stdClassText = stdClassText;
        this.stdCnic = stdCnic;
        this.stdCnicLine = stdCnicLine;
        this.stdCnicText = stdCnicText;
        this.stdContactNo = stdContactNo;
        this.stdContactNoLine = stdContactNoLine;
        this.stdDob = stdDob;
        this.stdDobText = stdDobText;
        this.stdEmail = stdEmail;
        this.stdEmailLine = stdEmailLine;
        this.stdEmailText = stdEmailText;
        this.stdFatherName = stdFatherName;
        this.stdFatherNameLine = stdFatherNameLine;
        this.stdGender = stdGender;
        this.stdGenderText = stdGenderText;
        this.stdInsName = stdInsName;
        this.stdInsNameLine = stdInsNameLine;
        this.stdMotherName = stdMotherName;
        this.stdMotherNameLine = stdMotherNameLine;
        this.stdPaddress = stdPaddress;
        this.stdPaddressText = stdPaddressText;
        this.stdPhoneText = stdPhoneText;
        this.stdReligion = stdReligion;
        this.stdReligionLine = stdReligionLine;
        this.stdReligionText = stdReligionText;
        this.stdRollno = stdRollno;
        this.stdRollnoText = stdRollnoText;
        this.stdSection = stdSection;
        this.stdSectionLine = stdSectionLine;
        this.stdSectionText = stdSectionText;
        this.stdSession = stdSession;
        this.stdSessionText = stdSessionText;
        this.userInfoLayout = userInfoLayout;
    }

    /**
     * Returns the root instance stored at construction. That is either the view inflate created or
     * the view that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The root is therefore created without LayoutParams derived
     * from a parent and is attached nowhere, leaving its placement to the caller.
     */
    @NonNull
    public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * because attaching dereferences parent.
     */
    @NonNull
    public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent is still
        // passed so the inflater can build LayoutParams for the root from it, and attaching is
        // done explicitly below. With false, the inflater returns the layout's own root view
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_student_profile, parent, false);
        // Adds the root as the last child of parent. With attachToParent true and a null parent,
        // this call throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate forms end here, so bind's lookup order and its throw-on-missing behavior
        // apply to them exactly as they do to a direct bind call.
        return bind(root);
    }

    /**
     * Does no inflating of its own. It accepts any view whose root is a LinearLayout and whose
     * tree contains every required id, and it either returns a complete binding or throws.
     */
    @NonNull
    public static ActivityStudentProfileBinding bind(@NonNull View rootView) {
        // Always holds the last id tried. When a lookup fails and control leaves the block, this
        // variable names the missing view for the message built after the block.
        int id;
        // Labeled block: break missingId skips the rest of the block, including the return, and
        // lands on the code that throws. The only normal exit is the return at the end of the
        // block.
        missingId:
        {
            // ViewBindings.findChildViewById searches below rootView for the id and returns null
            // when nothing matches. Its generic result is assigned to the declared local type, so
            // a view of another class at this id throws ClassCastException here instead of taking
            // the break.
            id = R.id.adate_line;
            LinearLayout adateLine = ViewBindings.findChildViewById(rootView, id);
            if (adateLine == null) {
                break missingId;
            }

            id = R.id.admission_date;
            LinearLayout admissionDate = ViewBindings.findChildViewById(rootView, id);
            if (admissionDate == null) {
                break missingId;
            }

            id = R.id.admission_date_text;
            TextView admissionDateText = ViewBindings.findChildViewById(rootView, id);
            if (admissionDateText == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // Lookups follow the field order, and the first null stops the chain. For example, if
            // only R.id.back_btn were absent, the four ids before it would be found, id would be
            // R.id.back_btn at the break, and no later id would be looked up.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.caddress_line;
            LinearLayout caddressLine = ViewBindings.findChildViewById(rootView, id);
            if (caddressLine == null) {
                break missingId;
            }

            id = R.id.correspond_section;
            LinearLayout correspondSection = ViewBindings.findChildViewById(rootView, id);
            if (correspondSection == null) {
                break missingId;
            }

            id = R.id.dob_line;
            LinearLayout dobLine = ViewBindings.findChildViewById(rootView, id);
            if (dobLine == null) {
                break missingId;
            }

            // Starts the ten father_ ids, from father_cnic_line through father_section. Each is
            // checked separately, so a layout that drops any one of these containers or text views
            // fails the whole bind.
            id = R.id.father_cnic_line;
            LinearLayout fatherCnicLine = ViewBindings.findChildViewById(rootView, id);
            if (fatherCnicLine == null) {
                break missingId;
            }

            id = R.id.father_cnic_section;
            LinearLayout fatherCnicSection = ViewBindings.findChildViewById(rootView, id);
            if (fatherCnicSection == null) {
                break missingId;
            }

            id = R.id.father_cnic_text;
            TextView fatherCnicText = ViewBindings.findChildViewById(rootView, id);
            if (fatherCnicText == null) {
                break missingId;
            }

            id = R.id.father_mail_section;
            LinearLayout fatherMailSection = ViewBindings.findChildViewById(rootView, id);
            if (fatherMailSection == null) {
                break missingId;
            }

            id = R.id.father_mail_text;
            TextView fatherMailText = ViewBindings.findChildViewById(rootView, id);
            if (fatherMailText == null) {
                break missingId;
            }

            id = R.id.father_name_text;
            TextView fatherNameText = ViewBindings.findChildViewById(rootView, id);
            if (fatherNameText == null) {
                break missingId;
            }

            id = R.id.father_num_line;
            LinearLayout fatherNumLine = ViewBindings.findChildViewById(rootView, id);
            if (fatherNumLine == null) {
                break missingId;
            }

            id = R.id.father_num_section;
            LinearLayout fatherNumSection = ViewBindings.findChildViewById(rootView, id);
            if (fatherNumSection == null) {
                break missingId;
            }

            id = R.id.father_num_text;
            TextView fatherNumText = ViewBindings.findChildViewById(rootView, id);
            if (fatherNumText == null) {
                break missingId;
            }

            id = R.id.father_section;
            LinearLayout fatherSection = ViewBindings.findChildViewById(rootView, id);
            if (fatherSection == null) {
                break missingId;
            }

            // The view at R.id.indicator must be a ScrollingPagerIndicator or a subclass of it. A
            // plain View there fails the implicit cast rather than returning null.
            id = R.id.indicator;
            ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ins_name_text;
            TextView insNameText = ViewBindings.findChildViewById(rootView, id);
            if (insNameText == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The R.id name is used with its exact spelling. The field name follows from it, so
            // renaming the id in the layout means updating this reference and, to keep the names
            // in step, the field.
            id = R.id.mian_inside_scroll;
            LinearLayout mianInsideScroll = ViewBindings.findChildViewById(rootView, id);
            if (mianInsideScroll == null) {
                break missingId;
            }

            // The mother_ block repeats the father_ pattern: ten ids, from mother_cnic_line
            // through mother_section, each required, in the same suffix order as the father_ ids
            // above.
            id = R.id.mother_cnic_line;
            LinearLayout motherCnicLine = ViewBindings.findChildViewById(rootView, id);
            if (motherCnicLine == null) {
                break missingId;
            }

            id = R.id.mother_cnic_section;
            LinearLayout motherCnicSection = ViewBindings.findChildViewById(rootView, id);
            if (motherCnicSection == null) {
                break missingId;
            }

            id = R.id.mother_cnic_text;
            TextView motherCnicText = ViewBindings.findChildViewById(rootView, id);
            if (motherCnicText == null) {
                break missingId;
            }

            id = R.id.mother_mail_section;
            LinearLayout motherMailSection = ViewBindings.findChildViewById(rootView, id);
            if (motherMailSection == null) {
                break missingId;
            }

            id = R.id.mother_mail_text;
            TextView motherMailText = ViewBindings.findChildViewById(rootView, id);
            if (motherMailText == null) {
                break missingId;
            }

            id = R.id.mother_name_text;
            TextView motherNameText = ViewBindings.findChildViewById(rootView, id);
            if (motherNameText == null) {
                break missingId;
            }

            id = R.id.mother_num_line;
            LinearLayout motherNumLine = ViewBindings.findChildViewById(rootView, id);
            if (motherNumLine == null) {
                break missingId;
            }

            id = R.id.mother_num_section;
            LinearLayout motherNumSection = ViewBindings.findChildViewById(rootView, id);
            if (motherNumSection == null) {
                break missingId;
            }

            id = R.id.mother_num_text;
            TextView motherNumText = ViewBindings.findChildViewById(rootView, id);
            if (motherNumText == null) {
                break missingId;
            }

            id = R.id.mother_section;
            LinearLayout motherSection = ViewBindings.findChildViewById(rootView, id);
            if (motherSection == null) {
                break missingId;
            }

            // openMenu, like appBarLayout, is a camelCase id while most ids here use underscores.
            // The R.id reference must match the layout's spelling exactly for the lookup to find
            // the view.
            id = R.id.openMenu;
            ImageView openMenu = ViewBindings.findChildViewById(rootView, id);
            if (openMenu == null) {
                break missingId;
            }

            id = R.id.paddress_line;
            LinearLayout paddressLine = ViewBindings.findChildViewById(rootView, id);
            if (paddressLine == null) {
                break missingId;
            }

            id = R.id.parent_title;
            LinearLayout parentTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentTitle == null) {
                break missingId;
            }

            id = R.id.personal_section;
            LinearLayout personalSection = ViewBindings.findChildViewById(rootView, id);
            if (personalSection == null) {
                break missingId;
            }

            id = R.id.rollno_line;
            LinearLayout rollnoLine = ViewBindings.findChildViewById(rootView, id);
            if (rollnoLine == null) {
                break missingId;
            }

            // Starts the forty std_ ids, from std_caddress through std_session_text. Containers,
            // their line views and their text views are looked up one after another, and all of
            // them are required.
            id = R.id.std_caddress;
            LinearLayout stdCaddress = ViewBindings.findChildViewById(rootView, id);
            if (stdCaddress == null) {
                break missingId;
            }

            id = R.id.std_caddress_text;
            TextView stdCaddressText = ViewBindings.findChildViewById(rootView, id);
            if (stdCaddressText == null) {
                break missingId;
            }

            id = R.id.std_campus_name;
            LinearLayout stdCampusName = ViewBindings.findChildViewById(rootView, id);
            if (stdCampusName == null) {
                break missingId;
            }

            id = R.id.std_campus_name_line;
            LinearLayout stdCampusNameLine = ViewBindings.findChildViewById(rootView, id);
            if (stdCampusNameLine == null) {
                break missingId;
            }

            id = R.id.std_campus_text;
            TextView stdCampusText = ViewBindings.findChildViewById(rootView, id);
            if (stdCampusText == null) {
                break missingId;
            }

            // This id mixes underscores with capitals. The reference must keep that exact
            // spelling, or the lookup will not resolve to the RecyclerView in the layout.
            id = R.id.std_card_RecyclerView;
            RecyclerView stdCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (stdCardRecyclerView == null) {
                break missingId;
            }

            id = R.id.std_class;
            LinearLayout stdClass = ViewBindings.findChildViewById(rootView, id);
            if (stdClass == null) {
                break missingId;
            }

            id = R.id.std_class_line;
            LinearLayout stdClassLine = ViewBindings.findChildViewById(rootView, id);
            if (stdClassLine == null) {
                break missingId;
            }

            id = R.id.std_class_text;
            TextView stdClassText = ViewBindings.findChildViewById(rootView, id);
            if (stdClassText == null) {
                break missingId;
            }

            id = R.id.std_cnic;
            LinearLayout stdCnic = ViewBindings.findChildViewById(rootView, id);
            if (stdCnic == null) {
                break missingId;
            }

            id = R.id.std_cnic_line;
            LinearLayout stdCnicLine = ViewBindings.findChildViewById(rootView, id);
            if (stdCnicLine == null) {
                break missingId;
            }

            id = R.id.std_cnic_text;
            TextView stdCnicText = ViewBindings.findChildViewById(rootView, id);
            if (stdCnicText == null) {
                break missingId;
            }

            id = R.id.std_contact_no;
            LinearLayout stdContactNo = ViewBindings.findChildViewById(rootView, id);
            if (stdContactNo == null) {
                break missingId;
            }

            id = R.id.std_contact_no_line;
            LinearLayout stdContactNoLine = ViewBindings.findChildViewById(rootView, id);
            if (stdContactNoLine == null) {
                break missingId;
            }

            id = R.id.std_dob;
            LinearLayout stdDob = ViewBindings.findChildViewById(rootView, id);
            if (stdDob == null) {
                break missingId;
            }

            id = R.id.std_dob_text;
            TextView stdDobText = ViewBindings.findChildViewById(rootView, id);
            if (stdDobText == null) {
                break missingId;
            }

            id = R.id.std_email;
            LinearLayout stdEmail = ViewBindings.findChildViewById(rootView, id);
            if (stdEmail == null) {
                break missingId;
            }

            id = R.id.std_email_line;
            LinearLayout stdEmailLine = ViewBindings.findChildViewById(rootView, id);
            if (stdEmailLine == null) {
                break missingId;
            }

            id = R.id.std_email_text;
            TextView stdEmailText = ViewBindings.findChildViewById(rootView, id);
            if (stdEmailText == null) {
                break missingId;
            }

            id = R.id.std_father_name;
            LinearLayout stdFatherName = ViewBindings.findChildViewById(rootView, id);
            if (stdFatherName == null) {
                break missingId;
            }

            id = R.id.std_father_name_line;
            LinearLayout stdFatherNameLine = ViewBindings.findChildViewById(rootView, id);
            if (stdFatherNameLine == null) {
                break missingId;
            }

            id = R.id.std_gender;
            LinearLayout stdGender = ViewBindings.findChildViewById(rootView, id);
            if (stdGender == null) {
                break missingId;
            }

            id = R.id.std_gender_text;
            TextView stdGenderText = ViewBindings.findChildViewById(rootView, id);
            if (stdGenderText == null) {
                break missingId;
            }

            id = R.id.std_ins_name;
            LinearLayout stdInsName = ViewBindings.findChildViewById(rootView, id);
            if (stdInsName == null) {
                break missingId;
            }

            id = R.id.std_ins_name_line;
            LinearLayout stdInsNameLine = ViewBindings.findChildViewById(rootView, id);
            if (stdInsNameLine == null) {
                break missingId;
            }

            id = R.id.std_mother_name;
            LinearLayout stdMotherName = ViewBindings.findChildViewById(rootView, id);
            if (stdMotherName == null) {
                break missingId;
            }

            id = R.id.std_mother_name_line;
            LinearLayout stdMotherNameLine = ViewBindings.findChildViewById(rootView, id);
            if (stdMotherNameLine == null) {
                break missingId;
            }

            id = R.id.std_paddress;
            LinearLayout stdPaddress = ViewBindings.findChildViewById(rootView, id);
            if (stdPaddress == null) {
                break missingId;
            }

            id = R.id.std_paddress_text;
            TextView stdPaddressText = ViewBindings.findChildViewById(rootView, id);
            if (stdPaddressText == null) {
                break missingId;
            }

            // std_phone_text is looked up on its own, apart from the std_contact_no and
            // std_contact_no_line lookups earlier; a miss here still reports std_phone_text by
            // name.
            id = R.id.std_phone_text;
            TextView stdPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (stdPhoneText == null) {
                break missingId;
            }

            id = R.id.std_religion;
            LinearLayout stdReligion = ViewBindings.findChildViewById(rootView, id);
            if (stdReligion == null) {
                break missingId;
            }

            id = R.id.std_religion_line;
            LinearLayout stdReligionLine = ViewBindings.findChildViewById(rootView, id);
            if (stdReligionLine == null) {
                break missingId;
            }

            id = R.id.std_religion_text;
            TextView stdReligionText = ViewBindings.findChildViewById(rootView, id);
            if (stdReligionText == null) {
                break missingId;
            }

            id = R.id.std_rollno;
            LinearLayout stdRollno = ViewBindings.findChildViewById(rootView, id);
            if (stdRollno == null) {
                break missingId;
            }

            id = R.id.std_rollno_text;
            TextView stdRollnoText = ViewBindings.findChildViewById(rootView, id);
            if (stdRollnoText == null) {
                break missingId;
            }

            id = R.id.std_section;
            LinearLayout stdSection = ViewBindings.findChildViewById(rootView, id);
            if (stdSection == null) {
                break missingId;
            }

            id = R.id.std_section_line;
            LinearLayout stdSectionLine = ViewBindings.findChildViewById(rootView, id);
            if (stdSectionLine == null) {
                break missingId;
            }

            id = R.id.std_section_text;
            TextView stdSectionText = ViewBindings.findChildViewById(rootView, id);
            if (stdSectionText == null) {
                break missingId;
            }

            id = R.id.std_session;
            LinearLayout stdSession = ViewBindings.findChildViewById(rootView, id);
            if (stdSession == null) {
                break missingId;
            }

            id = R.id.std_session_text;
            TextView stdSessionText = ViewBindings.findChildViewById(rootView, id);
            if (stdSessionText == null) {
                break missingId;
            }

            // Last lookup. Passing this check means all 78 child ids were found, and control falls
            // through to the return.
            id = R.id.user_info_layout;
            FrameLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            // Casts rootView to LinearLayout, which throws ClassCastException for a view rooted
            // differently. It then passes the 78 found views in exactly the constructor's
            // parameter order.
            return new ActivityStudentProfileBinding((LinearLayout) rootView, adateLine, admissionDate,
                    admissionDateText, appBarLayout, backBtn, caddressLine, correspondSection, dobLine,
                    fatherCnicLine, fatherCnicSection, fatherCnicText, fatherMailSection, fatherMailText,
                    fatherNameText, fatherNumLine, fatherNumSection, fatherNumText, fatherSection, indicator,
                    insNameText, loading, mianInsideScroll, motherCnicLine, motherCnicSection, motherCnicText,
                    motherMailSection, motherMailText, motherNameText, motherNumLine, motherNumSection,
                    motherNumText, motherSection, openMenu, paddressLine, parentTitle, personalSection,
                    rollnoLine, stdCaddress, stdCaddressText, stdCampusName, stdCampusNameLine, stdCampusText,
                    stdCardRecyclerView, stdClass, stdClassLine, stdClassText, stdCnic, stdCnicLine, stdCnicText,
                    stdContactNo, stdContactNoLine, stdDob, stdDobText, stdEmail, stdEmailLine, stdEmailText,
                    stdFatherName, stdFatherNameLine, stdGender, stdGenderText, stdInsName, stdInsNameLine,
                    stdMotherName, stdMotherNameLine, stdPaddress, stdPaddressText, stdPhoneText, stdReligion,
                    stdReligionLine, stdReligionText, stdRollno, stdRollnoText, stdSection, stdSectionLine,
                    stdSectionText, stdSession, stdSessionText, userInfoLayout);
        }
        // Reached only through a break. getResourceName turns the failed id into its full name in
        // package:type/entry form, and it throws Resources.NotFoundException if the id is unknown
        // to these resources. The local may share the label's name because Java keeps labels in a
        // separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps bind's @NonNull result contract. In the
        // back_btn example above, the message ends in id/back_btn.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
