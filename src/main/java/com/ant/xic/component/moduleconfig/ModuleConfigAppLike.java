/*
 * Module lifecycle hook that, on create, registers a UserConfigServiceImpl with the Router under
 * the UserConfigService simple name and caches the log and error-handling services in static
 * fields. On terminate it unregisters that service and clears the error handler.
 */
package com.ant.xic.component.moduleconfig;

import android.app.Application;

import com.ant.xic.library.librouter.BaseAppLike;
import com.ant.xic.library.librouter.Router;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.modulelog.HandleErrorService;
import com.ant.xic.library.librouter.modulelog.SLSService;

public class ModuleConfigAppLike extends BaseAppLike {

    public static SLSService slsService;
    /**
     * Other classes in this module read this static and null-check it, since it is null before
     * onCreate and after onTerminate.
     */
    public static HandleErrorService sHandleErrorService;

    @Override
    public void onCreate(Application application) {
        Router.Instance.addService(UserConfigService.class.getSimpleName(), new UserConfigServiceImpl(application));
        // Each lookup may return null if that service is not registered.
        slsService = (SLSService) Router.Instance.getService(SLSService.class.getSimpleName());
        sHandleErrorService = (HandleErrorService) Router.Instance.getService(HandleErrorService.class.getSimpleName());
    }

    @Override
    public void onTerminate() {
        Router.Instance.removeService(UserConfigService.class.getSimpleName());
        sHandleErrorService = null;
    }
}
