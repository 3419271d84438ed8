/*
 * Turns resolved addresses and DNS records into one-line strings for logs.
 */
package logging;

import httpdns.DnsRecord;

import java.net.InetAddress;
import java.util.List;

public class DnsLogFormatter {

    /** The host addresses, comma separated. */
    public static String format(List<InetAddress> addresses) {
        StringBuilder sb = new StringBuilder();
        for (InetAddress address : addresses) {
            // The separator goes before every address except the first, so two addresses give "a,
            // b" and an empty list gives "".
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(address.getHostAddress());
        }
        return sb.toString();
    }

    public static String format(DnsRecord record) {
        // Host, type and ip are joined by single spaces, with the ttl labelled last.
        return record.host + " " + record.type + " " + record.ip + " ttl=" + record.ttl;
    }
}
