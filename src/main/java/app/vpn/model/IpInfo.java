package app.vpn.model;

/**
 * The IP-lookup service's answer.
 */
public class IpInfo {
    private String ip;

    public String getIp() {
        return ip;
    }
}
