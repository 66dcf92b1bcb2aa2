/*
 * A coroutine exception handler that, below API 28, finds Thread's getUncaughtExceptionPreHandler
 * by reflection and hands each exception to the handler it returns. The lookup result is cached in
 * a volatile field, with the instance itself used as the not-yet-looked-up marker. On API 28 and
 * above handleException does nothing.
 */
package app.errors;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Forwards uncaught coroutine exceptions to the thread's uncaught exception pre-handler
 * on Android versions below API 28.
 */
public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this instance until the reflective lookup has run, afterwards the found method or null
    private volatile Object _preHandler = this;

    public AndroidExceptionHandler() {
        // Registers under CoroutineExceptionHandler.Key, so the coroutine context finds this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    /**
     * A null cache is a real result meaning no usable method. Two threads may both run the lookup,
     * but each writes the same outcome.
     */
    private final Method getPreHandler() {
        Object cached = _preHandler;
        if (cached != this) {
            return (Method) cached;
        }
        Method method = null;
        try {
            // Any failure, such as a missing method, leaves null in the cache, so the lookup is
            // not retried.
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // Only a public static getter is accepted
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable ignored) {
        }
        _preHandler = method;
        return method;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT < 28) {
            Method method = getPreHandler();
            Thread.UncaughtExceptionHandler handler = null;
            Object preHandlerInstance;
            if (method != null) {
                try {
                    // The getter is static, so it is invoked with a null receiver.
                    preHandlerInstance = method.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException invokeException) {
                    rethrow(invokeException);
                    // This return is never reached after rethrow. It lets the compiler see
                    // preHandlerInstance as assigned on every path.
                    return;
                }
            } else {
                preHandlerInstance = null;
            }
            // A null result, or an object that is not an UncaughtExceptionHandler, means the
            // exception is not forwarded.
            if (preHandlerInstance instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandlerInstance;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    // Lets the reflection exceptions propagate unchanged through the unchecked interface method
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
