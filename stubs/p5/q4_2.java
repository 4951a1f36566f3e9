// Stand-in for the measurement SDK's internal API interface (events, user properties, consent, ids).
package p5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface q4_2 {
    void a(String str);

    long b();

    void c(String str, String str2, Bundle bundle);

    List d(String str, String str2);

    Map e(String str, String str2, boolean z);

    String f();

    String g();

    int h(String str);

    void i(String str);

    String j();

    String k();

    void l(Bundle bundle);

    void m(String str, String str2, Bundle bundle);
}
