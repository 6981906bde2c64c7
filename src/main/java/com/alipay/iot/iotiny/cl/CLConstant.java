/*
 * Gathers the package's shared constants in one interface: int result codes, rocket types and
 * bind-service states, each with an IntDef annotation type for lint checks, plus key and value
 * strings for rocket messages, method names, platform-view parameters, trace reports and lifecycle
 * actions, and numeric ids for messages in each direction. All of them are compile-time constants,
 * so Java inlines their values into callers, and a changed value only takes effect in code rebuilt
 * against it. Result codes are 0 for success and negative otherwise, in ranges: small numbers for
 * most core calls, the -1000s for platform views, the -2000s for service binding and remote
 * rockets, and -3000 to -3999 for ABCP.
 */
package com.alipay.iot.iotiny.cl;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CLConstant {

    /**
     * Key for an entry in the extra start-app parameters; the string is matched exactly, so its
     * spelling and case must stay as they are.
     */
    String START_APP_EXT_PARAMS_K_IS_SPLASH_ENABLE = "isSplashEnable";

    /**
     * Restricts an annotated int to the result codes listed here. With CLASS retention the
     * annotation only serves lint and build tools: nothing checks the value at runtime, and an
     * unlisted int still compiles and runs.
     */
    @IntDef({CL_RES_OK,
            CL_RES_FAIL,
            CL_RES_CL_ROCKET_INIT_FAILED,
            CL_RES_EMPTY_APP_ID,
            CL_RES_ILLEGAL_START_PARAMS_JSON_STR,
            CL_RES_N_CREATE_APP_FAILED,
            CL_RES_START_APP_FAILED,
            CL_RES_START_APP_ILLEGAL_PKG_BUFFER,
            CL_RES_ALREADY_START_APP,
            CL_RES_START_APP_ILLEGAL_SIZE,
            CL_RES_N_START_APP_FAILED,
            CL_RES_SURFACE_CREATED_FAILED,
            CL_RES_SURFACE_CHANGED_FAILED,
            CL_RES_SURFACE_DESTROYED_FAILED,
            CL_RES_ILLEGAL_CL_VIEW,
            CL_RES_CL_VIEW_DESTROYED_FAILED,
            CL_RES_ALREADY_DID,
            CL_RES_N_STOP_APP_FAILED,
            CL_RES_N_FIRE_EVENT_FAILED,
            CL_RES_INVALID_PARAMS,
            CL_RES_CANNOT_FIND,
            CL_RES_ILLEGAL_ID,
            CL_RES_CATCH_EXCEPTION,
            CL_RES_CL_NATIVE_DO_NOT_INIT,
            CL_RES_CL_VIEW_DO_NOT_START,
            CL_RES_SERVICE_INIT_FAILED,
            CL_RES_SERVICE_START_APP_FAILED,
            CL_RES_CL_SERVICE_DESTROYED_FAILED,
            CL_RES_DO_NOT_SUPPORT,
            CL_RES_N_EVALUATE_JAVASCRIPT_FAILED,
            CL_RES_ILLEGAL_STAGE,
            CL_RES_ILLEGAL_CONTEXT,
            CL_RES_ILLEGAL_BITMAP,
            CL_RES_N_ON_TOUCH_EVENT_FAILED,
            CL_RES_CL_NATIVE_ON_METHOD_INVOKE_FAILED,
            CL_RES_SPLASH_LOAD_FAILED,
            CL_RES_SPLASH_UNLOAD_FAILED,
            CL_RES_DO_NOT_EXITS,
            CL_RES_ILLEGAL_ROCKET_ID,
            CL_RES_ILLEGAL_SURFACE,
            CL_RES_ON_SURFACE_CREATED_FAILED,
            CL_RES_ON_SURFACE_CHANGED_FAILED,
            CL_RES_ON_SURFACE_DESTROYED_FAILED,
            CL_RES_ILLEGAL_CL_ROCKET,
            CL_RES_ILLEGAL_REMOTE_ROCKET_ID,
            CL_RES_ILLEGAL_PARAMS,
            CL_RES_N_ON_KEY_EVENT_FAILED,
            CL_RES_ROCKET_ANR,
            CL_RES_N_REQUEST_VSYNC_FAILED,
            CL_RES_PLATFORM_VIEW_BASE,
            CL_RES_CREATE_PLATFORM_VIEW_FAILED,
            CL_RES_PLATFORM_VIEW_FACTORY_CREATE_FAILED,
            CL_RES_ADD_PLATFORM_VIEW_FAILED,
            CL_RES_SET_PLATFORM_VIEW_FRAME_FAILED,
            CL_RES_PLATFORM_VIEW_SET_FRAME_FAILED,
            CL_RES_PLATFORM_VIEW_ADD_FAILED,
            CL_RES_DESTROY_PLATFORM_VIEW_FAILED,
            CL_RES_PLATFORM_VIEW_DESTROY_FAILED,
            CL_RES_PLATFORM_VIEW_CTOR_FAILED,
            CL_RES_LOTTIE_PLATFORM_VIEW_CTOR_FAILED,
            CL_RES_PLATFORM_VIEW_TARGET_VIEW_CANNOT_BE_NUL,
            CL_RES_LOTTIE_PLATFORM_VIEW_FETCH_BITMAP_FAILED,
            CL_RES_BIND_ROCKET_SERVICE_FAILED,
            CL_RES_ROCKET_SERVICE_START_APP_FAILED,
            CL_RES_FETCH_PKG_BUFFER_FAILED,
            CL_RES_REMOTE_BIND_LOCAL_SERVICE_FAILED,
            CL_RES_CONTEXT_BIND_SERVICE_FAILED,
            CL_RES_ALREADY_BOUND,
            CL_RES_ILLEGAL_TARGET_PACKAGE_NAME,
            CL_RES_SERVICE_DISCONNECTED,
            CL_RES_ILLEGAL_SERVER_MESSENGER,
            CL_RES_CATCH_REMOTE_EXCEPTION,
            CL_RES_REMOTE_ROCKET_CTOR_FAILED,
            CL_RES_REMOTE_ROCKET_DESTROY_FAILED,
            CL_RES_REMOTE_ROCKET_START_APP_FAILED,
            CL_RES_REMOTE_ROCKET_FIRE_EVENT_FAILED,
            CL_RES_REMOTE_ROCKET_ON_SURFACE_CREATED_FAILED,
            CL_RES_REMOTE_ROCKET_ON_SURFACE_CHANGED_FAILED,
            CL_RES_REMOTE_ROCKET_ON_SURFACE_DESTROYED_FAILED,
            CL_RES_REMOTE_ROCKET_ON_TOUCH_EVENT_FAILED,
            CL_RES_REMOTE_ROCKET_ON_KEY_EVENT_FAILED,
            CL_RES_REMOTE_ROCKET_POST_MESSAGE_TO_LOCAL_FAILED,
            CL_RES_REMOTE_ROCKET_POST_MESSAGE_TO_REMOTE_FAILED,
            CL_RES_REMOTE_ROCKET_PRELOAD_APP_FAILED,
            CL_RES_ROCKET_SERVICE_PRELOAD_FAILED,
            CL_RES_REMOTE_ROCKET_REQUEST_VSYNC_FAILED,
            CL_RES_ABCP_BASE,
            CL_RES_ABCP_END
    })
    @Retention(RetentionPolicy.CLASS)
    @interface CLResCode {
    }

    /**
     * Allowed values for a rocket type: 0 for an app, 1 for a JService.
     */
    @IntDef({
            CL_ROCKET_TYPE_APP,
            CL_ROCKET_TYPE_JSERVICE
    })
    @Retention(RetentionPolicy.CLASS)
    @interface CLRocketType {
    }

    /**
     * Allowed bind-service states. Unknown is 0, so an int field that was never assigned starts
     * out as unknown.
     */
    @IntDef({
            CL_REMOTE_ROCKET_CONTEXT_BIND_SERVICE_STATUS_UNKNOWN,
            CL_REMOTE_ROCKET_CONTEXT_BIND_SERVICE_STATUS_SUCCESS,
            CL_REMOTE_ROCKET_CONTEXT_BIND_SERVICE_STATUS_FAILED
    })
    @Retention(RetentionPolicy.CLASS)
    @interface CLRemoteRocketContextBindServiceStatus {
    }

    /**
     * Value that stands for no valid id. CLJService passes it to trace calls made before any
     * rocket id exists. It is numerically equal to CL_RES_OK, so a value alone can't tell an id
     * from a result code.
     */
    int CL_ID_ILLEGAL = 0;

    /**
     * Success is the only non-negative result and every failure code here is negative, so callers
     * can test res != CL_RES_OK or res < 0.
     */
    int CL_RES_OK = 0;

    /**
     * Core failure codes count down from -1 in declaration order, except that -22 is declared
     * further below.
     */
    int CL_RES_FAIL = -1;
    int CL_RES_CL_ROCKET_INIT_FAILED = -2;
    int CL_RES_EMPTY_APP_ID = -3;
    int CL_RES_ILLEGAL_START_PARAMS_JSON_STR = -4;
    int CL_RES_N_CREATE_APP_FAILED = -5;
    int CL_RES_START_APP_FAILED = -6;
    int CL_RES_START_APP_ILLEGAL_PKG_BUFFER = -7;
    int CL_RES_ALREADY_START_APP = -8;
    int CL_RES_START_APP_ILLEGAL_SIZE = -9;
    int CL_RES_N_START_APP_FAILED = -10;
    int CL_RES_SURFACE_CREATED_FAILED = -11;
    int CL_RES_SURFACE_CHANGED_FAILED = -12;
    int CL_RES_SURFACE_DESTROYED_FAILED = -13;
    int CL_RES_ILLEGAL_CL_VIEW = -14;
    int CL_RES_CL_VIEW_DESTROYED_FAILED = -15;
    int CL_RES_ALREADY_DID = -16;
    int CL_RES_N_STOP_APP_FAILED = -17;
    int CL_RES_N_FIRE_EVENT_FAILED = -18;
    int CL_RES_INVALID_PARAMS = -19;
    int CL_RES_ILLEGAL_ID = -20;
    int CL_RES_CATCH_EXCEPTION = -21;
    int CL_RES_CL_NATIVE_DO_NOT_INIT = -23;
    int CL_RES_CL_VIEW_DO_NOT_START = -24;

    int CL_RES_SERVICE_INIT_FAILED = -25;
    int CL_RES_SERVICE_START_APP_FAILED = -26;
    int CL_RES_CL_SERVICE_DESTROYED_FAILED = -27;
    int CL_RES_N_EVALUATE_JAVASCRIPT_FAILED = -28;
    int CL_RES_DO_NOT_SUPPORT = -29;

    int CL_RES_CANNOT_FIND = -30;
    int CL_RES_ILLEGAL_STAGE = -31;
    int CL_RES_ILLEGAL_CONTEXT = -32;

    int CL_RES_ILLEGAL_BITMAP = -33;
    int CL_RES_SPLASH_LOAD_FAILED = -34;
    int CL_RES_SPLASH_UNLOAD_FAILED = -35;

    int CL_RES_DO_NOT_EXITS = -36;
    int CL_RES_ILLEGAL_ROCKET_ID = -37;
    int CL_RES_ILLEGAL_SURFACE = -38;
    int CL_RES_ON_SURFACE_CREATED_FAILED = -39;
    int CL_RES_ON_SURFACE_CHANGED_FAILED = -40;
    int CL_RES_ON_SURFACE_DESTROYED_FAILED = -41;
    int CL_RES_ILLEGAL_CL_ROCKET = -42;
    int CL_RES_ILLEGAL_REMOTE_ROCKET_ID = -43;
    int CL_RES_ILLEGAL_PARAMS = -44;
    int CL_RES_N_ON_KEY_EVENT_FAILED = -45;
    int CL_RES_ROCKET_ANR = -46;
    int CL_RES_N_REQUEST_VSYNC_FAILED = -47;

    /**
     * -22 is declared apart from the run above and fills the gap between -21 and -23. -1001 sits
     * next to the platform-view base below, though its name refers to native method invocation.
     */
    int CL_RES_N_ON_TOUCH_EVENT_FAILED = -22;
    int CL_RES_CL_NATIVE_ON_METHOD_INVOKE_FAILED = -1001;


    /**
     * Start of the platform-view range. The codes after it run from -1002 to -1013, and -1005 is
     * declared after -1007.
     */
    int CL_RES_PLATFORM_VIEW_BASE = -1000;

    int CL_RES_CREATE_PLATFORM_VIEW_FAILED = -1002;
    int CL_RES_PLATFORM_VIEW_FACTORY_CREATE_FAILED = -1003;
    int CL_RES_ADD_PLATFORM_VIEW_FAILED = -1004;

    int CL_RES_SET_PLATFORM_VIEW_FRAME_FAILED = -1006;
    int CL_RES_PLATFORM_VIEW_SET_FRAME_FAILED = -1007;
    int CL_RES_PLATFORM_VIEW_ADD_FAILED = -1005;
    int CL_RES_DESTROY_PLATFORM_VIEW_FAILED = -1008;
    int CL_RES_PLATFORM_VIEW_DESTROY_FAILED = -1009;
    int CL_RES_PLATFORM_VIEW_CTOR_FAILED = -1010;
    int CL_RES_LOTTIE_PLATFORM_VIEW_CTOR_FAILED = -1011;
    int CL_RES_PLATFORM_VIEW_TARGET_VIEW_CANNOT_BE_NUL = -1012;
    int CL_RES_LOTTIE_PLATFORM_VIEW_FETCH_BITMAP_FAILED = -1013;

    /**
     * Service-binding and remote-rocket failures take the consecutive block -2001 to -2024. A new
     * code needs a value not already used here, or callers could not tell the two apart.
     */
    int CL_RES_BIND_ROCKET_SERVICE_FAILED = -2001;
    int CL_RES_FETCH_PKG_BUFFER_FAILED = -2002;
    int CL_RES_ROCKET_SERVICE_START_APP_FAILED = -2003;
    int CL_RES_REMOTE_BIND_LOCAL_SERVICE_FAILED = -2004;
    int CL_RES_CONTEXT_BIND_SERVICE_FAILED = -2005;
    int CL_RES_ALREADY_BOUND = -2006;
    int CL_RES_ILLEGAL_TARGET_PACKAGE_NAME = -2007;
    int CL_RES_SERVICE_DISCONNECTED = -2008;
    int CL_RES_ILLEGAL_SERVER_MESSENGER = -2009;
    int CL_RES_CATCH_REMOTE_EXCEPTION = -2010;
    int CL_RES_REMOTE_ROCKET_CTOR_FAILED = -2011;
    int CL_RES_REMOTE_ROCKET_DESTROY_FAILED = -2012;
    int CL_RES_REMOTE_ROCKET_START_APP_FAILED = -2013;
    int CL_RES_REMOTE_ROCKET_FIRE_EVENT_FAILED = -2014;
    int CL_RES_REMOTE_ROCKET_ON_SURFACE_CREATED_FAILED = -2015;
    int CL_RES_REMOTE_ROCKET_ON_SURFACE_CHANGED_FAILED = -2016;
    int CL_RES_REMOTE_ROCKET_ON_SURFACE_DESTROYED_FAILED = -2017;
    int CL_RES_REMOTE_ROCKET_ON_TOUCH_EVENT_FAILED = -2018;
    int CL_RES_REMOTE_ROCKET_ON_KEY_EVENT_FAILED = -2019;
    int CL_RES_REMOTE_ROCKET_POST_MESSAGE_TO_LOCAL_FAILED = -2020;
    int CL_RES_REMOTE_ROCKET_POST_MESSAGE_TO_REMOTE_FAILED = -2021;
    int CL_RES_REMOTE_ROCKET_PRELOAD_APP_FAILED = -2022;
    int CL_RES_ROCKET_SERVICE_PRELOAD_FAILED = -2023;
    int CL_RES_REMOTE_ROCKET_REQUEST_VSYNC_FAILED = -2024;

    /**
     * Bounds of a reserved range from -3000 down to -3999. CLResCode lists only these two ends, so
     * lint accepts only those two values from this range.
     */
    int CL_RES_ABCP_BASE = -3000;

    int CL_RES_ABCP_END = -3999;


    /**
     * Values behind CLRocketType.
     */
    int CL_ROCKET_TYPE_APP = 0;
    int CL_ROCKET_TYPE_JSERVICE = 1;

    /**
     * Values behind CLRemoteRocketContextBindServiceStatus.
     */
    int CL_REMOTE_ROCKET_CONTEXT_BIND_SERVICE_STATUS_UNKNOWN = 0;
    int CL_REMOTE_ROCKET_CONTEXT_BIND_SERVICE_STATUS_SUCCESS = 1;
    int CL_REMOTE_ROCKET_CONTEXT_BIND_SERVICE_STATUS_FAILED = 2;

    /**
     * These are the reverse of android.view.KeyEvent, where ACTION_DOWN is 0 and ACTION_UP is 1,
     * so the two sets of values can't be used interchangeably.
     */
    int CL_KEY_ACTION_UP = 0;
    int CL_KEY_ACTION_DOWN = 1;

    String CL_K_IS_JSERVICE = "is_jservice";

    /**
     * Fully qualified class name held as a plain string. The compiler doesn't check it, so it has
     * to be kept in step by hand if that class is renamed or moved.
     */
    String CL_LOCAL_ROCKET_SERVICE_CLASS_NAME = "com.alipay.iot.iotiny.cl.CLocalRocketService";

    /**
     * Key strings under which rocket-related values are stored and read. The writing side and the
     * reading side must use the same constant.
     */
    String CL_ROCKET_K_NATIVE_HANDLE = "native_handle";

    String CL_ROCKET_K_PROCESS_NAME = "process_name";
    String CL_ROCKET_K_IDENTITY = "identity";
    String CL_ROCKET_K_ROCKET_ID = "rocket_id";
    String CL_ROCKET_K_REMOTE_ROCKET_ID = "remote_rocket_id";

    String CL_ROCKET_K_MESSAGE_NAME = "message_name";

    String CL_ROCKET_K_EVENT_NAME = "event_name";
    String CL_ROCKET_K_PARAMS_JSON_STR = "params_json_str";

    String CL_ROCKET_K_APP_ID = "app_id";
    String CL_ROCKET_K_START_PARAMS_JSON_STR = "start_params_json_str";

    String CL_ROCKET_K_CODE = "code";
    String CL_ROCKET_K_SUB_CODE = "sub_code";
    String CL_ROCKET_K_MESSAGE = "message";
    String CL_ROCKET_K_STAGE = "stage";
    String CL_ROCKET_K_METHOD_NAME = "method_name";
    String CL_ROCKET_K_PARAMS = "params";
    String CL_ROCKET_K_SURFACE = "surface";

    String CL_ROCKET_K_WIDTH = "width";
    String CL_ROCKET_K_HEIGHT = "height";
    String CL_ROCKET_K_FORMAT = "format";

    String CL_ROCKET_K_MSG = "msg";

    String CL_ROCKET_K_MOTION_EVENT = "motion_event";

    String CL_ROCKET_K_KEY_EVENT = "key_event";
    String CL_ROCKET_K_KEY_CODE = "key_code";
    String CL_ROCKET_K_KEY_ACTION = "key_action";

    String CL_ROCKET_K_SCHEME = "scheme";

    /**
     * Message ids sent client to server.
     */
    int CL_ROCKET_MSG_C2S_CREATE_ROCKET = 1;
    int CL_ROCKET_MSG_C2S_DESTROY_ROCKET = 2;
    int CL_ROCKET_MSG_C2S_CALL_ROCKET_METHOD = 3;
    int CL_ROCKET_MSG_C2S_POST_MESSAGE = 4;

    /**
     * Message ids sent server to client. They reuse the values 1 to 4 of the client-to-server ids,
     * so an id means something only once its direction is known.
     */
    int CL_ROCKET_MSG_S2C_ON_LAUNCH_STATUS_CHANGED = 1;

    int CL_ROCKET_MSG_S2C_ON_STAGE_CHANGED = 2;
    int CL_ROCKET_MSG_S2C_CALL_ROCKET_METHOD = 3;
    int CL_ROCKET_MSG_S2C_ON_CREATED = 4;
    int CL_ROCKET_MSG_S2C_POST_MESSAGE = 5;

    /**
     * Method-name values, written in snake_case and matched as exact strings.
     */
    String CL_ROCKET_V_METHOD_NAME_CREATE_PLATFORM_VIEW = "create_platform_view";
    String CL_ROCKET_V_METHOD_NAME_PRELOAD = "preload";
    String CL_ROCKET_V_METHOD_NAME_START_APP = "start_app";
    String CL_ROCKET_V_METHOD_NAME_FIRE_EVENT = "fire_event";
    String CL_ROCKET_V_METHOD_NAME_ON_SURFACE_CREATED = "on_surface_created";
    String CL_ROCKET_V_METHOD_NAME_ON_SURFACE_CHANGED = "on_surface_changed";
    String CL_ROCKET_V_METHOD_NAME_ON_SURFACE_DESTROYED = "on_surface_destroyed";
    String CL_ROCKET_V_METHOD_NAME_ON_TOUCH_EVENT = "on_touch_event";
    String CL_ROCKET_V_METHOD_NAME_ON_KEY_EVENT = "on_key_event";

    String CL_ROCKET_V_METHOD_NAME_SET_PLATFORM_VIEW_FRAME = "set_platform_view_frame";
    String CL_ROCKET_V_METHOD_NAME_UPDATE_PLATFORM_VIEW = "update_platform_view";
    String CL_ROCKET_V_METHOD_NAME_DESTROY_PLATFORM_VIEW = "destroy_platform_view";


    String CL_ROCKET_V_METHOD_NAME_ADD_PLATFORM_VIEW = "add_platform_view";

    /**
     * Unlike the snake_case names above, this value is camel case, so any code comparing method
     * names must use this exact string.
     */
    String CL_ROCKET_V_METHOD_NAME_REQUEST_VSYNC = "requestVsync";

    /**
     * Parameter keys. "params" is the same string as CL_ROCKET_K_PARAMS and
     * CL_TRACE_REPORT_K_PARAMS, and "width" and "height" equal CL_ROCKET_K_WIDTH and
     * CL_ROCKET_K_HEIGHT, so these pairs name the same key.
     */
    String PARAMS_K_PARAMS = "params";

    String PARAMS_K_VIEW_TYPE = "view_type";
    String PARAMS_K_VIEW_ID = "view_id";

    /**
     * Keys for position, size and padding values.
     */
    String PARAMS_K_X = "x";
    String PARAMS_K_Y = "y";
    String PARAMS_K_WIDTH = "width";
    String PARAMS_K_HEIGHT = "height";
    String PARAMS_K_PADDING_LEFT = "padding_left";
    String PARAMS_K_PADDING_RIGHT = "padding_right";
    String PARAMS_K_PADDING_TOP = "padding_top";
    String PARAMS_K_PADDING_BOTTOM = "padding_bottom";

    /**
     * This key is camel case, unlike the snake_case keys around it.
     */
    String PARAMS_K_BACKGROUND_COLOR = "backgroundColor";

    /**
     * Platform-view type strings, compared by exact value, so case matters.
     */
    String PLATFORM_VIEW_TYPE_CAMERA = "camera";
    String PLATFORM_VIEW_TYPE_POSTER = "poster";

    String PLATFORM_VIEW_TYPE_LOTTIE = "lottie";

    /**
     * Keys of a trace report. CL_TRACE_REPORT_V_FROM_JAVA is a value for the "from" key, not a key
     * itself.
     */
    String CL_TRACE_REPORT_K_SEED = "seed";
    String CL_TRACE_REPORT_K_RES = "res";
    String CL_TRACE_REPORT_K_APP_ID = "appId";
    String CL_TRACE_REPORT_K_FROM = "from";
    String CL_TRACE_REPORT_V_FROM_JAVA = "java";

    String CL_TRACE_REPORT_K_JNI_APP_HANDLE = "jni_app_handle";
    String CL_TRACE_REPORT_K_ACTION = "action";
    String CL_TRACE_REPORT_K_PARAMS = "params";

    String CL_TRACE_REPORT_K_EXT = "ext";


    /**
     * Camel case with a capital D, unlike the other report keys.
     */
    String CL_TRACE_REPORT_K_EVENT_ID = "eventID";

    /**
     * Action names passed as the first argument of CLTrace.traceLifecycle, as CLJService does with
     * the service-init, evaluate-javascript and view-start-app actions.
     */
    String CL_TRACE_LIFECYCLE_ACTION_CL_NATIVE_INIT = "cl_native_init";

    String CL_TRACE_LIFECYCLE_ACTION_CL_ROCKET_START_APP = "cl_rocket_start_app";
    String CL_TRACE_LIFECYCLE_ACTION_CL_ROCKET_PRELOAD = "cl_rocket_preload";
    String CL_TRACE_LIFECYCLE_ACTION_CL_EVALUATE_JAVASCRIPT = "cl_evaluate_javascript";
    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_START_APP = "cl_view_start_app";


    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_SURFACE_CREATED = "cl_view_surface_created";
    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_SURFACE_CHANGED = "cl_view_surface_changed";
    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_SURFACE_DESTROYED = "cl_view_surface_destroyed";

    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_DESTROY = "cl_view_destroy";
    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_FIRE_EVENT = "cl_view_fire_event";
    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_PRELOAD = "cl_view_preload";

    String CL_TRACE_LIFECYCLE_ACTION_CL_SERVICE_START_APP = "cl_service_start_app";
    String CL_TRACE_LIFECYCLE_ACTION_CL_SERVICE_DESTROY = "cl_service_destroy";

    String CL_TRACE_LIFECYCLE_ACTION_CL_SURFACE_VIEW_INIT = "cl_surface_view_init";

    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_DESTROY_ACTIVE_PLATFORM_VIEWS = "cl_view_destroy_active_platform_views";
    String CL_TRACE_LIFECYCLE_ACTION_CL_BASE_ROCKET_DESTROY = "cl_base_rocket_destroy";

    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_TRY_START_APP_NEED_LOCK = "cl_view_try_start_app_need_lock";

    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_INIT = "cl_view_init";

    String CL_TRACE_LIFECYCLE_ACTION_CL_VIEW_ADD_JS_APIS = "cl_view_add_js_apis";

    String CL_TRACE_LIFECYCLE_ACTION_CL_SERVICE_INIT = "cl_service_init";

    String CL_TRACE_LIFECYCLE_ACTION_CL_SERVICE_ADD_JS_APIS = "cl_service_add_js_apis";

    /**
     * Uses a Class#method form instead of the snake_case form of the other actions.
     */
    String CL_TRACE_LIFECYCLE_ACTION_DO_AND_RELEASE_CALLBACK = "CLJsApiCallback#doAndReleaseCallback";


    /**
     * Key for an entry in the extra init parameters, matched as an exact camel-case string.
     */
    String INIT_EXT_PARAMS_K_ENABLE_IMPROVE_IOTINY_MAIN_THREAD_NICE = "enableImproveIotinyMainThreadNice";
}
