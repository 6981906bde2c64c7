/*
 * Uploads one file over a P2P command channel as three queued steps run on the network executor: a
 * start command with the file name and length, a loop sending Base64-encoded chunks of up to 4096
 * bytes, and an end command. After each chunk the uploading thread parks for up to 20 seconds,
 * waiting to be woken. sendNextTask moves to the next step, and an empty queue clears the upload
 * state. The running flag rejects a second file while one is in progress. reset and onRelease
 * clear the queue to stop the sequence.
 */
package com.ant.xic.component.modulewebrtc.view;

import android.annotation.SuppressLint;
import android.os.Build;

import com.ant.xic.component.modulewebrtc.command.ProtocolAdapter;
import com.ant.xic.component.modulewebrtc.command.interfaces.IP2PSendCommandFactory;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandSender;
import com.ant.xic.component.modulewebrtc.interfaces.Releasable;
import com.ant.xic.library.libcommon.AppExecutors;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.ByteEncoder;
import com.ant.xic.library.libcommon.util.IoUtils;
import com.ant.xic.library.librouter.modulewebrtc.callback.ProgressCallback;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * @FileName FileSender
 * @Description 文件传输
 */
public class FileSender implements Releasable {

    private long fileLength;
    private String filePath;
    private String fileName;
    private File uploadFile;
    Thread uploadThread;
    /**
     * Checked by the data loop before each chunk. It is package-visible, like uploadThread and
     * uploadedBytes.
     */
    boolean sendFailed = false;
    long uploadedBytes;
    private boolean cancelled = false;
    private boolean running = false;
    private ProgressCallback<String> progressCallback;
    private final P2PCommandSender commandSender;
    private final IP2PSendCommandFactory commandFactory;
    /**
     * Pending steps of the current upload, in the order start, data, end. Only the first is run
     * directly by sendFile; sendNextTask takes the rest.
     */
    private final LinkedList<Runnable> taskQueue;


    public FileSender(P2PCommandSender commandSender) {
        this.commandSender = commandSender;
        this.commandFactory = ProtocolAdapter.getSendCommandFactory();
        this.taskQueue = new LinkedList<>();
    }

    /**
     * 开始上传
     */
    private void startUpload() {
        // A missing file ends the upload through reset, which clears the queue and the running
        // flag so another file can be sent.
        if (uploadFile == null || !uploadFile.exists()) {
            Logger.error("uploadFile not exists");
            reset();
            return;
        }
        String fileName = uploadFile.getName();
        Logger.debug("sendUploadFileStart " + fileName);
        // The next step is not started here. The start command's callback receives this sender.
        this.commandSender.sendFile(this.commandFactory.getUploadFileStartCommand(fileName, fileLength),
                new UploadStartCallback(this));

    }

    @Override
    public void onRelease() {
        // Interrupting the uploading thread wakes it from parkNanos. cancelled is set only when a
        // thread is uploading, and it stops the data loop and makes sendNextTask return early.
        if (uploadThread != null) {
            uploadThread.interrupt();
            cancelled = true;
        }
        if (taskQueue != null) {
            taskQueue.clear();
        }
        this.fileLength = 0;
        this.uploadedBytes = 0;
        this.progressCallback = null;
        this.running = true;
    }

    final void sendNextTask() {
        if (cancelled) {
            return;
        }
        // Each call takes the next step in order. When nothing is left, the upload is done and the
        // state is cleared so sendFile accepts another file.
        Runnable task = taskQueue.poll();
        if (task != null) {
            AppExecutors.Instance.networkIO().execute(task);
        } else {
            this.fileLength = 0;
            this.uploadedBytes = 0;
            this.progressCallback = null;
            this.running = false;
        }
    }

    /**
     * 发送文件
     */
    @SuppressLint("NewApi")
    private void sendFileData() {
        Logger.debug("sendUploadFileData...");
        // Recorded so that the upload can be interrupted by onRelease, or the thread unparked,
        // while it waits on a chunk.
        uploadThread = Thread.currentThread();
        int currentThreadApi = Build.VERSION.SDK_INT;
        FileInputStream inputStream = null;
        byte[] buffer = new byte[4096];
        try {
            inputStream = new FileInputStream(uploadFile);
            while (!sendFailed && !cancelled) {
                int length = inputStream.read(buffer);
                if (length == -1) {
                    break;
                }

                byte[] targetArray = buffer;
                // A short read leaves stale bytes from the previous chunk at the end of the
                // buffer, so it is trimmed to length. Example: a 10000-byte file reads 4096, 4096,
                // then 1808, and only the third read is copied, to 1808 bytes.
                if (length < buffer.length) {
                    targetArray = Arrays.copyOf(buffer, length);
                }

                String base64String = ByteEncoder.getInstance().encode(targetArray);
                commandSender.sendFile(commandFactory.getUploadFileDataCommand(fileName, length, base64String),
                        new UploadChunkCallback(this, length));
                // wait for the chunk callback to unpark this thread, at most 20 seconds
                LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(20));

            }
        } catch (Exception e) {
            LockSupport.unpark(uploadThread);
            Logger.error(e.getMessage());
            sendFailed = true;
            cancelled = true;
        } finally {
            IoUtils.close(inputStream);
        }
        // On failure the queue is cleared, so the end command is never sent. Otherwise the end
        // step follows, unless cancelled makes sendNextTask return.
        if (sendFailed) {
            reset();
        } else {
            sendNextTask();
        }
        uploadThread = null;
    }

    /**
     * 上传结束
     */
    private void endUpload() {
        Logger.debug("sendUploadFileEnd...");
        this.commandSender.sendFile(this.commandFactory.getUploadFileEndCommand(this.fileName),
                new UploadEndCallback(this));
    }

    /**
     * 发送文件
     *
     * @param uploadFile       文件
     * @param progressCallback 进度
     * @throws IllegalStateException 有文件在传输了
     */
    public void sendFileWithCallback(final File uploadFile, ProgressCallback<String> progressCallback) throws IllegalStateException {
        // A null file skips the running check. It still replaces the progress callback, and
        // sendFile then returns without doing anything.
        if (uploadFile != null && this.running) {
            throw new IllegalStateException("Send File Task is Running");
        }
        this.progressCallback = progressCallback;
        sendFile(uploadFile);
    }

    /**
     * 发送文件
     *
     * @param uploadFile 文件
     * @throws IllegalStateException 有文件在传输了
     */
    public void sendFile(final File uploadFile) throws IllegalStateException {
        if (uploadFile == null) {
            return;
        }
        if (this.running) {
            throw new IllegalStateException("Send File Task is Running");
        }
        // Set before the steps are queued, so another call made before this upload ends throws.
        this.running = true;
        this.uploadFile = uploadFile;
        this.fileName = uploadFile.getName();
        this.filePath = uploadFile.getAbsolutePath();
        this.fileLength = uploadFile.length();
        uploadedBytes = 0;
        cancelled = false;
        sendFailed = false;
        FileSender client = FileSender.this;
        this.taskQueue.add(client::startUpload);
        this.taskQueue.add(client::sendFileData);
        this.taskQueue.add(client::endUpload);
        // Only the start step runs here; the queue now holds the data and end steps.
        AppExecutors.Instance.networkIO().execute(this.taskQueue.poll());
    }

    /**
     * Unlike the empty-queue branch of sendNextTask, this leaves fileLength and uploadedBytes as
     * they are. sendFile sets them again for the next file.
     */
    final void reset() {
        this.taskQueue.clear();
        this.progressCallback = null;
        this.running = false;
    }
}
