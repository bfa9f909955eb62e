/*
 * Runs the post-trip survey screen. It reads the reservation and user guid from the launching
 * intent, builds the image cache and the report helper, then binds a view model whose LiveData
 * streams drive toggle selection, section visibility, photo thumbnails and the submit button.
 * Photo add and delete callbacks from the image layouts and camera results are passed to the
 * helper or the view model. While resumed, it subscribes to view-model commands that show a
 * failure dialog or return to the home screen, and it drops those subscriptions in onPause. On
 * recreation, answers come back through the view model's saveState and restoreState.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.ActivityPostTripReportBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.common.ConfirmDeleteImageDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.common.ImageCacheManager;
import com.zenrolix.urbanactive.cityone.ui.common.ImageLayout;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Activity for the post-trip report survey.
 */

public class PostTripReportActivity extends AppCompatActivity
        implements ImageLayout.ImageLayoutListener,
        ConfirmDeleteImageDialogFragment.ButtonClickListener,
        HasSupportFragmentInjector {
    /**
     * Keys for the launching intent's extras, also reused as the keys under which
     * onSaveInstanceState writes the same two values.
     */
    public static final String EXTRA_RESERVATION = "extra.reservation";
    public static final String EXTRA_USER_GUID = "extra.userGuid";

    private static final String TAG = "PostTripReportActivity";

    private static final String REPORT_FAILURE_DIALOG = "REPORT_FAILURE_DIALOG";
    /**
     * Passed to ImageCacheManager together with "post" and the reservation guid, so each
     * reservation's post-trip photos get their own cache location.
     */
    private static final String HELP_FORM_IMAGE_PATH = "trip_survey_image";

    private UserReservation reservation;
    private String userGuid;

    private ActivityPostTripReportBinding binding;

    /**
     * Eight slots whose array index is the photo index used by the add, delete and camera-result
     * callbacks and by the view model's image path array.
     */
    private ImageLayout[] imageLayouts;
    /**
     * Order is poor, ok, excellent, matching the three-element flag array from the view model,
     * where the last entry means excellent.
     */
    private TextView[] experienceViews;

    /**
     * Covers only the membership agreement phrase in the damage footer and forwards taps to the
     * view model, which is assigned in onCreate before any tap can reach it.
     */
    private ClickableSpan memberAgreementClickSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            viewModel.onMemberAgreementClicked(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }
    };

    private ReportActivityHelper reportActivityHelper;

    private PostTripReportActivityViewModel viewModel;
    private ImageCacheManager imageCacheManager;

    @Inject MavenViewModelFactory viewModelFactory;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Pending CALL_PHONE permission request from onCallMavenClicked, kept so onStop can dispose
     * it.
     */
    private Disposable callDisposable;
    @Inject PermissionHelper.Wrapper permissionHelperWrapper;
    @Inject LogManager logManager;
    @Inject ConfigManager configManager;

    /**
     * Holds the command subscriptions made in onResume, cleared in onPause so each resumed period
     * has exactly one set.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before anything else
        // in creation uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no reservation or user guid to work with, so creation stops
        // here.
        if (bundle == null) {
            throw new IllegalStateException("Missing reservation guid & user guid.");
        }
        reservation = bundle.getParcelable(EXTRA_RESERVATION);
        userGuid = bundle.getString(EXTRA_USER_GUID);

        // Replaces the process-wide handler for uncaught exceptions, not just this activity's.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kPostTripReport), true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // The lifecycle owner lets LiveData referenced in the layout update the bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_trip_report);
        binding.setLifecycleOwner(this);

        // Created before the helper and the view model because both receive this same instance.
        imageCacheManager = new ImageCacheManager(getExternalCacheDir(),
                                                                "post",
                                                                reservation.getReservationGuid(),
                                                                HELP_FORM_IMAGE_PATH);
        reportActivityHelper = new ReportActivityHelper(this, permissionHelperWrapper,
                                                        logManager, imageCacheManager);

        // Must follow the cache manager, which setVariables needs, and precede the observers,
        // which read viewModel.
        initViewModel(savedInstanceState);

        experienceViews = new TextView[]{binding.experienceTogglePoor, binding.experienceToggleOk,
                binding.experienceToggleExcellent};

        // Both arrays must exist before observeViewModel, whose observers index into them.
        imageLayouts = new ImageLayout[]{binding.image0, binding.image1, binding.image2, binding.image3,
                binding.image4, binding.image5, binding.image6, binding.image7};

        setDamageFooterText();

        binding.parkingCall.setText(configManager.getSupportPhoneNumber());

        // Listeners are attached only on devices with a camera; otherwise the layouts never call
        // the add or delete callbacks.
        if (reportActivityHelper.hasCamera()) {
            for (ImageLayout layout : imageLayouts) {
                layout.setImageLayoutListener(this);
            }
        }

        // LiveData hands each new observer its current value, so answers restored in initViewModel
        // show up right away.
        observeViewModel();

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo,
                                         "PostTripReportActivity created"));
    }

    /**
     * Formats the footer with the agreement phrase, then finds that phrase and makes only it
     * clickable. For example, a phrase of 20 characters found at index 8 gets a span over 8 to 28.
     * The phrase must appear in the formatted text, because setSpan rejects the negative start
     * that indexOf returns when it does not.
     */
    private void setDamageFooterText() {
        String agreement = getString(R.string.kMembershipAgreement);
        String agreementText = getString(R.string.kPostDamageMembershipAgreementFormatted, agreement);
        SpannableString ss = new SpannableString(agreementText);
        int startIndex = agreementText.indexOf(agreement);
        int endIndex = startIndex + agreement.length();

        ss.setSpan(memberAgreementClickSpan,startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        binding.damageFooter.setMovementMethod(LinkMovementMethod.getInstance());
        binding.damageFooter.setText(ss);
    }

    /**
     * ViewModelProviders returns the same view model across configuration changes. The question
     * texts are set again from resources each time, saved answers are restored only when a bundle
     * exists, and the layout is bound last so it sees the restored values.
     */
    private void initViewModel(Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PostTripReportActivityViewModel.class);
        viewModel.setVariables(userGuid, reservation, imageCacheManager);

        viewModel.setExpQuestion(getString(R.string.kRateTitleLabel));
        viewModel.setParkingQuestion(getString(R.string.kTripReportLeaveTheCar));
        viewModel.setDamageQuestion(getString(R.string.kTripReportNewDamage));
        viewModel.setReadyQuestion(getString(R.string.kReadyTitleLabel));

        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState);
        }
        binding.setVm(viewModel);
    }

    private void observeViewModel() {
        // Marks each toggle selected from its flag, treating a null entry as unselected, and
        // records the selected toggle's visible text as the answer. The detail section opens for
        // poor or ok only. For example, {false, true, false} selects ok, stores its label and
        // shows the details, while {false, false, true} hides them.
        viewModel.getExperienceLiveData().observe(this, states -> {
            if (states != null) {
                for (int i = 0; i < experienceViews.length; i++) {
                    boolean selected = states[i] != null && states[i];
                    experienceViews[i].setSelected(selected);
                    if (selected) {
                        viewModel.setExperienceAnswer(experienceViews[i].getText().toString());
                    }
                }

                if (Boolean.TRUE.equals(states[0]) || Boolean.TRUE.equals(states[1])) {
                    if (binding.experienceDetailContent.getVisibility() != View.VISIBLE) {
                        binding.experienceDetailContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.experienceDetailContent.setVisibility(View.GONE);
                }
            }
        });

        // Parking notes appear only when the second (no) value is set. The toggle states are set
        // even for a null pair, and because the pair checks return false for null, both toggles
        // are then cleared.
        viewModel.getParkingLiveData().observe(this, pair -> {
            if (pair != null) {
                if (viewModel.isPairSecondSelected(pair)) {
                    if (binding.parkingNoteGroup.getVisibility() != View.VISIBLE) {
                        binding.parkingNoteGroup.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.parkingNoteGroup.setVisibility(View.GONE);
                }
            }
            binding.parkingToggleYes.setSelected(viewModel.isPairFirstSelected(pair));
            binding.parkingToggleNo.setSelected(viewModel.isPairSecondSelected(pair));
        });

        // A yes on damage opens both the damage details and the agreement footer. Any other value
        // hides both.
        viewModel.getDamageLiveData().observe(this, pair -> {
            if (pair != null) {
                if (viewModel.isPairFirstSelected(pair)) {
                    if (binding.damageDetailContent.getVisibility() != View.VISIBLE) {
                        binding.damageDetailContent.setVisibility(View.VISIBLE);
                    }
                    if (binding.damageFooter.getVisibility() != View.VISIBLE) {
                        binding.damageFooter.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.damageDetailContent.setVisibility(View.GONE);
                    binding.damageFooter.setVisibility(View.GONE);
                }
            }
            binding.damageToggleYes.setSelected(viewModel.isPairFirstSelected(pair));
            binding.damageToggleNo.setSelected(viewModel.isPairSecondSelected(pair));
        });

        // Ready details appear only for a no answer.
        viewModel.getReadyLiveData().observe(this, pair -> {
            if (pair != null) {
                if (viewModel.isPairSecondSelected(pair)) {
                    if (binding.readyDetailContent.getVisibility() != View.VISIBLE) {
                        binding.readyDetailContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.readyDetailContent.setVisibility(View.GONE);
                }
            }
            binding.readyToggleYes.setSelected(viewModel.isPairFirstSelected(pair));
            binding.readyToggleNo.setSelected(viewModel.isPairSecondSelected(pair));
        });

        // Paths are assigned by index, so the array must not be longer than the eight layouts.
        viewModel.getImagePathLiveData().observe(this, paths -> {
            if (paths != null) {
                for (int i = 0; i < paths.length; i++) {
                    imageLayouts[i].setImagePath(paths[i]);
                }
            }
        });

        // The second photo row is hidden when the value is null.
        viewModel.getShow2ndRow().observe(this, showSecondRow -> {
            if (showSecondRow != null) {
                if (showSecondRow && binding.imageRow1.getVisibility() == View.GONE) {
                    binding.imageRow1.setVisibility(View.VISIBLE);
                } else if (!showSecondRow && binding.imageRow1.getVisibility() == View.VISIBLE) {
                    binding.imageRow1.setVisibility(View.GONE);
                }
            } else {
                binding.imageRow1.setVisibility(View.GONE);
            }
        });

        viewModel.getEnableSubmitLiveData().observe(this, enable -> {
            if (enable != null) {
                binding.submit.setEnabled(enable);
            }
        });

        // Navigation steps and submission state are both handled by the helper, which shows
        // progress in the same progress layout.
        viewModel.getNavLiveData().observe(this, step ->
                reportActivityHelper.handleUIRequest(step, binding.progressLayout));

        viewModel.getSubmittingSurveyLiveData().observe(this, data ->
                reportActivityHelper.handleSubmission(data, binding.progressLayout, this.viewModel));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribed again on every resume. Because onPause clears these, the dialog cannot open
        // twice for one event. The emitted boolean goes into the dialog.
        disposables.add(viewModel.getShowFailureDialogCommand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoRequested ->
                        PostTripReportFailureDialogFragment
                                .newInstance(videoRequested)
                                .show(getSupportFragmentManager(), REPORT_FAILURE_DIALOG)));

        // The flag emitted when the thank-you dialog closes is passed to the home screen as
        // extra.showSurvey. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing home instance
        // forward, and finish removes this survey from the back stack.
        disposables.add(viewModel.getExitSurveyCommand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(excellentRating -> {
                    startActivity(new Intent(this, HomeScreenActivity.class)
                            .putExtra("extra.showSurvey", excellentRating)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            .addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME));
                    finish();
                }));
    }

    @Override
    protected void onPause() {
        // clear, unlike dispose, leaves the container usable, so the next onResume can add new
        // subscriptions.
        disposables.clear();

        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public String getUserGuid() {
        return userGuid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is also the photo slot index, so only codes 0 to MAX_IMAGE_COUNT minus
        // 1 with RESULT_OK update a thumbnail. Cancelled captures are ignored.
        if (requestCode >= 0 && requestCode < PreTripReportActivityViewModel.MAX_IMAGE_COUNT &&
                resultCode == Activity.RESULT_OK) {
            reportActivityHelper.setThumbnailAtIndex(requestCode, viewModel);
        }
    }

    @Override
    public void onDeletePhotoClicked(int index) {
        reportActivityHelper.onDeletePhotoClicked(index);
    }

    @Override
    public void onCancelDeleteClicked(int index) {}

    @Override
    public void onAddPhotoClicked(int index) {
        reportActivityHelper.onAddPhotoClicked(index);
    }

    @Override
    public void onConfirmDeleteClicked(int index) {
        // A null path empties the slot. Declining the delete prompt changes nothing.
        viewModel.setThumbnailAtIndex(index, null);
    }

    /**
     * Writes the two intent values and the view model's answers to the bundle. initViewModel reads
     * these answers back through restoreState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(EXTRA_RESERVATION, reservation);
        outState.putString(EXTRA_USER_GUID, userGuid);

        viewModel.saveState(outState);
    }

    @Override
    protected void onStop() {
        // Stop the pending permission request
        GeneralUtils.dispose(callDisposable);
        super.onStop();
    }

    /**
     * Asks for CALL_PHONE and opens the dialer with the support dial number only if it is granted.
     * The dialed number comes from getSupportDialNumber, while the number shown on screen comes
     * from getSupportPhoneNumber. Each click overwrites callDisposable, so onStop disposes only
     * the latest request.
     */
    public void onCallMavenClicked(View view) {
        callDisposable = permissionHelperWrapper.validatePermissions(Manifest.permission.CALL_PHONE)
                .subscribe(permissionStatus -> {
                    if (permissionStatus.isGranted()) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + configManager.getSupportDialNumber()));
                        startActivity(callIntent);
                    } else {
                        GeneralUtils.showToast("Permission was disabled.");
                    }
                });

    }

    /**
     * Gives support fragments hosted by this activity the injected dispatcher.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
