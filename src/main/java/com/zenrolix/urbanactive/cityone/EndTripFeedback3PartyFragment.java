/*
 * Shows a fixed list of end-of-trip vehicle questions in a RecyclerView, collects the chosen
 * options and typed comments, and posts the answered ones for a reservation before sending the
 * user to the home screen. The fragment builds a list of SurveyItem objects ending with a
 * FooterItem, and SurveyAdapter binds each entry to either a question row or the footer row by its
 * type. Row bindings write the user's choices back into the same SurveyItem objects that
 * validation and submission later read, so that list is the state shared by the adapter, the view
 * holders and the fragment. The list and the reservation GUID are written to the saved state and
 * read back on recreation, so answers survive configuration changes.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.Fragment3partyEndTripFeedbackBinding;
import com.zenrolix.urbanactive.cityone.databinding.SurveyListFooterItemBinding;
import com.zenrolix.urbanactive.cityone.databinding.SurveyListItemBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.PostSurveyRequest;
import com.zenrolix.urbanactive.cityone.models.PostSurveyResponse;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EndTripFeedback3PartyFragment extends Fragment {
    private static final String TAG = "EndTripFeedback3PartyFragment";
    /**
     * The same key is used in the arguments bundle and in the saved state, which lets onCreate
     * read the GUID from either one.
     */
    private static final String EXTRA_RESERVATION_ID = "extra.reservationGuid";
    /**
     * Saved-state key for the whole item list, answers and comments included, so a recreated view
     * shows what the user already chose.
     */
    private static final String EXTRA_ANSWERS = "extra.answers";

    private String reservationGuid;

    /**
     * Owns the item list that onSaveInstanceState parcels and that onSaveClicked and
     * getUnansweredQuestions walk.
     */
    private SurveyAdapter adapter;
    private Fragment3partyEndTripFeedbackBinding binding;
    /**
     * Holds the subscription of the last survey post so onStop can dispose it; it stays null until
     * Save succeeds validation.
     */
    private Disposable disposable;

    /**
     * Assigned in onCreateView rather than onCreate, so onSaveClicked relies on the view having
     * been created before it reads the mobile instance key.
     */
    private ConfigManager configManager;

    public EndTripFeedback3PartyFragment() {
    }

    /**
     * Stores the GUID in the arguments so the platform can recreate the fragment with it.
     */
    public static EndTripFeedback3PartyFragment newInstance(String reservationGuid) {
        Bundle args = new Bundle();
        args.putString(EXTRA_RESERVATION_ID, reservationGuid);

        EndTripFeedback3PartyFragment fragment = new EndTripFeedback3PartyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Prefers the saved state over the arguments; both carry the GUID under
        // EXTRA_RESERVATION_ID.
        Bundle state = savedInstanceState != null ? savedInstanceState : args;

        reservationGuid = state.getString(EXTRA_RESERVATION_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_3party_end_trip_feedback, container, false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ArrayList<SurveyItem> items;
        // After recreation the parceled items, with their checked indexes and comments, are reused
        // instead of building a fresh unanswered list.
        if (savedInstanceState != null)
            items = savedInstanceState.getParcelableArrayList(EXTRA_ANSWERS);
        else
            items = buildSurveyItems();

        // The adapter keeps this exact list, so edits made through row bindings are visible to the
        // fragment without copying.
        adapter = new SurveyAdapter(items, this);
        binding.recyclerView.setAdapter(adapter);

        // The layout receives this fragment as its listener, and the footer row gets the same one
        // through FooterItemViewHolder.
        binding.setListener(this);

        configManager = DataProviderApplication.getConfigManager();
        return binding.getRoot();
    }

    /**
     * Builds the question list in display order; the three-argument calls resolve to the
     * convenience constructor, so every item that has options here is required.
     */
    private ArrayList<SurveyItem> buildSurveyItems() {
        ArrayList<SurveyItem> items = new ArrayList<>();

        final Resources resources = getResources();

        // Only question with four options, which is the most a row can check (option0 to option3
        // in SurveyItemViewHolder).
        items.add(new SurveyItem(resources.getString(R.string.kCleanerConditionQuestion),
                false,
                resources.getString(R.string.kCleanerExcellentAnswer),
                resources.getString(R.string.kCleanerGoodAnswer),
                resources.getString(R.string.kCleanerOKAnswer),
                resources.getString(R.string.kCleanerPoorAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleanerSmokeQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleanerCleanedQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        // Same yes/no item as the others but with showComment true, so its row can also take free
        // text.
        items.add(new SurveyItem(resources.getString(R.string.kCleanerDamagedQuestion),
                true,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleanerBrandingQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleanerGasCardQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        // Three options; a row for a two-option item gets false from showOption(2).
        items.add(new SurveyItem(resources.getString(R.string.kCleanerParkingPassQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer),
                resources.getString(R.string.kCleanerNAAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleanerAndroidCableQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleaneriOSCableQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleanerRegistrationQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleanerInsuranceQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        items.add(new SurveyItem(resources.getString(R.string.kCleanerEZPassQuestion),
                false,
                resources.getString(R.string.kCleanerYesAnswer),
                resources.getString(R.string.kCleanerNoAnswer)));

        // Passing false, a boolean, binds to the four-argument constructor with no options, so
        // this item is not required and has an empty option array.
        items.add(new SurveyItem(resources.getString(R.string.kCleanerMiscellaneousNotesQuestion),
                true,
                false));

        // The footer is always last and is recognised by its type, not by position.
        items.add(new FooterItem());

        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DataProviderApplication.unregisterForEvents(this);
    }

    @Override
    public void onStop() {
        // Ends the survey subscription when the fragment stops, unless the host is finishing,
        // so a survey post already started can still complete.
        if (getActivity() == null || !getActivity().isFinishing())
            GeneralUtils.dispose(disposable);

        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_RESERVATION_ID, reservationGuid);
        // Stores the adapter's live list, so any answers entered so far are kept.
        outState.putParcelableArrayList(EXTRA_ANSWERS, adapter.items);
    }

    /**
     * Submits only when no required item is unanswered; otherwise it lists the missing questions
     * in a dialog and stays on the screen.
     */
    public void onSaveClicked(View view) {
        List<SurveyItem> unansweredQuestions = getUnansweredQuestions();
        if (unansweredQuestions.size() == 0) {
            LogManager.getInstance().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeInfo,
                    "User completed feedback survey"));

            PostSurveyRequest postSurveyRequest = new PostSurveyRequest();
            for (SurveyItem item : adapter.items) {
                // Skips the footer and any item with neither an answer nor a comment, so an empty
                // optional notes field is not sent.
                if (!(item instanceof FooterItem)  && item.hasUserIntput())
                    postSurveyRequest.addSurvey(new PostSurveyRequest.CustomerSurvey(item.getComment(),
                            item.getQuestion(), item.getAnswer(), "Vehicle Survey"));
            }

            // The request object is wrapped under the "customerSurveys" key to form the posted
            // body.
            Map<String, PostSurveyRequest> body = new HashMap<>();
            body.put("customerSurveys", postSurveyRequest);
            Single<PostSurveyResponse> postSurveyResponseSingle =
                    GMApi.getInstance().postSurvey(GMPreferenceHelper.getUserGuid(),
                    reservationGuid,  configManager.getMobileInstanceKey(), body);
            // The call runs on the IO scheduler and its result is delivered on the main thread;
            // success is ignored and a failure is only logged.
            disposable = postSurveyResponseSingle.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {//success
                            },
                        throwable -> {
                            LogManager.e(TAG, throwable);
                        });

            // Navigation does not wait for the post; the activity finishes at once, and onStop
            // leaves the subscription alive because the activity is finishing.
            goToHomeActivity();
        }
        else {
            // Builds one line per missing question, each preceded by a newline, in list order.
            StringBuilder sb = new StringBuilder();
            for (SurveyItem item : unansweredQuestions) {
                sb.append("\n");
                sb.append(item.question);
            }
            GenericMavenDialogFragment
                    .newBasicDialogInstance(getString(R.string.kCleanerMissingValueTitle),
                            sb.toString(), getString(R.string.kOK))
                    .show(getActivity().getSupportFragmentManager(),"dialog");
        }
    }

    /**
     * Returns to the home screen and closes the host activity, used after both Save and No.
     */
    private void goToHomeActivity() {
        Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
        // REORDER_TO_FRONT brings a running home screen to the front instead of starting a second
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        startActivity(intent);
        getActivity().finish();
    }

    @NonNull
    private List<SurveyItem> getUnansweredQuestions() {
        // A required item with options counts as unanswered when it has no answer, and one without
        // options when it has no comment; items that are not required, the footer included, are
        // never reported.
        List<SurveyItem> unanswered = new LinkedList<>();

        for (SurveyItem item : adapter.items) {
            if (item.isRequired()) {
                if (item.hasOptions()) {
                    if (GeneralUtils.isNullOrEmpty(item.answer)) {
                        unanswered.add(item);
                    }
                } else {
                    if (GeneralUtils.isNullOrEmpty(item.comment)) {
                        unanswered.add(item);
                    }
                }
            }
        }
        return unanswered;
    }

    /**
     * Skips the survey entirely: nothing is posted, only a log entry is written.
     */
    public void onNoClicked(View view) {
        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeInfo,
                "User chose not to complete feedback survey"));

        goToHomeActivity();
    }

    /**
     * One question row and its state; options are the answer labels, checkedIndex is the chosen
     * option or -1, and comment is free text, with null meaning empty.
     */
    public static class SurveyItem implements Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other corrupts restored items.
         */
        protected SurveyItem(Parcel in) {
            question = in.readString();
            answer = in.readString();
            comment = in.readString();
            required = in.readByte() != 0;
            showComment = in.readByte() != 0;
            options = in.createStringArray();
            checkedIndex = in.readInt();
        }

        private String question;
        private String answer;
        private String comment;
        private boolean required;
        private boolean showComment;
        private String[] options;
        /**
         * -1 means no option chosen; bind clears the radio group for this value.
         */
        private int checkedIndex = -1;

        /**
         * required defaults to true in the shorter constructor; this one is used when it must be
         * false.
         */
        public SurveyItem(String question, boolean showComment, boolean required, String... options) {
            this.question = question;
            this.showComment = showComment;
            this.required = required;
            this.options = options;
        }

        public SurveyItem(String question, boolean showComment, String... options) {
            this(question, showComment, true, options);
        }

        public String[] getOptions() {
            return options;
        }

        /**
         * True when an option exists at this index; for a yes/no item showOption(0) and
         * showOption(1) are true and showOption(2) is false.
         */
        public boolean showOption(int index) {
            return options != null && options.length > index;
        }

        public int getCheckedIndex() {
            return checkedIndex;
        }

        /**
         * Keeps the answer text in step with the index; choosing index 1 sets answer to
         * options[1].
         */
        public void setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            this.answer = options[checkedIndex];
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public boolean isRequired() {
            return required;
        }

        public String getQuestion() {
            return question;
        }

        public boolean isShowComment() {
            return showComment;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Its parameters match a text-change callback; empty text is stored as null so
         * required-comment checks and hasUserIntput treat a cleared field as no input.
         */
        public void setCommentText(CharSequence s, int start, int before, int count) {
            LogManager.d(TAG, s.toString());
            if (TextUtils.isEmpty(s)) {
                comment = null;
            } else {
                comment = s.toString();
            }
        }

        public boolean hasOptions() {
            return options != null && options.length > 0;
        }

        /**
         * True when either an answer or a comment is present; onSaveClicked uses it to decide
         * which items to send.
         */
        public boolean hasUserIntput() {
            return !GeneralUtils.isNullOrEmpty(answer) || !GeneralUtils.isNullOrEmpty(comment);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(question);
            dest.writeString(answer);
            dest.writeString(comment);
            dest.writeByte((byte) (required ? 1 : 0));
            dest.writeByte((byte) (showComment ? 1 : 0));
            dest.writeStringArray(options);
            dest.writeInt(checkedIndex);
        }

        /**
         * Recreates items from a parcel for getParcelableArrayList in onCreateView.
         */
        public static final Creator<SurveyItem> CREATOR = new Creator<SurveyItem>() {
            @Override
            public SurveyItem createFromParcel(Parcel in) {
                return new SurveyItem(in);
            }

            @Override
            public SurveyItem[] newArray(int size) {
                return new SurveyItem[size];
            }
        };
    }

    /**
     * Binds a question row and restores its checked radio button, since a recycled view may still
     * show the previous item's choice.
     */
    public static class SurveyItemViewHolder extends RecyclerView.ViewHolder {
        private final SurveyListItemBinding binding;

        public SurveyItemViewHolder(SurveyListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SurveyItem item) {
            binding.setItem(item);

            if (item.checkedIndex >= 0) {//handle checked answer for view recycling
                // Maps checkedIndex 0 to 3 onto the four radio ids; an index of 2 checks option2.
                switch (item.checkedIndex) {
                    case 0: binding.optionGroup.check(R.id.option0);
                        break;
                    case 1: binding.optionGroup.check(R.id.option1);
                        break;
                    case 2: binding.optionGroup.check(R.id.option2);
                        break;
                    case 3: binding.optionGroup.check(R.id.option3);
                        break;
                    // Indexes above 3 have no matching button, so nothing is checked and the case
                    // is only logged.
                    default:
                        LogManager.e(TAG, "Illegal checked index: " + item.checkedIndex);
                }
            }
            else {
                // Checking -1 clears any selection left from a recycled row.
                binding.optionGroup.check(-1);
            }
        }
    }

    /**
     * Binds the last row and hands it the fragment as its listener.
     */
    public static class FooterItemViewHolder extends RecyclerView.ViewHolder {
        private final SurveyListFooterItemBinding binding;
        private EndTripFeedback3PartyFragment fragment;

        public FooterItemViewHolder(SurveyListFooterItemBinding binding,
                                    EndTripFeedback3PartyFragment fragment) {
            super(binding.getRoot());
            this.binding = binding;
            this.fragment = fragment;
        }

        public void bind(SurveyItem item) {
            binding.setItem((FooterItem)item);
            binding.setListener(fragment);
        }
    }

    /**
     * Marker subclass for the final row; it carries no question and no options.
     */
    public static class FooterItem extends SurveyItem {
        public FooterItem() {
            // Resolves to the four-argument constructor, so the footer has required false and an
            // empty option array, which keeps it out of validation.
            super(null, false, false);
        }

        protected FooterItem(Parcel in) {
            super(in);
        }

        /**
         * A separate creator lets the parceled list restore the footer as a FooterItem, since each
         * element is written with its own class.
         */
        public static final Creator<FooterItem> CREATOR = new Creator<FooterItem>() {
            @Override
            public FooterItem createFromParcel(Parcel in) {
                return new FooterItem(in);
            }

            @Override
            public FooterItem[] newArray(int size) {
                return new FooterItem[size];
            }
        };
    }

    /**
     * Two view types chosen by the item's class: FooterItem maps to the footer layout and every
     * other SurveyItem to the question layout.
     */
    public static class SurveyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int SURVEY_ITEM_TYPE = 1;
        private static final int FOOTER_ITEM_TYPE = 2;
        private ArrayList<SurveyItem> items;
        private EndTripFeedback3PartyFragment fragment;

        public SurveyAdapter(ArrayList<SurveyItem> items, EndTripFeedback3PartyFragment fragment) {
            super();
            this.items = items;
            this.fragment = fragment;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Any type other than the footer gets a question row, so a new type would fall through
            // to that layout.
            if (viewType != FOOTER_ITEM_TYPE) {
                SurveyListItemBinding binding =
                        DataBindingUtil.inflate(inflater, R.layout.survey_list_item, parent, false);
                return new SurveyItemViewHolder(binding);
            } else {
                SurveyListFooterItemBinding binding =
                        DataBindingUtil.inflate(inflater,
                                R.layout.survey_list_footer_item, parent, false);
                return new FooterItemViewHolder(binding, fragment);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SurveyItem item = items.get(position);

            // The cast matches the holder made for this position's view type, because both checks
            // test instanceof FooterItem.
            if (item instanceof FooterItem) {
                ((FooterItemViewHolder) holder).bind(item);
            } else {
                ((SurveyItemViewHolder) holder).bind(item);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof FooterItem ? FOOTER_ITEM_TYPE : SURVEY_ITEM_TYPE;
        }
    }
}
