/*
 * Enumerates order lifecycle states; COMPLETED uses code M, and CANCELLED uses C.
 */
package app.model;

public enum OrderStatus {
    OPENED("O"),
    CANCELLED("C"),
    COMPLETED("M");

    private String code;

    OrderStatus(String code) {
        this.code = code;
    }

}
