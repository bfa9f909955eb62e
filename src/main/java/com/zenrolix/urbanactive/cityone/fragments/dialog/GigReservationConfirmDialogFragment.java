/*
 * Shows a gig reservation summary dialog, fetches a price quote and an optional promo count, and
 * reports the user's confirmation back to the target fragment. A factory packs the display data
 * into a parcelable ViewModel in the arguments. onCreate unpacks it, onCreateView binds it and
 * starts the first quote, and onResume checks the target and loads the promo count when promos are
 * on. Picking a promo in PromoListActivity reapplies it and re-quotes. Confirming either returns
 * the extra bundle, plus any promo, to the target through onActivityResult, or first routes
 * through the agreement screen when legal terms are not yet accepted.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.GigMakeReservationAgreementActivity;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentGigComfirmReservationBinding;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.views.QuoteBoxView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TimeZone;

public class GigReservationConfirmDialogFragment extends AppCompatDialogFragment {

	public static final String EXTRA_BUNDLE = "GigReservationConfirmDialogFragment.extra.bundle";
	public static final String EXTRA_PROMO = "GigReservationConfirmDialogFragment.extra.promo";
	public static final int GIG_CONFIRM_RES_REQUEST_CODE = 158;
	/**
	 * Request code for launching PromoListActivity; onActivityResult matches it to apply the
	 * chosen promo.
	 */
	public static final int REQUEST_PROMO_GIG = 1589;

	private static final String TAG = GigReservationConfirmDialogFragment.class.getName();

	private static final String EXTRA_VIEW_MODEL = "GigReservationConfirmDialogFragment.extra.viewModel";
	private static final String EXTRA_LEGAL = "GigReservationConfirmDialogFragment.extra.legal";
	private static final String EXTRA_MARKET= "GigReservationConfirmDialogFragment.extra.market";

	/**
	 * Holds the promo-list request. It is disposed in onStop and rebuilt in onResume because a
	 * disposed CompositeDisposable immediately disposes anything added to it later.
	 */
	private CompositeDisposable compositeDisposable;

	private ViewModel viewModel;
	/**
	 * When true, confirming returns the result straight away; when false, confirming opens the
	 * agreement screen first.
	 */
	private boolean legalAccepted;
	private int marketId;
	/**
	 * Caller-supplied bundle handed back in the result; created on demand when a promo must be
	 * attached and none was given.
	 */
	private Bundle extraBundle;
	private Promo promo;
	private QuoteBoxView quoteBoxView;
	/**
	 * Tracks only the latest quote request, so a new quote or view teardown can cancel the one in
	 * flight.
	 */
	private Disposable quoteDisposable;

	/**
	 * Variant with an LDW plan: legal terms count as accepted, market is 0 and no promo is
	 * preselected.
	 */
	public static GigReservationConfirmDialogFragment newInstanceWPromos(LDWActivity.LDWPlan ldwPlan, int vehicleId, String address, long startTime, long endTime, TimeZone timezone , @Nullable String licensePlate, @Nullable String vehicleName, @Nullable Bundle extras) {
		return newInstance(true, 0, address, startTime, endTime, timezone, licensePlate, vehicleName, extras, vehicleId,ldwPlan, null);
	}

	/**
	 * Variant without an LDW plan or promo, letting the caller state legal acceptance and market.
	 */
	public static GigReservationConfirmDialogFragment newInstanceWPromos(boolean isLegalAccepted, int marketId, int vehicleId, String address, long startTime, long endTime, TimeZone timezone, @Nullable String licensePlate, @Nullable String vehicleName, @Nullable Bundle extras) {
		return newInstance(isLegalAccepted, marketId, address, startTime, endTime, timezone, licensePlate, vehicleName, extras, vehicleId, null, null);
	}

	/**
	 * Variant that restores a chosen LDW plan and promo, with legal accepted and market 0.
	 */
	public static GigReservationConfirmDialogFragment newInstance(@Nullable String address, int vehicleId, long startTime, long endTime, TimeZone timezone, @Nullable String licensePlate, @Nullable String vehicleName, @Nullable Bundle extras, LDWActivity.LDWPlan selectedLDW,@Nullable Promo selectedPromo) {
		return newInstance(true, 0, address, startTime, endTime, timezone, licensePlate, vehicleName, extras, vehicleId, selectedLDW, selectedPromo);
	}

	private static GigReservationConfirmDialogFragment newInstance(boolean isLegalAccepted, int marketId, String address, long startTime, long endTime, TimeZone timezone, @Nullable String licensePlate, @Nullable String vehicleName, @Nullable Bundle extras, int vehicleId, LDWActivity.LDWPlan selectedLDW, @Nullable Promo selectedPromo) {
		GigReservationConfirmDialogFragment fragment = new GigReservationConfirmDialogFragment();
		Bundle args = new Bundle();
		ViewModel viewModel = new ViewModel(address, startTime, endTime, timezone, MyInfoManager.getInstance().getInfo().getFullName(), licensePlate, vehicleName,vehicleId);
		// Only a positive vehicle id arms promos and stores the LDW plan; with 0, promosEnabled
		// stays false, so onResume never fetches promos.
		if(vehicleId > 0){
			viewModel.setUpForPromos(vehicleId,selectedLDW,startTime,endTime);
		}
		args.putParcelable(EXTRA_VIEW_MODEL, viewModel);

		args.putBoolean(EXTRA_LEGAL, isLegalAccepted);
		args.putInt(EXTRA_MARKET, marketId);
		args.putBundle(EXTRA_BUNDLE, extras);
		// The promo is stored separately because the ViewModel parcel does not carry it.
		args.putParcelable(EXTRA_PROMO, selectedPromo);
		fragment.setArguments(args);
		return fragment;
	}

	public GigReservationConfirmDialogFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Arguments take precedence over saved state, except for the promo, which comes from saved
		// state when there is one. newInstance always sets them, so the saved-state branch only
		// runs for an instance built without a factory.
		if (args != null) {
			viewModel = args.getParcelable(EXTRA_VIEW_MODEL);
			legalAccepted = args.getBoolean(EXTRA_LEGAL);
			marketId = args.getInt(EXTRA_MARKET);
			extraBundle = args.getBundle(EXTRA_BUNDLE);
			promo = savedInstanceState != null ? savedInstanceState.getParcelable(EXTRA_PROMO) : args.getParcelable(EXTRA_PROMO);
		}else if(savedInstanceState != null) {
			viewModel = savedInstanceState.getParcelable(EXTRA_VIEW_MODEL);
			legalAccepted = savedInstanceState.getBoolean(EXTRA_LEGAL);
			marketId = savedInstanceState.getInt(EXTRA_MARKET);
			extraBundle = savedInstanceState.getBundle(EXTRA_BUNDLE);
			promo = savedInstanceState.getParcelable(EXTRA_PROMO);
		}

		// setStyle must run here, before the dialog is created, to take effect.
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentGigComfirmReservationBinding gigComfirmReservationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gig_comfirm_reservation, container, false);
		gigComfirmReservationBinding.setFragment(this);
		gigComfirmReservationBinding.setVm(viewModel);
		// The applied promo is not part of the ViewModel parcel, so the stored promo is
		// reapplied on every view creation before the first quote.
		if(promo != null){
			viewModel.applyPromo(promo);
		}
		quoteBoxView = new QuoteBoxView(gigComfirmReservationBinding.gigConfirmQuoteBox);
		calculatePrice();

		gigComfirmReservationBinding.firstResMessage.setVisibility(MyInfoManager.getInstance().isFirstTimeUser() ?
				View.VISIBLE : View.GONE);

		return gigComfirmReservationBinding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (compositeDisposable == null || compositeDisposable.isDisposed()) {
			compositeDisposable = new CompositeDisposable();
		}
		// Results travel only through the target fragment's onActivityResult, so with no target,
		// or one held by another FragmentManager, the dialog closes.
		if(getTargetFragment() == null ||getFragmentManager() != getTargetFragment().getFragmentManager() ){
			dismiss();
		}
		// The promo count is loaded only when the feature is armed and nothing is applied yet; an
		// applied promo already sets the promo text.
		if(viewModel.promosEnabled() && viewModel.getPromo()== null) {
			fetchPromos();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		GeneralUtils.dispose(compositeDisposable);
	}

	@Override
	public void onDestroyView() {
		// Cancels an in-flight quote so its callback cannot write to quoteBoxView after the view
		// is gone.
		if (quoteDisposable != null) {
			quoteDisposable.dispose();
		}
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(EXTRA_VIEW_MODEL, viewModel);
		outState.putBoolean(EXTRA_LEGAL, legalAccepted);
		outState.putInt(EXTRA_MARKET, marketId);
		outState.putBundle(EXTRA_BUNDLE, extraBundle);
		// Saves the currently applied promo rather than the one from the arguments, so onCreate's
		// saved-state lookup restores the user's latest choice.
		outState.putParcelable(EXTRA_PROMO, viewModel.getPromo());
	}

	public void onConfirmClicked(View view) {
		// With accepted terms the result goes back now; otherwise the agreement activity runs
		// first and onActivityResult forwards its outcome.
		if (legalAccepted) {
			if (getTargetFragment() != null) {
				if(viewModel.getPromo() != null){
					if(extraBundle == null){
						extraBundle = new Bundle();
					}
					// The promo goes under the same key that PromoListActivity results use, so the
					// receiver reads it the same way.
					extraBundle.putParcelable("PromoListActivity.chosenPromo", viewModel.getPromo());
				}
				// Calls the target's onActivityResult directly, with the request code the target
				// was registered under and RESULT_OK.
				getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra(GigReservationConfirmDialogFragment.EXTRA_BUNDLE, extraBundle));
			}
			dismiss();
		}else {
			Intent intent = new Intent(getActivity(), GigMakeReservationAgreementActivity.class);
			intent.putExtra("SignUpLegalActivity.extra.programId", Constants.PROGRAM_TYPE_GIG);
			intent.putExtra("SignUpLegalActivity.extra.marketId", marketId);
			// 159: request code for the reservation agreement screen
			this.startActivityForResult(intent, GigMakeReservationAgreementActivity.REQUEST_CODE_GIG_LEGAL);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Forwards the agreement screen's resultCode unchanged, so a cancelled agreement
			// reaches the target as cancelled; the dialog closes either way.
			case GigMakeReservationAgreementActivity.REQUEST_CODE_GIG_LEGAL:
					if (getTargetFragment() != null) {
						if (viewModel.getPromo() != null) {
							if (extraBundle == null) {
								extraBundle = new Bundle();
							}
							extraBundle.putParcelable("PromoListActivity.chosenPromo", viewModel.getPromo());
						}
						getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, new Intent().putExtra(GigReservationConfirmDialogFragment.EXTRA_BUNDLE, extraBundle));
					}
					dismiss();
				break;
			case REQUEST_PROMO_GIG:
				if(resultCode == Activity.RESULT_OK){
					// A null extra clears the promo and shows the available-count text; the
					// re-quote then prices with or without a promo.
					viewModel.applyPromo((Promo) data.getParcelableExtra("PromoListActivity.chosenPromo"));
					calculatePrice();
				}
				break;
			default:
				break;
		}

	}

	public void onCancelClicked(View view) {
		dismiss();
	}

	public void onCloseClicked(View view) {
		dismiss();
	}

	/**
	 * Bindable state for the layout. Only the fields written in writeToParcel survive a parcel
	 * round trip; promo, promoCount, message and the loading and visibility flags start fresh,
	 * which is why the fragment keeps the promo itself.
	 */
	public static class ViewModel extends BaseViewModel implements Parcelable {

		public ObservableField<String> promoText = new ObservableField<>();
		public ObservableField<String> title = new ObservableField<>();
		public ObservableField<String> pickUpTime = new ObservableField<>();
		public ObservableField<String> name = new ObservableField<>();
		public ObservableField<String> licensePlate = new ObservableField<>();
		public ObservableField<String> address = new ObservableField<>();
		public ObservableField<String> message = new ObservableField<>();
		public ObservableBoolean showPromo = new ObservableBoolean(false);
		public ObservableBoolean promoLoading = new ObservableBoolean(false);

		private int vehicleId;
		private LDWActivity.LDWPlan selectedLDW;
		private Promo promo;
		private int promoCount;
		private long startTime;
		private long endTime;
		private boolean promosEnabled;

		public ViewModel (String title, long startTime, long endTime, TimeZone timezone,
						  String name, String licensePlate, String address, int vehicleId) {
			this.title.set(title);
			this.pickUpTime.set(TimeUtil.formatGigDate(startTime, timezone) + " " + TimeUtil.formatGigTime(startTime, timezone));
			this.startTime = startTime;
			this.endTime = endTime;
			this.name.set(name);
			this.licensePlate.set(licensePlate);
			this.address.set(address);
			this.showPromo.set(false);
			this.promoLoading.set(false);
			this.vehicleId = vehicleId;
		}

		// Parcelable stuff
		private ViewModel(Parcel in) {
			// Reads must follow the exact write order of writeToParcel, so adding a field means
			// changing both in step.
			vehicleId = in.readInt();
			selectedLDW = LDWActivity.LDWPlan.getPlan(in.readString());
			startTime = in.readLong();
			endTime = in.readLong();
			title.set(in.readString());
			pickUpTime.set(in.readString());
			name.set(in.readString());
			licensePlate.set(in.readString());
			address.set(in.readString());
			promosEnabled = in.readByte() != 0;

		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(vehicleId);
			// The LDW plan travels as its string value, or null when none is set.
			dest.writeString(selectedLDW != null ? selectedLDW.getValue():null);
			dest.writeLong(startTime);
			dest.writeLong(endTime);
			dest.writeString(title.get());
			dest.writeString(pickUpTime.get());
			dest.writeString(name.get());
			dest.writeString(licensePlate.get());
			dest.writeString(address.get());
			dest.writeByte((byte) (promosEnabled ? 1 : 0));

		}

		public static final Creator<ViewModel> CREATOR = new Creator<ViewModel>() {
			@Override
			public ViewModel createFromParcel(Parcel in) {
				return new ViewModel(in);
			}

			@Override
			public ViewModel[] newArray(int size) {
				return new ViewModel[size];
			}
		};

		private int getVehicleId() {
			return vehicleId;
		}

		private LDWActivity.LDWPlan getSelectedLDW() {
			return selectedLDW;
		}

		private long getStartTime() {
			return startTime;
		}

		private long getEndTime() {
			return endTime;
		}

		public ObservableField<String> getPickUpTime() {
			return pickUpTime;
		}

		private void setPromosLoading(boolean value) {
			promoLoading.set(value);
		}

		private boolean promosEnabled() {
			return promosEnabled;
		}

		private void setUpForPromos(int vehicleId, LDWActivity.LDWPlan selectedLDW, long startTime,long endTime){
			this.vehicleId = vehicleId;
			this.selectedLDW = selectedLDW;
			this.startTime = startTime;
			this.endTime = endTime;
			// promosEnabled is taken from the pricing promo-code feature flag once, at build time,
			// and then travels in the parcel.
			this.promosEnabled = configManager.isFeaturePricingPromoCodes();
		}

		private void applyPromo(Promo promo){
			this.promo = promo;
			// A null promo shows the count text. showPromo becomes true unless promos are off and
			// no promo is given.
			promoText.set(promo != null? GeneralUtils.getString(R.string.kPromoAppliedFormatted, promo.getAmountAndTitle()):GeneralUtils.getString(R.string.kAvailablePromotionsFormatted, promoCount));
			this.showPromo.set(promo != null || promosEnabled);
		}

		/**
		 * Stores the count before applyPromo(null) so the count text uses the new number; for
		 * example, 3 promos fill the available-promotions string with 3.
		 */
		private void setPromoAvaiable(int count){
			this.promoCount = count;
			applyPromo(null);
		}

		private Promo getPromo() {
			return promo;
		}
	}

	/**
	 * Marks the quote box as fetching, cancels the previous quote, then requests a new estimate
	 * for the current times, vehicle and promo; the result fills the quote box and the pre-auth
	 * message on the main thread.
	 */
	private void calculatePrice() {
		quoteBoxView.setPrice(null, QuoteBoxView.PricingStatus.FETCHING);
		viewModel.setPromosLoading(true);

		if (quoteDisposable != null) {
			quoteDisposable.dispose();
		}
		long endTime = viewModel.getEndTime();
		// An end time of 0 or less is sent as null, and the promo id is sent only when a promo is
		// applied.
		quoteDisposable = ReservationManager.getInstance().rxEstimateReservationCost(viewModel.getStartTime(), endTime > 0 ? endTime : null, String.valueOf(viewModel.getVehicleId()), viewModel.getPromo() != null? viewModel.getPromo().getId():null, -1, false, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					viewModel.setPromosLoading(true);
				})
				.doAfterTerminate(()-> {viewModel.setPromosLoading(false);})
				.subscribe((response, throwable) -> {
					QuoteBoxView.PricingStatus status = QuoteBoxView.PricingStatus.FAILED;
					ReservationQuoteResponse.ReservationQuoteResponseData data = null;
					// A null response from a failed call, or a status of "error" in any case,
					// leaves the status FAILED.
					if (response != null && !"error".equalsIgnoreCase(response.getStatus())) {
						try {
							data = response.getData();

							ReservationQuoteResponse.ReservationQuoteResponseData.InvoiceDiscountInfo promoDiscount = data.getPromoDiscount();
							// Keeps the promo only if the quote confirms its code; a missing
							// discount or a different code clears it. With no promo applied this
							// still runs applyPromo(null), which refreshes the count text.
							if(promoDiscount == null || viewModel.getPromo() == null || !viewModel.getPromo().getDiscountCode().equals(promoDiscount.getPromoCode())){
								viewModel.applyPromo(null);
							}

							// The chosen LDW option's line items and taxes are merged into the
							// quote, and its total replaces the displayed price.
							ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions ldwInfo = data.getOptions().getLDWByType(viewModel.getSelectedLDW());
							if(ldwInfo != null) {
								data.getInvoiceLineItems().addAll(ldwInfo.getLineItems());
								data.getInvoiceTaxInfos().addAll(ldwInfo.getTaxInfos());
								data.setTotalPrice(ldwInfo.getCost().getTotal().getDisplay());
							}
							status = QuoteBoxView.PricingStatus.SUCCESS;
							// The message shows the pre-auth rate, or N/A when the quote has none.
							viewModel.message.set(getString(CountryResourceHelper.getGigConfirmMessage(), data.getPreAuthRate() == null ? "N/A" : data.getPreAuthRate()));
						} catch (Exception e) {
							LogManager.e(TAG, "Failed to parse quote: " + e.getMessage());
							viewModel.message.set(null);
						}
					} else {
						LogManager.e(TAG, "Failed to get reservation quote: " + (throwable != null ? throwable.getMessage() : "status returned 'error'"));
						viewModel.message.set(null);
					}
					quoteBoxView.setPrice(data, status);
				});
	}

	public void onPromoClicked() {
		Intent intentPromo = new Intent(getActivity(), PromoListActivity.class);
		intentPromo.putExtra("PromoListActivity.chosenPromo", viewModel.getPromo());
		intentPromo.putExtra("PromoListActivity.vehicleId", viewModel.getVehicleId());
		intentPromo.putExtra("PromoListActivity.startTime", viewModel.getStartTime());
		// The promo search window is seven days from the start time: 7*24*60*60*1000 = 604,800,000
		// ms, which fits in an int before being added to the long start.
		intentPromo.putExtra("PromoListActivity.endTime", viewModel.getStartTime() + 7 * 24 * 60 * 60 * 1000);

		startActivityForResult(intentPromo, REQUEST_PROMO_GIG);
	}

	public void fetchPromos(){

		// Relies on compositeDisposable having been created in onResume before this is called.
		compositeDisposable.add(GMApi.getInstance().rxGetPromos()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					viewModel.setPromosLoading(true);
				})
				.subscribe((promosResponse, throwable) -> {
					// Results that arrive after a promo was applied are dropped, and the loading
					// flag is not cleared here.
					if(viewModel.getPromo() == null) {
						// throwable is checked first, so a failed call never reads the null
						// response.
						if (throwable == null && promosResponse.getStatus().equalsIgnoreCase("success")) {
							List<Promo> list = promosResponse.getData();
							// A null list counts as 0 promos.
							viewModel.setPromoAvaiable(list != null ? list.size() : 0);

						} else {
							GeneralUtils.showToast(GeneralUtils.getString(R.string.kGenericError));
						}
						viewModel.setPromosLoading(false);
					}
				}));
	}
}
