/*
 * Shows the signed-in user's current payment card as a line of text and a brand icon. After
 * injection in onAttach, onViewCreated binds the two views. onStart then subscribes to the user
 * info stream, switching to each info's payment profile stream, and onStop drops that
 * subscription. When the profile is the NONE marker the fragment shows a no-card message;
 * otherwise it formats the brand and last four digits and picks an icon by brand.
 */
package com.zenrolix.urbanactive.cityone.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.PaymentBrand;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Fragment for displaying the current payment method
 */

public class CurrentPaymentMethodFragment extends Fragment {

    @Inject
    MyInfoManager infoManager;

    private ImageView icon;
    private TextView description;
    /**
     * Holds the onStart subscription; onStop clears it rather than disposing it, so the same
     * container can take a new subscription on the next onStart.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static CurrentPaymentMethodFragment newInstance() {
        return new CurrentPaymentMethodFragment();
    }

    public CurrentPaymentMethodFragment() { }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that infoManager is set before any lifecycle
        // work that follows.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_payment_method, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        description = view.findViewById(R.id.currentPaymentProfileDescription);
        icon = view.findViewById(R.id.currentPaymentProfileIcon);

    }

    @Override
    public void onStart() {
        super.onStart();

        disposables.add(
                infoManager.getInfoObservable()
                .switchMap(MyInfoManager.MyInfo::getPaymentProfileObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentProfile -> {

                    Context context = requireContext();
                    // NONE is compared by identity, as a marker for no card on file.
                    if (paymentProfile == GetMyInfoResponse.PaymentProfile.NONE) {

                        description.setText(getString(R.string.kMyInfoPaymentNoCard));
                        icon.setImageDrawable(context.getDrawable(R.drawable.ic_payment2));

                    } else {

                        description.setText(getString(R.string.kMyInfoPayment,
                                paymentProfile.getBrand(), paymentProfile.getLastFour()));

                        icon.setImageDrawable(context.getDrawable(getPaymentBrandIcon(paymentProfile.getPaymentBrand())));

                    }
        }));
    }

    @Override
    public void onStop() {

        disposables.clear();

        super.onStop();
    }

    /**
     * Two brands map to their own drawables; every other brand falls back to the generic payment
     * icon, the same one used when there is no card.
     */
    private static int getPaymentBrandIcon(PaymentBrand paymentBrand) {

        switch (paymentBrand) {
            case VISA: return R.drawable.ic_visa;
            case MASTERCARD: return R.drawable.ic_mastercard;
            default: return R.drawable.ic_payment2;
        }
    }
}
