/*
 * Static helpers shared across the app for keyboard handling, number and money formatting, bitmap
 * downsampling, resource lookup, toasts, hashing, version comparison, hyperlink spans, geocoding,
 * logging and RxJava disposal. Most resource, toast and config helpers reach the application
 * through DataProviderApplication, so they need that application to be running. The bitmap helpers
 * follow a fixed order: a bounds-only decode fills in the image size, calculateInSampleSize picks
 * a power-of-two divisor, and a second decode loads the reduced pixels. The one piece of mutable
 * shared state is cachedAppVersion, which getAppVersion fills on first success and serverLogError
 * reads through getAppVersion.
 */
package com.zenrolix.urbanactive.cityone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.zenrolix.urbanactive.cityone.ApiCodeConstants;
import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.account.EncryptionKeyManager;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.NegativeAccountBalanceDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.log.ServerLogEntry;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public abstract class GeneralUtils {

    private static final String TAG = "GeneralUtils";
    /**
     * Holds the version name after the first successful lookup in getAppVersion; it stays null if
     * every lookup so far has failed, so each later call tries again.
     */
    private static String cachedAppVersion;

    /**
     * The class is abstract and its constructor is protected, so it cannot be created directly;
     * every member is used statically.
     */
    protected GeneralUtils() {
    }

    public static Map<String, String> bundleToStringMap(Bundle bundle) {
        Map<String, String> strMap = new HashMap<>();

        // Each value is turned into text with toString, so numbers, booleans and nested objects
        // all end up as their string form under the same key.
        for (String key : bundle.keySet()) {
            String value = bundle.get(key).toString();
            strMap.put(key, value);
        }

        return strMap;
    }

    /**
     * Walks the chain of wrapped contexts until an Activity is found
     */
    public static Activity scanForActivity(Context context) {
        // Returns null when the chain ends without an Activity, for example when it starts from
        // the application context, which is a ContextWrapper whose base is not an Activity.
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the platform email pattern is run.
        return (target != null && !Utils.isNullOrEmpty(target.toString())) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Deprecated
    public static boolean isNullOrEmpty(String string) {
       return Utils.isNullOrEmpty(string);
    }

    @Deprecated
    public static boolean isBlank(String text) {
        return Utils.isBlank(text);
    }

    public static void closeSoftKeyboard(Context context) {
        if (context != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Works from any context that wraps an Activity; with no Activity in the chain,
            // nothing is hidden.
            Activity activity = scanForActivity(context);
            View view = activity != null ? activity.getCurrentFocus() : null;
            // With nothing focused, the decor view's window token is used so the keyboard can
            // still be closed; hideKeyboard below does nothing in that case.
            if (view == null && activity != null && activity.getWindow() != null) {
                view = activity.getWindow().getDecorView();
            }
            if (view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        //Find the currently focused view, so we can get the correct window token from it.
        if(activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String camelCaseToUnderscore(String text) {
        // Puts an underscore before each run of capitals that follows a lower-case letter, then
        // lower-cases everything: "userId" becomes "user_id", and "myHTTPCall" becomes
        // "my_HTTPCall" and then "my_httpcall", because the whole run "HTTPC" is one match.
        return text.replaceAll("([a-z])([A-Z]+)", "$1_$2").toLowerCase();
    }

	public static String formatDouble2DecimalPlaces(Double value) {
        // The # placeholders drop a leading zero and separators follow the default locale: 1234.5
        // gives "1,234.50" and 0.5 gives ".50". Rounding is DecimalFormat's default half-even
        // mode.
        NumberFormat formatter = new DecimalFormat("###,###,###.00");
        return formatter.format(value);
	}

    public static String formatDoubleToWholeNumber(Double value) {
        NumberFormat formatter = new DecimalFormat("###,###,###");
        // DOWN truncates toward zero instead of rounding: 1999.99 gives "1,999" and -2.7 gives
        // "-2".
        formatter.setRoundingMode(RoundingMode.DOWN);
        return formatter.format(value);
    }

    /**
     * Cross reference Spark, Volt, Sonic, etc... with their matching images
     */
    public static int selectVehicleImage(String make, String model, String trim) {
        // Any missing part returns 0, which is also what getIdentifier returns when no drawable
        // has the built name.
        if ((make == null) || (model == null) || (trim == null)) {
            return 0;
        }

        String makeName = make.toLowerCase().replaceAll(" ", "_");
        String modelYear = model.replaceAll(" ", "");
        // Make and trim are lower-cased but the model only has its spaces removed: make "Big Car",
        // model "Model 2", trim "LT" give "big_car_Model2_lt".
        String drawableName = (makeName + "_" + modelYear + "_" + trim.toLowerCase());
        return DataProviderApplication.getContext().getResources().getIdentifier(drawableName, "drawable", DataProviderApplication.getContext().getPackageName());
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the decoder only fills outWidth and outHeight and
            // allocates no pixels, so the size can be read cheaply before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            LogManager.getInstance().writeLog(new LogEntry(res, LogManager.LogType.LogTypeInfo,
                "Attempting to decode bitmap from resource with inSampleSize = " + options.inSampleSize));

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // inJustDecodeBounds must be false again here, or this call would also return no
            // bitmap. Any exception is logged and turned into a null return.
            return BitmapFactory.decodeResource(res, resId, options);
        } catch (Exception ex) {
            LogManager.getInstance().writeLog(new LogEntry(res, LogManager.LogType.LogTypeError,
                "Encountered an error trying to decode resource from bitmap. Exception: " + ex.toString()));
            return null;
        }
    }

    public static Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight) {
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Same two-pass decode as the resource version, but it reads the file at its absolute
            // path.
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            LogManager.getInstance().writeLog(new LogEntry(file, LogManager.LogType.LogTypeInfo,
                "Attempting to decode bitmap from resource with inSampleSize = " + options.inSampleSize));

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } catch (Exception ex) {
            LogManager.getInstance().writeLog(new LogEntry(file, LogManager.LogType.LogTypeError,
                "Encountered an error trying to decode resource from bitmap. Exception: " + ex.toString()));
            return null;
        }
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // A value of 1 keeps full size; BitmapFactory reads values above 1 as a divisor on both
        // dimensions.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;

            // Calculate the largest inSampleSize value that is a power of 2, while meeting
            // or exceeding the required requested value
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static boolean isAppInstalled(final Context context, final String packageName) {
        //True if installed, false if not.
        return (context.getPackageManager().getLaunchIntentForPackage(packageName) != null);
    }

    public static void debugShowToast(String message) {
        // Shows nothing unless Constants.debugBuild is set.
        if (Constants.debugBuild) {
            showToast(message);
        }
    }

    public static void showToast(String message) {
        final int duration = Toast.LENGTH_LONG;
        // Uses the application context, so the toast can be shown from code that holds no
        // Activity.
        final Context context = DataProviderApplication.getContext();
        final Toast toast = Toast.makeText(context,  message, duration);
        toast.show();
    }

    public static void showToast(int resId) {
        Toast.makeText(DataProviderApplication.getContext(),  resId, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(String message) {
        Toast.makeText(DataProviderApplication.getContext(),  message, Toast.LENGTH_SHORT).show();
    }

    public static String sha256(final String base) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The string is hashed as its UTF-8 bytes.
            final byte[]        hash   = digest.digest(base.getBytes("UTF-8"));
            final StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                // Pads bytes below 0x10 so every byte takes two hex digits, giving 64 lower-case
                // characters; without it, 0x0a would add "a" and shorten the result.
                if (hex.length() == 1) buffer.append('0');
                buffer.append(hex);
            }
            return buffer.toString();
        } catch(final Exception ex){
            // Any failure, including a null input, reaches the caller as an unchecked
            // RuntimeException that wraps the cause.
            throw new RuntimeException(ex);
        }
    }

    public static void safeClose(Closeable c) {
        if (c != null) {
            try {
                // Errors thrown by close are swallowed, so this can sit in cleanup code without
                // hiding an earlier exception.
                c.close();
            } catch (Exception ignore) {}
        }
    }

    public static String getStringByResName(String resName) {
        // An unknown name resolves to id 0, and getString then fails inside its try block, so the
        // result is "" rather than an exception.
        int resId = getResourceIdByName(resName, "string");
        return getString(resId);
    }

    public static int getResourceIdByName(String resName, String resType) {
        return DataProviderApplication.getContext().getResources().getIdentifier(resName, resType, DataProviderApplication.getContext().getPackageName());
    }

    public static String getString(final int stringResId) {
        String string = "";
        try {
            // A missing id is logged and the empty string is returned, so callers get "" rather
            // than an exception.
            string = DataProviderApplication.getInstance().getResources().getString(stringResId);
        } catch (Exception e) {
            LogManager.e(TAG, e);
        }
        return string;
    }

    public static String getString(final int stringResId, final Object... formatArgs) throws Resources.NotFoundException {
        // Unlike the single-argument overload, this one does not catch anything; a bad id throws
        // Resources.NotFoundException to the caller.
        return DataProviderApplication.getInstance().getResources().getString(stringResId, formatArgs);
    }

    public static Drawable getDrawable(final int resId) {
        return DataProviderApplication.getInstance().getResources().getDrawable(resId, DataProviderApplication.getInstance().getTheme());
    }

    public static int getColor(final int colorResId) {
        return ContextCompat.getColor(DataProviderApplication.getInstance(), colorResId);
    }

    public static int getPixelsFromDp(Context context, float dp) {
        Resources r = context.getResources();
        // Adding 0.5 before the cast rounds non-negative results to the nearest pixel: 3dp at
        // density 2.625 is 7.875, which becomes 8 instead of 7.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    public static String generateQueryParam(String key, String value) {
        return key + "::" + value;
    }

    public static String addQueryParam(String fullParams, String key, String value) {
        if (fullParams.isEmpty()) {
            return generateQueryParam(key, value);
        } else {
            // %7C is the URL-encoded "|", so each pair after the first is separated by it: "" then
            // (a,1) then (b,2) gives "a::1%7Cb::2".
            return fullParams + "%7C" + generateQueryParam(key, value);
        }
    }

    public static Boolean classExists(String className) {
        try {
            // Class.forName also runs the class's static initialisers when it loads; any failure
            // counts as the class not existing.
            Class.forName(className);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static String dollarAddTrailingZeros(String in) {
        // Input that is not a number throws NumberFormatException.
        return dollarAddTrailingZeros(Double.parseDouble(in));
    }

    public static String dollarAddTrailingZeros(Double in) {
        // Always two decimals with at least one integer digit and no grouping: 5 gives "5.00", 0.5
        // gives "0.50" and 1234.5 gives "1234.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(in);
    }

    public static Boolean assetFileDoesExist(String assetPath) {
        // Opening the asset is the existence test, and the stream is closed at once. Only an
        // IOException counts as missing.
        try { safeClose(DataProviderApplication.getContext().getAssets().open(assetPath)); }
        catch (IOException e) {
            return false;
        }
        return true;
    }

    public static void setActivityTitle(AppCompatActivity activity, String title, boolean isHomeAsUpEnabled) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled);
            setActionBarTitle(actionBar, title);
        }
    }

    public static void setActionBarTitle(ActionBar actionBar, String title) {
        if (actionBar != null) {

            // The size comes from the action bar's themed context, so it follows that theme's
            // resources.
            int textSize = actionBar.getThemedContext().getResources().getDimensionPixelSize(R.dimen.actionbar_title_text_size);

            // overwritting the title with a Spannable string lets us change text attributes, such as font
            Spannable spannableTitle = FontManager.getInstance().getFontSpannable(actionBar.getThemedContext(), title.toUpperCase(), DataProviderApplication.getConfigManager().getActionbarTitleFont());
            // The size span is applied on top of the font span and covers the whole upper-cased
            // title.
            spannableTitle.setSpan(new AbsoluteSizeSpan(textSize), 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionBar.setTitle(spannableTitle);
        }
    }

    /**
     *   Comparing two mavenVersion strings
     *   Greater : positive
     *   Lesser  : negative
     *   Same    : 0
     */
    public static int versionCompare(String str1, String str2) throws NumberFormatException {
        // Components are compared as integers, so "1.2.10" vs "1.2.9" returns 1. When one side
        // runs out, the value of the other side's next component decides: "1.2.1" vs "1.2" returns
        // 1, while "1.2.0" vs "1.2" returns 0. The result is a difference, not just -1, 0 or 1,
        // and a non-numeric component throws NumberFormatException.
        String[] vals1 = str1.split("\\.");
        String[] vals2 = str2.split("\\.");
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.length ) {
            if (i < vals2.length) {
                if (Integer.valueOf(vals1[i]).intValue() != Integer.valueOf(vals2[i]).intValue()) {
                    return Integer.valueOf(vals1[i]) - Integer.valueOf(vals2[i]);
                }
            } else {
                return Integer.valueOf(vals1[i]);
            }
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals2.length)
            return -Integer.valueOf(vals2[i]);
        else
            return 0;
    }

    @Deprecated
    public static String symmetricEncryptWithDefaultKey(String data) {
        // blockingGet waits on the calling thread until the encryption result arrives.
        return EncryptionKeyManager.getInstance().symmetricEncryptWithDefaultKey(data).blockingGet();
    }

    @Deprecated
    public static String symmetricDecryptWithDefaultKey(String data) {
        // blockingGet waits on the calling thread until the decryption result arrives.
        return EncryptionKeyManager.getInstance().symmetricDecryptWithDefaultKey(data).blockingGet();
    }

    public static double getDoubleFromMoneyString(String priceString) {
        double price=0.0;
        if (priceString != null) {
            // Only the text after the first "$" is parsed: "$12.50" gives 12.5 and "USD $3" gives
            // 3.0. Text with no "$", or null, gives 0.0. The rest must be a plain number, because
            // a grouped value such as "$1,200" makes Double.parseDouble throw.
            int currencyIndex = priceString.indexOf('$');
            if (currencyIndex >= 0) {
                priceString = priceString.substring(currencyIndex + 1);
                price = Double.parseDouble(priceString);
            }
        }
        return price;
    }


    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        } else {
            return obj;
        }
    }


    public static void checkState(boolean expression, String errorMessage) {
        if(!expression)
            throw new IllegalStateException(errorMessage);
    }

    public static SpannableString addHyperlinkInString(final Activity activity, String text, String hyperlinkedWord, final String url) {
        SpannableString ss = new SpannableString(text);
        return addHyperlinkInString(activity, ss, hyperlinkedWord, url);
    }

    public static SpannableString addHyperlinkInString(final Activity activity, SpannableString spannable, String hyperlinkedWord, final String url) {
        // Only the first occurrence of the word becomes a link; if the word is absent, the
        // spannable is returned unchanged.
        int start = spannable.toString().indexOf(hyperlinkedWord);
        int end = start + hyperlinkedWord.length();

        if(start < 0) {
            return spannable;
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(url);
                // Clicking asks the system to open the URL through the captured activity, with a
                // VIEW intent.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        uri);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call keeps the default link styling, such as the underline, and only
                // the colour is replaced.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(DataProviderApplication.getContext(), R.color.accent_blue));
            }
        };
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The comparison is case-sensitive: manufacturer "Acme" with model "Acme X1" gives "Acme
        // X1", and model "X1" gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Converts UUID string to long, then strips the high bit
     */
    public static long convertUuidToLong(String uuidString) {
        // Only the most significant 64 bits are kept, so two UUIDs that share that half map to the
        // same long. A malformed string throws IllegalArgumentException.
        UUID uuid = UUID.fromString(uuidString);
        // Clearing the sign bit makes the result zero or positive.
        return uuid.getMostSignificantBits() & Long.MAX_VALUE; // Strip high (leading '-') bit
    }

    public static LatLng getLatLngFromAddress(String addressText) {
        Geocoder coder = new Geocoder(DataProviderApplication.getInstance());
        List<Address> addresses;

        // (0,0) is what comes back when the address is empty, nothing matches, or the lookup
        // throws IOException.
        LatLng latLng = new LatLng(0,0);
        if (!isNullOrEmpty(addressText)) {
            try {
                // Asks for up to five matches and uses only the first.
                addresses = coder.getFromLocationName(addressText, 5);
                if (addresses != null && addresses.size() > 0) {
                    Address location = addresses.get(0);

                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return latLng;
    }

    @Deprecated
    public static String formatPrice(double value) {
        // US is used when the environment has no current region.
        Locale myLocale = Locale.US;

        RegionHosts regionHosts = EnvironmentManager.getInstance().getCurrentRegion();

        if (regionHosts != null) {
            myLocale = regionHosts.getLocale();
        }

        NumberFormat f = NumberFormat.getCurrencyInstance(myLocale);
        return f.format(value);
    }

    public static String addCurrencySymbol(String rate) {
        // Only the configured symbol is put in front; the rate text itself is not reformatted.
        return String.format("%s%s", DataProviderApplication.getConfigManager().getCurrencySymbol(), rate);
    }

    /**
     * Null-safe test if two strings are equal
     *
     * @param str1   The first string to compare
     * @param str2   The second string to compare
     * @return   True if both strings are null or empty, or if both are non-empty and equal; false if not
     */
    public static boolean stringEqualsNullSafe(final String str1, final String str2) {
        if (isNullOrEmpty(str1) && isNullOrEmpty(str2)) {
            return true;
        } else if (isNullOrEmpty(str1) || isNullOrEmpty(str2)) {
            return false;
        } else {
            return str1.equals(str2);
        }
    }
    public static boolean objectEqualsNullSafe(Object o1, Object o2) {
        // Empty strings get no special handling here, unlike stringEqualsNullSafe; two nulls are
        // equal and one null is not.
        if (o1 == null && o2 == null) {
            return true;
        } else if (o1 == null || o2 == null) {
            return false;
        } else {
            return o1.equals(o2);
        }
    }
	
	public static String getCurrentDataFormattedForLogging() {
	    final UserReservation currentRes = ReservationManager.getInstance().getCurrentRes();
	    // The literal text "null" is logged when there is no current reservation.
	    final String reservationId = currentRes != null ? currentRes.getReservationId() : "null";
        // The market counts and the station count are read from their managers at call time. The
        // current market is printed through its toString.
        return String.format("Num Markets: %s\n" +
                             "Current Market: %s\n" +
                             "Num Stations: %s\n" +
                             "Current res: %s\n",
                MarketManager.getInstance().getMarkets().size(),
                MarketManager.getInstance().getCurrentOrDefaultMarket(),
                StationManager.getInstance().getStations().size(),
                reservationId);
    }

    public static void serverLogError(Object source, String message) {
        // Tags the entry with getAppVersion, so the first log call may also fill the version
        // cache.
        LogManager.getInstance().writeLog(new ServerLogEntry(source, LogManager.LogType.LogTypeError, null, getAppVersion(),
            LogManager.LogLevel.LogLevelInfo.ordinal(), "ANDROID", 0, message), 5,
            LogManager.LogOutputDetail.logOutputSimple);
    }

    public static String getAppVersion() {
        if (cachedAppVersion != null) {
            return cachedAppVersion;
        }

        try {
            String versionName = DataProviderApplication.getInstance().getPackageManager()
                .getPackageInfo(DataProviderApplication.getInstance().getPackageName(), 0).versionName;
            // When the default host environment string equals "UAT", ignoring case, the version
            // gets a suffix: "2.3.1" becomes "2.3.1-UAT".
            if (getString(R.string.default_host_env).equalsIgnoreCase("UAT")) {
                versionName += "-UAT";
            }
            cachedAppVersion = versionName;
            return cachedAppVersion;
        } catch (Exception e) {
            Log.e("GeneralUtils", String.valueOf(e));
            // The fallback is returned but not cached, so a later call looks the version up again.
            return "Unknown";
        }
    }

    public static int nonZeroLength(int[] array) {
        int len;
        // Counts the elements before the first 0: {3,5,0,7} gives 2, an array with no zero gives
        // its full length, and an empty array gives 0.
        for (len = 0; len < array.length; len++) {
            if (array[len] == 0) break;
        }
        return len;
    }

    public static int nonNullLength(Object[] array) {
        int len;
        // Same rule as nonZeroLength with null as the end marker: {a,null,b} gives 1.
        for (len = 0; len < array.length; len++) {
            if (array[len] == null) break;
        }
        return len;
    }

    public static void notifyReservationUpdateError(FragmentManager fragmentManager, int errorCode) {
        GenericMavenDialogFragment errorDialog = null;
        // Every branch assigns a dialog, so the show call at the end always has one.
        switch (errorCode){
            case ApiCodeConstants.CANNOT_EXTEND_RESERVATION_VEHICLE: {
                errorDialog = GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kUnavailable), getString(R.string.kCannotExtendVehicle), getString(R.string.kClose));
                break;
            }
            case ApiCodeConstants.CANNOT_EXTEND_RESERVATION_USER: {
                errorDialog = GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kUnavailable), getString(R.string.kCannotExtendUser), getString(R.string.kClose));
                break;
            }
            case ApiCodeConstants.RESERVATION_FAIL_LICENSE_EXPIRED: {
                errorDialog = GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kExpiredDriversLicenseTitle), getString(R.string.kExpiredDriversLicenseMessage), getString(R.string.kExpiredDriversLicenseButton), getString(R.string.kClose));
                // The primary button sends the user to the license handling in MyInfoManager; the
                // missing-license case below does the same.
                errorDialog.setPrimaryButtonListener(() -> MyInfoManager.getInstance().handleLicenseErrors());
                break;
            }
            case ApiCodeConstants.RESERVATION_FAIL_LICENSE_MISSING: {
                errorDialog = GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kExpiredMissingLicenseTitle), getString(R.string.kMissingDriversLicenseMessage), getString(R.string.kExpiredDriversLicenseButton), getString(R.string.kClose));
                errorDialog.setPrimaryButtonListener(() -> MyInfoManager.getInstance().handleLicenseErrors());
                break;
            }
            // Three TLC failure codes share one dialog, and its primary button goes to the TLC
            // handling.
            case ApiCodeConstants.RESERVATION_FAIL_TLC_MISSING:
            case ApiCodeConstants.RESERVATION_FAIL_TLC_UNVERIFIED:
            case ApiCodeConstants.RESERVATION_FAIL_TLC_EXPIRED: {
                errorDialog = GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kTLCErrorDialogTitle), getString(R.string.kTLCErrorDialogMessage), getString(R.string.kTLCErrorDialogButton), getString(R.string.kClose));
                errorDialog.setPrimaryButtonListener(() -> MyInfoManager.getInstance().handleTLCErrors());
                break;
            }
            case ApiCodeConstants.USER_NEGATIVE_ACCOUNT_BALANCE_ERROR_CODE: {
                // Handle negative account balance
                errorDialog = new NegativeAccountBalanceDialogFragment();
                break;
            }
            default: {
                // Any code not listed above gets the generic failure message, with the numeric
                // code filled into the kErrorCode format string.
                String errorMessage = getString(R.string.kReservationChangeFailed) + "\n" + getString(R.string.kErrorCode, errorCode);
                errorDialog = GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kError), errorMessage, getString(R.string.kClose));
            }
        }
        // All of these dialogs are shown under the same fragment tag.
        errorDialog.show(fragmentManager, "res_error_dialog");
    }

    //region disposal utils
    /**
     * Dispose each of the given disposables that is not yet disposed
     */
    public static void dispose(Disposable... disposables) {
        // A null array and null elements are skipped, and already-disposed items are left alone.
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Dispose the {@link CompositeDisposable} if it is not yet disposed
     */
    public static void dispose(CompositeDisposable compositeDisposable) {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Once disposed, the composite cannot be reused: RxJava disposes anything added to it
            // later straight away.
            compositeDisposable.dispose();
        }
    }

}
