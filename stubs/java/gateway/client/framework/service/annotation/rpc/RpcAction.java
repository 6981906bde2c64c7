// Replaces the mobile gateway client's operation-type annotation (outside code): the value is the
// operation type that the mrpc client (com.alipay.android.phone.mrpc.core.z) sends to the gateway.
package gateway.client.framework.service.annotation.rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcAction {
    String value();
}
