// Stand-in for the ad SDK's app event listener stub class: AppEventParcelable reads DESCRIPTOR to initialize it.
package client;

public final class AppEventListenerDescriptor {
    public static int DESCRIPTOR;
}
