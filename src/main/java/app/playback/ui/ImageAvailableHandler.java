/*
 * Serves as the invocation handler of a dynamic proxy. Only calls named onImageAvailable have an
 * effect: each posts a B1.y_2, built from the owner and the call's second argument, to the owner's
 * handler. Every call returns null.
 */
package app.playback.ui;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ImageAvailableHandler implements InvocationHandler {
    public final ImageOwner owner;

    public ImageAvailableHandler(ImageOwner owner) {
        this.owner = owner;
    }

    // Hands the bitmap of a proxied image callback to the owner's handler.
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        ImageOwner imageOwnerVar = this.owner;
        imageOwnerVar.getClass();
        // The bitmap is taken from index 1 of the arguments, so the proxied method must pass it
        // second; it is handed over through the owner's handler instead of being used on the
        // calling thread.
        if (method.getName().equals("onImageAvailable")) {
            imageOwnerVar.handler.post(new B1.y_2(imageOwnerVar, 7, (Bitmap) objArr[1]));
        }
        return null;
    }
}
