/*
 * Copies a PasswordValidator's results into observable flags for the password-requirement
 * indicators: the overall result, length, digit, uppercase, lowercase and symbol. Every flag is
 * false until set runs. Nothing here listens to the validator, so set has to be called again each
 * time its result may have changed.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableBoolean;

import com.zenrolix.urbanactive.cityone.utils.PasswordValidator;

public class LayoutPassReqsStatus extends BaseViewModel
{
    public ObservableBoolean isValid = new ObservableBoolean(false);
    public ObservableBoolean charCount = new ObservableBoolean(false);
    public ObservableBoolean number = new ObservableBoolean(false);
    public ObservableBoolean capitalLetter = new ObservableBoolean(false);
    public ObservableBoolean lowercaseLetter = new ObservableBoolean(false);
    public ObservableBoolean specialChar = new ObservableBoolean(false);

    public void set(PasswordValidator passwordValidator)
    {
        isValid.set(passwordValidator.isValid());
        charCount.set(passwordValidator.isValidLength());
        number.set(passwordValidator.isValidNumber());
        capitalLetter.set(passwordValidator.isValidUpperCase());
        lowercaseLetter.set(passwordValidator.isValidLowerCase());
        specialChar.set(passwordValidator.isValidSymbol());
    }
}
