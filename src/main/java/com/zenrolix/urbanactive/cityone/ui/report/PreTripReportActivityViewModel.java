/*
 * Drives a pre-trip vehicle report screen. It tracks eight photo slots backed by an image cache, a
 * damaged/not-damaged toggle and free-text notes, and enables submission once at least four photos
 * exist. setVariables must run first, because it stores the user, reservation and cache and builds
 * the slot array that setThumbnailAtIndex later edits in place. Submitting merges one optional
 * survey upload with per-image uploads, recording each item's status in a shared synchronized map
 * that is republished to the UI after every change. Retry re-sends only failed items, and skipping
 * posts a skip survey, marks the trip report finished and signals exit.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.api.model.PostReportImageResponse;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.BaseMobileApiResponse;
import com.zenrolix.urbanactive.cityone.models.PostSurveyRequest;
import com.zenrolix.urbanactive.cityone.models.PostSurveyResponse;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.common.ImageCacheManager;
import com.zenrolix.urbanactive.cityone.ui.common.ImageInfo;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.SingleLiveEvent;

import dagger.Lazy;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class PreTripReportActivityViewModel extends ViewModel {
    /**
     * Sent as the answer and question text of the single survey built when the user skips; see
     * populateRequest(true).
     */
    protected static final String SKIP_ANSWER = "SKIP";
    protected static final String SKIP_QUESTION = "User elected to skip survey";
    /**
     * Submit stays disabled until the image cache holds at least this many files; see
     * hasMinimumRequiredPhotos.
     */
    public static final int MINIMUM_PHOTO_COUNT = 4;
    private static final String TAG = PreTripReportActivityViewModel.class.getSimpleName();
    private static final String EXTRA_VIEW_STATE_DAMAGE = "extra.viewStateDamage";
    private static final String SURVEY_TYPE = "Pre-Reservation Survey";
    private static final String CUSTOMER_SURVEYS = "customerSurveys";
    /**
     * Per-item values stored in submissionMap: an item goes from SUBMITTING to SUCCESS or ERROR,
     * and onRetryClicked re-sends only ERROR items.
     */
    static final int STATUS_SUBMISSION_ERROR = -1;
    static final int STATUS_SUBMITTING = 0;
    static final int STATUS_SUBMISSION_SUCCESS = 1;
    /**
     * Number of photo slots: indices 0-3 form the first row and 4-7 the second, which is why
     * reaching index 4 turns show2ndRow on.
     */
    static final int MAX_IMAGE_COUNT = 8;
    /**
     * Codes pushed through navLiveData to tell the screen where to navigate.
     */
    static final int UI_MEMBER_AGREEMENT = 1;
    static final int UI_CLOSE_PROGRESS = 3;
    /**
     * Toggle state as (damaged, notDamaged); createPair sets exactly one of them to true, and a
     * null value means the user has not answered.
     */
    protected MutableLiveData<Pair<Boolean, Boolean>> damageLiveData = new MutableLiveData<>();
    protected MutableLiveData<Boolean> enableSubmitLiveData = new MutableLiveData<>();
    /**
     * One entry per slot: an absolute image path, the "ADD_PHOTO" placeholder for an open slot, or
     * null for a slot not yet offered.
     */
    protected MutableLiveData<String[]> imagePathLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> show2ndRow = new MutableLiveData<>();
    /**
     * A SingleLiveEvent, so each navigation code is meant to be delivered once rather than
     * replayed to later observers.
     */
    private MutableLiveData<Integer> navLiveData = new SingleLiveEvent<>();
    private MutableLiveData<Map<Object, Integer>> submittingSurveyLiveData = new MutableLiveData<>();
    /**
     * PublishSubjects only deliver to current subscribers, so the screen must subscribe before a
     * submit or skip finishes to receive these commands.
     */
    private PublishSubject<Boolean> showFailureDialogSubject = PublishSubject.create();
    protected PublishSubject<Boolean> exitSurveySubject = PublishSubject.create();
    private UserReservation reservation;
    private String damageNotes;
    private String damageQuestion;
    private String userGuid;
    private ImageCacheManager imageCacheManager;
    private Disposable surveyDisposable;
    /**
     * Keys are the PostSurveyRequest or ImageInfo objects being uploaded, and values are the
     * STATUS_ constants. It is synchronized because upload callbacks write to it from background
     * threads while the main thread clears and reads it. The same instance is republished through
     * submittingSurveyLiveData each time.
     */
    private final Map<Object, Integer> submissionMap = Collections.synchronizedMap(new HashMap<Object, Integer>());

    void setDamageQuestion(String damageQuestion) {
        this.damageQuestion = damageQuestion;
    }

    MutableLiveData<Pair<Boolean, Boolean>> getDamageLiveData() {
        return damageLiveData;
    }

    MutableLiveData<Boolean> getEnableSubmitLiveData() {
        return enableSubmitLiveData;
    }

    MutableLiveData<String[]> getImagePathLiveData() {
        return imagePathLiveData;
    }

    MutableLiveData<Boolean> getShow2ndRow() {
        return show2ndRow;
    }

    MutableLiveData<Map<Object, Integer>> getSubmittingSurveyLiveData() {
        return submittingSurveyLiveData;
    }

    public Observable<Boolean> getShowFailureDialogCommand() {
        return showFailureDialogSubject;
    }

    public Observable<Boolean> getExitSurveyCommand() {
        return exitSurveySubject;
    }

    /**
     * Dependencies are Lazy, so each one is only created on its first get() call.
     */
    private final Lazy<ConfigManager> configManagerLazy;
    private final Lazy<GMApi> gmApiLazy;
    private final Lazy<LogManager> logManagerLazy;
    private final Lazy<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperLazy;

    @Inject
    public PreTripReportActivityViewModel(Lazy<ConfigManager> configManagerLazy,
                                          Lazy<LogManager> logManagerLazy,
                                          Lazy<GMApi> gmApiLazy,
                                          Lazy<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperLazy) {

        this.configManagerLazy = configManagerLazy;
        this.logManagerLazy = logManagerLazy;
        this.gmApiLazy = gmApiLazy;
        this.gmPreferenceHelperWrapperLazy = gmPreferenceHelperWrapperLazy;
        // Starting values, so observers see a disabled submit button and a hidden second row
        // before setVariables runs.
        enableSubmitLiveData.setValue(false);
        show2ndRow.setValue(false);
    }

    protected String getEndTripSubmittedMessage() {
        return GeneralUtils.getString(R.string.kReportDriveSoon);
    }

    /**
     * Rebuilds the slot array from images already in the cache, so photos taken earlier reappear
     * in their slots.
     */
    void initImagePathData() {
        String[] data = new String[]{"ADD_PHOTO", "ADD_PHOTO", "ADD_PHOTO", "ADD_PHOTO", null, null, null, null};
        List<ImageInfo> imageFiles = imageCacheManager.findImageFiles();
        int lastIndex;
        if(imageFiles.size() > 0) {
            lastIndex = -1;

            // Files with an index outside 0-7 are ignored. lastIndex ends as the index of the last
            // in-range file in list order, which is not necessarily the largest index.
            for (ImageInfo info : imageFiles) {
                int index = info.getIndex();
                if (index >= 0 && index < MAX_IMAGE_COUNT) {
                    data[index] = info.getAbsPath();
                    lastIndex = index;
                }
            }
            // Example: files at 0-4 give lastIndex 4 and nextIndex 5, so the second row is shown
            // and every null slot from 0 to 5 becomes "ADD_PHOTO". With files only at 0-2,
            // nextIndex is 3 and the second row stays hidden.
            if (lastIndex < MAX_IMAGE_COUNT - 2) {
                int nextIndex = lastIndex + 1;
                if(nextIndex > 3) {
                    show2ndRow.setValue(true);
                }
                for (int index = 0; index <= nextIndex; ++index) {
                    if (data[index] == null) {
                        data[index] = "ADD_PHOTO";
                    }
                }
            } else {
                // When lastIndex is 6 or 7, the second row is shown and no placeholder is added.
                show2ndRow.setValue(true);
            }
        } else {
            data[0] = "ADD_PHOTO";
        }

        logManagerLazy.get().d2(TAG, Arrays.toString(data));
        imagePathLiveData.setValue(data);
        // Submit availability depends only on the cached file count, so it is refreshed once the
        // slots are loaded.
        enableSubmitLiveData.setValue(isFormValid());
    }

    public void onSubmitClicked() {
        // Statuses from a previous attempt are dropped before uploadSurvey and uploadImages write
        // new entries.
        submissionMap.clear();
        submittingSurveyLiveData.setValue(submissionMap);
        // Null when the user gave neither a toggle answer nor notes; in that case only images are
        // uploaded.
        PostSurveyRequest postSurveyRequest = populateRequest(false);

        List<ImageInfo> imageInfoList = imageCacheManager.findImageFiles();

        surveyDisposable = uploadSurveyAndImages(postSurveyRequest, imageInfoList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postSurveyResponses -> {
                    // Republished on the main thread so observers see the final statuses after all
                    // background updates.
                    submittingSurveyLiveData.setValue(submissionMap);

                    // Failed uploads arrive here as default responses rather than as an error, so
                    // the list is scanned. The failure dialog command fires at most once, with
                    // false here, while onRetryClicked emits true.
                    for (BaseMobileApiResponse response : postSurveyResponses) {
                        if (!response.isSuccess()) {
                            showFailureDialogSubject.onNext(false);
                            break;
                        }
                    }

                }, error -> {
                    // Reached only by errors that the per-upload handlers did not turn into
                    // default responses.
                    submittingSurveyLiveData.setValue(submissionMap);
                    logManagerLazy.get().e2(TAG, error);
                });
    }

    /**
     * Combines the survey and image uploads into one list, emitted once every source has finished;
     * items are in arrival order, not input order.
     */
    private Single<List<BaseMobileApiResponse>> uploadSurveyAndImages(final PostSurveyRequest postSurveyRequest, final List<ImageInfo> imageInfoList) {

        return Observable
                .merge(uploadSurvey(postSurveyRequest).toObservable(), uploadImages(imageInfoList))
                .toList();
    }

    /**
     * Returns empty for a null request, so the merge contributes nothing. Otherwise it marks the
     * request SUBMITTING on the caller's thread before the network call starts.
     */
    private Maybe<PostSurveyResponse> uploadSurvey(final PostSurveyRequest postSurveyRequest) {
        if (postSurveyRequest == null) {
            return Maybe.empty();
        }
        // The API takes the request wrapped under the "customerSurveys" key.
        Map<String, PostSurveyRequest> postRequest = new HashMap<>();
        postRequest.put(CUSTOMER_SURVEYS, postSurveyRequest);

        submissionMap.put(postSurveyRequest, STATUS_SUBMITTING);
        submittingSurveyLiveData.setValue(submissionMap);

        return gmApiLazy.get()
                .postSurvey(userGuid, reservation.getReservationGuid(), configManagerLazy.get().getMobileInstanceKey(), postRequest)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(result -> {
                    logManagerLazy.get().d2(TAG, "on success: " + result.getClass().getName() + ", " + Thread.currentThread().getName());
                    // This callback runs off the main thread, so the map is republished with
                    // postValue rather than setValue.
                    submissionMap.put(postSurveyRequest, STATUS_SUBMISSION_SUCCESS);
                    submittingSurveyLiveData.postValue(submissionMap);
                })
                .doOnError(error -> {
                    // The error is logged and recorded as ERROR, then replaced by an empty
                    // PostSurveyResponse so the merged list still completes.
                    logManagerLazy.get().e2(TAG, "on error: " + Thread.currentThread().getName(), error);
                    submissionMap.put(postSurveyRequest, STATUS_SUBMISSION_ERROR);
                    submittingSurveyLiveData.postValue(submissionMap);
                })
                .onErrorReturnItem(new PostSurveyResponse())
                .toMaybe();
    }

    private Observable<PostReportImageResponse> uploadImages(List<ImageInfo> imageInfoList) {

        // Every image is marked SUBMITTING before any upload starts, so the UI can show all of
        // them as pending.
        if (imageInfoList.size() > 0) {
            for (ImageInfo info : imageInfoList) {
                submissionMap.put(info, STATUS_SUBMITTING);
            }
            submittingSurveyLiveData.setValue(submissionMap);
            // The list is flattened on the io scheduler, so uploadImage, including its image
            // scaling, is called off the main thread.
            return Observable.just(imageInfoList)
                    .flatMapIterable(imageInfos -> imageInfos)
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle(imageInfo -> uploadImage(imageInfo));
        } else {
            return Observable.empty();
        }
    }

    /**
     * Reads and scales the cached image. If no bytes come back, nothing is uploaded and the map
     * entry stays SUBMITTING, while the empty response keeps the stream going.
     */
    private Single<PostReportImageResponse> uploadImage(ImageInfo imageInfo) {
        byte[] imageBytes = imageCacheManager.scaleDownImage(imageInfo.getAbsPath(), 1000);
        if (imageBytes != null) {
            return gmApiLazy.get()
                    .postReportImage(userGuid, reservation.getReservationGuid(), imageInfo.getImageSource(), imageInfo.getIndex(), imageBytes)
                    .doOnSuccess((response) -> {
                        submissionMap.put(imageInfo, STATUS_SUBMISSION_SUCCESS);
                        submittingSurveyLiveData.postValue(submissionMap);
                        logManagerLazy.get().d2(TAG, response.getClass().getName());
                    })
                    .doOnError((error) -> {
                        // The failure is recorded as ERROR for onRetryClicked and replaced with an
                        // empty response, so one bad image does not end the other uploads.
                        submissionMap.put(imageInfo, STATUS_SUBMISSION_ERROR);
                        submittingSurveyLiveData.postValue(submissionMap);
                        logManagerLazy.get().e2(TAG, error);
                    })
                    .onErrorReturnItem(new PostReportImageResponse(null));

        } else {
            return Single.just(new PostReportImageResponse(null));
        }
    }

    @Override
    protected void onCleared() {
        logManagerLazy.get().d2(TAG, "oncleared");
        // Only the most recently stored subscription is disposed, which stops its callbacks from
        // running after the view model is gone.
        GeneralUtils.dispose(surveyDisposable);
        super.onCleared();
    }

    /**
     * this method populates all the required fields except images in the request
     *
     * @param skip if the report is skipped for uploading to cloud
     * @return request if any value has been set or null
     */
    protected PostSurveyRequest populateRequest(boolean skip) {
        // Example: skip=false with toggle (true,false) and no notes gives one survey answered
        // "Yes"; skip=false with nothing answered returns null.
        PostSurveyRequest postSurveyRequest = null;
        if (!skip) {
            if (!isQuestionnaireEmpty()) {
                postSurveyRequest = new PostSurveyRequest();

                Pair<Boolean, Boolean> pair = damageLiveData.getValue();
                if (isPairSelected(pair) || !GeneralUtils.isNullOrEmpty(damageNotes)) {
                    postSurveyRequest.addSurvey(new PostSurveyRequest.CustomerSurvey(damageNotes, damageQuestion, buildSurveyYesNoAnswer(pair), SURVEY_TYPE));
                }
            }
        } else {
            postSurveyRequest = new PostSurveyRequest();
            postSurveyRequest.addSurvey(new PostSurveyRequest.CustomerSurvey(null, SKIP_QUESTION, SKIP_ANSWER, SURVEY_TYPE));
        }

        return postSurveyRequest;
    }

    /**
     * Records the toggle and recomputes submit availability, which depends only on the photo
     * count.
     */
    public void onDamageToggleClicked(boolean isDamaged) {
        Pair<Boolean, Boolean> pair = createPair(isDamaged);
        damageLiveData.setValue(pair);
        enableSubmitLiveData.setValue(isFormValid());
    }

    protected Pair<Boolean, Boolean> createPair(boolean isDamaged) {
        // true gives (true, false) and false gives (false, true).
        return isDamaged ? Pair.create(true, false) : Pair.create(false, true);
    }

    /**
     * Maps the pair to the survey answer: first true gives "Yes", otherwise second true gives
     * "No", and anything else, including null, gives null.
     */
    protected String buildSurveyYesNoAnswer(Pair<Boolean, Boolean> pair) {
        if (pair != null && (pair.first != null || pair.second != null)) {
            if (!(pair.first == null || !pair.first)) {
                return "Yes";
            }
            if (!(pair.second == null || !pair.second)) {
                return "No";
            }
            return null;
        }
        return null;
    }

    public void onSkipClicked() {
        logManagerLazy.get().d2(TAG, "skip clicked");
        skipReport();
    }

    public void onRetryClicked() {
        // Collects every item whose last status was ERROR. Only one PostSurveyRequest is kept, and
        // if none failed, the null request makes uploadSurvey skip the survey.
        Set<Map.Entry<Object, Integer>> entries = submissionMap.entrySet();
        List<ImageInfo> imageInfoList = new LinkedList<>();
        PostSurveyRequest postSurveyRequest = null;
        for (Map.Entry<Object, Integer> entry : entries) {
            if (entry.getValue() == STATUS_SUBMISSION_ERROR) {
                Object object = entry.getKey();
                if (object instanceof ImageInfo) {
                    imageInfoList.add((ImageInfo) object);
                } else if (object instanceof PostSurveyRequest) {
                    postSurveyRequest = (PostSurveyRequest) object;
                }
            }
        }

        // Cleared before re-uploading, so items that already succeeded drop out of the map and
        // only the retried items are shown.
        submissionMap.clear();

        submittingSurveyLiveData.setValue(submissionMap);


        surveyDisposable = uploadSurveyAndImages(postSurveyRequest, imageInfoList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postSurveyResponses -> {
                    submittingSurveyLiveData.setValue(submissionMap);

                    // Emits true on completion without inspecting the responses; per-item outcomes
                    // are visible only in submissionMap.
                    showFailureDialogSubject.onNext(true);

                }, error -> {
                    submittingSurveyLiveData.setValue(submissionMap);
                    logManagerLazy.get().e2(TAG, error);
                });
    }


    public void onCloseClicked(View view) {
        navLiveData.setValue(UI_CLOSE_PROGRESS);
    }

    /**
     * True when the notes are null or empty and the toggle was never set.
     */
    protected boolean isQuestionnaireEmpty() {
        Pair<Boolean, Boolean> pair = damageLiveData.getValue();
        return GeneralUtils.isNullOrEmpty(damageNotes) && !isPairSelected(pair);
    }

    protected boolean isPairSelected(Pair<Boolean, Boolean> pair) {
        return (pair != null && (pair.first != null || pair.second != null));
    }

    protected boolean isFormValid() {
        return hasMinimumRequiredPhotos();
    }

    private boolean hasMinimumRequiredPhotos() {
        // Asks the cache manager for its file list on every call, so the count reflects deletions
        // made through setThumbnailAtIndex.
        final int imageAmount = imageCacheManager.findImageFiles().size();
        return imageAmount >= MINIMUM_PHOTO_COUNT;
    }

    public void onMemberAgreementClicked(View view) {
        navLiveData.setValue(UI_MEMBER_AGREEMENT);
    }

    /**
     * Matches a text-changed callback signature; only the new text is used.
     */
    public void onDamageNotesChanged(CharSequence s, int start, int before, int count) {
        updateDamageText(s);
    }

    private void updateDamageText(CharSequence s) {
        damageNotes = getTextEditContent(s);
        enableSubmitLiveData.setValue(isFormValid());
    }

    protected String getTextEditContent(CharSequence s) {
        return s == null ? null : s.toString();
    }

    /**
     * index must be 0-7. A non-empty path fills the slot, and an empty or null path clears it.
     */
    void setThumbnailAtIndex(int index, String path) {
        String[] pathArray = imagePathLiveData.getValue();
        if (pathArray != null) {
            if (!GeneralUtils.isNullOrEmpty(path)) {
                pathArray[index] = path;
                // Filling a slot opens the next one with a placeholder; for example, filling slot
                // 3 makes slot 4 "ADD_PHOTO" and shows the second row.
                if (index < MAX_IMAGE_COUNT - 1) {
                    int next = index + 1;
                    if (pathArray[next] == null) {
                        pathArray[next] = "ADD_PHOTO";
                    }
                    if (next == 4) {
                        show2ndRow.setValue(true);
                    }
                }
            } else {
                String currentPath = pathArray[index];
                // Only real paths are deleted from the cache, because a placeholder has no file
                // behind it.
                if (currentPath != null && !currentPath.equals("ADD_PHOTO")) {
                    boolean result = imageCacheManager.deleteImageFile(currentPath);
                    logManagerLazy.get().d2(TAG, currentPath + " was deleted " + result);
                }
                pathArray[index] = "ADD_PHOTO";

                //when the last slot of the first row is cleared, hide the second row if it holds no photo
                if (index == 3) {
                    boolean bothRowsEmpty = true;
                    for (int i = 4; i < pathArray.length; ++i) {
                        bothRowsEmpty &= (pathArray[i] == null || pathArray[i].equals("ADD_PHOTO"));
                    }

                    if (bothRowsEmpty) {
                        show2ndRow.setValue(false);
                    }
                }
            }
        }

        // The same array is set again so observers receive the in-place edits.
        imagePathLiveData.setValue(pathArray);
        enableSubmitLiveData.setValue(isFormValid());
    }

    public MutableLiveData<Integer> getNavLiveData() {
        return navLiveData;
    }

    void skipReport() {
        // Reset the map
        submissionMap.clear();

        // The skip survey is sent, but the report is marked finished and exit is signalled
        // straight away, without waiting for the upload result.
        PostSurveyRequest postSurveyRequest = populateRequest(true);
        //Upload report skip to cloud
        surveyDisposable = uploadSurvey(postSurveyRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    //do nothing
                }, error -> {
                    logManagerLazy.get().e2(TAG, error);
                });

        //mark the trip report of this reservation as finished
        setTripReportFinished();

        //mark exit survey
        exitSurveySubject.onNext(false);
    }

    void setTripReportFinished() {
        gmPreferenceHelperWrapperLazy.get().setTripReportFinished(reservation);
    }

    /**
     * Must run after setVariables, since updateDamageText calls isFormValid, which needs the image
     * cache.
     */
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ReportEntry viewStateDamage = (ReportEntry) savedInstanceState.getParcelable(EXTRA_VIEW_STATE_DAMAGE);
            if (viewStateDamage != null) {
                setPairToLiveData(damageLiveData, viewStateDamage);
                String notes = viewStateDamage.getNotes();
                updateDamageText(notes);
            }
        }
    }

    /**
     * Stores the context that every upload uses and loads the initial slots. The cache is not
     * null-checked here, but initImagePathData dereferences it.
     */
    void setVariables(String userGuid, UserReservation reservation, ImageCacheManager imageCacheManager) {
        if (userGuid == null || reservation == null) {
            throw new IllegalStateException("userGuid and reservation were missing");
        }

        this.userGuid = userGuid;
        this.reservation = reservation;
        this.imageCacheManager = imageCacheManager;
        initImagePathData();
    }

    protected void saveState(Bundle outState) {
        Pair<Boolean, Boolean> value = damageLiveData.getValue();
        // Writes an entry only when a toggle value or notes exist; otherwise restoreState finds
        // nothing and the defaults stay.
        if (value != null || !GeneralUtils.isNullOrEmpty(damageNotes)) {
            outState.putParcelable(EXTRA_VIEW_STATE_DAMAGE, new ReportEntry(value, damageNotes));
        }
    }

    void setPairToLiveData(MutableLiveData<Pair<Boolean, Boolean>> damageLiveData, ReportEntry viewStateDamage) {
        if (viewStateDamage != null) {
            Boolean[] options = viewStateDamage.getOptions();
            // An entry saved without a toggle has null options, so only its notes are restored.
            if (options != null && options.length == 2) {
                damageLiveData.setValue(Pair.create(options[0], options[1]));
            }
        }
    }

    public void onThankYouDialogCloseClicked() {
        exitSurveySubject.onNext(false);
    }

    /**
     * Parcelable copy of the toggle pair and notes, used to survive screen recreation through a
     * Bundle.
     */
    static class ReportEntry implements Parcelable {
        private Boolean[] options;
        private String notes;

        public ReportEntry() {
        }

        public ReportEntry(Pair<Boolean, Boolean> damageLiveData, String damageNotes) {
            if (damageLiveData != null) {
                this.options = new Boolean[]{
                        damageLiveData.first,
                        damageLiveData.second,
                };
            }

            notes = damageNotes;
        }

        public ReportEntry(Boolean[] options, String damageNotes) {
            this.options = options;
            this.notes = damageNotes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The array is written before the notes, and the Parcel constructor must read them in
            // the same order.
            dest.writeArray(options);
            dest.writeString(notes);
        }

        protected ReportEntry(Parcel in) {
            Object[] objects = in.readArray(Boolean[].class.getClassLoader());
            if (objects != null) {
                options = new Boolean[objects.length];
                for (int i = 0; i < objects.length; i++) {
                    // Each element is rebuilt from its string form, so "true" becomes TRUE and any
                    // other text becomes FALSE.
                    options[i] = Boolean.valueOf(objects[i].toString());
                }
            }

            notes = in.readString();
        }

        /**
         * Required by Parcelable so the Bundle can rebuild entries.
         */
        public static final Parcelable.Creator<ReportEntry> CREATOR = new Parcelable.Creator<ReportEntry>() {
            @Override
            public ReportEntry createFromParcel(Parcel source) {
                return new ReportEntry(source);
            }

            @Override
            public ReportEntry[] newArray(int size) {
                return new ReportEntry[size];
            }
        };

        public Boolean[] getOptions() {
            return options;
        }

        public String getNotes() {
            return notes;
        }
    }
}
