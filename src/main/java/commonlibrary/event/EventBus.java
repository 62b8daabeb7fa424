/*
 * Delivers events to registered objects by reflection: post scans each subscriber's public methods
 * on every call and invokes those named onEvent or onEventMainThread whose single parameter
 * accepts the event. postModel instead hands an AbstractModel only to the newest subscriber with a
 * matching onEvent, or to RequestManager when there is none. Subscribers are held in a
 * copy-on-write list, so registering or unregistering during a dispatch does not disturb the loop
 * in progress.
 */
package commonlibrary.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import commonlibrary.model.AbstractModel;
import commonlibrary.volley.RequestManager;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线。订阅者的public方法onEvent(T)在发送线程执行，onEventMainThread(T)在主线程执行；
 * 参数类型是事件的类型或它的父类、接口时都会收到。
 */
public class EventBus {
    private static final String TAG = "EventBus";

    /**
     * volatile makes the double-checked creation in getDefault publish a fully built instance to
     * other threads.
     */
    private static volatile EventBus defaultInstance;

    private final List<Object> subscribers = new CopyOnWriteArrayList<Object>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        // contains compares with equals, so an object equal to one already registered is not added
        // again.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        for (final Object subscriber : subscribers) {
            // getMethods includes inherited public methods, and every matching overload is called,
            // so one event can reach a subscriber more than once.
            for (final Method method : subscriber.getClass().getMethods()) {
                if (isHandler(method, "onEvent", event)) {
                    invoke(subscriber, method, event);
                } else if (isHandler(method, "onEventMainThread", event)) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(subscriber, method, event);
                    } else {
                        // Off the main thread, the call is queued on the main looper and runs
                        // after post returns.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                invoke(subscriber, method, event);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 请求只发送一次：交给最后注册的onEvent(AbstractModel)订阅者，没有时直接交给RequestManager
     */
    public void postModel(AbstractModel model) {
        Object[] current = subscribers.toArray();
        // Walks back from the last registered subscriber and returns after the first matching
        // onEvent; onEventMainThread methods are not considered here.
        for (int i = current.length - 1; i >= 0; i--) {
            for (Method method : current[i].getClass().getMethods()) {
                if (isHandler(method, "onEvent", model)) {
                    invoke(current[i], method, model);
                    return;
                }
            }
        }
        RequestManager.getInstance().setModel(model);
    }

    private static boolean isHandler(Method method, String name, Object event) {
        // isInstance is false for null, so a null event matches no handler.
        return method.getName().equals(name) && method.getParameterTypes().length == 1
                && method.getParameterTypes()[0].isInstance(event);
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (Exception e) {
            // A failing handler, including one that throws, is only logged, so post goes on to the
            // remaining methods.
            Log.e(TAG, "Could not dispatch event " + event.getClass() + " to " + method, e);
        }
    }
}
