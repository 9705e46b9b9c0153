package k5;

/**
 * k5.a_2 calls e() on every held entry when it is cleared or disposed.
 */
public interface b_2 {
    // Releases the held resource.
    void e();

    // Whether the resource has been released.
    boolean f();
}
