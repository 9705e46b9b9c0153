package k5;

public final class c_2 {

    public static b_2 a() {
        return n5.d_2.INSTANCE;
    }

    public static b_2 b() {
        // Each call wraps o5.a_2.b in a new e_2 through c(), so the results are distinct objects.
        return c(o5.a_2.b);
    }

    // Wraps the runnable so that it runs when the result is released.
    public static b_2 c(Runnable run) {
        o5.b_2.d(run, "run is null");
        return new e_2(run);
    }

}
