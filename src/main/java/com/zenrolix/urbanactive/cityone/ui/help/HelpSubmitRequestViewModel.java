/*
 * Drives a support-request screen: it holds the message, the category and up to eight image slots,
 * then posts the form and uploads its images. Submission posts the form first and, once the server
 * returns a form guid, uploads each image against that guid. Every form and image carries a status
 * in a shared synchronized map that is pushed to observers after each change. Retry gathers the
 * error entries and resends the form with them, or only the images using the saved form guid.
 * setVariables must run before submit or retry so that the image cache manager is set.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormImageResponse;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormRequest;
import com.zenrolix.urbanactive.cityone.models.PostCustomerSupportFormResponse;
import com.zenrolix.urbanactive.cityone.ui.common.ImageCacheManager;
import com.zenrolix.urbanactive.cityone.ui.common.ImageInfo;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SingleLiveEvent;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class HelpSubmitRequestViewModel extends ViewModel {

    private static final String TAG = "HelpSubmitRequestViewModel";
    /**
     * Number of image slots; slots 0 to 3 form the first row and 4 to 7 the second.
     */
    static final int MAX_IMAGE_COUNT = 8;

    static final int STATUS_SUBMITTING = 0;
    static final int STATUS_SUBMISSION_SUCCESS = 1;
    static final int STATUS_SUBMISSION_ERROR = -1;

    /**
     * Keys are either the form request or an ImageInfo, and values are the STATUS constants. It is
     * written from the main thread and from io worker threads, so the synchronized wrapper keeps
     * those writes consistent.
     */
    private final Map<Object, Integer> submissionMap = Collections.synchronizedMap(new HashMap<>());
    //id from POST form request response
    private String retryFormId = null;

    /**
     * The same map instance is set each time, so observers receive the live map rather than a copy
     * of it.
     */
    private MutableLiveData<Map<Object, Integer>> submittingFormLiveData = new MutableLiveData<>(); //returns a map of form request/image -> 0/1/-1
    private MutableLiveData<String[]> imagePathLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> show2ndRowLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isApiCallInFlightLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> enableSubmitLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> submitSuccessLiveData = new SingleLiveEvent<>();
    public MutableLiveData<Integer> userMessageMaxLengthLiveData = new MutableLiveData<>();
    public MutableLiveData<HelpCategoryItem> categoryLiveData = new MutableLiveData<>();
    public MutableLiveData<String> userMessageLiveData = new MutableLiveData<>();

    private Lazy<GMApi> gmApiLazy;
    private Lazy<ConfigManager> configManagerLazy;
    private final Lazy<LogManager> logManagerLazy;
    private ImageCacheManager imageCacheManager;

    private Disposable submitDisposable;
    private String userGuid;
    private String userMessage;

    @Inject
    public HelpSubmitRequestViewModel(Lazy<ConfigManager> configManagerLazy, Lazy<GMApi> gmApiLazy,
                               Lazy<GMPreferenceHelper.Wrapper> prefWrapperLazy,
                               Lazy<LogManager> logManagerLazy) {
        this.configManagerLazy = configManagerLazy;
        this.logManagerLazy = logManagerLazy;
        this.gmApiLazy = gmApiLazy;

        // The max message length and the user guid are read once, at construction. The three flags
        // start false, so submit stays off until a message is typed.
        userMessageMaxLengthLiveData.setValue(this.configManagerLazy.get().getSupportFormMessageMaxLength());
        show2ndRowLiveData.setValue(false);
        isApiCallInFlightLiveData.setValue(false);
        enableSubmitLiveData.setValue(false);

        userGuid = prefWrapperLazy.get().getUserGuid();
    }

    MutableLiveData<Map<Object, Integer>> getSubmittingFormLiveData() {
        return submittingFormLiveData;
    }

    MutableLiveData<Boolean> getSubmitSuccessLiveData() {
        return submitSuccessLiveData;
    }

    MutableLiveData<String[]> getImagePathLiveData() {
        return imagePathLiveData;
    }

    MutableLiveData<Boolean> getShow2ndRowLiveData() { return show2ndRowLiveData;}

    MutableLiveData<Boolean> getIsApiCallInFlightLiveData() {return isApiCallInFlightLiveData;}

    MutableLiveData<Boolean> getEnableSubmitLiveData() {return enableSubmitLiveData;}

    /**
     * Builds the request from the current category and message, and uploads every cached image
     * file that the cache manager finds.
     */
    public void onSubmitClicked(View view) {
        final PostCustomerSupportFormRequest request = populateRequest();
        final List<ImageInfo> imageInfo = imageCacheManager.findImageFiles();

        doSubmission(request, imageInfo);
    }

    private void doSubmission(PostCustomerSupportFormRequest request, List<ImageInfo> imageInfo) {
        // Marks a call as in flight before enableSubmit is computed, so the submit button turns
        // off while this submission runs.
        isApiCallInFlightLiveData.setValue(true);
        enableSubmitLiveData.setValue(enableSubmit());
        // Cancels any earlier chain before the map is reset, so statuses from a previous attempt
        // do not mix with this one.
        GeneralUtils.dispose(submitDisposable);
        submissionMap.clear();

        Observable<PostCustomerSupportFormResponse> formObservable = buildFormObservable(request, imageInfo);
        // The form is posted, and images are uploaded only when the response carries a form guid;
        // a response without one is filtered out, so no image upload starts.
        if (request != null) { //on submit click or user error cases
            submitDisposable = formObservable
                    .filter(formResponse -> formResponse.getData() != null && formResponse.getData().getCustomerSupportFormGuid() != null)
                    .map(formResponse -> formResponse.getData().getCustomerSupportFormGuid())
                    .flatMap(formId -> buildImageUploadObservable(imageInfo, formId))
                    .subscribe(f -> logManagerLazy.get().d2(TAG, f.getClass().getName()), e -> logManagerLazy.get().e2(TAG, e));

        } else if (imageInfo.size() > 0) { //retry for some subset of images
            // An image-only retry needs the guid saved by an earlier accepted form post. A null
            // request with an empty image list sends nothing.
            if (retryFormId == null) return;
            submitDisposable = buildImageUploadObservable(imageInfo, retryFormId)
                    .subscribe(f -> logManagerLazy.get().d2(TAG, f.getClass().getName()), e -> logManagerLazy.get().e2(TAG, e));
        }
    }

    private Observable<PostCustomerSupportFormResponse> buildFormObservable(PostCustomerSupportFormRequest request, List<ImageInfo> imageInfo) {
        // An image-only retry gets an empty stream, so no form is posted.
        if (request == null) return Observable.empty();
        // The form and its images are marked as submitting before the call. This setValue runs on
        // the calling thread, while the later updates use postValue because they run on io
        // threads.
        submissionMap.put(request, STATUS_SUBMITTING);
        submittingFormLiveData.setValue(submissionMap);
        if (imageInfo.size() > 0) {
            for (ImageInfo info : imageInfo) {
                submissionMap.put(info, STATUS_SUBMITTING);
            }
        }
        return gmApiLazy.get().postCustomerSupportForm(userGuid, request.getCategory(), request.getMessage(), request.getProgramName())
                .subscribeOn(Schedulers.io())
                .doOnSuccess(formResponse -> {
                    // A success response without a guid counts as a failure: the form and all its
                    // images are marked as errors, so a retry resends the form.
                    if (formResponse.getData() != null && formResponse.getData().getCustomerSupportFormGuid() != null) {
                        logManagerLazy.get().d2(TAG, "on success: " + Thread.currentThread().getName());
                        submissionMap.put(request, STATUS_SUBMISSION_SUCCESS);
                        submittingFormLiveData.postValue(submissionMap);
                        // Saved so that a later retry of failed images can skip the form post.
                        retryFormId = formResponse.getData().getCustomerSupportFormGuid();
                    } else {
                        logManagerLazy.get().d2(TAG, "on error: " + Thread.currentThread().getName());
                        markFormFailed(request, imageInfo);
                    }
                })
                .doOnError(e -> {
                    // The error still travels on to the subscriber in doSubmission, which logs it.
                    logManagerLazy.get().d2(TAG, "on error: " + Thread.currentThread().getName());
                    markFormFailed(request, imageInfo);
                }).toObservable();
    }

    /**
     * A form that failed takes its images with it: all are marked STATUS_SUBMISSION_ERROR, so a
     * retry sends them again.
     */
    private void markFormFailed(PostCustomerSupportFormRequest request, List<ImageInfo> imageInfo) {
        submissionMap.put(request, STATUS_SUBMISSION_ERROR);
        for (ImageInfo info : imageInfo) {
            submissionMap.put(info, STATUS_SUBMISSION_ERROR);
        }
        submittingFormLiveData.postValue(submissionMap);
    }

    private Observable<PostCustomerSupportFormImageResponse> buildImageUploadObservable(List<ImageInfo> imageInfo, String formId) {
        // With no images, the stream completes without any upload.
        if (!(imageInfo.size() > 0)) {
            return Observable.empty();
        }
        // flatMapSingle subscribes to each upload without waiting for the one before, so images
        // may upload together and finish in any order.
        return Observable.just(imageInfo)
                .flatMapIterable(imageInfoList -> imageInfoList)
                .subscribeOn(Schedulers.io())
                .flatMapSingle(info -> {
                    // A null result from scaling skips the upload and takes the error path below.
                    byte[] imageBytes = imageCacheManager.scaleDownImage(info.getAbsPath(), 1000);
                    if (imageBytes != null) {
                        // The image's slot index is sent with the bytes, so the server can place
                        // each image in its slot.
                        return gmApiLazy.get().postCustomerSupportFormImage(userGuid, formId, info.getIndex(), imageBytes)
                                .doOnSuccess(imageResponse -> {
                                    submissionMap.put(info, STATUS_SUBMISSION_SUCCESS);
                                    submittingFormLiveData.postValue(submissionMap);
                                })
                                .doOnError(e -> {
                                    // onErrorReturnItem turns a failed upload into a placeholder
                                    // response, so one failure does not end the flatMap and cancel
                                    // the other uploads.
                                    logManagerLazy.get().e2(TAG, e);
                                    submissionMap.put(info, STATUS_SUBMISSION_ERROR);
                                    submittingFormLiveData.postValue(submissionMap);
                                })
                                .onErrorReturnItem(new PostCustomerSupportFormImageResponse(null));
                    }
                    // If scaling returns null, no upload happens and the image is marked
                    // STATUS_SUBMISSION_ERROR, so a retry picks it up.
                    submissionMap.put(info, STATUS_SUBMISSION_ERROR);
                    submittingFormLiveData.postValue(submissionMap);
                    // The placeholder lets the stream go on with the remaining images.
                    return Single.just(new PostCustomerSupportFormImageResponse(null));
                });
    }

    private PostCustomerSupportFormRequest populateRequest() {
        // A category must be set first, since a null categoryLiveData value would throw here. The
        // message comes from userMessageLiveData, not from the userMessage field that enables the
        // button.
        return new PostCustomerSupportFormRequest(categoryLiveData.getValue().getIssueType(),
                userMessageLiveData.getValue(), configManagerLazy.get().getAppModeDisplayName());
    }

    public void onRetryClicked(View view) {
        // Iterating a synchronizedMap view must be done while holding the map's lock, as the block
        // below does. Example: a failed form post with two images leaves three errors, so
        // retryForm is set and both images are resent with the form. If the form succeeded and
        // only image 2 failed, just image 2 is resent, using retryFormId.
        Set<Map.Entry<Object, Integer>> entrySet = submissionMap.entrySet();
        List<ImageInfo> retryImages = new LinkedList<>();
        PostCustomerSupportFormRequest retryForm = null; //should only ever be 1
        synchronized (submissionMap) {
        for (Map.Entry<Object, Integer> entry : entrySet) {
            if (entry.getValue() == STATUS_SUBMISSION_ERROR) {
                Object o = entry.getKey();
                if (o instanceof ImageInfo) {
                    retryImages.add((ImageInfo) o);
                } else if (o instanceof PostCustomerSupportFormRequest) {
                    retryForm = (PostCustomerSupportFormRequest) o;
                }
            }
        }
        }
        // The map is cleared before resubmitting, so entries that already succeeded are not shown
        // again.
        submissionMap.clear();
        doSubmission(retryForm, retryImages);
    }

    public void onCloseClicked(View view) {
        // Only resets the in-flight flag and the submit state; a submission that is still running
        // is not disposed here.
        isApiCallInFlightLiveData.setValue(false);
        enableSubmitLiveData.setValue(enableSubmit());
    }

    @Override
    protected void onCleared() {
        // Disposing stops any pending upload callbacks from posting into this view model once it
        // is cleared.
        GeneralUtils.dispose(submitDisposable);
        super.onCleared();
    }

    /**
     * Only s is used; start, before and count come with the text-change signature.
     */
    public void onUserMessageChanged(CharSequence s, int start, int before, int count) {
        userMessage = getTextEditContent(s);
        enableSubmitLiveData.setValue(enableSubmit());
    }

    private String getTextEditContent(CharSequence s) {
        return s == null ? null : s.toString();
    }
    public void setCategory(HelpCategoryItem item) {
        categoryLiveData.setValue(item);
    }

    /**
     * Must be called before onSubmitClicked or onRetryClicked, which both use imageCacheManager;
     * it also builds the first slot array.
     */
    void setVariables(ImageCacheManager imageCacheManager) {
        this.imageCacheManager = imageCacheManager;
        initImagePathData();
    }

    /**
     * Each cached file whose index is 0 to 7 goes to that slot, and maxIndex ends as the index of
     * the last in-range file in list order. Example: files at slots 0 and 1 give maxIndex 1, an
     * add slot at 2 and the array [p0, p1, ADD_PHOTO, null, null, null, null, null], with the
     * second row hidden. If every file is out of range, maxIndex stays -1 and slot 0 becomes the
     * add slot.
     */
    private void initImagePathData() {
        String[] defItems = initImagePaths(); //always MAX_IMAGE_COUNT size where all items are initially null
        List<ImageInfo> imageInfo = imageCacheManager.findImageFiles();
        if (imageInfo.size() > 0) {
            int maxIndex = -1;
            for (ImageInfo info : imageInfo) {
                int index = info.getIndex();
                if (index >= 0 && index < MAX_IMAGE_COUNT) {
                    defItems[index] = info.getAbsPath();
                    maxIndex = index;
                }
            }
            // Slots 0-3 form the first row. A maxIndex of 3 puts the add slot at 4 and shows the
            // second row; a maxIndex of 7 adds no add slot and also shows the second row.
            if (maxIndex < MAX_IMAGE_COUNT - 1) { //add photo positions placed 1 beyond current index
                int addPhotoPosition = maxIndex + 1;
                if (addPhotoPosition > 3) {
                    show2ndRowLiveData.setValue(true);
                }
                // Fills gaps below the add slot too: files at slots 0 and 2 put ADD_PHOTO in both
                // slot 1 and slot 3.
                for (int i = 0; i <= addPhotoPosition; i++) {
                    if (defItems[i] == null) {
                        defItems[i] = "ADD_PHOTO";
                    }
                }
            } else {
                show2ndRowLiveData.setValue(true);
            }
        } else {
            // With no cached files, only slot 0 offers an add photo and the second row keeps its
            // initial false.
            defItems[0] = "ADD_PHOTO";
        }

        logManagerLazy.get().d2(TAG, Arrays.toString(defItems));

        imagePathLiveData.setValue(defItems);
        enableSubmitLiveData.setValue(enableSubmit());
    }

    /**
     * A non-empty path stores the thumbnail and opens an add slot at index + 1 if that slot is
     * empty; an empty path deletes. Example: a path at index 3 puts ADD_PHOTO in slot 4 and shows
     * the second row, while index 7 has no following slot.
     */
    void setThumbnailAtIndex(int index, String path) {
        String[] imagePath = imagePathLiveData.getValue();
        if (imagePath != null) {
            if (!Utils.isNullOrEmpty(path)) {
                imagePath[index] = path;
                if (index < MAX_IMAGE_COUNT - 1) {
                    int addPhotoPosition = index + 1;
                    if (imagePath[addPhotoPosition] == null) {
                        imagePath[addPhotoPosition] = "ADD_PHOTO";
                    }
                    if (addPhotoPosition == 4) {
                        show2ndRowLiveData.setValue(true); //b/c delete from top row could empty out the 2nd row
                    }
                }
            } else { //empty path means delete
                // Deleting a slot that holds a real path also deletes the file through the cache
                // manager. The slot becomes ADD_PHOTO rather than null, so it can still be tapped.
                String editPathItem = imagePath[index];
                if (editPathItem != null && !editPathItem.equals("ADD_PHOTO")) { //camera existing file
                    boolean isDeleted = imageCacheManager.deleteImageFile(editPathItem); //attempt to delete existing camera file
                    logManagerLazy.get().d2(TAG, editPathItem + " was deleted " + isDeleted);
                }
                imagePath[index] = "ADD_PHOTO";
                // Only a delete at index 3 checks the second row again; the row is hidden when
                // slots 4 to 7 hold only null or ADD_PHOTO.
                if (index == 3) { //we've deleted top row
                    boolean empty = true;
                    for (int i = 4; i < imagePath.length; i++) {
                        empty &= (imagePath[i] == null || imagePath[i].equals("ADD_PHOTO"));
                    }
                    if (empty) { //hide row2
                        show2ndRowLiveData.setValue(false);
                    }
                }
            }
        }
        imagePathLiveData.setValue(imagePath);
        enableSubmitLiveData.setValue(enableSubmit());
    }

    private boolean enableSubmit() {
        // Submit is enabled only when the message is non-empty and no call is in flight; a null
        // in-flight value counts as not in flight.
        return !isMessageEmpty() && isApiCallInFlightLiveData.getValue() != Boolean.TRUE;
    }

    private boolean isMessageEmpty() {
        return Utils.isNullOrEmpty(userMessage);
    }

    private String[] initImagePaths() {
        return new String[MAX_IMAGE_COUNT];
    }

}
