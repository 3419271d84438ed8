// Stand-in for the HTTPDNS service SDK (not available): one resolved record.
package httpdns;

public class DnsRecord {
    public final String host;
    public final String type;
    public final String ip;
    public final int ttl;

    public DnsRecord(String host, String type, String ip, int ttl) {
        this.host = host;
        this.type = type;
        this.ip = ip;
        this.ttl = ttl;
    }
}
