/*
 * Two confirmation states, each storing a distinct one-letter code.
 */
package app.model;

public enum ConfirmationStatus {

    ADDED("A"),
    CONFIRMED("C");
    private String code;

    private ConfirmationStatus(String v) {
        code = v;
    }

}
