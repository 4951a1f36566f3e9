// Stand-in for Firebase's breadcrumb handler interface (obfuscated internal).
package y8;

public interface b_2 {
    void b(a_2 entry);
}
