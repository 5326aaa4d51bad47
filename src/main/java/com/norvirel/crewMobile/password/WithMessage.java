/*
 * Wraps a validator so that failing fields show a message. It runs the wrapped check, clears
 * errors on all of that validator's fields, then sets the message on each invalid one.
 */
package com.norvirel.crewMobile.password;

import android.widget.EditText;

import java.util.List;

public class WithMessage implements Validator<List<EditText>> {
    private Validator<List<EditText>> decoratedValidator;
    private String message;

    public WithMessage(Validator<List<EditText>> decoratedValidator, String message) {
        this.decoratedValidator = decoratedValidator;
        this.message = message;
    }

    @Override
    public ValidationResult<List<EditText>> validate() {
        // Clearing happens before setting, so fields that now pass lose an older error while
        // failing fields show the new message.
        ValidationResult<List<EditText>> result = decoratedValidator.validate();
        // clean up errors
        for (EditText et : decoratedValidator.get()) {
            et.setError(null);
        }
        if (!result.isValid()) {
            for (EditText et : result.getInvalidItems()) {
                et.setError(message);
            }
        }
        return result;
    }

    @Override
    public List<EditText> get() {
        return decoratedValidator.get();
    }
}
