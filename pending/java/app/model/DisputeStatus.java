/*
 * Four dispute states, each storing a distinct one-letter code.
 */
package app.model;

public enum DisputeStatus {

    CREATED("C"),
    DISPUTED("D"),
    MERCHANT_WON("W"),
    MERCHANT_LOST("L");
    private String code;

    private DisputeStatus(String v) {
        code = v;
    }

}
