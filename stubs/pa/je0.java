// Stand-in for a Play-services ads internal callback payload.
package pa;

public class je0 {
}
