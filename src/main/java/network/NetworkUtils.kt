package network

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Network helpers.
 */
object NetworkUtils {
    /**
     * The first IPv4 address of an up, non-loopback interface, or null when there is none.
     */
    @JvmStatic
    fun getLocalIpAddress(): String? {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
        for (networkInterface in interfaces) {
            if (!networkInterface.isUp || networkInterface.isLoopback) {
                continue
            }
            for (address in networkInterface.inetAddresses) {
                if (address is Inet4Address && !address.isLoopbackAddress) {
                    return address.hostAddress
                }
            }
        }
        return null
    }
}
