// Stand-in for the Play-services telemetry client; w() gives its service proxy.
package ha;

public class d_2 {
    public final a_2 service;

    public d_2(a_2 service) {
        this.service = service;
    }

    public Object w() {
        return service;
    }
}
