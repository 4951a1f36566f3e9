// Stand-in for Firebase's placeholder breadcrumb handler (obfuscated internal): drops what it is given.
package y8;

public class c_2 implements b_2 {
    @Override
    public void b(a_2 entry) {
    }
}
