package com.brirevan.authapi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brirevan.authapi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String GitSHA = "18bc926";
  // Branch: origin/master
  public static final String GitBranch = "origin/master";
  // Revision number : 3
  public static final String JenkinsRevision = "3";
  public static final String JenkinsName = "AL_OpenApi_AuthApi";
  // Commits since tag: 28
  public static final String GitTag = "v1.0.0-AuthApi-28-g18bc926";
}
