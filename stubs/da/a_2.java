// Stand-in for the Play-services API descriptor types: c_2 the options, c_3 no options.
package da;

public class a_2 {
    public interface c_2 {
        final class c_3 implements c_2 {
        }
    }
}
