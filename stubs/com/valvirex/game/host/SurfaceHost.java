/*
 * Stand-in for a device's GL thread: it makes the surface calls that the thread makes on libGDX's
 * AndroidGraphics (setupGL, onSurfaceChanged, then onDrawFrame per frame), on the caller's thread,
 * with the StandInGL renderer. Each frame advances the game by the given time.
 */
package com.valvirex.game.host;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.khronos.opengles.GL10;

public class SurfaceHost {

    private final AndroidGraphics graphics;
    private final GL10 gl = StandInGL.create();
    private final Field lastFrameTime;

    public SurfaceHost(AndroidApplication app, int width, int height) throws ReflectiveOperationException {
        graphics = (AndroidGraphics) app.getGraphics();
        Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
        setupGL.setAccessible(true);
        setupGL.invoke(graphics, gl);
        lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
        lastFrameTime.setAccessible(true);
        graphics.onSurfaceChanged(gl, width, height);
    }

    public void frame(float seconds) throws IllegalAccessException {
        lastFrameTime.setLong(graphics, System.nanoTime() - (long) (seconds * 1e9));
        graphics.onDrawFrame(gl);
    }
}
