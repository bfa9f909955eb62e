/*
 * Collects a help request for one category, lets the user attach camera photos in eight slots, and
 * shows submission progress. onCreateView loads the HelpCategoryItem from the arguments into
 * HelpSubmitRequestViewModel, wires the ImageLayout slots, and subscribes to the view model's
 * LiveData streams. A photo tap passes a camera permission check and then starts a camera intent
 * whose request code is the slot index; onActivityResult hands the saved file path back to the
 * view model. The view model reports each item's submission status as a map, which
 * handleSubmission turns into a progress bar, a retry button or, on full success, the success
 * screen. Injection in onAttach must come before onCreateView, which uses viewModelFactory.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpSubmitRequestBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.ui.common.ConfirmDeleteImageDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.common.ImageCacheManager;
import com.zenrolix.urbanactive.cityone.ui.common.ImageLayout;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HelpSubmitRequestFragment extends Fragment implements
        ImageLayout.ImageLayoutListener,
        ConfirmDeleteImageDialogFragment.ButtonClickListener {

    /**
     * This is the last argument passed to ImageCacheManager when the screen builds it.
     */
    private static final String HELP_FORM_IMAGE_PATH = "user_image";

    /**
     * Argument key shared with HelpSubmitRequestCategoryFragment, which stores the selected
     * HelpCategoryItem under it.
     */
    public static final String EXTRA_MESSAGE_CATEGORY = "EXTRA_MESSAGE_CATEGORY";

    private FragmentHelpSubmitRequestBinding binding;
    /**
     * Slot i is imageLayouts[i]. The same number serves as the camera request code, the cache file
     * index, and the position in the view model's image path array.
     */
    private ImageLayout[] imageLayouts;
    private ImageCacheManager imageCacheManager;

    /**
     * Held so that onStop can dispose the camera permission subscription.
     */
    private Disposable permissionDisposable;

    @Inject
    PermissionHelper.Wrapper permissionHelperWrapper;
    @Inject
    LogManager logManager;

    private static final String TAG = "HelpSubmitRequestFragment";

    @Inject
    ConfigManager configManager;

    @Inject
    MavenViewModelFactory viewModelFactory;
    HelpSubmitRequestViewModel viewModel;

    public HelpSubmitRequestFragment() { }

    /**
     * The bundle is expected to carry a HelpCategoryItem under EXTRA_MESSAGE_CATEGORY; if there is
     * no bundle, the view model's category is not set.
     */
    public static HelpSubmitRequestFragment newInstance(Bundle bundle) {
        HelpSubmitRequestFragment fragment = new HelpSubmitRequestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        Map<String,Object> map = new HashMap<>();
        map.put(GeneralUtils.getString(R.string.Maven_Help_TabSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Help_TabSelect, map);

        // Image files go under the activity's external cache directory, so getActivity() must be
        // non-null at this point.
        imageCacheManager = new ImageCacheManager(getActivity().getExternalCacheDir(), "help", "100", HELP_FORM_IMAGE_PATH);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_submit_request, container, false);

        // Scoped to this fragment, so the same view model, with its images and submission state,
        // is returned after a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HelpSubmitRequestViewModel.class);

        if (bundle != null) {
            viewModel.setCategory((HelpCategoryItem) bundle.getParcelable(EXTRA_MESSAGE_CATEGORY));
        }

        viewModel.setVariables(imageCacheManager);
        binding.setVM(viewModel);

        // Built before observeViewModel because the image path observer indexes into this array.
        imageLayouts = new ImageLayout[]{
                binding.image0,
                binding.image1,
                binding.image2,
                binding.image3,
                binding.image4,
                binding.image5,
                binding.image6,
                binding.image7
        };

        observeViewModel();

        // On a device without a camera no slot gets a listener, so add and delete taps never reach
        // this fragment and no photos can be attached.
        if (hasCamera()) {
            for (ImageLayout imageLayout : imageLayouts) {
                imageLayout.setImageLayoutListener(this);
            }
        }

        return binding.getRoot();
    }

    private void observeViewModel() {
        // Any emitted value triggers this observer; the boolean itself is not read.
        // handleSubmission sets it to true once every item has succeeded, and the cached photos
        // are deleted before leaving the screen.
        viewModel.getSubmitSuccessLiveData().observe(getViewLifecycleOwner(), isSuccess -> {
            //should go to success screen
            imageCacheManager.deleteAllImages();
            startActivity(new Intent(getActivity(), MessageUsSuccessActivity.class));
            // Outside a HelpContainerFragment the success activity still opens, but the help page
            // is not reset.
            if (getParentFragment() instanceof HelpContainerFragment) {
                ((HelpContainerFragment) getParentFragment()).goToPage(HelpContainerFragment.HelpPage.TOP_LEVEL);
            }
        });

        viewModel.getEnableSubmitLiveData().observe(getViewLifecycleOwner(), enable -> {
            if (enable!= null) {
                binding.bSend.setEnabled(enable);
            }
        });

        // This observer only hides the progress overlay, on false or null; only handleSubmission
        // ever makes it visible.
        viewModel.getIsApiCallInFlightLiveData().observe(getViewLifecycleOwner(), inFlight -> {
            if (inFlight != null) {
                if (!inFlight) {
                    binding.progressLayout.progressContainer.setVisibility(View.GONE);
                }
            } else {
                binding.progressLayout.progressContainer.setVisibility(View.GONE);
            }
        });

        viewModel.getShow2ndRowLiveData().observe(getViewLifecycleOwner(), shouldShow -> {
            if (shouldShow != null) {
                // The current visibility is checked first, so the row changes only when it differs
                // from the wanted state; a null value always hides it.
                if (shouldShow && binding.imageRow1.getVisibility() == View.GONE) {
                    binding.imageRow1.setVisibility(View.VISIBLE);
                } else if (!shouldShow && binding.imageRow1.getVisibility() == View.VISIBLE) {
                    binding.imageRow1.setVisibility(View.GONE);
                }
            } else {
                binding.imageRow1.setVisibility(View.GONE); //automatically go to visibility gone
            }
        });

        viewModel.getImagePathLiveData().observe(getViewLifecycleOwner(), imagePaths -> {
            if (imagePaths != null) {
                // Path i goes to slot i, matching the request code used when that slot's photo was
                // taken.
                for (int i = 0; i < imagePaths.length; i++) {
                    imageLayouts[i].setImagePath(imagePaths[i]);
                }
            }
        });

        // A null category leaves the subject and instructions text as they were.
        viewModel.categoryLiveData.observe(getViewLifecycleOwner(), item -> {
            if (item == null)
                return;

            binding.tvMessageSubject.setText(item.getSubjectLine());
            binding.tvInstructions.setText(item.getDescription());
        });

        viewModel.getSubmittingFormLiveData().observe(getViewLifecycleOwner(), statusRecord -> handleSubmission(statusRecord));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only dispatchCameraIntent uses request codes 0 to 7, so any other code is ignored. Any
        // result other than RESULT_OK, such as a cancelled camera, leaves the slot unchanged.
        if ((requestCode >= 0 && requestCode < imageLayouts.length)) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera wrote to the file that genImageFile created for this index, so the
                // file is looked up again by index instead of being read from the result intent.
                File file = imageCacheManager.findImageFileByImageIndex(requestCode);

                if (file != null) {
                    logManager.d2(TAG, "file: " + file.getPath());
                    // The size is bytes divided by 1000.0; for example, 250000 bytes logs as 250.0
                    // KB.
                    logManager.d2(TAG, "size: " + file.length() / 1000.0 + " KB");
                    viewModel.setThumbnailAtIndex(requestCode, file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void onDeletePhotoClicked(int index) {
        // The dialog gets this fragment as its target with request code 0, and the slot index as
        // its argument. The slot is cleared only later, in onConfirmDeleteClicked.
        ConfirmDeleteImageDialogFragment dialog = ConfirmDeleteImageDialogFragment.newInstance(index);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "confirm_delete");
    }

    @Override
    public void onCancelDeleteClicked(int index) {
    }

    @Override
    public void onAddPhotoClicked(int index) {
        // Negative indexes are dropped before any permission request is made.
        if (index < 0) {
            return;
        }

        // Each CAMERA permission result either opens the camera for this slot or shows a toast; an
        // error is only logged. The subscription is kept in permissionDisposable so that onStop
        // can end it.
        permissionDisposable = permissionHelperWrapper.validatePermissions(Manifest.permission.CAMERA).subscribe(
                permission -> {
                    //we only deal with CAMERA permission
                    if (permission.isGranted()) {
                        dispatchCameraIntent(index);
                    } else {
                        logManager.d2(TAG, "no camera permission");
                        GeneralUtils.showToast("Permission is disabled.");
                    }
                }, e -> {
                    logManager.e2(TAG, e);
                });
    }

    @Override
    public void onConfirmDeleteClicked(int index) {
        // Passing null as the path is how a slot is cleared in the view model.
        viewModel.setThumbnailAtIndex(index, null);
    }

    @Override
    public void onStop() {
        // Disposing here stops a permission result from arriving after the fragment has stopped.
        GeneralUtils.dispose(permissionDisposable);
        super.onStop();
    }

    private void dispatchCameraIntent(int index) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // genImageFile picks the cache file for this slot, and the camera app writes the photo
        // there through a content URI.
        File file = imageCacheManager.genImageFile(index);
        logManager.d2(TAG, "file: " + file.getAbsolutePath());
        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(
                getActivity(),
                "com.zenrolix.urbanactive.cityone.utils.GenericFileProvider",
                file);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // If no installed app can handle image capture, nothing starts and the slot stays empty.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // The slot index is used as the request code, so onActivityResult knows which slot the
            // photo belongs to.
            startActivityForResult(intent, index);
        }
    }

    private boolean hasCamera() {
        return getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * statusRecord maps each item being sent to its status. For example, values SUCCESS,
     * SUBMITTING, SUCCESS give a bar with max 3 at progress 2, and the button stays hidden. Values
     * SUCCESS, SUCCESS and any other value count as finished with 2 of 3 sent, so the error text
     * and Retry button appear. Three SUCCESS values set the success LiveData instead. A null or
     * empty map changes nothing.
     */
    private void handleSubmission(Map<Object, Integer> statusRecord) {
        if (statusRecord != null) {
            int totalItemsToSubmit = statusRecord.keySet().size();

            if (totalItemsToSubmit > 0) {
                if (binding.progressLayout.progressContainer.getVisibility() != View.VISIBLE) {
                    binding.progressLayout.progressContainer.setVisibility(View.VISIBLE);
                }
                binding.progressLayout.submittingProgress.setVisibility(View.VISIBLE);
                binding.progressLayout.progressMessage.setText(R.string.kReportSubmittingMessage);
                binding.progressLayout.progressTitle.setText(R.string.kReportSubmitting);
                binding.progressLayout.submittingProgress.setMax(totalItemsToSubmit);

                int totalSubmitted = 0;
                boolean isFinishedSubmitting = true;

                // A status that is neither success nor submitting counts as finished but not sent,
                // which makes totalSubmitted fall short and leads to the retry path.
                for (int result : statusRecord.values()) {
                    if (result == HelpSubmitRequestViewModel.STATUS_SUBMISSION_SUCCESS) {
                        totalSubmitted++;
                    } else if (result == HelpSubmitRequestViewModel.STATUS_SUBMITTING) {
                        isFinishedSubmitting = false;
                    }
                }

                binding.progressLayout.submittingProgress.setProgress(totalSubmitted);

                if (isFinishedSubmitting) {
                    binding.progressLayout.progressButton.setVisibility(View.VISIBLE);
                    binding.progressLayout.submittingProgress.setVisibility(View.INVISIBLE);

                    // check if everything submitted correctly
                    if (totalSubmitted == totalItemsToSubmit) {
                        viewModel.getSubmitSuccessLiveData().setValue(true);
                    } else {
                        binding.progressLayout.progressTitle.setText(R.string.kReportSomethingWentWrong);
                        binding.progressLayout.progressMessage.setText(R.string.kReportNotSubmitted);
                        binding.progressLayout.progressButton.setText(R.string.kRetry);
                        // onRetryClicked receives the tapped view.
                        binding.progressLayout.progressButton.setOnClickListener(view -> viewModel.onRetryClicked(view));
                    }
                } else {
                    if (binding.progressLayout.progressButton.getVisibility() != View.INVISIBLE) {
                        binding.progressLayout.progressButton.setVisibility(View.INVISIBLE);
                    }
                    // While items are still in flight, the button is hidden and its listener
                    // removed, so a Retry tap cannot fire mid-submission.
                    binding.progressLayout.progressButton.setOnClickListener(null);
                }
            }
        }
    }
}
