// Stand-in for Minecraft's BeeRenderState, with Fabric's render state data.
package net.minecraft.client.renderer.entity.state;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

/**
 * Extends no entity render state, unlike Minecraft's; declares isInvisible itself.
 */
public class BeeRenderState {
    public boolean isInvisible;
    private final Map<RenderStateDataKey<?>, Object> data = new HashMap<>();

    public <T> void setData(RenderStateDataKey<T> key, T value) {
        data.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataOrDefault(RenderStateDataKey<T> key, T defaultValue) {
        return (T) data.getOrDefault(key, defaultValue);
    }
}
