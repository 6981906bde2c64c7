// Stand-in for the mobile gateway (MGW): one operation type's answer, computed from the request
// arguments (the JSON array the client posts) and the in-memory GatewayState.
package standin.gateway;

import com.alibaba.fastjson.JSONArray;

public interface Handler {
    /** Returns the result (a JSONObject, Map, bean, list, string, number; null for none). */
    Object handle(String operationType, JSONArray args, GatewayState state) throws Exception;

    /** Thrown by a handler to answer {"resultStatus": code, "memo": memo}: the client's RpcException. */
    class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String memo) {
            super(memo);
            this.code = code;
        }
    }
}
