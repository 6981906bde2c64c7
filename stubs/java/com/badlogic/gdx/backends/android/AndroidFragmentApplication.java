// Stand-in for libGDX's Android backend class com.badlogic.gdx.backends.android.AndroidFragmentApplication
// (gdx-backend-android). The real one renders through GLSurfaceView/OpenGL ES, which does not run on the
// host (Robolectric). This plain stand-in keeps the same name and role: an androidx Fragment that hosts an
// ApplicationListener. It fills the Gdx globals with libGDX's headless pieces (mock audio, files read from
// the Android assets, an input that forwards the view's touches to the input processor) and a GL20 that
// answers every call (AnsweringGL20); create() runs when the view is made, and each frame is one call of
// graphics.onDrawFrame(...) (a test steps frames with it). Natives come from gdx-platform natives-desktop.
package com.badlogic.gdx.backends.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

public class AndroidFragmentApplication extends Fragment implements Application {

    /** What the hosting activity implements (the real backend calls exit() on it). */
    public interface Callbacks {
        void exit();
    }

    public AndroidGraphics graphics;
    protected ApplicationListener listener;
    protected Input input;
    protected Audio audio;
    protected Files files;
    protected final Array<Runnable> runnables = new Array<Runnable>();
    protected final Array<LifecycleListener> lifecycleListeners = new Array<LifecycleListener>();
    private int logLevel = LOG_INFO;
    private ApplicationLogger logger;

    /** Touches on the view go to the current input processor in stage coordinates of the screen. */
    static class ForwardingInput extends MockInput {
        com.badlogic.gdx.InputProcessor processor;
        @Override public void setInputProcessor(com.badlogic.gdx.InputProcessor p) { processor = p; }
        @Override public com.badlogic.gdx.InputProcessor getInputProcessor() { return processor; }
    }

    public View initializeForView(ApplicationListener listener) {
        GdxNativesLoader.load();
        this.listener = listener;
        graphics = new AndroidGraphics(this, getActivity());
        input = new ForwardingInput();
        audio = new MockAudio();
        files = new AndroidFiles(getActivity().getAssets(), getActivity().getFilesDir().getAbsolutePath());
        setGlobals();
        View view = graphics.getView();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent e) {
                com.badlogic.gdx.InputProcessor p = input.getInputProcessor();
                if (p == null) return true;
                // Only pointer 0 and down, move and up reach the processor, at once on the touch
                // thread; libGDX's AndroidInput queues events for every pointer and hands them
                // over during a frame.
                int x = (int) e.getX(), y = (int) e.getY();
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: p.touchDown(x, y, 0, Input.Buttons.LEFT); break;
                    case MotionEvent.ACTION_MOVE: p.touchDragged(x, y, 0); break;
                    case MotionEvent.ACTION_UP: p.touchUp(x, y, 0, Input.Buttons.LEFT); break;
                    default: break;
                }
                return true;
            }
        });
        return view;
    }

    void setGlobals() {
        Gdx.app = this;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.graphics = graphics;
        Gdx.gl = Gdx.gl20 = graphics.getGL20();
    }

    @Override public void onResume() {
        super.onResume();
        if (graphics != null) {
            setGlobals();
            graphics.resumed = true;
            for (LifecycleListener l : lifecycleListeners) l.resume();
        }
    }

    @Override public void onPause() {
        if (graphics != null && graphics.created) {
            for (LifecycleListener l : lifecycleListeners) l.pause();
            listener.pause();
        }
        super.onPause();
    }

    @Override public void onDestroy() {
        if (graphics != null && graphics.created) {
            for (LifecycleListener l : lifecycleListeners) l.dispose();
            listener.dispose();
        }
        super.onDestroy();
    }

    @Override public ApplicationListener getApplicationListener() { return listener; }
    @Override public Graphics getGraphics() { return graphics; }
    @Override public Audio getAudio() { return audio; }
    @Override public Input getInput() { return input; }
    @Override public Files getFiles() { return files; }
    /**
     * Null in this stub, where libGDX's backend gives an AndroidNet.
     */
    @Override public Net getNet() { return null; }
    /**
     * These log calls go straight to android.util.Log, so a logger set with setApplicationLogger
     * is stored but never used, unlike libGDX, which logs through it.
     */
    @Override public void log(String tag, String message) { if (logLevel >= LOG_INFO) android.util.Log.i(tag, message); }
    @Override public void log(String tag, String message, Throwable t) { if (logLevel >= LOG_INFO) android.util.Log.i(tag, message, t); }
    @Override public void error(String tag, String message) { if (logLevel >= LOG_ERROR) android.util.Log.e(tag, message); }
    @Override public void error(String tag, String message, Throwable t) { if (logLevel >= LOG_ERROR) android.util.Log.e(tag, message, t); }
    @Override public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) android.util.Log.d(tag, message); }
    @Override public void debug(String tag, String message, Throwable t) { if (logLevel >= LOG_DEBUG) android.util.Log.d(tag, message, t); }
    @Override public void setLogLevel(int level) { logLevel = level; }
    @Override public int getLogLevel() { return logLevel; }
    @Override public void setApplicationLogger(ApplicationLogger l) { logger = l; }
    @Override public ApplicationLogger getApplicationLogger() { return logger; }
    @Override public ApplicationType getType() { return ApplicationType.Android; }
    @Override public int getVersion() { return android.os.Build.VERSION.SDK_INT; }
    @Override public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
    /**
     * Always 0 here; libGDX reports the allocated native heap.
     */
    @Override public long getNativeHeap() { return 0; }
    /**
     * A headless preferences file in the files folder, where libGDX uses Android's
     * SharedPreferences.
     */
    @Override public Preferences getPreferences(String name) {
        return new HeadlessPreferences(name, getActivity().getFilesDir().getAbsolutePath() + "/");
    }
    /**
     * Null here, where libGDX's backend gives an Android clipboard.
     */
    @Override public Clipboard getClipboard() { return null; }
    /**
     * Only queues the runnable; libGDX's backend also requests a render.
     */
    @Override public void postRunnable(Runnable r) { synchronized (runnables) { runnables.add(r); } }
    @Override public void exit() {
        if (getActivity() instanceof Callbacks) ((Callbacks) getActivity()).exit();
    }
    @Override public void addLifecycleListener(LifecycleListener l) { lifecycleListeners.add(l); }
    @Override public void removeLifecycleListener(LifecycleListener l) { lifecycleListeners.removeValue(l, true); }
}
