// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): a published local stream.
package owt.p2p;

public class Publication {
    public final String id;

    public Publication(String id) {
        this.id = id;
    }
}
