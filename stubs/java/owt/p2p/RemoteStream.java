// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): a stream a remote peer sends.
package owt.p2p;

public final class RemoteStream extends owt.base.RemoteStream {
    private final String id;
    private final String origin;

    RemoteStream(String id, String origin) {
        this.id = id;
        this.origin = origin;
    }

    @Override
    public String id() {
        return id;
    }

    public String origin() {
        return origin;
    }
}
