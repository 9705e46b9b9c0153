/*
 * Enumerates funding source kinds with one-letter codes; CASH uses A, not C.
 */
package app.model;

public enum FundingSourceType {
    CHEQUE("B"),
    CUSTOM_FUNDING_SOURCE("C"),
    CREDIT_DEBIT("R"),
    CASH("A");

    private String code;

    FundingSourceType(String code) {
        this.code = code;
    }

}
