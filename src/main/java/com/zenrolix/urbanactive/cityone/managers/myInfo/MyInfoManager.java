/*
 * Holds the signed-in user's profile in memory, fetched from the API and cached until marked dirty
 * or reset, and pushes each new profile to observers through a BehaviorSubject. fetchMyInfo is the
 * single load path: it stores the profile, copies programs, role and driver-license status into
 * preferences, and for NYC gig-market users also loads and caches the TLC response. The other
 * methods read that cached state to answer role questions such as isFirstTimeUser, or to open the
 * sign-up form at the license or TLC page. It also keeps a small synchronized map of timestamps
 * keyed by tag, which reset clears along with everything else.
 */
package com.zenrolix.urbanactive.cityone.managers.myInfo;

import android.content.Intent;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.SignUpFormActivity;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.GetTlcResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.Utils;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MyInfoManager {

	private static final String TAG = "MyInfoManager";

	private MyInfo info;
	private GetTlcResponse getTlcResponse;
	/**
	 * Replays the latest profile to each new subscriber; reset swaps in a fresh subject, so
	 * observables taken before a reset stop at its completion.
	 */
	private BehaviorSubject<MyInfo> infoSubject = BehaviorSubject.create();
	/**
	 * Starts true so the first fetchMyInfo always hits the server; only a successful profile load
	 * clears it.
	 */
	private boolean isDirty = true;
	private final Map<String, Long> inMemoryTimeStamps = new HashMap<>();

	private GMApi gmApi;
	private Lazy<LogManager> logManagerLazy;
	private Lazy<GMPreferenceHelper.Wrapper> prefWrapperLazy;
	private Lazy<EnvironmentManager> environmentManagerLazy;

	@Deprecated
	public static MyInfoManager getInstance() {
		return DataProviderApplication.getInstance().getAppComponent().getMyInfoManager();
	}

	@Inject
	public MyInfoManager(GMApi gmApi, Lazy<LogManager> logManagerLazy,
	                     Lazy<GMPreferenceHelper.Wrapper> prefWrapperLazy,
	                     Lazy<EnvironmentManager> environmentManagerLazy) {
		this.gmApi = gmApi;
		this.logManagerLazy = logManagerLazy;
		this.prefWrapperLazy = prefWrapperLazy;
		this.environmentManagerLazy = environmentManagerLazy;
	}

	public void reset() {
		info = null;
		getTlcResponse = null;
		isDirty = true;
		inMemoryTimeStamps.clear();
		// Completing the old subject ends existing subscriptions; the new subject has no value
		// until the next setInfo with a non-null profile.
		infoSubject.onComplete();
		infoSubject = BehaviorSubject.create();
	}

	public Completable fetchMyInfo() {
		// The cache is used only when both conditions hold; after an error info is null, so the
		// next call refetches even though isDirty was never cleared.
		if (!isDirty && info != null) {
			// use cache
			return Completable.complete();
		}

		return gmApi.getMyInfo2(prefWrapperLazy.get().getUserGuid())
				// fetch and cache the user's info
				.doOnSuccess(response -> {
					LogManager.d(TAG, "get myInfo success2");
					setInfo(new MyInfo(response));
					// The DL status written here is what isFirstTimeUser reads back from
					// preferences when no profile is loaded.
					prefWrapperLazy.get().setProgramIds(info.getPrograms());
					GMPreferenceHelper.setRole(info.getRole());
					prefWrapperLazy.get().setDLStatus(info.getDriversLicense().getStatus());
					// Cleared last, so an exception in any earlier step leaves the cache marked
					// dirty.
					isDirty = false;
				})
				// upon error, reset to make sure we use the server next time and throw the error
				.doOnError(throwable -> {
					logManagerLazy.get().e2(TAG, "my info error", throwable);
					info = null;
				})
				.flatMapCompletable(getMyInfoResponse -> {
					// for the NYC gig market, also fetch tlc info
					if (info.isGigNYCMarket()) {
						return gmApi.getTLC(GMPreferenceHelper.getUserGuid())
								.doOnSuccess(getTlcResponse -> this.getTlcResponse = getTlcResponse)
								.toCompletable();
					} else {
						return Completable.complete();
					}
				})
				.doOnError(throwable -> {
					// Errors from either the profile call or the TLC call reach this handler, so a
					// failed profile fetch also drops any cached TLC response.
					getTlcResponse = null;
					logManagerLazy.get().e2(TAG, "tlc error", throwable);
				});

	}


	public Single<MyInfo> fetchAndReturnMyInfo() {
		return fetchAndReturnMyInfo(false);
	}

	public Single<MyInfo> fetchAndReturnMyInfo(boolean forceRefresh) {
		if (forceRefresh) {
			isDirty = true;
		}
		// The supplier is evaluated on completion, so the Single emits whatever info holds then,
		// including the cached profile when no request was made.
		return fetchMyInfo().toSingle(() -> info);
	}

	public MyInfo getInfo() {
		return info;
	}

	public boolean hasMyInfo() {
		return info != null;
	}

	public void setInfo(MyInfo myInfo) {
		info = myInfo;
		// A null profile is never emitted, because an RxJava 2 subject rejects null values;
		// observers keep the last non-null profile.
		if (myInfo != null) {
			infoSubject.onNext(myInfo);
		}
	}

	public Observable<MyInfo> getInfoObservable() {
		return infoSubject.hide();
	}

	public boolean isFirstTimeUser() {
		EnvironmentManager environmentManager = environmentManagerLazy.get();
		if (environmentManager.isUSRegion() || environmentManager.isCanadaRegion()) {
			boolean isFirstTimeUser = false;
			Set<Integer> validStatusSet = buildDlStatusSet();
			if (hasMyInfo()) {
				MyInfo myInfo = getInfo();
				// Since && binds tighter than ||, any "user" qualifies, while a "participant"
				// qualifies only with DL status new or pending; the preference branch applies the
				// same rule.
				if (myInfo.isUser()
						|| myInfo.isParticipant()
						&& validStatusSet.contains(myInfo.getDriversLicense().getStatus())) {
					isFirstTimeUser = true;
				}
			} else { // my info not available use values from preferences
				GMPreferenceHelper.Wrapper pref = prefWrapperLazy.get();
				String role = pref.getRole();
				if ("user".equalsIgnoreCase(role)
						|| "participant".equalsIgnoreCase(role)
						&& validStatusSet.contains(pref.getDLStatus())) {
					isFirstTimeUser = true;
				}
			}
			return isFirstTimeUser;

		} else {
			// Outside the US and Canada no one counts as a first-time user.
			return false;
		}
	}

	private Set<Integer> buildDlStatusSet() {
		Set<Integer> validStatusSet = new HashSet<>();
		validStatusSet.add(Constants.USER_DL_STATUS_NEW);
		validStatusSet.add(Constants.USER_DL_STATUS_PENDING);
		return validStatusSet;
	}

	public void setDirty() {
		isDirty = true;
	}

	public GetTlcResponse getGetTlcResponse() {
		return getTlcResponse;
	}

	public void handleLicenseErrors() {
		if (hasMyInfo()) {
			MyInfo info = MyInfoManager.getInstance().getInfo();
			Intent intent = new Intent(DataProviderApplication.getInstance(), SignUpFormActivity.class);
			intent.putExtra("SignUpEntryActivity.extra.pager.key", "PAGER_ENROLL_DL");
			intent.putExtra("SignUpEntryActivity.extra.signup.info", new SignUpInfo(info));
			intent.putExtra("SignUpFormActivity.extra.edit.mode", true);
			intent.putExtra("SignUpFormActivity.extra.guid", info.getGuid());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // activity is opened from application context
			DataProviderApplication.getInstance().startActivity(intent);
		}
	}

	public void handleTLCErrors() {
		// Runs only when a TLC response was cached, which happens only for NYC gig-market users
		// whose TLC fetch succeeded.
		if (hasMyInfo() && getGetTlcResponse() != null) {
			MyInfo info = MyInfoManager.getInstance().getInfo();
			Intent intent = new Intent(DataProviderApplication.getInstance(), SignUpFormActivity.class);
			intent.putExtra("SignUpEntryActivity.extra.pager.key", "PAGER_ENROLL_TLC");
			intent.putExtra("SignUpEntryActivity.extra.signup.info", new SignUpInfo(info));
			intent.putExtra("SignUpFormActivity.extra.edit.mode", true);
			intent.putExtra("SignUpFormActivity.extra.guid", info.getGuid());
			intent.putExtra("SignUpFormActivity.extra.tlc.needed", true);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // activity is opened from application context
			DataProviderApplication.getInstance().startActivity(intent);
		}
	}

	/**
	 * Wraps a copied GetMyInfoResponse and adds checks derived from its fields.
	 */
	public static class MyInfo extends GetMyInfoResponse {
		private static final String TAG = "MyInfo";

		public MyInfo() {
		}

		public MyInfo(GetMyInfoResponse myInfo) {
			super(myInfo);
		}

		public Observable<GetMyInfoResponse.PaymentProfile> getPaymentProfileObservable() {
			GetMyInfoResponse.PaymentProfile paymentProfile = getPaymentProfile();
			// Substitutes PaymentProfile.NONE because RxJava 2 does not allow
			// Observable.just(null).
			return Observable.just(
					paymentProfile == null
							? GetMyInfoResponse.PaymentProfile.NONE
							: paymentProfile
			);
		}

		public boolean isBillingApproved() {
			return "Approved".equals(billing_status);
		}

		public boolean isDLApproved() {
			return driver_license != null && driver_license.getStatus() == Constants.USER_DL_STATUS_APPROVED;
		}

		public boolean isUserActive() {
			return Constants.USER_STATUS_ACTIVE == status;
		}

		/**
		 * Returns 0 when the date of birth is missing or fails to parse. Example: born 15 June
		 * 2000, checked on 10 June 2024, gives a year difference of 24; the months match and 15 >
		 * 10, so the age is 23.
		 */
		public int getAge() {
			int age = 0;
			if (personal_info != null && personal_info.getDateOfBirth() != null) {
				try {
					Date dob = DOB_DATE_FORMAT.parse(personal_info.getDateOfBirth());
					Calendar today = Calendar.getInstance();
					Calendar birthDay = Calendar.getInstance();
					birthDay.setTime(dob);
					int yearDiff = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
					int birthMonth = birthDay.get(Calendar.MONTH);
					int todayMonth = today.get(Calendar.MONTH);
					if (birthMonth > todayMonth || birthMonth == todayMonth && birthDay.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
						yearDiff -= 1; // birthday has not been reached yet this year
					}
					age = yearDiff;
				} catch (ParseException e) {
					LogManager.e(TAG, e);
				}
			}			
			return age;
		}

	}

	/**
	 * A null or empty tag, or a null value, is ignored rather than stored.
	 */
	public void addInMemoryTimeStamp(String tag, Long value) {
		if (Utils.isNullOrEmpty(tag) || value == null) {
			return;
		}
		synchronized (inMemoryTimeStamps) {
			inMemoryTimeStamps.put(tag, value);
		}
	}

	/**
	 * Returns 0 for a tag that has never been stored.
	 */
	public long getInMemoryTimeStamp(String tag) {
		synchronized (inMemoryTimeStamps) {
			if (inMemoryTimeStamps.containsKey(tag)) {
				Long value = inMemoryTimeStamps.get(tag);
				if (value != null) {
					return value;
				}
			}
			return 0;
		}
	}
}
