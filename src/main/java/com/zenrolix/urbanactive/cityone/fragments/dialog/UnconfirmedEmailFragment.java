/*
 * Tells the user the account e-mail is unconfirmed and offers to resend the confirmation. It
 * reuses GenericMavenDialogFragment, changing its texts and hiding the secondary button. The
 * primary button posts the unconfirmed user's id on the io scheduler and shows a success or
 * failure alert on the main thread, then closes through the base X handler. Requests are tracked
 * in a CompositeDisposable, which is disposed in onStop and rebuilt in onResume.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.PostUnconfirmedUserRequest;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class UnconfirmedEmailFragment extends GenericMavenDialogFragment {

    /**
     * Rebuilt in onResume after onStop disposes it, because a disposed CompositeDisposable
     * disposes anything added to it straight away.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Kept only in a field, not in arguments, so an instance recreated through the empty
     * constructor has no id and onResume dismisses it.
     */
    private String unconfirmedUserGuid;

    public UnconfirmedEmailFragment() {}

    public static UnconfirmedEmailFragment newInstance(String unconfirmedUserGuid) {
        UnconfirmedEmailFragment unconfirmedEmailDialog = new UnconfirmedEmailFragment();
        unconfirmedEmailDialog.unconfirmedUserGuid = unconfirmedUserGuid;
        unconfirmedEmailDialog.compositeDisposable = new CompositeDisposable();
        return unconfirmedEmailDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        /*Text changes*/
        tvTitle.setText(resources.getString(R.string.kUnconfirmedAccountTitle));
        tvMessage.setText(resources.getString(R.string.kUnconfirmedAccountBody));
        btnPrimary.setText(resources.getString(R.string.kResend));

        /*Hide btn Secondary*/
        btnSecondary.setVisibility(View.GONE);

        //write logs
        LogManager.getInstance().writeLog(new LogEntry(this , LogManager.LogType.LogTypeInfo, "UnconfirmedEmailFragment launched"));

        return rootView;
    }

    @Override
    public void btnPrimaryClicked() {
        onSubmitUnconfirmedUserClicked();
        LogManager.getInstance().writeLog(new LogEntry(this , LogManager.LogType.LogTypeUserAction, "User opted to submit unconfirmed e-mail"));
        // Disabled after the request is sent so further taps cannot queue duplicate posts; nothing
        // here re-enables it.
        btnPrimary.setEnabled(false);
    }

    @Override
    public void btnXClicked() {
        //write logs
        LogManager.getInstance().writeLog(new LogEntry(this , LogManager.LogType.LogTypeUserAction, "User opted to cancel"));
        super.btnXClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the constructor path, which never creates the container, and the return after
        // onStop disposed it.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        if(GeneralUtils.isNullOrEmpty(unconfirmedUserGuid)){
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing cancels a request still in flight, so no result alert appears after the dialog
        // stops.
        GeneralUtils.dispose(compositeDisposable);
    }

    public void onSubmitUnconfirmedUserClicked() {
        PostUnconfirmedUserRequest request = new PostUnconfirmedUserRequest();
        request.setUserGuid(unconfirmedUserGuid);
        compositeDisposable.add(GMApi.getInstance()
                .postUnconfirmedUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, error) -> {
                    // An error, a null response or an unsuccessful response all take the failure
                    // path.
                    if (error != null || response == null || !response.isSuccess()) {
                        //show error dialog with message : something went wrong
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                        // The alert's strings come from the activity found by scanForActivity,
                        // while the builder uses getActivity directly.
                        AppCompatActivity activity = (AppCompatActivity) GeneralUtils.scanForActivity(getActivity());
                        String title = activity.getResources().getString(R.string.kGeneralFailure);
                        String message = activity.getResources().getString(R.string.kSomethingWentWrong);
                        dialog.setTitle(title);
                        dialog.setMessage(message);
                        dialog.setNeutralButton(android.R.string.ok, (dialog1, which) -> { });
                        dialog.show();
                        //write logs
                        LogManager.getInstance().writeLog(new LogEntry(this , LogManager.LogType.LogTypeError, "Posting unconfirmed user failed"));
                    } else {
                        //show confirm dialog with message : confirmation success
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                        AppCompatActivity activity = (AppCompatActivity) GeneralUtils.scanForActivity(getActivity());
                        String title = activity.getResources().getString(R.string.kSuccess);
                        String message = activity.getResources().getString(R.string.kConfirmationSuccess);
                        dialog.setTitle(title);
                        dialog.setMessage(message);
                        dialog.setNeutralButton(android.R.string.ok, (dialog1, which) -> { });
                        dialog.show();
                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Posting unconfirmed user succeeded"));
                    }
                    // Calls the base handler directly in both outcomes, so this class's cancel log
                    // entry is not written when the dialog closes after a response.
                    super.btnXClicked();
                }));
    }

}
