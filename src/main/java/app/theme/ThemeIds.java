/*
 * Holds one fixed integer theme identifier as a public constant.
 */
package app.theme;

public final class ThemeIds {

    // Resource identifier
    public static final int themeId = 2131951825;
}
