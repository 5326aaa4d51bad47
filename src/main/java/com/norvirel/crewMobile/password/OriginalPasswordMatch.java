/*
 * Passes only when the field's text exactly equals the current password given at construction; on
 * failure, that one field is the invalid item.
 */
package com.norvirel.crewMobile.password;

import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

public class OriginalPasswordMatch implements Validator<List<EditText>> {
    private EditText et;
    private String currentPassword;

    public OriginalPasswordMatch(EditText et, String currentPassword) {
        this.et =et;
        this.currentPassword = currentPassword;
    }

    @Override
    public ValidationResult<List<EditText>> validate() {

        return ValidationResult.build(et.getText().toString().equals(this.currentPassword), Arrays.asList(et));
    }

    @Override
    public List<EditText> get() {
        // Returns the same single field that validate reports, so clearing errors through get
        // covers it.
        return Arrays.asList(et);
    }
}
