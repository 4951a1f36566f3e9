// Stand-in for Play-services' feature table of the client telemetry service.
package f5;

import com.google.android.gms.common.Feature;

public final class f_2 {
    public static final Feature a = new Feature("client_telemetry_logging", 1L);
    public static final Feature[] b = {a};
}
