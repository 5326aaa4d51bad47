/*
 * Fails when the new password text equals the current password, and marks only the first
 * new-password field as invalid.
 */
package com.norvirel.crewMobile.password;

import android.widget.EditText;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NewPasswordDifferentThanOld implements Validator<List<EditText>> {
    private final EditText newPasswordField;
    private final String currentPassword;
    private EditText newPassword2Field;

    public NewPasswordDifferentThanOld(EditText newPasswordField, String currentPassword, EditText newPassword2Field) {
        this.newPasswordField = newPasswordField;
        this.currentPassword = currentPassword;
        this.newPassword2Field = newPassword2Field;
    }

    @Override
    public ValidationResult<List<EditText>> validate() {
        return ValidationResult.build(!newPasswordField.getText().toString().equals(currentPassword), Collections.singletonList(newPasswordField));
    }

    /**
     * Returns both new-password fields. A wrapper that clears errors through get therefore also
     * clears the second field, even though validate never reports it.
     */
    @Override
    public List<EditText> get() {
        return Arrays.asList(newPasswordField, newPassword2Field);
    }
}
