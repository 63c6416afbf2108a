// Stands in for the datatransport runtime's TransportInternal (q8.k_2): what a transport hands its events to.
package q8;

public interface k_2 {
}
