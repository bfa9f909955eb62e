/*
 * Keeps the post-trip survey answers on top of PreTripReportActivityViewModel: parking and ready
 * yes/no pairs alongside the inherited damage pair, a three-way experience rating, free-text notes
 * per question, and the question texts. Every toggle or note change stores the value and
 * recomputes isFormValid into enableSubmitLiveData. populateRequest turns the answered questions
 * into CustomerSurvey entries of a PostSurveyRequest, or into a single skip entry. saveState and
 * restoreState carry the extra answers through a Bundle as ReportEntry parcels. Closing the
 * thank-you dialog emits on exitSurveySubject whether the rating was excellent.
 */
package com.zenrolix.urbanactive.cityone.ui.report;

import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.PostSurveyRequest;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * ViewModel for PostTripReportActivity
 */

public class PostTripReportActivityViewModel
        extends PreTripReportActivityViewModel {
    private static final String TAG = "PostTripReportActivityViewModel";
    private static final String EXTRA_VIEW_STATE_EXPERIENCE = "extra.viewStateExperience";
    private static final String EXTRA_VIEW_STATE_PARKING = "extra.viewStateParking";
    private static final String EXTRA_VIEW_STATE_READY = "extra.viewStateReady";

    /**
     * Attached as the survey type of every entry this class builds, including the skip entry.
     */
    private static final String SURVEY_TYPE = "Post-Reservation Survey";

    /**
     * Question texts set by the activity from string resources, sent next to each answer.
     */
    private String expQuestion;
    private String parkingQuestion;
    private String damageQuestion;
    private String readyQuestion;
    private String expNotes;
    private String parkingNotes;
    private String damageNotes;
    private String readyNotes;
    /**
     * Label of the selected rating toggle, set by the activity's observer rather than by this
     * class.
     */
    private String experienceAnswer;

    /**
     * Pairs come from createPair. The activity treats first as the yes toggle and second as the no
     * toggle, and null means unanswered.
     */
    private MutableLiveData<Pair<Boolean, Boolean>> parkingLiveData = new MutableLiveData<>();
    private MutableLiveData<Pair<Boolean, Boolean>> readyLiveData = new MutableLiveData<>();
    /**
     * Flags for poor, ok and excellent. The value is null until the first click or a restore.
     */
    private MutableLiveData<Boolean[]> experienceLiveData = new MutableLiveData<>();

    @Inject
    public PostTripReportActivityViewModel(Lazy<ConfigManager> configManager, Lazy<LogManager> logManager, Lazy<GMApi> api, Lazy<GMPreferenceHelper.Wrapper> preferenceHelperWrapper) {
        super(configManager, logManager, api, preferenceHelperWrapper);
    }

    @Override
    protected String getEndTripSubmittedMessage() {
        return GeneralUtils.getString(R.string.kReportEndTripSubmitted);
    }

    /**
     * Each toggle handler replaces the whole pair, then refreshes submit enablement.
     */
    public void onParkingToggleClicked(boolean yes) {
        parkingLiveData.setValue(createPair(yes));
        enableSubmitLiveData.setValue(isFormValid());
    }

    @Override
    public void onDamageToggleClicked(boolean yes) {
        damageLiveData.setValue(createPair(yes));
        enableSubmitLiveData.setValue(isFormValid());
    }

    public void onReadyToggleClicked(boolean yes) {
        readyLiveData.setValue(createPair(yes));
        enableSubmitLiveData.setValue(isFormValid());
    }

    public MutableLiveData<Boolean[]> getExperienceLiveData() {
        return experienceLiveData;
    }

    /**
     * Always builds a fresh array with at most one true entry. For example, index 2 gives {false,
     * false, true}, which is excellent. An out-of-range index leaves all three false and clears
     * the rating.
     */
    public void onExperienceToggleClicked(int index) {
        Boolean[] values = new Boolean[] { false, false, false };
        if (index >= 0 && index < values.length) {
            values[index] = true;
        }
        experienceLiveData.setValue(values);
        enableSubmitLiveData.setValue(isFormValid());
    }

    /**
     * True only when the last flag is set. For example, {false, false, true} gives true and {true,
     * false, false} gives false.
     */
    private boolean experienceWasExcellent() {
        Boolean[] values = experienceLiveData.getValue();
        return values != null && values.length > 0 && values[values.length - 1];
    }

    /**
     * Notes are stored after getTextEditContent processes them, and every edit re-checks whether
     * submit is allowed.
     */
    @Override
    public void onDamageNotesChanged(CharSequence s, int start, int before, int count) {
        damageNotes = getTextEditContent(s);
        enableSubmitLiveData.setValue(isFormValid());
    }

    public void onExperienceNotesChanged(CharSequence s, int start, int before, int count) {
        expNotes = getTextEditContent(s);
        enableSubmitLiveData.setValue(isFormValid());
    }

    public void onParkingNotesChanged(CharSequence s, int start, int before, int count) {
        parkingNotes = getTextEditContent(s);
        enableSubmitLiveData.setValue(isFormValid());
    }

    public void onReadyNotesChanged(CharSequence s, int start, int before, int count) {
        readyNotes = getTextEditContent(s);
        enableSubmitLiveData.setValue(isFormValid());
    }

    /**
     * The activity's exit subscription sends this flag to the home screen.
     */
    @Override
    public void onThankYouDialogCloseClicked() {
        exitSurveySubject.onNext(experienceWasExcellent());
    }

    /**
     * A null pair or a null component counts as not selected. This lets observers call these
     * checks for unset LiveData.
     */
    boolean isPairFirstSelected(Pair<Boolean, Boolean> pair) {
        return pair != null && pair.first != null && pair.first;
    }

    boolean isPairSecondSelected(Pair<Boolean, Boolean> pair) {
        return pair != null && pair.second != null && pair.second;
    }

    MutableLiveData<Pair<Boolean, Boolean>> getParkingLiveData() {
        return parkingLiveData;
    }

    @Override
    public MutableLiveData<Pair<Boolean, Boolean>> getDamageLiveData() {
        return damageLiveData;
    }

    /**
     * Returns false as soon as any of the four questions has a selection or non-empty notes, and
     * true only when all four are untouched.
     */
    @Override
    protected boolean isQuestionnaireEmpty() {
        if (isExperienceSelected() ||
                !GeneralUtils.isNullOrEmpty(expNotes)) {
            return false;
        }

        if (isPairSelected(parkingLiveData.getValue()) ||
                !GeneralUtils.isNullOrEmpty(parkingNotes)) {
            return false;
        }

        if (isPairSelected(damageLiveData.getValue()) ||
                !GeneralUtils.isNullOrEmpty(damageNotes)) {
            return false;
        }

        if (isPairSelected(readyLiveData.getValue()) ||
                !GeneralUtils.isNullOrEmpty(readyNotes)) {
            return false;
        }

        return true;
    }

    /**
     * Only a true entry counts. An array from onExperienceToggleClicked with all entries false
     * does not count.
     */
    private boolean isExperienceSelected() {
        Boolean[] values = experienceLiveData.getValue();
        if (values != null) {
            for (Boolean value : values) {
                if (Boolean.TRUE.equals(value)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Has three outcomes. A skip gives one SKIP entry with null notes. A non-skipped but empty
     * questionnaire gives null. Otherwise there is one entry per touched question, in the order
     * experience, damage, parking, ready. For example, parking set to no with the note "blocked"
     * and nothing else gives a single parking entry.
     */
    @Override
    protected PostSurveyRequest populateRequest(boolean isSkipped) {
        PostSurveyRequest postSurveyRequest = null;

        if (!isSkipped) {
            if (!isQuestionnaireEmpty()) {
                postSurveyRequest = new PostSurveyRequest();

                if (isExperienceSelected() ||
                        !GeneralUtils.isNullOrEmpty(expNotes)) {
                    postSurveyRequest
                            .addSurvey(new PostSurveyRequest.CustomerSurvey(expNotes, expQuestion,
                                                                            experienceAnswer, SURVEY_TYPE));
                }

                if (isPairSelected(damageLiveData.getValue()) ||
                        !GeneralUtils.isNullOrEmpty(damageNotes)) {
                    postSurveyRequest
                            .addSurvey(new PostSurveyRequest.CustomerSurvey(damageNotes,
                                                                            damageQuestion,
                                                                            buildSurveyYesNoAnswer(damageLiveData.getValue()),
                                                                            SURVEY_TYPE));
                }

                if (isPairSelected(parkingLiveData.getValue()) ||
                        !GeneralUtils.isNullOrEmpty(parkingNotes)) {
                    postSurveyRequest
                            .addSurvey(new PostSurveyRequest.CustomerSurvey(parkingNotes,
                                                                            parkingQuestion,
                                                                            buildSurveyYesNoAnswer(parkingLiveData.getValue()),
                                                                            SURVEY_TYPE));
                }

                if (isPairSelected(readyLiveData.getValue()) ||
                        !GeneralUtils.isNullOrEmpty(readyNotes)) {
                    postSurveyRequest
                            .addSurvey(new PostSurveyRequest.CustomerSurvey(readyNotes,
                                                                            readyQuestion,
                                                                            buildSurveyYesNoAnswer(readyLiveData.getValue()),
                                                                            SURVEY_TYPE));
                }
            }
        } else {
            // The skip entry is built whatever answers were entered.
            postSurveyRequest = new PostSurveyRequest();
            postSurveyRequest.addSurvey(new PostSurveyRequest.CustomerSurvey(
                    null,
                    "User elected to skip survey",
                    "SKIP",
                    SURVEY_TYPE));
        }


        return postSurveyRequest;
    }

    MutableLiveData<Pair<Boolean, Boolean>> getReadyLiveData() {
        return readyLiveData;
    }

    void setExpQuestion(String question) { expQuestion = question; }

    @Override
    public void setDamageQuestion(String question) {
        damageQuestion = question;
    }

    void setParkingQuestion(String question) {
        parkingQuestion = question;
    }

    void setReadyQuestion(String question) {
        readyQuestion = question;
    }

    /**
     * The damage answer is saved by the parent. Each extra section is written only when it has a
     * value or notes, and a missing key leaves that section untouched in restoreState.
     */
    @Override
    protected void saveState(Bundle outState) {
        super.saveState(outState);

        Boolean[] options = experienceLiveData.getValue();
        if (options != null || !GeneralUtils.isNullOrEmpty(expNotes)) {
            outState.putParcelable(EXTRA_VIEW_STATE_EXPERIENCE, new ReportEntry(options, expNotes));
        }

        Pair<Boolean, Boolean> temp = parkingLiveData.getValue();
        if (temp != null || !GeneralUtils.isNullOrEmpty(parkingNotes)) {
            outState.putParcelable(EXTRA_VIEW_STATE_PARKING,
                                   new ReportEntry(temp, parkingNotes));
        }

        temp = readyLiveData.getValue();
        if (temp != null || !GeneralUtils.isNullOrEmpty(readyNotes)) {
            outState.putParcelable(EXTRA_VIEW_STATE_READY,
                                   new ReportEntry(temp, readyNotes));
        }
    }

    /**
     * The parent restores first, then each ReportEntry found. The experience flags are set
     * directly, while pairs go through setPairToLiveData.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        if (savedInstanceState != null) {
            ReportEntry boolAndNotes = savedInstanceState.getParcelable(EXTRA_VIEW_STATE_EXPERIENCE);
            if (boolAndNotes != null) {
                experienceLiveData.setValue(boolAndNotes.getOptions());
                expNotes = boolAndNotes.getNotes();
            }

            boolAndNotes = savedInstanceState.getParcelable(EXTRA_VIEW_STATE_PARKING);
            if (boolAndNotes != null) {
                setPairToLiveData(parkingLiveData, boolAndNotes);
                parkingNotes = boolAndNotes.getNotes();
            }

            boolAndNotes = savedInstanceState.getParcelable(EXTRA_VIEW_STATE_READY);
            if (boolAndNotes != null) {
                setPairToLiveData(readyLiveData, boolAndNotes);
                readyNotes = boolAndNotes.getNotes();
            }
        }

        // Recomputed after restoring so the submit button matches the restored answers, even
        // before any observer runs.
        enableSubmitLiveData.setValue(isFormValid());
    }

    /**
     * Called by the activity's experience observer each time a toggle shows as selected.
     */
    void setExperienceAnswer(String value) {
        experienceAnswer = value;
    }
}
