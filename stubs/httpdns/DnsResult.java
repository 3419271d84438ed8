// Stand-in for the HTTPDNS service SDK (not available): a resolve result.
package httpdns;

import java.util.ArrayList;
import java.util.List;

public class DnsResult {
    public final List<String> ipv4Addresses = new ArrayList<>();
    public final List<String> ipv6Addresses = new ArrayList<>();
    public String source;
    public final List<DnsRecord> records = new ArrayList<>();
}
