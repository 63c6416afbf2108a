// Stand-in for the Play-services common internal remote call (client, completion source).
package ea;

public interface m_2 {
    void h(Object client, Object completion);
}
