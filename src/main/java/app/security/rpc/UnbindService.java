package app.security.rpc;

import app.rpc.annotation.RpcAction;
import app.rpc.annotation.RpcMethod;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MobileSecurityResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.UnbindReqPB;

/**
 * Remote call that removes an existing watch binding.
 */
public interface UnbindService {
    @RpcAction("alipay.mobile.security.alipayinside.watch.unbind")
    @RpcMethod
    MobileSecurityResultPB unbind(UnbindReqPB req);
}
