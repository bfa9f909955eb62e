/*
 * Asks the user to confirm an edit to TLC details and reports the confirmation to the parent
 * fragment. onAttach takes the parent fragment as the listener, so the dialog is meant to be shown
 * as a child of a fragment implementing the listener interface. Confirm calls the listener first
 * and then runs the base primary handling, while the cancel and close buttons are left to the base
 * class.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;

public class TLCUpdateConfirmDialogFragment extends GenericMavenDialogFragment implements View.OnClickListener
{
    //  ================================================================================
    //  Interface
    //  ================================================================================

    public interface UpdateConfirmDialogListener
    {
        void onConfirmClicked();

        void onCancelClicked();
    }


    //  ================================================================================
    //  Member Variables
    //  ================================================================================

    private UpdateConfirmDialogListener updateConfirmDialogListener = null;


    //  ================================================================================
    //  <GenericMavenDialogFragment> Functions
    //  ================================================================================


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        tvTitle.setText(R.string.kAreYouSureDL);
        tvMessage.setText(R.string.kConfirmEditTLCMessage);
        btnPrimary.setText(R.string.kConfirm);
        // Both buttons are set visible explicitly instead of relying on the base layout's default
        // visibility.
        btnSecondary.setVisibility(View.VISIBLE);
        btnSecondary.setText(R.string.kCancel);
        btnClose.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void btnPrimaryClicked()
    {
        // The listener is told of the confirmation before the base primary handling runs.
        updateConfirmDialogListener.onConfirmClicked();

        super.btnPrimaryClicked();
    }


    //  ================================================================================
    //  <Fragment> Functions
    //  ================================================================================


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // Casting a null parent yields null without an exception, so the catch fires only when
            // a parent exists but does not implement the interface; it rethrows with a message
            // naming the required interface.
            updateConfirmDialogListener = (UpdateConfirmDialogListener) getParentFragment();
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement UpdateConfirmDialogListener");
        }
    }


}
