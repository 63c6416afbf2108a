// Stand-in for a Play-services ads internal splitter.
package pa;

public class vo0 {
}
