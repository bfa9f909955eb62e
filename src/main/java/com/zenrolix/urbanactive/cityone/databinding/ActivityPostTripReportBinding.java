/*
 * Declares typed handles to every view of the post-trip report layout, plus the factories that
 * inflate or bind that layout. The protected constructor receives each view already looked up and
 * stores it in a public final field. setVm is left abstract for a subclass that pushes a
 * PostTripReportActivityViewModel into the views. Callers get an instance from inflate or bind,
 * both of which go through ViewDataBinding with R.layout.activity_post_trip_report. They then read
 * the fields or call setVm. The nested progress layout is held as its own binding and registered
 * as a child of this one.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivityViewModel;

public abstract class ActivityPostTripReportBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

    /**
     * The damage, experience, parking and ready sections each pair a question TextView with a
     * container of toggle TextViews and a detail EditText. This class stores no record of which
     * toggle is chosen.
     */
    @NonNull
    public final android.widget.EditText damageDetailContent;

    @NonNull
    public final android.widget.TextView damageFooter;

    @NonNull
    public final android.widget.TextView damageQuestion;

    @NonNull
    public final android.widget.LinearLayout damageToggleContainer;

    @NonNull
    public final android.widget.TextView damageToggleNo;

    @NonNull
    public final android.widget.TextView damageToggleYes;

    @NonNull
    public final android.widget.LinearLayout experienceContainer;

    @NonNull
    public final android.widget.EditText experienceDetailContent;

    @NonNull
    public final android.widget.TextView experienceQuestion;

    @NonNull
    public final android.widget.LinearLayout experienceToggleContainer;

    /**
     * Experience has three options (poor, ok, excellent), where the damage, parking and ready
     * toggles each have two, yes and no.
     */
    @NonNull
    public final android.widget.TextView experienceToggleExcellent;

    @NonNull
    public final android.widget.TextView experienceToggleOk;

    @NonNull
    public final android.widget.TextView experienceTogglePoor;

    /**
     * Eight image slots of the app's ImageLayout type, numbered 0 to 7. No array of them is kept,
     * so code that walks all slots must name each of the eight fields.
     */
    @NonNull
    public final com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image0;

    @NonNull
    public final com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image1;

    @NonNull
    public final com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image2;

    @NonNull
    public final com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image3;

    @NonNull
    public final com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image4;

    @NonNull
    public final com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image5;

    @NonNull
    public final com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image6;

    @NonNull
    public final com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image7;

    @NonNull
    public final android.widget.TextView imageFooter;

    @NonNull
    public final android.widget.TextView imageRequired;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageRow0;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageRow1;

    @NonNull
    public final android.widget.TextView imageTitle;

    /**
     * Guidelines take no space on screen. They only serve as anchors that other constrained views
     * attach to.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuideline;

    @NonNull
    public final android.widget.TextView parkingCall;

    @NonNull
    public final android.widget.EditText parkingDetailContent;

    @NonNull
    public final android.widget.TextView parkingFooter;

    /**
     * This is a ConstraintLayout Group, so setting its visibility shows or hides every view it
     * references at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group parkingNoteGroup;

    @NonNull
    public final android.widget.TextView parkingQuestion;

    @NonNull
    public final android.widget.LinearLayout parkingToggleContainer;

    @NonNull
    public final android.widget.TextView parkingToggleNo;

    @NonNull
    public final android.widget.TextView parkingToggleYes;

    /**
     * This is a binding, not a view. Its views are reached through its own fields or through
     * getRoot().
     */
    @NonNull
    public final IncludeReportProgressBinding progressLayout;

    @NonNull
    public final android.widget.EditText readyDetailContent;

    @NonNull
    public final android.widget.TextView readyQuestion;

    @NonNull
    public final android.widget.LinearLayout readyToggleContainer;

    @NonNull
    public final android.widget.TextView readyToggleNo;

    @NonNull
    public final android.widget.TextView readyToggleYes;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuideline;

    @NonNull
    public final android.widget.Button submit;

    @Bindable
    protected PostTripReportActivityViewModel mVm;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The views
     * arrive in the alphabetical order of their field names, so adding a view means adding it at
     * the same position here and in every call to this constructor.
     */
    protected ActivityPostTripReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
        , android.widget.EditText damageDetailContent
        , android.widget.TextView damageFooter
        , android.widget.TextView damageQuestion
        , android.widget.LinearLayout damageToggleContainer
        , android.widget.TextView damageToggleNo
        , android.widget.TextView damageToggleYes
        , android.widget.LinearLayout experienceContainer
        , android.widget.EditText experienceDetailContent
        , android.widget.TextView experienceQuestion
        , android.widget.LinearLayout experienceToggleContainer
        , android.widget.TextView experienceToggleExcellent
        , android.widget.TextView experienceToggleOk
        , android.widget.TextView experienceTogglePoor
        , com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image0
        , com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image1
        , com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image2
        , com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image3
        , com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image4
        , com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image5
        , com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image6
        , com.zenrolix.urbanactive.cityone.ui.common.ImageLayout image7
        , android.widget.TextView imageFooter
        , android.widget.TextView imageRequired
        , androidx.constraintlayout.widget.ConstraintLayout imageRow0
        , androidx.constraintlayout.widget.ConstraintLayout imageRow1
        , android.widget.TextView imageTitle
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , android.widget.TextView parkingCall
        , android.widget.EditText parkingDetailContent
        , android.widget.TextView parkingFooter
        , androidx.constraintlayout.widget.Group parkingNoteGroup
        , android.widget.TextView parkingQuestion
        , android.widget.LinearLayout parkingToggleContainer
        , android.widget.TextView parkingToggleNo
        , android.widget.TextView parkingToggleYes
        , IncludeReportProgressBinding progressLayout
        , android.widget.EditText readyDetailContent
        , android.widget.TextView readyQuestion
        , android.widget.LinearLayout readyToggleContainer
        , android.widget.TextView readyToggleNo
        , android.widget.TextView readyToggleYes
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , android.widget.Button submit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.damageDetailContent = damageDetailContent;
        this.damageFooter = damageFooter;
        this.damageQuestion = damageQuestion;
        this.damageToggleContainer = damageToggleContainer;
        this.damageToggleNo = damageToggleNo;
        this.damageToggleYes = damageToggleYes;
        this.experienceContainer = experienceContainer;
        this.experienceDetailContent = experienceDetailContent;
        this.experienceQuestion = experienceQuestion;
        this.experienceToggleContainer = experienceToggleContainer;
        this.experienceToggleExcellent = experienceToggleExcellent;
        this.experienceToggleOk = experienceToggleOk;
        this.experienceTogglePoor = experienceTogglePoor;
        this.image0 = image0;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.imageFooter = imageFooter;
        this.imageRequired = imageRequired;
        this.imageRow0 = imageRow0;
        this.imageRow1 = imageRow1;
        this.imageTitle = imageTitle;
        this.leftGuideline = leftGuideline;
        this.parkingCall = parkingCall;
        this.parkingDetailContent = parkingDetailContent;
        this.parkingFooter = parkingFooter;
        this.parkingNoteGroup = parkingNoteGroup;
        this.parkingQuestion = parkingQuestion;
        this.parkingToggleContainer = parkingToggleContainer;
        this.parkingToggleNo = parkingToggleNo;
        this.parkingToggleYes = parkingToggleYes;
        this.progressLayout = progressLayout;
        // Registers the included binding as a child, so its pending bindings run when this binding
        // executes. Without this, the progress layout's views would not be refreshed along with
        // the rest.
        setContainedBinding(this.progressLayout);
        this.readyDetailContent = readyDetailContent;
        this.readyQuestion = readyQuestion;
        this.readyToggleContainer = readyToggleContainer;
        this.readyToggleNo = readyToggleNo;
        this.readyToggleYes = readyToggleYes;
        this.rightGuideline = rightGuideline;
        this.submit = submit;
    }

    /**
     * Left to a subclass, which decides how the view model reaches the views.
     */
    public abstract void setVm(@Nullable PostTripReportActivityViewModel vm);

    @Nullable
    public PostTripReportActivityViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityPostTripReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPostTripReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding. The cast holds only because this layout
        // id maps to this binding class.
        return (ActivityPostTripReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_trip_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPostTripReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPostTripReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as parent and false for attach, which gives the detached result described
        // for the overload above.
        return (ActivityPostTripReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_trip_report, null, false, component);
    }

    /**
     * Wraps a view tree that already exists instead of inflating a new one. The view must come
     * from activity_post_trip_report for the lookup to match.
     */
    public static ActivityPostTripReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPostTripReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the general bind for a binding of this layout id on the given view and narrows the
        // result to this class.
        return (ActivityPostTripReportBinding)bind(component, view, R.layout.activity_post_trip_report);
    }
}
