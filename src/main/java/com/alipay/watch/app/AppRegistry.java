/*
 * Registers the watch client's launchable mini-apps with the micro-app registry, each under a
 * numeric string id mapped to a class name, and then installs start interceptors and services. All
 * work happens in one static method with no state of its own. Apart from the two interceptors and
 * the two dispatched handlers, nothing is instantiated here; the registry only receives names. The
 * service registrations must run before the lookup at the end, which fetches the listener by the
 * name registered just above it.
 */
package com.alipay.watch.app;

import com.alipay.watch.binding.FeatureFlags;

import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.applock.service.AppLockServiceImpl;
import com.alipay.watch.applock.service.AppLockUnbindHandler;
import com.alipay.watch.binding.LogoutHandler;
import com.alipay.watch.forest.slice.ForestOpenSlice;
import com.alipay.watch.f.appcenter.AppCenterStartAppHandler;
import com.alipay.watch.biz.appcenter.slice.AppCenterSlice;
import com.alipay.watch.launch.action.CompositeActionListener;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.meta.MicroAppRegistry;
import com.alipay.watch.meta.MicroServiceRegistry;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.kabao.KabaoApp;
import com.alipay.watch.member.app.PersonalCenterApp;
import com.alipay.watch.member.app.PersonalInfoApp;
import com.alipay.watch.member.app.PointApp;
import com.alipay.watch.member.app.SkinCenterApp;
import com.alipay.watch.msgcenter.slice.MsgCenterSlice;
import com.alipay.watch.pubwelfare.slices.CharityDonateSlice;
import com.alipay.watch.pubwelfare.slices.PubWelfareSlice;
import com.alipay.watch.pubwelfare.slices.StepsDonateSlice;
import com.alipay.watch.slice.LuckyMoneySlice;
import com.alipay.watch.slice.PrizeSlice;
import com.alipay.watch.rocket.RocketStartHandler;
import com.alipay.watch.rocket.app.RocketAppSlice;
import com.alipay.watch.tryout.TryAppSlice;

public class AppRegistry {
    /**
     * Ids are not registered in numeric order; 30000007, for instance, sits between 30000015 and
     * 30000017. Find an id by its value, not by its position, and keep each id unique when adding
     * an app.
     */
    public static void registerApps() {
        MicroAppRegistry.registerApp("30000001", LauncherApp.class.getName());
        MicroAppRegistry.registerApp("30000002", CodePayApp.class.getName());
        MicroAppRegistry.registerApp("30000003", ScanPayApp.class.getName());
        MicroAppRegistry.registerApp("30000004", OwnerPayApp.class.getName());
        MicroAppRegistry.registerApp("30000005", ForestOpenSlice.class.getName());
        MicroAppRegistry.registerApp("30000006", CollectMoneyApp.class.getName());
        // Bus-code apps are named by string literal rather than by class literal, so this file
        // holds no compile-time reference to those classes. When the flag disables bus code, id
        // 30000008 is simply never registered.
        if (!FeatureFlags.isBusCodeDisabled) {
            MicroAppRegistry.registerApp("30000008", "com.alipay.watch.buscode.app.BusCodeAdultApp");
        }
        MicroAppRegistry.registerApp("30000009", BillListApp.class.getName());
        MicroAppRegistry.registerApp("30000010", FeedbackApp.class.getName());
        MicroAppRegistry.registerApp("30000011", GreenActionApp.class.getName());
        MicroAppRegistry.registerApp("30000012", SettingsApp.class.getName());
        MicroAppRegistry.registerApp("30000013", BindingApp.class.getName());
        MicroAppRegistry.registerApp("30000014", QzGameApp.class.getName());
        MicroAppRegistry.registerApp("30000015", CharityDonateSlice.class.getName());
        MicroAppRegistry.registerApp("30000007", StepsDonateSlice.class.getName());
        MicroAppRegistry.registerApp("30000017", MsgCenterSlice.class.getName());
        MicroAppRegistry.registerApp("30000016", PubWelfareSlice.class.getName());
        MicroAppRegistry.registerApp("30000018", SocialApp.class.getName());
        // The same flag is read again here, so the child variant under 30000019 is gated together
        // with the adult one above.
        if (!FeatureFlags.isBusCodeDisabled) {
            MicroAppRegistry.registerApp("30000019", "com.alipay.watch.buscode.app.BusCodeChildApp");
        }
        MicroAppRegistry.registerApp("30000020", AppCenterSlice.class.getName());
        MicroAppRegistry.registerApp("30000021", TryAppSlice.class.getName());
        MicroAppRegistry.registerApp("30000022", PointApp.class.getName());
        MicroAppRegistry.registerApp("30000023", MyWalletApp.class.getName());
        MicroAppRegistry.registerApp("30000024", RocketAppSlice.class.getName());
        MicroAppRegistry.registerApp("30000025", SkinCenterApp.class.getName());
        MicroAppRegistry.registerApp("30000027", PersonalCenterApp.class.getName());
        MicroAppRegistry.registerApp("30000028", PersonalInfoApp.class.getName());
        MicroAppRegistry.registerApp("30000026", QuizApp.class.getName());
        MicroAppRegistry.registerApp("30000029", VerifyApp.class.getName());
        MicroAppRegistry.registerApp("30000030", NfcPayApp.class.getName());
        MicroAppRegistry.registerApp("30000032", KabaoApp.class.getName());
        MicroAppRegistry.registerApp("30000033", LuckyMoneySlice.class.getName());
        MicroAppRegistry.registerApp("30000031", PubWelfareApp.class.getName());
        MicroAppRegistry.registerApp("30000034", PrizeSlice.class.getName());
        // Two start interceptors are added to the shared application manager, the rocket handler
        // first and the app-center handler second.
        MicroApplicationManager.getInstance().addInterceptor(new RocketStartHandler());
        MicroApplicationManager.getInstance().addInterceptor(new AppCenterStartAppHandler());
        // Maps the listener interface name to its implementation name; the getService lookup below
        // relies on this mapping already being in place.
        MicroServiceRegistry.registerService(PageActionListener.class.getName(), CompositeActionListener.class.getName());
        // Registers the app-lock implementation under the password view interface name, using the
        // same name-to-name scheme as the listener.
        MicroServiceRegistry.registerService(PasswordView.class.getName(), AppLockServiceImpl.class.getName());
        // Looks the listener up by the same interface name registered two lines above and casts
        // the result to the interface.
        PageActionListener pageActionListener = (PageActionListener) MicroServiceManager.getInstance().getService(PageActionListener.class.getName());
        // A null result skips both dispatches, so in that case neither the unbind handler nor the
        // logout handler is attached.
        if (pageActionListener != null) {
            pageActionListener.dispatch(new AppLockUnbindHandler());
            pageActionListener.dispatch(new LogoutHandler());
        }
    }
}
