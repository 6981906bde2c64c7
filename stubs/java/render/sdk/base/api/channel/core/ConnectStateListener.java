// Stand-in for the cloud-render SDK's connection state callback (render.sdk, not served): the one
// member its callers call.
package render.sdk.base.api.channel.core;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderStateType;

public interface ConnectStateListener {
    void onState(AntCloudRenderStateType type, String message);
}
