/*
 * Enumerates address statuses; its single constant, ADDED, carries code A.
 */
package app.model;

public enum AddressStatus {
    ADDED("A");

    private String code;

    AddressStatus(String code) {
        this.code = code;
    }

}
