// Stand-in for the Play-services ads internal media options.
package z8;

public class o_2 {
}
