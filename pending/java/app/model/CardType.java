/*
 * Each constant passes its letter to the private constructor, which stores it in code; all sixteen
 * letters are distinct.
 */
package app.model;

/**
 * Type of card, each with its one-letter code.
 */
public enum CardType {

    AMERICAN_EXPRESS("A"),
    EBT("B"),
    BANCOMAT("C"),
    DISCOVER("D"),
    MAESTRO("E"),
    GOPAY("G"),
    DINERS_CLUB("I"),
    JCB("J"),
    ALIPAY("L"),
    MASTERCARD("M"),
    DANKORT("N"),
    OTHER("O"),
    PAYPAL("P"),
    INTERAC("T"),
    UNIONPAY("U"),
    VISA("V");
    private String code;

    private CardType(String v) {
        code = v;
    }

}
