/*
 * Registers a payment card and validates the card entry fields. submitCreditCard chains three
 * remote steps: it asks GMApi for a payment session id under a fresh transaction id, hands the
 * card details to MasterCardWrapper to update that gateway session, then posts the registration to
 * GMApi. Failures become ApiCodeException carrying the server's first error code or a negative
 * generic code. The static validators check name, number, CVV and expiry, and the MM/YY substring
 * helpers are shared with MasterCardWrapper.
 */
package com.zenrolix.urbanactive.cityone.managers.payment;

import com.zenrolix.urbanactive.cityone.api.ApiCodeException;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.Code;
import com.zenrolix.urbanactive.cityone.models.GetSessionIdResponse;
import com.zenrolix.urbanactive.cityone.utils.Utils;

import dagger.Lazy;

import io.reactivex.Completable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class PaymentManager {
    private static final String TAG = PaymentManager.class.getName();
    /**
     * Dot does not match line terminators, so a name containing a newline fails even within 3–128
     * characters.
     */
    private static final Pattern VALID_NAME_PATTERN = Pattern.compile(".{3,128}");
    private static final Pattern VALID_CC_NUMBER_PATTERN = Pattern.compile("[0-9]{12,19}");
    private static final Pattern VALID_CVV_PATTERN = Pattern.compile("[0-9]{3,4}");
    /**
     * Two-digit months only, 01–09 or 10–12, so "1", "00" and "13" fail.
     */
    private static final Pattern VALID_EXP_MONTH_PATTERN = Pattern.compile("^1[0-2]$|^0[1-9]$");
    private static final Pattern VALID_EXP_YEAR_PATTERN = Pattern.compile("[0-9]{2}");
    /**
     * Prefixed to the two-digit expiry year so it compares with the four-digit calendar year,
     * mapping YY into 2000–2099.
     */
    private static final String EXP_YEAR_LEAD = "20";
    private static final String EXP_DATE_FORMAT = "^((0[1-9])|(1[0-2]))/(\\d{2})$";

    /**
     * Thrown when a stage fails without a code from the server; a failed server response with an
     * empty code list uses -1 instead.
     */
    static final int GENERIC_SESSION_ID_ERROR_CODE = -10;
    static final int GENERIC_MC_SDK_ERROR_CODE = -20;
    static final int GENERIC_POST_REGISTRATION_ERROR_CODE = -30;

    /**
     * The GMApi and wrapper instances are resolved on their first get() inside the
     * submitCreditCard chain, not at construction.
     */
    private Lazy<GMApi> gmApiLazy;
    private Lazy<LogManager> logManagerLazy;
    private Lazy<MasterCardWrapper> masterCardWrapperLazy;

    @Inject
    PaymentManager(Lazy<GMApi> gmApiLazy, Lazy<LogManager> logManagerLazy,
                   Lazy<MasterCardWrapper> masterCardWrapperLazy) {
        this.gmApiLazy = gmApiLazy;
        this.logManagerLazy = logManagerLazy;
        this.masterCardWrapperLazy = masterCardWrapperLazy;
    }

    public enum Status {
        READY,
        IN_PROGRESS_SERVICE,
        IN_PROGRESS,
        DONE
    }

    public Completable submitCreditCard(String tokenHeader, String accountId, String ccNumber, String nameOnCard,
                                        String expDate, String securityCode, String unformattedCcNumber) {
        // Carries the transaction and session ids between the lambdas below; a new map is made for
        // each submission.
        Map<String, String> postPayload = new HashMap<>();
        // The whitespace-stripped unformatted number goes to GMApi in both calls, while the
        // formatted ccNumber goes to the gateway and to brand detection.
        String cleanCcNumber = unformattedCcNumber.replaceAll("\\s", "");
        String transactionId = UUID.randomUUID().toString();
        postPayload.put("transactionId", transactionId);
        return gmApiLazy.get().getPaymentSessionId(tokenHeader, accountId, cleanCcNumber, transactionId)
                .map(getSessionIdResponse -> {
                    if (!getSessionIdResponse.isSuccess()) {
                        List<Code> errorCodes = getSessionIdResponse.getCodes();
                        // Only the first code is reported; -1 marks a failure that listed none.
                        int errorCode = -1;
                        if (!errorCodes.isEmpty()) {
                            errorCode = errorCodes.get(0).getCode();
                        }
                        throw new ApiCodeException("getPaymentSessionId error", errorCode);
                    }
                    // The filter that follows drops a response without data or with an empty
                    // session id. The empty result then makes flatMapSingle fail with
                    // NoSuchElementException rather than an ApiCodeException.
                    return getSessionIdResponse;
                })
                .filter(getSessionIdResponse -> getSessionIdResponse.getData() != null
                        && !Utils.isNullOrEmpty(getSessionIdResponse.getData().getSessionId()))
                .flatMapSingle(getSessionIdResponse -> {
                    // The catch covers only exceptions thrown while building the request, such as
                    // a null region or a short expiry string; errors the returned Single emits
                    // later pass through unchanged.
                    try {
                        GetSessionIdResponse.Data sessionIdData = getSessionIdResponse.getData();
                        String sessionId = sessionIdData.getSessionId();
                        postPayload.put("sessionId", sessionId);
                        return masterCardWrapperLazy.get().updateSession(sessionId, sessionIdData.getApiVersion(),
                                sessionIdData.getRegion(), sessionIdData.getMerchantId(),
                                nameOnCard, ccNumber, expDate, securityCode);
                    } catch (Exception e) {
                        throw new ApiCodeException("MCSDK exception", GENERIC_MC_SDK_ERROR_CODE);
                    }
                })
                .doOnSuccess(gatewayMap -> Timber.d("MCSDK success: %s", gatewayMap.toString()))
                .flatMap(gatewayMap -> {
                    try {
                        // When detection gives UNKNOWN the brand argument is null; otherwise it is
                        // the enum constant's name.
                        CardType cardType = CardType.detect(ccNumber);
                        return gmApiLazy.get().postPaymentRegistration(tokenHeader, accountId,
                                postPayload.get("sessionId"), postPayload.get("transactionId"),
                                cleanCcNumber, cardType== CardType.UNKNOWN ? null : cardType.name());
                    } catch (Exception e) {
                        throw new ApiCodeException("postPaymentRegistration error", GENERIC_POST_REGISTRATION_ERROR_CODE);
                    }
                })
                .flatMapCompletable(postPaymentRegistrationResponse -> {
                    // A delivered response can still report failure; it is mapped like the session
                    // step, to the first code or -1.
                    if (!postPaymentRegistrationResponse.isSuccess()) {
                        throw new ApiCodeException("postPaymentRegistration error",
                                postPaymentRegistrationResponse.getCodes().isEmpty() ? -1
                                        : postPaymentRegistrationResponse.getCodes().get(0).getCode());
                    }
                    return Completable.complete();
                });
    }

    /**
     * Name input validation - min length 3 characters, max 128 characters
     *
     * @param nameOnCard cardholder name
     * @return true if valid, else false
     */
    public static boolean isNameInputValid(String nameOnCard) {
        // The null check must come first because Pattern.matcher throws on null; "Al" fails and
        // "Ann" passes.
        return !Utils.isNullOrEmpty(nameOnCard) && VALID_NAME_PATTERN.matcher(nameOnCard).matches();
    }

    /**
     * Credit card number validation
     *
     * @param ccNumber credit card number
     * @return true if valid, else false
     */
    public static boolean isCardNumberInputValid(String ccNumber) {
        if (Utils.isNullOrEmpty(ccNumber)) {
            return false;
        }
        // After CardType's cleaning the number must be 12 to 19 digits and also pass CardType's
        // brand check.
        String cleanCcNumber = getCleanCcNumber(ccNumber);
        return (VALID_CC_NUMBER_PATTERN.matcher(cleanCcNumber).matches() && CardType.isValidBrand(cleanCcNumber));
    }

    /**
     * CVV validation
     *
     * @param cvv cvv code
     * @return true if valid, else false
     */
    public static boolean isCvvInputValid(String cvv) {
        // Three or four digits only, so "12" and "12345" fail.
        return !Utils.isNullOrEmpty(cvv) && VALID_CVV_PATTERN.matcher(cvv).matches();
    }

    /**
     * CC expiry month validation
     *
     * @param expMonth expiration month
     * @return true if valid, else false
     */
    private static boolean isExpMonthValid(String expMonth) {
        return !Utils.isNullOrEmpty(expMonth) && VALID_EXP_MONTH_PATTERN.matcher(expMonth).matches();
    }

    /**
     * CC expiry year validation
     *
     * @param expYear expiration year
     * @return true if valid, else false
     */
    private static boolean isExpYearValid(String expYear) {
        return !Utils.isNullOrEmpty(expYear) && VALID_EXP_YEAR_PATTERN.matcher(expYear).matches();
    }

    /**
     * Entire CC expiry (Date) validation
     *
     * @param expDate expiration date
     * @return true if valid, else false
     */
    public static boolean isExpInputValid(String expDate) {
        // The format check runs first so the fixed-position substrings below cannot go out of
        // range; it already limits the month to 01–12 and the year to two digits.
        if (Utils.isNullOrEmpty(expDate) || !Pattern.matches(EXP_DATE_FORMAT, expDate)) {
            return false;
        }
        String expMonth = getMonthFromExpDate(expDate);
        String expYear = getYearFromExpDate(expDate);

        if (!isExpMonthValid(expMonth) || !isExpYearValid(expYear)) {
            return false;
        }
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1; //calendar is zero-based

        int expMonthInt = Integer.valueOf(expMonth);
        int expYearInt = Integer.valueOf(EXP_YEAR_LEAD + expYear);

        // A card expiring in the current month is rejected: with the current month 6, "06/YY" of
        // this year fails and "07/YY" passes, and any later year passes whatever the month.
        return expYearInt > currentYear || (expYearInt == currentYear && expMonthInt > currentMonth);
    }

    static String getYearFromExpDate(String expDate) {
        // Characters 3–4 of MM/YY. MasterCardWrapper calls this without the format check, and a
        // string shorter than five characters throws StringIndexOutOfBoundsException.
        return expDate.substring(3, 5);
    }

    static String getMonthFromExpDate(String expDate) {
        return expDate.substring(0, 2);
    }

    /**
     * Delegates to CardType so validation and the gateway payload clean numbers the same way.
     */
    public static String getCleanCcNumber(String ccNumber) {
        return CardType.getCleanCcNumber(ccNumber);
    }
}
