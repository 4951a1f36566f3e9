// Stand-in for Firebase's deferred breadcrumb holder (obfuscated internal): current handler c, entries kept in d.
package v8;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public volatile y8.b_2 c = new y8.c_2();
    public final List<y8.a_2> d = new ArrayList<>();
}
