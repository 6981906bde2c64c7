/*
 * Declares one remote call that sends an unbind request under its RpcAction operation name and
 * returns the shared mobile-security result model.
 */
package app.security.rpc;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MobileSecurityResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.UnbindReqPB;

public interface UnbindService {
    @RpcAction("alipay.mobile.security.alipayinside.watch.unbind")
    @RpcCall
    MobileSecurityResultPB unbind(UnbindReqPB req);
}
