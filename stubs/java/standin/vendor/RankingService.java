// Stand-in for the watch vendor's third-party ranking web service
// (resource-service/ranking/thirdParty/* on the vendor's host), which serves only the vendor's
// watches with a token from the vendor's auth centre app. This host is not such a watch, so every
// call answers the service's "not supported" code (-3); nothing leaves the machine.
package standin.vendor;

public final class RankingService {
    private RankingService() {
    }

    /** Answers a POST of the JSON body to the service path as the service would: not supported. */
    public static String post(String url, String body) {
        return "{\"code\":\"-3\",\"desc\":\"version_not_support\",\"path\":\""
                + url.substring(url.lastIndexOf('/') + 1) + "\"}";
    }
}
