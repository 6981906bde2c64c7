// Stand-in for the cloud-render SDK's channel interface (render.sdk, not served by any registry): the
// members its callers (app.channel.ChannelBridge by reflection, the container XicChannel) use.
package render.sdk.base.api.channel.core;

import android.app.Application;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderMessage;
import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderSubscribeInfo;

public interface RenderChannel {
    void subscribe(Application application, AntCloudRenderSubscribeInfo subscribeInfo, String type);

    void unSubscribe(AntCloudRenderSubscribeInfo subscribeInfo);

    void send(AntCloudRenderMessage message);
}
