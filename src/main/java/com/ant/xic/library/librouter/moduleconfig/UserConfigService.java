/*
 * Contract to apply a XicConfig, apply or release a console-server configuration, read the current
 * one and get a connect token.
 */
package com.ant.xic.library.librouter.moduleconfig;

import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;

public interface UserConfigService {

  boolean applyXicConfig(XicConfig xicConfig);

  HttpConsoleServerConfig applyHttpConsoleServerConfig() throws Exception;

  boolean releaseHttpConsoleServerConfig();

  HttpConsoleServerConfig getHttpConsoleServerConfig();

  String getConnectToken();
}
