/*
 * Shows the certificate of insurance for the current reservation in a WebView. The image is cached
 * in the external cache dir. A metadata file in the internal cache dir records the reservation
 * GUID, start time and end time the image belongs to. createContentView loads the cached image
 * when hasValidCachedCoi matches it to the current reservation, and otherwise calls requestCoi.
 * requestCoi downloads the image, saveCoiData writes both files on an IO thread, and the result is
 * shown on the main thread. The share menu item points at the same image file.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.ActivityCertificateOfInsuranceBinding;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.managers.LoadingSpinnerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CertificateOfInsuranceActivity extends MavenBaseActivity {

    /**
     * Resolved against the external cache dir, so the image sits in a "coi" subfolder that must
     * exist before it can be written.
     */
    private static final String COI_IMAGE_FILENAME = "coi/CertificateOfInsurance.jpeg";
    /**
     * Resolved against the internal cache dir; holds a GUID string object followed by two longs,
     * read back in that same order.
     */
    private static final String COI_META_FILENAME = "coi.data";

    private static final String TAG = "CertificateOfInsuranceActivity";

    private File coiFile;
    private File coiMetaFile;

    private LoadingSpinnerView loadingSpinnerView;

    private ActivityCertificateOfInsuranceBinding binding;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        coiFile = new File(DataProviderApplication.getInstance().getExternalCacheDir(), COI_IMAGE_FILENAME);
        // The coi folder is created up front so the FileOutputStream in saveCoiData can create the
        // image file inside it.
        if(coiFile.getParentFile() != null) {
            coiFile.getParentFile().mkdirs();
        }
        coiMetaFile = new File(DataProviderApplication.getInstance().getCacheDir(), COI_META_FILENAME);

        binding = DataBindingUtil.setContentView( this, R.layout.activity_certificate_of_insurance);

        loadingSpinnerView = new LoadingSpinnerView(binding.getRoot(), binding.clCOIContainer.getId());

        binding.setSupportPhoneNumber(DataProviderApplication.getConfigManager().getSupportPhoneNumber());
        GeneralUtils.setActivityTitle(this, getString(R.string.kCertificateOfInsurance), true);

        // These settings make the WebView zoom out so the image fits the screen width, and allow
        // pinch zoom.
        binding.wvCoi.getSettings().setLoadWithOverviewMode(true);
        binding.wvCoi.getSettings().setUseWideViewPort(true);
        binding.wvCoi.getSettings().setBuiltInZoomControls( true );

        UserReservation userReservation = ReservationManager.getInstance().getCurrentRes();

        if(userReservation != null) {
            // The cached image is only reused when its metadata matches this reservation; a
            // mismatch wipes both files before a fresh download.
            if (hasValidCachedCoi(userReservation)) {
                binding.wvCoi.loadUrl("file://" + coiFile.getAbsolutePath());
            } else {
                requestCoi(userReservation);
            }
        } else {
            // cleanup cached coi data, then show error message
            wipeCachedCoi();
            binding.wvCoi.setVisibility(View.GONE);
            binding.tvCOIErrorMessage.setText(R.string.kNoCOI);
            binding.tvCOIErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button instead of going to a parent activity.
        if(item.getItemId() == android.R.id.home){
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item is added only when there is a current reservation. The URI is built from
        // coiFile, the same file the WebView loads.
        if(ReservationManager.getInstance().getCurrentRes() != null) {
            getMenuInflater().inflate(R.menu.share_button, menu);
            MenuItem menuItem = menu.findItem(R.id.action_share);
            ShareActionProvider provider = (ShareActionProvider) MenuItemCompat.getActionProvider(menuItem);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.zenrolix.urbanactive.cityone.utils.GenericFileProvider", coiFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            provider.setShareIntent(intent);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void requestCoi(final UserReservation userRes) {
        // Reservations flagged as unsupported get a message and no network request.
        if(userRes.isNotSupportCoi()){
            binding.wvCoi.setVisibility(View.GONE);
            binding.tvCOIErrorMessage.setText(R.string.kNoCOICity);
            binding.tvCOIErrorMessage.setVisibility(View.VISIBLE);
        } else {
            if(loadingSpinnerView != null) {
                loadingSpinnerView.show();
            }
            final String userGuid = GMPreferenceHelper.getUserGuid();
            String mobileInstanceKey = DataProviderApplication.getConfigManager().getMobileInstanceKey();
            // subscribeOn puts both the request and the map step, which writes the bytes to disk,
            // on the IO scheduler. Only the subscriber callbacks run on the main thread after
            // observeOn.
            compositeDisposable.add(GMApi.getInstance().getCoi(userGuid, userRes.getReservationGuid(), mobileInstanceKey)
                    .subscribeOn(Schedulers.io())
                    .map(responseBody -> saveCoiData(userRes, responseBody.bytes()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                // A false result means saveCoiData hit an IOException, so nothing
                                // new is loaded into the WebView.
                                if(result) {
                                    binding.wvCoi.loadUrl("file://" + coiFile.getAbsolutePath());
                                    binding.wvCoi.setVisibility(View.VISIBLE);
                                    binding.tvCOIErrorMessage.setVisibility(View.GONE);
                                } else {
                                    GeneralUtils.showToast("Failed to cache Certificate of Insurance file.");
                                }
                                if(loadingSpinnerView != null) {
                                    loadingSpinnerView.hide();
                                }
                            },
                            throwable -> {
                                // Reached when the request fails or when reading the response body
                                // throws inside map. Either way the WebView is hidden and the
                                // failure text includes the support phone number.
                                LogManager.e(TAG, "Failed to fetch COI");
                                binding.wvCoi.setVisibility(View.GONE);
                                binding.tvCOIErrorMessage.setText(GeneralUtils.
                                        getString(R.string.kCOIFailed, configManager.getSupportPhoneNumber()));
                                binding.tvCOIErrorMessage.setVisibility(View.VISIBLE);
                                if(loadingSpinnerView != null){
                                    loadingSpinnerView.hide();
                                }
                            }));
        }
    }

    /**
     * Save the COI image and some metadata wrt to which reservation it's associated
     * @return true on success, false on failure
     */
    private boolean saveCoiData(UserReservation userReservation, byte[] imageBytes) {
        // Both streams are opened with append false, so old contents are replaced. If an
        // IOException hits after the image is written, the metadata may be empty or partial, and
        // hasValidCachedCoi will fail to read it and wipe both files.
        try(FileOutputStream fileOutputStream = new FileOutputStream(coiFile, false)) {
            try (FileOutputStream metaOutputStream = new FileOutputStream(coiMetaFile, false)){
                try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(metaOutputStream)) {
                    // write the image, then the metadata
                    fileOutputStream.write(imageBytes);
                    // Write order must match the read order in hasValidCachedCoi: GUID object
                    // first, then start time, then end time.
                    objectOutputStream.writeObject(userReservation.getReservationGuid());
                    objectOutputStream.writeLong(userReservation.getStartDateTime());
                    objectOutputStream.writeLong(userReservation.getEndDateTime());
                }
            }
            return true;
        } catch (IOException ex) {
            LogManager.e(TAG, "Failed to cache coi file");
            return false;
        }
    }

    /**
     * Check the cache for a COI file and data and verify if it's a match for the passed in reservation
     * @return True if the cached file is a valid COI for the passed in reservation
     */
    private boolean hasValidCachedCoi(UserReservation userReservation) {
        // Both files are required; an image without metadata, or metadata without an image, counts
        // as no cache.
        if(!coiFile.exists() || !coiMetaFile.exists() || userReservation == null) {
            return false;
        }

        try (FileInputStream fileInputStream = new FileInputStream(coiMetaFile)){
            try (ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)){
                // The && chain short-circuits, so the longs are read only if the GUID matches. The
                // GUID compare ignores case. For example, a cached "ab12" matches a reservation
                // GUID "AB12" as long as both timestamps are also equal.
                boolean valid = userReservation.getReservationGuid().equalsIgnoreCase((String)objectInputStream.readObject()) &&
                        userReservation.getStartDateTime() == objectInputStream.readLong() &&
                        userReservation.getEndDateTime() == objectInputStream.readLong();

                if(!valid) {
                    wipeCachedCoi();
                }

                return valid;
            }
        } catch (IOException | ClassNotFoundException ex) {
            LogManager.e(TAG, "Failed to load cached COI data. " + ex.getMessage());
            wipeCachedCoi();
        }

        return false;
    }

    /**
     * Both deletes run regardless of whether the files exist; their return values are not checked.
     */
    private void wipeCachedCoi() {
        coiFile.delete();
        coiMetaFile.delete();
    }

}
