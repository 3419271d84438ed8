// Stand-in for the HTTPDNS service SDK (not available): answers from the system resolver.
package httpdns;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class DnsManager {
    private static final DnsManager INSTANCE = new DnsManager();

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    /** Resolves the host; null when it cannot be resolved. */
    public DnsResult resolve(String host) {
        DnsResult result = new DnsResult();
        result.source = "localdns";
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                boolean v6 = address instanceof Inet6Address;
                (v6 ? result.ipv6Addresses : result.ipv4Addresses).add(address.getHostAddress());
                result.records.add(new DnsRecord(host, v6 ? "AAAA" : "A", address.getHostAddress(), 60));
            }
        } catch (UnknownHostException e) {
            return null;
        }
        return result;
    }
}
