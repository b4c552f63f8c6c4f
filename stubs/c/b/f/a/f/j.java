package c.b.f.a.f;

/**
 * Stand-in for the VPN SDK's logged-in user.
 */
public class j {
}
