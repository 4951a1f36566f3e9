// Stand-in for the ad SDK's client API that makes ad managers.
package a4;

public final class m {
}
