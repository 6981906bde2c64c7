// Stand-in for the watch vendor's auth SDK (com.brirevan.authapi, not served by any registry):
// the receiver of the requests and responses that AuthApiManager.handleIntent reads from an intent.
package com.brirevan.authapi.interfaces;

import com.brirevan.authapi.communication.BaseRequest;
import com.brirevan.authapi.communication.BaseResponse;

public interface IAuthApiEventHandler {
    void onReq(BaseRequest request);

    void onResp(BaseResponse response);
}
