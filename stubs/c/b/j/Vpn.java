package c.b.j;

import c.b.n.a.c_2;
import c.b.n.a.e_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.anchorfree.sdk.SessionConfig;

/**
 * Stand-in for the VPN SDK's VPN (not a real tunnel): keeps the state and the current country in
 * memory.
 */
public class Vpn {
    private final Nd sdk;
    private db state = db.IDLE;
    private String country = "";

    Vpn(Nd sdk) {
        this.sdk = sdk;
    }

    /** Starts a session, refused when not logged in; its location becomes the current country. */
    public void a(SessionConfig config, e_2 callback) {
        if (!sdk.loggedIn) {
            callback.a(new r("Not logged in"));
            return;
        }
        country = config.location;
        state = db.CONNECTED;
        callback.complete();
    }

    /** Stops the session. */
    public void a(e_2 callback) {
        state = db.IDLE;
        callback.complete();
    }

    /** Answers the state. */
    public void b(c_2<db> callback) {
        callback.a(state);
    }

    /** Answers the current country code. */
    public void c(c_2<String> callback) {
        callback.a(country);
    }
}
