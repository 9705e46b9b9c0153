/*
 * Enumerates bank account kinds, each paired with a one-letter code.
 */
package app.model;

public enum BankAccountType {
    EBT("E"),
    CHECKING("C"),
    SAVINGS("S");

    private String code;

    BankAccountType(String code) {
        this.code = code;
    }

}
