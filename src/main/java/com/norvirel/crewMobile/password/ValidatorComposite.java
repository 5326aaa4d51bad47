/*
 * Chains validators and stops at the first failure, returning that validator's result unchanged.
 * get gathers the fields of every validator, in order.
 */
package com.norvirel.crewMobile.password;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class ValidatorComposite<T> implements Validator<List<EditText>> {
    private Validator<List<EditText>>[] validators;

    @SafeVarargs
    private ValidatorComposite(Validator<List<EditText>>... validators) {
        this.validators = validators;
    }

    @SafeVarargs
    public static ValidatorComposite build(Validator<List<EditText>>... validators) {
        return new ValidatorComposite(validators);
    }

    @Override
    public ValidationResult<List<EditText>> validate() {
        // Order matters, because validators after a failure are not run. For example, an emptiness
        // check placed first keeps a match check from running on blank fields.
        for (Validator<List<EditText>> validator : validators) {
            ValidationResult<List<EditText>> result = validator.validate();
            if (!result.isValid()) {
                return result;
            }
        }
        // The passing result carries null, not an empty list, as its invalid items.
        return ValidationResult.build(true, null);
    }

    @Override
    public List<EditText> get() {
        List<EditText> editTexts = new ArrayList<>();
        for (Validator<List<EditText>> validator : validators) {
            // A field covered by two validators appears twice in the list.
            editTexts.addAll(validator.get());
        }
        return editTexts;
    }
}
