// Stand-in for a Play-services ads internal source object.
package pa;

public class cd_2 {
}
