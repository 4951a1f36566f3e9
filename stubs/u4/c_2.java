// Stand-in for Play-services' ClientSettings (nothing of it is read here).
package u4;

public final class c_2 {
}
