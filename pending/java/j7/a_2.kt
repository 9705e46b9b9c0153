package j7

/**
 * Interface with a plain method a and a suspending method b, each taking one nullable argument.
 */
public interface a_2 {
    public fun a(trigger: Any?)
    public suspend fun b(owner: Any?)
}
