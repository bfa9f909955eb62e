/*
 * Lists the billing fragments as abstract module methods, each marked FragmentScope. The six
 * fragment types match those that the BillingActivityModule_Contribute and
 * BillingActivityModule_Contributes modules in this package bind into the fragment injector map. A
 * fragment added or removed here should be matched by one of those modules.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.payment.CurrentPaymentMethodFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialRebillDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.ReBillDialogFragment;

@dagger.Module
abstract class BillingActivityModule {

    @FragmentScope
    abstract InvoiceListFragment contributeInvoiceListFragment();

    @FragmentScope
    public abstract CurrentPaymentMethodFragment contributeCurrentPaymentMethodFragment();

    @FragmentScope
    public abstract PartialPayFragment contributePartialPayFragment();

    @FragmentScope
    public abstract PartialRebillDialogFragment contributePartialRebillDialogFragment();

    @FragmentScope
    abstract InvoiceDetailFragment contributesInvoiceDetailFragment();

    @FragmentScope
    abstract ReBillDialogFragment contributeRebillDialogFragment();

}
