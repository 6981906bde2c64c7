// Stand-in GL for the host (no OpenGL ES under Robolectric): a GL20 whose every call answers. Generated
// names are counted up, shader compile / program link status answer success, all other queries answer 0,
// strings answer "". Nothing is drawn; the scene logic above it (stage, actions, actors) runs.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

final class AnsweringGL20 {
    private AnsweringGL20() {}

    static GL20 create() {
        final AtomicInteger names = new AtomicInteger(1);
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String n = method.getName();
                    Class<?> r = method.getReturnType();
                    if ((n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                        int pname = (Integer) args[1];
                        boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                        ((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), ok ? 1 : 0);
                        return null;
                    }
                    if (n.startsWith("glGen") && args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                        IntBuffer b = (IntBuffer) args[1];
                        for (int i = 0; i < (Integer) args[0]; i++) b.put(b.position() + i, names.getAndIncrement());
                        return null;
                    }
                    if (n.equals("equals")) return proxy == args[0];
                    if (n.equals("hashCode")) return System.identityHashCode(proxy);
                    if (n.equals("toString")) return "AnsweringGL20";
                    if (r == int.class) return (n.startsWith("glGen") || n.startsWith("glCreate")) ? names.getAndIncrement() : 0;
                    if (r == boolean.class) return Boolean.FALSE;
                    if (r == float.class) return 0f;
                    if (r == String.class) return "";
                    return null;
                });
    }
}
