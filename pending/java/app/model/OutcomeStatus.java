/*
 * Two bare outcome constants with no stored code or other fields.
 */
package app.model;

public enum OutcomeStatus {

    Successful,
    Failure;

}
