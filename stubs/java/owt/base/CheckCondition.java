// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): its argument check.
package owt.base;

public final class CheckCondition {
    private CheckCondition() {
    }

    public static void DCHECK(Object object) {
        if (object == null) {
            throw new IllegalStateException("unexpected null");
        }
    }
}
