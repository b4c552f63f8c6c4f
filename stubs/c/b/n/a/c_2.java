package c.b.n.a;

import c.b.n.d.r;

/**
 * Stand-in for the VPN SDK's result callback: a(T) answers a value, a(r) an error.
 */
public interface c_2<T> {
    void a(T value);

    void a(r error);
}
