/*
 * Lists payment processors, and the constructor stores a one-character code and a category string
 * for each. All 41 codes are distinct, drawn from letters, digits and five symbols.
 */
package app.model;

/**
 * Payment processor, each with its one-character code and its category (ACQUIRER or GATEWAY).
 */
public enum PaymentProcessor {

    CHASE_PAYMENTECH("C", "ACQUIRER"),
    REDE("D", "ACQUIRER"),
    EVO("E", "ACQUIRER"),
    FIRST_DATA("F", "ACQUIRER"),
    GLOBAL_PAYMENTS("G", "ACQUIRER"),
    HEARTLAND_PAYMENT_SYSTEM("H", "ACQUIRER"),
    ELAVON("L", "ACQUIRER"),
    MERCURY("M", "ACQUIRER"),
    MONERIS("O", "ACQUIRER"),
    PAYPAL("P", "ACQUIRER"),
    ELAVON_MX("Q", "ACQUIRER"),
    STRIPE("S", "ACQUIRER"),
    TSYS("T", "ACQUIRER"),
    VANTIV("V", "ACQUIRER"),
    WORLDPAY("W", "ACQUIRER"),
    EPX("X", "ACQUIRER"),
    WEPAY("Y", "ACQUIRER"),
    MASHREQ("A", "ACQUIRER"),
    AXIS("2", "ACQUIRER"),
    KARTUKU("5", "ACQUIRER"),
    NEXI("6", "ACQUIRER"),
    DANA("9", "ACQUIRER"),
    MYNT("0", "ACQUIRER"),
    POYNT("%", "ACQUIRER"),
    NUVEI("^", "ACQUIRER"),
    BRIDGEPAY("B", "GATEWAY"),
    CONVERGE("J", "GATEWAY"),
    MOCK("K", "GATEWAY"),
    NA_BANCARD("N", "GATEWAY"),
    CREDITCALL("R", "GATEWAY"),
    ELAVON_EU("U", "GATEWAY"),
    FUSEBOX("Z", "GATEWAY"),
    SEAMLESS_PAYMENTS("7", "GATEWAY"),
    EVERTEC("8", "GATEWAY"),
    GHL("1", "GATEWAY"),
    RS2("4", "GATEWAY"),
    JCN("3", "GATEWAY"),
    PRISMA("I", "GATEWAY"),
    VANTIV_EXPRESS("*", "GATEWAY"),
    EZETAP("@", "GATEWAY"),
    /**
     * Constants are not grouped strictly by category; LETGO is an ACQUIRER yet comes after every
     * GATEWAY entry.
     */
    LETGO("$", "ACQUIRER");
    private String code;
    private String category;

    /**
     * Both arguments are stored as given, with v becoming code and t becoming category, which is
     * only ACQUIRER or GATEWAY here.
     */
    private PaymentProcessor(String v, String t) {
        code = v;
        category = t;
    }

}
