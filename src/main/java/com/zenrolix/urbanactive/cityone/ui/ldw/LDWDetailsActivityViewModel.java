/*
 * Holds the plan and its pricing for LDWDetailsActivity in LiveData so they outlive configuration
 * changes; the activity sets both from its intent extras and observes them.
 */
package com.zenrolix.urbanactive.cityone.ui.ldw;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;

import javax.inject.Inject;

public class LDWDetailsActivityViewModel extends ViewModel {

	/**
	 * setValue must be called on the main thread, as LiveData requires; the getters hand out these
	 * mutable objects themselves, so any holder can change them.
	 */
	private MutableLiveData<LDWActivity.LDWPlan> plan = new MutableLiveData<>();
	private MutableLiveData<ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions> planPricing = new MutableLiveData<>();

	@Inject
	public LDWDetailsActivityViewModel() {

	}

	public void setPlan(LDWActivity.LDWPlan planValue) {
		plan.setValue(planValue);
	}

	public void setPlanPricing(ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions planPricingValue) {
		planPricing.setValue(planPricingValue);
	}

	public MutableLiveData<LDWActivity.LDWPlan> getPlan() {
		return plan;
	}

	public MutableLiveData<ReservationQuoteResponse.ReservationQuoteResponseData.Options.LDWOptions> getPlanPricing() {
		return planPricing;
	}
}
