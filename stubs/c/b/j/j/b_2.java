package c.b.j.j;

import java.util.List;

/**
 * Stand-in for the VPN SDK's traffic rules; the stand-in VPN routes nothing, so the domains are
 * not kept.
 */
public class b_2 {
    public static class b_3 {
        public static b_3 b() {
            return new b_3();
        }

        public b_3 a(List<String> domains) {
            return this;
        }
    }
}
