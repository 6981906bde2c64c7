/*
 * Constants that identify this client: a JSON-like user-agent string, the protocol version and the
 * log tag.
 */
package owt.base;

import android.os.Build;

public class Const {
  /**
   * CLIENT_VERSION is a compile-time constant, so it is inlined here even though it is declared
   * below.
   */
  private static final String userAgentInternal = "'sdk':{'type':'Android','version':" + Const.CLIENT_VERSION
          + "},'os':{'name':'Android', 'version':" + Build.VERSION.RELEASE + "},'capabilities':"
          + "{'continualIceGathering': true, 'unifiedPlan': true, 'streamRemovable': true}";
  public static final String userAgent = "{'runtime':{'name':'webrtc','version':'83','operator':'0'}," + userAgentInternal + "}";

  public static String getUserOpAgent(String op){
    // The same layout as userAgent, but with op in the operator field, padded by a space on each
    // side.
    return  "{'runtime':{'name':'webrtc','version':'83','operator':' " + op + " '}," + userAgentInternal + "}";
  }

  public static final String CLIENT_VERSION = "5.0";
  public static final String PROTOCOL_VERSION = "1.1";
  public static final String LOG_TAG = "OWT";
}
