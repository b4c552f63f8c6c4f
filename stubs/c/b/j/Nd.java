package c.b.j;

import c.b.f.a.f.j;
import c.b.n.a.c_2;

/**
 * Stand-in for the VPN SDK's entry point and its sign-in backend (not the real SDK): an in-memory
 * login; d() is the VPN.
 */
public class Nd {
    private static Nd instance = new Nd();
    private final Vpn vpn = new Vpn(this);
    boolean loggedIn;

    public static Nd b() {
        return instance;
    }

    /** Test hook: a fresh service, logged out and idle. */
    public static void reset() {
        instance = new Nd();
    }

    public Vpn d() {
        return vpn;
    }

    /** Logs in anonymously. */
    public void c(c_2<j> callback) {
        loggedIn = true;
        callback.a(new j());
    }

    /** Answers whether a user is logged in. */
    public void b(c_2<Boolean> callback) {
        callback.a(loggedIn);
    }
}
