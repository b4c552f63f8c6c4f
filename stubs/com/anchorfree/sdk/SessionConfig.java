package com.anchorfree.sdk;

import c.b.j.j.b_2;

import java.util.List;

/**
 * Stand-in for the VPN SDK's session settings. The stand-in VPN reads only the location; the
 * reason, transports and traffic rule are accepted and not kept.
 */
public class SessionConfig {
    public final String location;

    SessionConfig(String location) {
        this.location = location;
    }

    public static class a_2 {
        private String location = "";

        public a_2 b(String reason) {
            return this;
        }

        public a_2 c(List<String> transports) {
            return this;
        }

        public a_2 d(String transport) {
            return this;
        }

        public a_2 e(String location) {
            this.location = location;
            return this;
        }

        public a_2 a(b_2.b_3 rule) {
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(location);
        }
    }
}
