/*
 * Lists user kinds as plain constants with no code strings attached.
 */
package app.model;

public enum UserType {
    MERCHANT,
    TEST_MERCHANT,
    DEVELOPER,
    DISTRIBUTOR,
    ORGANIZATION
}
