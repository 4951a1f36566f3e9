// Stand-in for a Firebase breadcrumb entry (obfuscated internal): only passed along.
package y8;

public class a_2 {
}
