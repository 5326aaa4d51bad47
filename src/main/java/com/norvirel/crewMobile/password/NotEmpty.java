/*
 * Reports every given field whose text is empty after trimming whitespace.
 */
package com.norvirel.crewMobile.password;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotEmpty implements Validator<List<EditText>> {
    private List<EditText> editTexts;

    public NotEmpty(EditText... editTexts) {
        this.editTexts = Arrays.asList(editTexts);
    }

    @Override
    public ValidationResult<List<EditText>> validate() {
        List<EditText> invalidFields = new ArrayList<>();
        for (EditText et : editTexts) {
            // Because of trim, a field holding only "   " counts as empty. With no fields passed,
            // nothing is added and the result is valid.
            if (et.getText().toString().trim().length() == 0) {
                invalidFields.add(et);
            }
        }
        return ValidationResult.build(invalidFields.isEmpty(), invalidFields);
    }

    @Override
    public List<EditText> get() {
        return editTexts;
    }
}
