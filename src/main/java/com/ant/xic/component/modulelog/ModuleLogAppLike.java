/*
 * Registers the log module's services with the Router when the application is created and removes
 * them at termination. onCreate creates an SLSService implementation by reflection and registers
 * it only if that worked. It always registers a new ErrorHandler as the HandleErrorService, then
 * keeps the Application in a static field that ErrorHandler reads. Every service is keyed by its
 * interface's simple class name, so lookups elsewhere must use the same key.
 */
package com.ant.xic.component.modulelog;

import android.app.Application;

import com.ant.xic.component.modulelog.errors.ErrorHandler;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.librouter.BaseAppLike;
import com.ant.xic.library.librouter.Router;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.modulelog.HandleErrorService;
import com.ant.xic.library.librouter.modulelog.SLSService;

public class ModuleLogAppLike extends BaseAppLike {

    /**
     * Assigned in onCreate and null before that; ErrorHandler reads it through getApp() when it
     * checks connectivity.
     */
    private static Application app;

    public static Application getApp() {
        return app;
    }

    public static UserConfigService getUserConfigService() {
        // Looked up from the Router on each call instead of being cached; the cast assumes
        // whatever sits under that key implements UserConfigService.
        return (UserConfigService) Router.Instance.getService(UserConfigService.class.getSimpleName());
    }

    private SLSService loadSLService() {
        try {
            // The class is resolved by name at runtime. Any exception, such as the class not being
            // present or having no usable no-arg constructor, is logged and yields null, so
            // onCreate skips registration.
            Class<?> implClass = Class.forName("com.ant.xic.component.modulelog.impl.SLSServiceImpl");
            return (SLSService) implClass.newInstance();
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    @Override
    public void onCreate(Application application) {
        SLSService slsService = loadSLService();
        if (slsService != null) {
            Router.Instance.addService(SLSService.class.getSimpleName(), slsService);
        }

        ErrorHandler errorHandle = new ErrorHandler();
        Router.Instance.addService(HandleErrorService.class.getSimpleName(), errorHandle);

        app = application;
    }

    @Override
    public void onTerminate() {
        // The SLSService key is removed whether or not onCreate managed to register it.
        Router.Instance.removeService(SLSService.class.getSimpleName());
        Router.Instance.removeService(HandleErrorService.class.getSimpleName());
    }
}
