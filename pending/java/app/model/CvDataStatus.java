/*
 * Enumerates card verification data states, each with a two-letter code.
 */
package app.model;

public enum CvDataStatus {
    NOT_PRESENT("NP"),
    NOT_AVAILABLE("NA"),
    BYPASSED("BP"),
    ILLEGIBLE("IL");

    private String code;

    CvDataStatus(String code) {
        this.code = code;
    }

}
