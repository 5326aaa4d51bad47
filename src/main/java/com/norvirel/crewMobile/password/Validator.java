/*
 * validate checks the fields, and get returns every field the check covers.
 */
package com.norvirel.crewMobile.password;

public interface Validator<T> {
    ValidationResult<T> validate();

    T get();
}
