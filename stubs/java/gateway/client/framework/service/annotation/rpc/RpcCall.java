// Replaces the mobile gateway client's marker annotation for calls that the gateway signs (outside
// code). The mrpc stand-in client treats marked and unmarked calls alike.
package gateway.client.framework.service.annotation.rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcCall {
}
