// Stand-in for the ad SDK's ResponseInfo of a loaded ad (it holds nothing here).
package u3;

public class o_2 {
}
