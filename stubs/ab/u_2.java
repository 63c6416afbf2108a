// Stands in for a shrunk constructor-marker class of the cast SDK's protobuf builders (ab.u_2); it has no members.
package ab;

public final class u_2 {
}
