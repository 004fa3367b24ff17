// Stand-in for Forge.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class RegisterKeyMappingsEvent {
    private static final Map<BusGroup, EventBus<RegisterKeyMappingsEvent>> BUSES = new HashMap<>();

    public static EventBus<RegisterKeyMappingsEvent> getBus(BusGroup group) {
        return BUSES.computeIfAbsent(group, key -> new EventBus<>());
    }

    public void register(KeyMapping mapping) {
        // This only adds to a static set, unlike Forge, which appends the mapping to the game
        // options' key list.
        KeyMapping.REGISTERED.add(mapping);
    }
}
