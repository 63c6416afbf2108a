// Stands in for the datatransport runtime's EncodedDestination (q8.d_2): a destination that names the encodings it supports.
package q8;

public interface d_2 {
}
