// Stand-in for Play-services' TelemetryLoggingOptions: the optional API name.
package u4;

public final class r_2 implements s4.a_2.c_2 {
    public final String b;

    public r_2(String b) {
        this.b = b;
    }
}
