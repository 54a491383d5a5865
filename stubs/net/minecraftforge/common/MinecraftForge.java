// Stand-in for Forge's MinecraftForge and its event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static Bus EVENT_BUS = new Bus();

    public static class Bus {
        private final Map<Method, Object> listeners = new LinkedHashMap<>();

        public void register(Object target) {
            for (Method m : (target instanceof Class<?> c ? c : target.getClass()).getMethods())
                if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.put(m, target);
        }

        public void post(Object event) {
            listeners.forEach((m, target) -> {
                try {
                    // Listeners run in registration order, matched by parameter type; Forge's
                    // priorities and cancellation are absent.
                    if (m.getParameterTypes()[0].isInstance(event)) m.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
