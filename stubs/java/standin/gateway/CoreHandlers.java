// Stand-in for the mobile gateway: the operations of the core part (none answered yet).
package standin.gateway;

public final class CoreHandlers {
    public static void register() {
    }
}
