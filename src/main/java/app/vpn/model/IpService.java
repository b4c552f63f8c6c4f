package app.vpn.model;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The IP-lookup service: answers JSON with the caller's public IP.
 */
public interface IpService {
    @GET("?format=json")
    Call<IpInfo> getIp();
}
