// Replaces the mrpc client's generic service (outside code): executeRpc sends the given JSON array
// text under the given operation type and returns the gateway's result as JSON text (see z).
package sdk.gateway.facade.rpc.simple.service;

public interface RpcService {
    String executeRpc(String operationType, String requestData);
}
