/*
 * Holds one Boolean constant, DISCOVERY_MOCK, autoboxed from the literal false.
 */
package app.di2;

public final class BooleanDefaults {

    public static final Boolean DISCOVERY_MOCK = false;

}
