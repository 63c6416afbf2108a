// Stands in for the datatransport Transport (n8.e_2): a transport of events with payloads of type T.
package n8;

public interface e_2<T> {
}
