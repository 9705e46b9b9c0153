/*
 * Enumerates identification kinds with one-letter codes; PHONE uses Q, while P belongs to
 * PASSPORT.
 */
package app.model;

public enum IdentificationType {
    DRIVERS_LICENCE("D"),
    EMAIL("E"),
    PASSPORT("P"),
    PHONE("Q"),
    NATIONAL_ID_CARD("N");

    private String code;

    IdentificationType(String code) {
        this.code = code;
    }

}
