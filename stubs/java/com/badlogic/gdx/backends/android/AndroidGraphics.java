// Stand-in for libGDX's com.badlogic.gdx.backends.android.AndroidGraphics (gdx-backend-android): the Graphics
// of the hosting fragment. The size is the host view's size (the display size before layout); one call of
// onDrawFrame is one frame: run posted runnables, create/resize once, then render. GL is AnsweringGL20.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;

public class AndroidGraphics extends MockGraphics {
    final AndroidFragmentApplication app;
    final View view;
    final GL20 gl = AnsweringGL20.create();
    boolean created;
    boolean resumed;
    private int lastW, lastH;
    private float fixedDelta = -1;

    AndroidGraphics(AndroidFragmentApplication app, Context context) {
        this.app = app;
        this.view = new View(context);
    }

    public View getView() { return view; }

    @Override public GL20 getGL20() { return gl; }
    @Override public int getWidth() { return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels; }
    @Override public int getHeight() { return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels; }
    @Override public int getBackBufferWidth() { return getWidth(); }
    @Override public int getBackBufferHeight() { return getHeight(); }
    @Override public float getDensity() { return view.getResources().getDisplayMetrics().density; }

    @Override public float getDeltaTime() { return fixedDelta >= 0 ? fixedDelta : super.getDeltaTime(); }

    /** For a run: one frame that advances the scene by the given seconds (instead of the time passed). */
    public synchronized void step(float delta) {
        fixedDelta = delta;
        try {
            onDrawFrame(null);
        } finally {
            fixedDelta = -1;
        }
    }

    /** One frame (GLSurfaceView.Renderer.onDrawFrame in the real backend); the GL argument is unused. */
    public synchronized void onDrawFrame(Object unusedGl) {
        app.setGlobals();
        if (!created) {
            created = true;
            app.listener.create();
        }
        if (getWidth() != lastW || getHeight() != lastH) {
            lastW = getWidth();
            lastH = getHeight();
            app.listener.resize(lastW, lastH);
        }
        updateTime();
        Array<Runnable> run = new Array<Runnable>();
        synchronized (app.runnables) {
            run.addAll(app.runnables);
            app.runnables.clear();
        }
        for (Runnable r : run) r.run();
        app.listener.render();
    }
}
