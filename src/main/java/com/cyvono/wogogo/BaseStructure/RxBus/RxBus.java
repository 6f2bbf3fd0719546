/*
 * Process-wide event bus: post pushes each event through one serialized publish subject, and every
 * toObservable stream keeps only events of the asked type. Subscribers get only events posted
 * after they subscribe, except for the one stored sticky event.
 */
package com.cyvono.wogogo.BaseStructure.RxBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Sticky events are kept per class until removeStickyEvent, and replayed to each new
 * toObservableSticky subscriber.
 */
public class RxBus {

    private static volatile RxBus ourInstance;

    /**
     * SerializedSubject lets post be called from several threads without breaking the onNext
     * ordering rules.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Class<?>, Object> mStickyEventMap = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        if (ourInstance == null) {
            synchronized (RxBus.class) {
                if (ourInstance == null) {
                    ourInstance = new RxBus();
                }
            }
        }
        return ourInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public void postSticky(Object event) {
        mStickyEventMap.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        Observable<T> observable = mBus.ofType(eventType);
        Object event = mStickyEventMap.get(eventType);
        // Lookup uses the exact class asked for, so a sticky event of a subclass is not replayed
        // here; a found event is cast and emitted ahead of live events.
        return event == null ? observable : observable.startWith(eventType.cast(event));
    }

    public void removeStickyEvent(Class<?> eventType) {
        mStickyEventMap.remove(eventType);
    }
}
