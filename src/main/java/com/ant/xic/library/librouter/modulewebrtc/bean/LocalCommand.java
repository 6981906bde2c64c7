/*
 * Holds one command as a type code plus the payload fields for that type. Each static factory
 * fixes the code and calls the constructor that fills only that code's fields, so every other
 * payload field stays null. A consumer reads getType() first and then only the matching getters;
 * for example, a COMMAND_SWITCH command has previous and current activity names but a null
 * message, Uri, file type, server info and server state.
 */
package com.ant.xic.library.librouter.modulewebrtc.bean;

import android.net.Uri;

public class LocalCommand {
    /**
     * These are distinct codes 0 to 4 stored in type, and each factory below uses exactly one of
     * them.
     */
    public static final int COMMAND_SWITCH = 0;
    public static final int COMMAND_FILE_PICK = 1;
    public static final int REMOTE_APP_MESSAGE = 2;
    public static final int REMOTE_SERVER_INFO = 3;
    public static final int REMOTE_SERVER_STATE = 4;

    /**
     * Final and set by every constructor; the payload fields have no setters, so a command does
     * not change once built.
     */
    private final int type;
    private Uri contentUri;
    private String fileType;

    private String prevActivity;
    private String currentActivity;

    private String msg;

    private ServerInfo info;

    private ServerState state;

    private LocalCommand(int type, ServerInfo info) {
        this.type = type;
        this.info = info;
    }

    private LocalCommand(int type, String prevActivity, String currentActivity) {
        this.type = type;
        this.prevActivity = prevActivity;
        this.currentActivity = currentActivity;
    }

    private LocalCommand(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * Public, unlike the other constructors, so it accepts any type code; the file pick factory
     * passes COMMAND_FILE_PICK.
     */
    public LocalCommand(int type, Uri contentUri, String fileType) {
        this.type = type;
        this.contentUri = contentUri;
        this.fileType = fileType;
    }

    private LocalCommand(int type, ServerState state) {
        this.type = type;
        this.state = state;
    }

    public static LocalCommand createCommandFilePick(Uri contentUri, String fileType) {
        return new LocalCommand(COMMAND_FILE_PICK, contentUri, fileType);
    }

    public static LocalCommand createCommandRemoteAppMessage(String msg) {
        return new LocalCommand(REMOTE_APP_MESSAGE, msg);
    }

    public static LocalCommand createCommandSwitch(String prevActivity, String currentActivity) {
        return new LocalCommand(COMMAND_SWITCH, prevActivity, currentActivity);
    }

    public static LocalCommand createServerInfo(ServerInfo info) {
        return new LocalCommand(REMOTE_SERVER_INFO, info);
    }

    public static LocalCommand createServerState(ServerState state) {
        return new LocalCommand(REMOTE_SERVER_STATE, state);
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public String getCurrentActivity() {
        return currentActivity;
    }

    public String getFileType() {
        return fileType;
    }

    public String getMessage() {
        return msg;
    }

    public String getPrevActivity() {
        return prevActivity;
    }

    public ServerInfo getServerInfo() {
        return info;
    }

    public ServerState getServerState() {
        return state;
    }

    public int getType() {
        return type;
    }
}
