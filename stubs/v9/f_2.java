// Stands in for the cast framework's shrunk session (v9.f_2); no cast device is connected here.
package v9;

public final class f_2 {
}
