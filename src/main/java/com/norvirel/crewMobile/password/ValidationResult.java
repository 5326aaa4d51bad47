/*
 * Holds a pass/fail flag and the failed items. Instances come only from build, and nothing changes
 * them afterwards.
 */
package com.norvirel.crewMobile.password;

public class ValidationResult<T> {
    private T invalidItems;
    private boolean isValid;

    private ValidationResult(boolean isValid, T invalidItems) {
        this.isValid = isValid;
        this.invalidItems = invalidItems;
    }

    public static <T> ValidationResult<T> build(boolean valid, T invalidItems) {
        return new ValidationResult<>(valid, invalidItems);
    }

    /**
     * May be null: ValidatorComposite builds its passing result with null items.
     */
    public T getInvalidItems() {
        return invalidItems;
    }

    public boolean isValid() {
        return isValid;
    }
}
