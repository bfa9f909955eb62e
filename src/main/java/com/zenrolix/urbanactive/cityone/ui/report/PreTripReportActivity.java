/*
 * A screen where a member records damage before a trip: a yes/no damage answer, up to eight photos
 * and a member agreement link, followed by a submission. onCreate reads the reservation and user
 * guid from the intent and builds one ImageCacheManager shared by the ReportActivityHelper and the
 * view model. observeViewModel then binds the view model's LiveData to the views. The Rx commands
 * that show the failure dialog or close the screen are subscribed in onResume and cleared in
 * onPause. Photo taps go to the helper, and camera results return with the image index as the
 * request code.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.MemberAgreementActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.ActivityPreTripReportBinding;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.common.ConfirmDeleteImageDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.common.ImageCacheManager;
import com.zenrolix.urbanactive.cityone.ui.common.ImageLayout;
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

import javax.inject.Inject;

public class PreTripReportActivity extends AppCompatActivity implements ImageLayout.ImageLayoutListener, ConfirmDeleteImageDialogFragment.ButtonClickListener, HasSupportFragmentInjector {

    private static final String TAG = "PreTripReportActivity";
    private static final String HELP_FORM_IMAGE_PATH = "trip_survey_image";
    private static final String REPORT_FAILURE_DIALOG = "REPORT_FAILURE_DIALOG";

    /**
     * Cleared rather than disposed in onPause, so that onResume can add new subscriptions to the
     * same container.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * These keys name both the incoming intent extras and the values written in
     * onSaveInstanceState.
     */
    public static final String EXTRA_RESERVATION = "extra.reservation";
    public static final String EXTRA_USER_GUID = "extra.userGuid";

    private UserReservation reservation;
    private String userGuid;
    private ActivityPreTripReportBinding binding;
    /**
     * Indexed 0 to 7, the same index used as the camera request code and as the view model's image
     * slot.
     */
    private ImageLayout[] imageLayouts;
    private PreTripReportActivityViewModel viewModel;
    private ImageCacheManager imageCacheManager;
    private ReportActivityHelper reportActivityHelper;

    @Inject
    LogManager logManager;
    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    FontManager fontManager;
    @Inject
    PermissionHelper.Wrapper permissionHelperWrapper;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because fragments restored there may ask
        // supportFragmentInjector for an injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        // Callers must supply both extras. With no extras at all this throws, and a missing
        // reservation alone fails at the getReservationGuid() call below.
        if (data != null) {
            reservation = data.getParcelable(EXTRA_RESERVATION);
            userGuid = data.getString(EXTRA_USER_GUID);
        } else {
            throw new IllegalStateException("Missing reservation guid & user guid.");
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_trip_report);
        binding.setLifecycleOwner(this);
        //noinspection ConstantConditions
        imageCacheManager = new ImageCacheManager(getExternalCacheDir(), "pre", reservation.getReservationGuid(), HELP_FORM_IMAGE_PATH);
        reportActivityHelper = new ReportActivityHelper(this, permissionHelperWrapper, logManager, imageCacheManager);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PreTripReportActivityViewModel.class);
        viewModel.setVariables(userGuid, reservation, imageCacheManager);
        viewModel.setDamageQuestion(getString(R.string.kTripReportDamageQuestion));
        // The view model outlives rotation through ViewModelProviders, so restoreState is called
        // only when the activity is rebuilt with a saved bundle.
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState);
        }
        binding.setVm(viewModel);
        setMemberAgreementText();
        // Replaces the process-wide default handler each time this screen is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        fontManager.setActivityTitle(this, GeneralUtils.getString(R.string.kPreTripReport), true);
        imageLayouts = new ImageLayout[]{binding.image0, binding.image1, binding.image2, binding.image3,
                binding.image4, binding.image5, binding.image6, binding.image7};

        observeViewModel();
        // Without a camera no listener is attached, so taps on the image slots never reach
        // onAddPhotoClicked or onDeletePhotoClicked.
        if (reportActivityHelper.hasCamera()) {
            //initialize the image layouts
            for (ImageLayout imageLayout : imageLayouts) {
                imageLayout.setImageLayoutListener(this);
            }
        }
        binding.contentContainer.requestFocus();
        reportActivityHelper.setUpNotificationChannelIfNecessary();
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "PreTripReportActivity created"));
    }

    /**
     * Builds the agreement sentence by putting the link text into the format string's placeholder
     * and making that part tappable.
     */
    private void setMemberAgreementText() {
        String format = getString(R.string.kResponsibleForDamage);
        String linkText = getString(R.string.kMemberAgreement);
        String fullText = String.format(format, linkText);
        SpannableString spannableString = new SpannableString(fullText);
        // The span runs from the first occurrence of the link text up to fullText.length() - 1,
        // which leaves the last character unlinked. For example, with a 50-character text and the
        // link starting at 30, characters 30 to 48 are tappable. If the link text also appears
        // earlier in the format's own words, indexOf picks that earlier spot.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                viewModel.onMemberAgreementClicked(widget);
            }
        }, fullText.indexOf(linkText), fullText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        binding.memberAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.memberAgreement.setText(spannableString);
    }

    private void observeViewModel() {
        // pair.first selects the Yes toggle and pair.second the No toggle; a null pair leaves both
        // toggles unchanged.
        viewModel.getDamageLiveData().observe(this, resultPair -> {
            if (resultPair == null) {
                return;
            }
            binding.damageToggleYes.setSelected(resultPair.first);
            binding.damageToggleNo.setSelected(resultPair.second);
        });

        viewModel.getEnableSubmitLiveData().observe(this, enabled -> {
            if (enabled != null) {
                binding.submit.setEnabled(enabled);
            }
        });

        // Visibility is changed only when it differs from the wanted state, and a null value hides
        // the second row.
        viewModel.getShow2ndRow().observe(this, shown -> {
            if (shown != null) {
                if (shown && binding.imageRow1.getVisibility() == View.GONE) {
                    binding.imageRow1.setVisibility(View.VISIBLE);
                } else if (!shown && binding.imageRow1.getVisibility() == View.VISIBLE) {
                    binding.imageRow1.setVisibility(View.GONE);
                }
            } else {
                binding.imageRow1.setVisibility(View.GONE);
            }
        });

        viewModel.getImagePathLiveData().observe(this, imagePaths -> {
            if (imagePaths != null) {
                // The loop follows the length of the array the view model sends, so more than
                // eight paths would index past imageLayouts.
                for (int i = 0; i < imagePaths.length; i++) {
                    imageLayouts[i].setImagePath(imagePaths[i]);
                }
            }
        });

        viewModel.getNavLiveData().observe(this, navCode -> {
            // navCode is unboxed for the switch, so the view model must not post null here; codes
            // with no case are only logged.
            switch (navCode) {
                case PreTripReportActivityViewModel.UI_MEMBER_AGREEMENT: // open the member agreement
                    startActivity(new Intent(this, MemberAgreementActivity.class));
                    break;
                case PreTripReportActivityViewModel.UI_CLOSE_PROGRESS: // submission finished
                    binding.progressLayout.progressContainer.setVisibility(View.GONE);
                    break;
                default:
                    logManager.w2(TAG, "not handled key: "+ navCode);
            }
        });

        viewModel.getSubmittingSurveyLiveData().observe(this, statusRecord -> {
            // Every status record, null included, goes to the helper together with the progress
            // layout and the view model.
            reportActivityHelper.handleSubmission(statusRecord, binding.progressLayout, viewModel);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both commands are observed on the main thread because showing a fragment and calling
        // finish() must run there. The emitted flag becomes the dialog's showContinueButton
        // argument.
        disposables.add(viewModel.getShowFailureDialogCommand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(skipShown -> PreTripReportFailureDialogFragment
                        .newInstance(skipShown)
                        .show(getSupportFragmentManager(), REPORT_FAILURE_DIALOG)));
        disposables.add(viewModel.getExitSurveyCommand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((unused) -> finish()));
    }

    @Override
    protected void onPause() {
        // clear() drops both subscriptions while the screen is not in the foreground, so no dialog
        // is shown over a paused activity.
        disposables.clear();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Disposes the helper's permission disposable once the screen stops.
        GeneralUtils.dispose(reportActivityHelper.getPermissionDisposable());
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is treated as the image slot index. Only codes 0 to MAX_IMAGE_COUNT - 1
        // with RESULT_OK set a thumbnail, so a cancelled capture leaves the slot as it was.
        if (requestCode >= 0
                && requestCode < PreTripReportActivityViewModel.MAX_IMAGE_COUNT
                && resultCode == RESULT_OK) {
            reportActivityHelper.setThumbnailAtIndex(requestCode, viewModel);
        }
    }

    @Override
    public void onDeletePhotoClicked(int buttonIndex) {
        reportActivityHelper.onDeletePhotoClicked(buttonIndex);
    }

    @Override
    public void onAddPhotoClicked(int buttonIndex) {
        reportActivityHelper.onAddPhotoClicked(buttonIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_RESERVATION, reservation);
        outState.putString(EXTRA_USER_GUID, userGuid);
        // The view model writes its own state into the same bundle that restoreState receives in
        // onCreate.
        viewModel.saveState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onConfirmDeleteClicked(int btnIndex) {
        // Confirming deletion clears the slot by setting its path to null at that index.
        viewModel.setThumbnailAtIndex(btnIndex, null);
    }

    @Override
    public void onCancelDeleteClicked(int btnIndex) {
        //no-op
    }

    public String getUserGuid() {
        return userGuid;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
