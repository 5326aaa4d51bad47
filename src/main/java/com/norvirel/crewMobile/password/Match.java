/*
 * Checks that a group of EditText fields all hold the same text, and reports each field that
 * differs from the first.
 */
package com.norvirel.crewMobile.password;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Match implements Validator<List<EditText>> {
    private List<EditText> editTexts;


    public Match(EditText... editTexts) {
        this.editTexts = Arrays.asList(editTexts);
    }

    @Override
    public ValidationResult<List<EditText>> validate() {
        // An empty group has no first value to compare against, so it throws instead of passing.
        if (editTexts.isEmpty()) {
            throw new RuntimeException("List of edit texts to validate cannot be empty");
        }
        // check if all the values match the first one
        String value = editTexts.get(0).getText().toString();
        // Comparison is exact, with no trimming. The first field always equals itself, so for
        // texts "a", "b", "a" only the second field is invalid.
        List<EditText> invalidFields = new ArrayList<>();
        for (EditText et : editTexts) {
            if (!et.getText().toString().equals(value)) {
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
