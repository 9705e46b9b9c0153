/*
 * Requires only a read-only name; R is declared out, so a Named<Sub> is also a Named<Super>.
 */
package property

interface Named<out R> {

    val name: String
}
