/*
 * Shows the current user's account details as a scrolling list of rows and sends taps on those
 * rows to the sign-up form in edit mode. On resume, the fragment asks the injected MyInfoManager
 * for account data on a background thread. On success, or on failure when data is already held,
 * populateViews rebuilds every row and a new adapter from that data. While building rows it may
 * raise one-time dialogs for a negative balance, a missing or expired license, and a missing or
 * expired TLC entry, each remembered by an in-memory timestamp in the manager. Subscriptions live
 * in a CompositeDisposable that is disposed in onPause and recreated in onResume, and the
 * ViewModel's refreshing flag drives the refresh spinner.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.databinding.FragmentMyInfoBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockButtonBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockHeaderBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutMyInfoBlockSectionBinding;
import com.zenrolix.urbanactive.cityone.events.HomeScreenActivity.NotifyHSTabsEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.NegativeAccountBalanceDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetTlcResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.RegionConfig;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.managers.OfflineOverlayView;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment must be attached through the normal lifecycle, because injection in onAttach
 * supplies the three managers that onCreateView, onResume and every row builder use.
 */
@SuppressWarnings("CodeBlock2Expr")
public class MyInfoFragment extends Fragment {
    private static final String TAG = "MyInfoFragment";

    /**
     * Keys for the manager's in-memory timestamps. A stamp of 0 means the matching dialog has not
     * been shown yet, and the license and TLC keys each cover both their missing and their expired
     * dialog.
     */
    private static final String PAYMENT_ERROR_SHOWN_TAG = "MyInfoFragment.paymentErrorShown";
    private static final String LICENSE_ERROR_SHOWN_TAG = "MyInfoFragment.licenseErrorShown";
    private static final String TLC_ERROR_SHOWN_TAG = "MyInfoFragment.tlcErrorShown";

    private FragmentMyInfoBinding binding;
    /**
     * Created with the fragment and bound in onCreateView; its refreshing flag starts true, so the
     * spinner shows until the first load ends.
     */
    private ViewModel myInfoViewModel = new ViewModel();
    /**
     * Holds the fetch subscription and is replaced in onResume whenever onPause has disposed it,
     * because a disposed CompositeDisposable immediately disposes anything added to it later.
     */
    private CompositeDisposable compositeDisposable;

    private OfflineOverlayView offlineOverlayView;
    /**
     * Guid of the account last rendered by populateViews; onBackPressed compares it with the
     * manager's current guid to detect that a different account is now held.
     */
    private String currentUserVisibleGuid;

    @Inject
    MyInfoManager myInfoManager;
    @Inject
    LogManager logManager;
    @Inject
    ConfigManager configManager;

    public static MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the @Inject fields are set before onCreate and
        // onCreateView reach logManager or the other managers.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        // Replaces the process-wide default handler for uncaught exceptions on every thread, each
        // time an instance is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_info, container, false);
        // The layout reads the refresh flag and the swipe handler from this ViewModel.
        binding.setVM(myInfoViewModel);

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.refresh_colors));
        // The overlay is tied to the top-level frame by its view id; its event registration is
        // paired with onResume and onPause below.
        offlineOverlayView = new OfflineOverlayView(binding.flMyInfoTopLevel, binding.flMyInfoTopLevel.getId());

        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "MyInfoFragment launched"));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        offlineOverlayView.registerForEvents();

        // Every resume fetches without forcing, so the manager may serve what it already holds;
        // only the swipe path passes true.
        getMyInfo(false);
    }

    @Override
    public void onPause() {
        // Disposing here drops a fetch that is still running, so a result arriving after the pause
        // is not delivered to populateViews.
        GeneralUtils.dispose(compositeDisposable);
        offlineOverlayView.unregisterForEvents();
        super.onPause();
    }

    /**
     * Loads account data for any role except guest and renders it. forceRefresh is passed straight
     * to the manager, and the swipe path sets it true after marking the manager dirty. The work
     * runs on the io scheduler and results return on the main thread, where doOnSubscribe and
     * doAfterTerminate bracket the spinner.
     */
    public void getMyInfo(boolean forceRefresh) {
        // The guest role never fetches, so no rows are built and refreshing is cleared here
        // rather than by setData.
        if (!"guest".equals(GMPreferenceHelper.getRole())) {
            compositeDisposable.add(
                    myInfoManager.fetchAndReturnMyInfo(forceRefresh)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> myInfoViewModel.refreshing.set(true))
                            .doAfterTerminate(() -> myInfoViewModel.refreshing.set(false))
                            .subscribe((info) -> loadMyInfoListener()
                                    , (e) -> {
                                        // On failure, data the manager already holds is still
                                        // shown instead of an error; a toast is shown and the
                                        // failure logged only when getInfo returns null.
                                        if (myInfoManager.getInfo() != null) {
                                            loadMyInfoListener();
                                        } else {
                                            GeneralUtils.showToast(getString(R.string.kErrorLoadingAccountInfo));
                                            logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "MyInfo loading failed"));
                                        }
                                    })
            );
        } else {
            myInfoViewModel.refreshing.set(false);
        }
    }

    /**
     * Called for each successful or cache-backed load. The analytics action is recorded every
     * time, while rows are built only when the manager reports that it has data.
     */
    public void loadMyInfoListener() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(GeneralUtils.getString(R.string.Maven_MyInfo_TabSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_MyInfo_TabSelect, params);
        if (myInfoManager.hasMyInfo()) {
            populateViews();
            logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "MyInfo loading succeeded"));
        }
    }

    /**
     * Rebuilds the whole list from the manager's current MyInfo, which must be non-null; both
     * callers check hasMyInfo or a non-null getInfo first. Rows are added in a fixed order:
     * header, email, address, phone, license, then TLC and payment when enabled.
     */
    private void populateViews() {
        final MyInfoManager.MyInfo info = myInfoManager.getInfo();
        // A balance below zero, such as -12.50, opens the balance dialog only if no stamp has been
        // recorded for it yet; exactly 0.0 does not count.
        if (info.getAccountBalance() < 0.0) {
            if (myInfoManager.getInMemoryTimeStamp(PAYMENT_ERROR_SHOWN_TAG) == 0) {
                // Each first-time dialog in this method is preceded by a NotifyHSTabsEvent
                // carrying the MyInfo tab position taken from ConfigManager.
                DataProviderApplication.postEvent(new NotifyHSTabsEvent(configManager.getHomeScreenTabPosMyInfo()));
                NegativeAccountBalanceDialogFragment negativeAccountDialog = new NegativeAccountBalanceDialogFragment();
                negativeAccountDialog.setAppModeToUse(GMPreferenceHelper.getAppModeUser());
                negativeAccountDialog.setCallback(new BasicCallback() {
                    @Override
                    public void onComplete(Bundle bundle) {
                        // A null bundle or a missing flag counts as not clicked, so closing the
                        // dialog any other way opens nothing.
                        boolean showUpdatePayment = bundle != null && bundle.getBoolean("UPDATED_PAYMENT_CLICKED", false);
                        if (showUpdatePayment) {
                            editPrimaryProfile("PAGER_ENROLL_PAYMENT");
                        }
                    }
                });
                negativeAccountDialog.show(getFragmentManager(), "dialog");
                // Stamping after show makes the dialog appear once while the stamp is set, not on
                // every refresh or resume.
                myInfoManager.addInMemoryTimeStamp(PAYMENT_ERROR_SHOWN_TAG, System.currentTimeMillis());
            }
        }

        // Recorded before any row is built, so onBackPressed compares against the guid of what is
        // on screen.
        currentUserVisibleGuid = info.getGuid();
        // A new layout manager and, further down, a new adapter are set on every call, so the list
        // is replaced rather than updated in place.
        binding.myInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<BlockViewModel> items = new ArrayList<>();

        // Clears the spinner now that data is in hand.
        myInfoViewModel.setData();

        String countryCode = info.getAddress().getCountry();
        // PhoneNumberUtils takes a two-letter country code, so a value that is empty or of another
        // length, such as "USA", is replaced by the default region's code. If there is no default
        // region, the original value is kept.
        if (Utils.isNullOrEmpty(countryCode) || countryCode.length() != 2) {
            RegionHosts defaultRegion = RegionConfig.getDefaultRegion();
            if (defaultRegion != null) {
                countryCode = defaultRegion.getCountryCode();
            }
        }

        items.add(new BlockViewModel(BlockType.HEADER, info.getFullName()));
        items.add(new BlockViewModel(BlockType.EMAIL, info.getEmail(), R.drawable.ic_email2));
        // The two address parts are joined by a newline, so this row shows two lines.
        items.add(new BlockViewModel(BlockType.ADDRESS, info.getAddress().getAddr123() + "\n" + info.getAddress().getAddrCSP(), R.drawable.ic_house2));

        //format phone number

        String phoneNumber = PhoneNumberUtils.formatNumber(info.getPersonalInfo().getPhoneNumber(), countryCode);
        // formatNumber returns null when it cannot format the number for that country, and the raw
        // number is shown in that case.
        phoneNumber = TextUtils.isEmpty(phoneNumber) ? info.getPersonalInfo().getPhoneNumber() : phoneNumber;
        items.add(new BlockViewModel(BlockType.PHONE, phoneNumber, R.drawable.ic_phone3));

        // Filled on each of the three paths below: a valid license, an expired license, or no
        // license number.
        String licenseText;
        boolean licenseIsError;

        if (!Utils.isNullOrEmpty(info.getDriversLicense().getLicenseNumber())) {
            if (!info.getDriversLicense().isExpired()) {
                // The prefix string is joined directly to the number; no separator is added here.
                licenseText = GeneralUtils.getString(R.string.kLicenseExpireStateUnformatted) + info.getDriversLicense().getLicenseNumber();
                licenseIsError = false;
            } else {
                licenseText = GeneralUtils.getString(R.string.kLicenseExpired);
                licenseIsError = true;
                // The expired and missing license dialogs share one stamp and the fragment tag
                // "missing_license", so once either has shown, neither appears again while the
                // stamp is set.
                if (myInfoManager.getInMemoryTimeStamp(LICENSE_ERROR_SHOWN_TAG) == 0) {
                    DataProviderApplication.postEvent(new NotifyHSTabsEvent(configManager.getHomeScreenTabPosMyInfo()));
                    GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                            GeneralUtils.getString(R.string.kExpiredDriversLicenseTitle),
                            GeneralUtils.getString(R.string.kExpiredDriversLicenseMessage),
                            GeneralUtils.getString(R.string.kExpiredDriversLicenseButton),
                            GeneralUtils.getString(R.string.kClose)
                    );
                    // The primary button opens the sign-up form at the license page.
                    dialogFragment.setPrimaryButtonListener(() -> editPrimaryProfile("PAGER_ENROLL_DL"));
                    dialogFragment.show(getFragmentManager(), "missing_license");
                    myInfoManager.addInMemoryTimeStamp(LICENSE_ERROR_SHOWN_TAG, System.currentTimeMillis());
                }
            }
        } else {
            // A missing license number is treated as an error row, the same as an expired one.
            licenseText = GeneralUtils.getString(R.string.kMyInfoDriversLicenseNoDL);
            licenseIsError = true;

            if (myInfoManager.getInMemoryTimeStamp(LICENSE_ERROR_SHOWN_TAG) == 0) {
                DataProviderApplication.postEvent(new NotifyHSTabsEvent(configManager.getHomeScreenTabPosMyInfo()));
                GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                        GeneralUtils.getString(R.string.kExpiredMissingLicenseTitle),
                        GeneralUtils.getString(R.string.kMissingDriversLicenseMessage),
                        GeneralUtils.getString(R.string.kExpiredDriversLicenseButton),
                        GeneralUtils.getString(R.string.kClose)
                );
                dialogFragment.setPrimaryButtonListener(() -> editPrimaryProfile("PAGER_ENROLL_DL"));
                dialogFragment.show(getFragmentManager(), "missing_license");
                myInfoManager.addInMemoryTimeStamp(LICENSE_ERROR_SHOWN_TAG, System.currentTimeMillis());
            }
        }

        items.add(new BlockViewModel(
                BlockType.LICENSE,
                licenseText,
                R.drawable.ic_dl2,
                licenseIsError
        ));

        // The TLC row exists only when isGigNYCMarket() is true, and it reads the separately held
        // GetTlcResponse rather than MyInfo.
        if (info.isGigNYCMarket()) {
            boolean tlcIsError = false;
            // This default text is kept whenever the response, its data or its number is absent;
            // only the two branches that find a number replace it.
            String tlcText = GeneralUtils.getString(R.string.kNoTLCOnFile);

            GetTlcResponse getTlcResponse = myInfoManager.getGetTlcResponse();

            // Each null check guards the next call, so a null response, null data or an empty
            // number sends control to the missing branch.
            if (getTlcResponse != null
                    && getTlcResponse.getData() != null
                    && !Utils.isNullOrEmpty(getTlcResponse.getData().getTlcNumber())) {

                if (getTlcResponse.getData().isTlcExpired()) {
                    tlcIsError = true;
                    tlcText = GeneralUtils.getString(R.string.kTLCExpired);

                    // The expired and missing TLC cases share one stamp, the same dialog text and
                    // the same fragment tag, so at most one of them appears while the stamp is
                    // set.
                    if (myInfoManager.getInMemoryTimeStamp(TLC_ERROR_SHOWN_TAG) == 0) {
                        DataProviderApplication.postEvent(new NotifyHSTabsEvent(configManager.getHomeScreenTabPosMyInfo()));
                        GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                                GeneralUtils.getString(R.string.kTLCErrorDialogTitle),
                                GeneralUtils.getString(R.string.kTLCErrorDialogMessage),
                                GeneralUtils.getString(R.string.kTLCErrorDialogButton),
                                GeneralUtils.getString(R.string.kClose)
                        );
                        dialogFragment.setPrimaryButtonListener(() -> editPrimaryProfile("PAGER_ENROLL_TLC"));
                        dialogFragment.show(getFragmentManager(), "missing_tlc");
                        myInfoManager.addInMemoryTimeStamp(TLC_ERROR_SHOWN_TAG, System.currentTimeMillis());
                    }
                } else {
                    // The number is inserted into a formatted resource string, unlike the license
                    // row's plain concatenation.
                    tlcText = GeneralUtils.getString(R.string.kTlcNumberFormatted, getTlcResponse.getData().getTlcNumber());
                }
            } else {
                tlcIsError = true;

                if (myInfoManager.getInMemoryTimeStamp(TLC_ERROR_SHOWN_TAG) == 0) {
                    DataProviderApplication.postEvent(new NotifyHSTabsEvent(configManager.getHomeScreenTabPosMyInfo()));
                    GenericMavenDialogFragment dialogFragment = GenericMavenDialogFragment.newBasicDialogInstance(
                            GeneralUtils.getString(R.string.kTLCErrorDialogTitle),
                            GeneralUtils.getString(R.string.kTLCErrorDialogMessage),
                            GeneralUtils.getString(R.string.kTLCErrorDialogButton),
                            GeneralUtils.getString(R.string.kClose)
                    );
                    dialogFragment.setPrimaryButtonListener(() -> editPrimaryProfile("PAGER_ENROLL_TLC"));
                    dialogFragment.show(getFragmentManager(), "missing_tlc");
                    myInfoManager.addInMemoryTimeStamp(TLC_ERROR_SHOWN_TAG, System.currentTimeMillis());
                }
            }

            items.add(new BlockViewModel(
                    BlockType.GIG_TLC,
                    tlcText,
                    R.drawable.ic_tlc,
                    tlcIsError
            ));
        }

        // The payment row is added only when pricing is enabled in ConfigManager; the
        // negative-balance dialog above does not depend on this flag.
        if (configManager.isFeaturePricing()) {
            String paymentText;
            boolean paymentIsError;

            if (!Utils.isNullOrEmpty(info.getPaymentProfile().getBrand())) {
                if (!info.getPaymentProfile().isExpired()) {
                    // Brand, the ending-in string and the last four digits are joined by single
                    // spaces into one line, for example brand, ending-in text and 4321.
                    paymentText = info.getPaymentProfile().getBrand() + " " + GeneralUtils.getString(R.string.kEndingInUnformatted) + " " + info.getPaymentProfile().getLastFour();
                    paymentIsError = false;
                } else {
                    paymentText = GeneralUtils.getString(R.string.kCreditCardExpired);
                    paymentIsError = true;
                }
            } else {
                paymentText = GeneralUtils.getString(R.string.kMyInfoPaymentNoCard);
                paymentIsError = true;
            }

            items.add(new BlockViewModel(
                    BlockType.PAYMENT,
                    paymentText,
                    R.drawable.ic_payment2,
                    paymentIsError
            ));
        }

        // The adapter keeps a reference to this list rather than a copy.
        MyInfoRecyclerAdapter myInfoRecyclerAdapter = new MyInfoRecyclerAdapter(getContext(), items);
        binding.myInfoRecyclerView.setAdapter(myInfoRecyclerAdapter);
    }

    /**
     * Maps a tapped row to the sign-up pager page to open. Header and phone both open personal
     * info, email has no action, and TITLE and BUTTON have no case, so tapping them does nothing.
     */
    private void itemClicked(BlockType blockType) {
        switch (blockType) {
            case HEADER:
                editPrimaryProfile("PAGER_ENROLL_PERSONAL_INFO");
                break;
            case ADDRESS:
                editPrimaryProfile("PAGER_ENROLL_ADDRESS");
                break;
            case PHONE:
                editPrimaryProfile("PAGER_ENROLL_PERSONAL_INFO");
                break;
            case EMAIL:
                break;
            case LICENSE:
                editPrimaryProfile("PAGER_ENROLL_DL");
                break;
            case PAYMENT:
                editPrimaryProfile("PAGER_ENROLL_PAYMENT");
                break;
            case GIG_TLC:
                editPrimaryProfile("PAGER_ENROLL_TLC");
                break;
        }
    }

    /**
     * Returns true when the back press is used here: the manager holds data for a guid other than
     * the one rendered, so the list is rebuilt for that guid instead of leaving. With no data, or
     * with the same guid, it returns false so the caller handles back.
     */
    public boolean onBackPressed() {
        if (myInfoManager.hasMyInfo()) {
            MyInfoManager.MyInfo info = myInfoManager.getInfo();
            if (!GeneralUtils.stringEqualsNullSafe(info.getGuid(), currentUserVisibleGuid)) {
                populateViews();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Opens the sign-up form in edit mode at the page named by key, carrying a SignUpInfo built
     * from the current MyInfo along with its guid. It does nothing when the manager holds no data,
     * and the TLC extra is true only for the PAGER_ENROLL_TLC key.
     */
    private void editPrimaryProfile(String key) {
        if (myInfoManager.hasMyInfo()) {
            MyInfoManager.MyInfo info = myInfoManager.getInfo();
            Intent intent = new Intent(getActivity(), SignUpFormActivity.class);
            intent.putExtra("SignUpEntryActivity.extra.pager.key", key);
            intent.putExtra("SignUpEntryActivity.extra.signup.info", new SignUpInfo(info));
            intent.putExtra("SignUpFormActivity.extra.edit.mode", true);
            intent.putExtra("SignUpFormActivity.extra.guid", info.getGuid());
            intent.putExtra("SignUpFormActivity.extra.tlc.needed", key.equals("PAGER_ENROLL_TLC"));
            startActivity(intent);
        }
    }

    /**
     * Non-static, so it can build holders for the fragment's BlockViewModel rows; each row's view
     * type is its BlockType value.
     */
    private class MyInfoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<BlockViewModel> items = new ArrayList<>();
        private LayoutInflater inflater;

        private MyInfoRecyclerAdapter(Context context, ArrayList<BlockViewModel> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layoutView;

            // HEADER, TITLE and BUTTON each have their own layout, while every other type
            // (address, phone, email, license, payment, TLC) shares the generic block layout.
            if (viewType == BlockType.HEADER.getValue()) {
                LayoutMyInfoBlockHeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.layout_my_info_block_header, parent, false);
                layoutView = headerBinding.getRoot();
            } else if (viewType == BlockType.TITLE.getValue()) {
                LayoutMyInfoBlockSectionBinding sectionBinding = DataBindingUtil.inflate(inflater, R.layout.layout_my_info_block_section, parent, false);
                layoutView = sectionBinding.getRoot();
            } else if (viewType == BlockType.BUTTON.getValue()) {
                LayoutMyInfoBlockButtonBinding buttonBinding = DataBindingUtil.inflate(inflater, R.layout.layout_my_info_block_button, parent, false);
                layoutView = buttonBinding.getRoot();
            } else {
                LayoutMyInfoBlockBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.layout_my_info_block, parent, false);
                layoutView = viewBinding.getRoot();
            }
            // One plain holder type serves all four layouts; the binding is recovered from the
            // item view when the row is bound.
            return new MyInfoBlockViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BlockViewModel holderViewModel = items.get(position);
            if (holderViewModel.getType() == BlockType.HEADER.getValue()) {
                // getBinding works because each view was inflated through DataBindingUtil in
                // onCreateViewHolder. Each branch here must match its counterpart there, or the
                // inferred binding cast fails.
                LayoutMyInfoBlockHeaderBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setVM(items.get(position));
            } else if (holderViewModel.getType() == BlockType.TITLE.getValue()) {
                LayoutMyInfoBlockSectionBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setVM(items.get(position));
            } else if (holderViewModel.getType() == BlockType.BUTTON.getValue()) {
                LayoutMyInfoBlockButtonBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setVM(items.get(position));
            } else {
                LayoutMyInfoBlockBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setVM(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returns the index of the first row with the given type, or 0 when none matches, which is
         * also the header's position.
         */
        public int findPositionByType(BlockType blockType) {
            for (int i = 0; i < items.size(); i++) {
                if (blockType == items.get(i).getBlockType()) {
                    return i;
                }
            }
            return 0;
        }

        public List<BlockViewModel> getItems() {
            return items;
        }

        /**
         * Works like findPositionByType but returns the model itself, or null when no row has that
         * type.
         */
        public BlockViewModel findModelByType(BlockType blockType) {
            for (BlockViewModel item : items) {
                if (blockType == item.getBlockType()) {
                    return item;
                }
            }
            return null;
        }

        private class MyInfoBlockViewHolder extends RecyclerView.ViewHolder {
            private MyInfoBlockViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * The values follow declaration order from 0 to 8 and serve directly as RecyclerView view
     * types, so each must stay unique.
     */
    private enum BlockType {
        HEADER(0),
        ADDRESS(1),
        PHONE(2),
        EMAIL(3),
        LICENSE(4),
        PAYMENT(5),
        TITLE(6),
        BUTTON(7),
        GIG_TLC(8);

        private final int value;

        BlockType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each constant's text is read from string resources when the enum class is first initialised,
     * so the stored values reflect the locale at that moment.
     */
    public enum DriverStatus {
        APPROVED(GeneralUtils.getString(R.string.kApproved)),
        PENDING(GeneralUtils.getString(R.string.kPending)),
        DENIED(GeneralUtils.getString(R.string.kDenied));

        private final String value;

        DriverStatus(String status) {
            value = status;
        }

        public String getValue() {
            return value;
        }

        /**
         * Compares status with the APPROVED text, then the PENDING text; any other text maps to
         * DENIED.
         */
        public static DriverStatus getStatus(String status) {
            if (GeneralUtils.stringEqualsNullSafe(status, APPROVED.getValue())) {
                return APPROVED;
            } else if (GeneralUtils.stringEqualsNullSafe(status, PENDING.getValue())) {
                return PENDING;
            } else {
                return DENIED;
            }
        }
    }

    /**
     * Non-static, so the constructor can read configManager and clicked can call the fragment's
     * itemClicked; each instance therefore belongs to one fragment.
     */
    public class BlockViewModel {
        public ObservableField<DriverStatus> status = new ObservableField<>();
        public ObservableField<String> title = new ObservableField<>();
        public ObservableField<Drawable> drawableStart = new ObservableField<>();
        public ObservableBoolean editable = new ObservableBoolean();
        public ObservableBoolean error = new ObservableBoolean();
        public ObservableInt headerBg = new ObservableInt(0);
        private BlockType type;

        /**
         * Used for the header row, which gets no icon because drawable 0 is passed.
         */
        private BlockViewModel(BlockType blockType, String text) {
            this(blockType, text, 0);
        }

        private BlockViewModel(BlockType blockType, String text, int drawable) {
            this(blockType, text, drawable, false);
        }

        private BlockViewModel(BlockType blockType, String text, int drawable, boolean isError) {
            type = blockType;
            title.set(text);
            error.set(isError);

            // Zero means no icon, so only a positive resource id is resolved to a Drawable.
            if (drawable > 0) {
                drawableStart.set(GeneralUtils.getDrawable(drawable));
            }

            // Only EMAIL and TITLE rows are marked not editable, which matches itemClicked taking
            // no action for them.
            editable.set(!(blockType == BlockType.EMAIL || blockType == BlockType.TITLE));
            // Only the header gets a background: a country-dependent image in gig mode, otherwise
            // a fixed drawable. Every other row keeps 0.
            if (blockType == BlockType.HEADER) {
                if (configManager.isGigMode()) {
                    headerBg.set(CountryResourceHelper.getGigMyInfoBackgroundImage());
                } else {
                    headerBg.set(R.drawable.my_info_bg2);
                }
            }
        }

        private int getType() {
            return type.getValue();
        }

        public BlockType getBlockType() {
            return type;
        }

        /**
         * Bound from the row layout; the view argument is not read, and the row's type alone
         * decides the action.
         */
        public void clicked(View view) {
            itemClicked(type);
        }
    }

    public class ViewModel {
        /**
         * Starts true, so the spinner shows from first display until the first load or the guest
         * check clears it.
         */
        public ObservableBoolean refreshing = new ObservableBoolean(true);

        public void setData() {
            refreshing.set(false);
        }

        /**
         * Swipe handler: it shows the spinner, marks the manager's data dirty, then forces a
         * refetch. getMyInfo's callbacks or setData clear the spinner afterwards.
         */
        public void OnSwipeDown() {

            refreshing.set(true);
            myInfoManager.setDirty();
            getMyInfo(true);
        }
    }
}
