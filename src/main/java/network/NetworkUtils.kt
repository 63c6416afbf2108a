/*
 * Picks an address for this device from Java's network interface list. The first match wins, so on
 * a device with several active networks the result follows the order in which the system lists
 * them.
 */
package network

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Network helpers.
 */
object NetworkUtils {
    /**
     * The first IPv4 address of an up, non-loopback interface; without a network, the loopback
     * address, so URLs made from it stay well formed.
     */
    @JvmStatic
    fun getLocalIpAddress(): String {
        // getNetworkInterfaces returns null when the machine has no interfaces, and the elvis
        // operator turns that case into the loopback fallback.
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return LOOPBACK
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
        return LOOPBACK
    }

    private const val LOOPBACK = "127.0.0.1"
}
