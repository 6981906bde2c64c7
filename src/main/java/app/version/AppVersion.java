/*
 * Global version string, "0.0.0" until VersionParser finds a version in app params.
 */
package app.version;

public class AppVersion {
    public static String version = "0.0.0";
}
