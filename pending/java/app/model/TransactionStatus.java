/*
 * Enumerates transaction states with one-letter codes; CANCELED uses A, and COMPLETED uses C.
 */
package app.model;

public enum TransactionStatus {
    NONE("N"),
    EXTERNALLY_PROCESSED("E"),
    PENDING("P"),
    COMPLETED("C"),
    REFUNDED("R"),
    CANCELED("A");

    private String code;

    TransactionStatus(String code) {
        this.code = code;
    }

}
