/*
 * Stand-in for a device's OpenGL ES 1.0 renderer (the game draws through GL10). It draws nothing:
 * every call is accepted, glGenTextures hands out fresh names and glGetString names the stand-in.
 */
package com.valvirex.game.host;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL implements InvocationHandler {

    private int lastId;

    /** A GL10 whose calls answer their return type's default, but for the two written out. */
    public static GL10 create() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, new StandInGL());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("glGenTextures")) {
            for (int i = 0; i < (Integer) args[0]; i++) {
                if (args[1] instanceof int[]) {
                    ((int[]) args[1])[(Integer) args[2] + i] = ++lastId;
                } else {
                    ((IntBuffer) args[1]).put(((IntBuffer) args[1]).position() + i, ++lastId);
                }
            }
        } else if (method.getName().equals("glGetString")) {
            return "stand-in";
        }
        Class<?> type = method.getReturnType();
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }
}
