/*
 * Builds a fixed EventBus subscriber index, so the bus can find each listed subscriber's handler
 * methods from a map instead of scanning the class. The static block fills the map once, when the
 * class loads, through putIndex. After that, getSubscriberInfo only reads the map and nothing
 * changes it.
 */
package com.lorverex.perf;

import com.lorverex.event.CollectionRelationEvent;
import com.lorverex.event.CommonEvent;
import com.lorverex.event.OrderRelationEvent;
import com.lorverex.event.UserRelationEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;
import org.greenrobot.eventbus.ThreadMode;

public class EventIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class, with one entry per class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to check superclasses too. The handler name string must
        // exactly match the declared method. With no thread mode given, delivery happens on the
        // posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorverex.fragment.OrderListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateOrder", OrderRelationEvent.UpdateOrder.class),
        }));

        // The capital O must match the handler's declared name. The event is posted from a network
        // thread and the handler switches tabs, so it is delivered on the main thread.
        putIndex(new SimpleSubscriberInfo(com.lorverex.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnEventChangeTab", CommonEvent.ChangeTabEvent.class, ThreadMode.MAIN),
        }));

        // LoginActivity and SettingsActivity each declare a handler for the same WeChat login
        // event, so one post reaches whichever of them is registered.
        putIndex(new SimpleSubscriberInfo(com.lorverex.activity.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWeChatLogin", CommonEvent.WeChatLoginEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorverex.activity.SettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWeChatLogin", CommonEvent.WeChatLoginEvent.class),
        }));

        // A class with several handlers gets one SubscriberMethodInfo per event type in a single
        // entry.
        putIndex(new SimpleSubscriberInfo(com.lorverex.fragment.UserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateAvatar", UserRelationEvent.UpdateAvatarEvent.class),
            new SubscriberMethodInfo("onEventUpdateName", UserRelationEvent.UpdateNameEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorverex.fragment.CollectionListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateCollection", CollectionRelationEvent.UpdateCollection.class),
            new SubscriberMethodInfo("onEventChangeEditMode", CollectionRelationEvent.ChangeEditMode.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorverex.fragment.CartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateCart", OrderRelationEvent.UpdateCart.class),
        }));

    }

    /**
     * A second entry for the same class would replace the first rather than merge its methods.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes missing from the map yield null, which makes EventBus fall back to its other way
        // of finding handlers.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
