// Stand-in for Minecraft's BlockBehaviour; settings only the real game reads are dropped.
package net.minecraft.world.level.block.state;
import java.util.function.ToIntFunction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.*;
public class BlockBehaviour {
    public static class Properties {
        public static Properties of() { return new Properties(); }
        public Properties setId(ResourceKey id) { return this; } public Properties strength(float strength) { return this; }
        /**
         * The light function is never called here.
         */
        public Properties sound(SoundType sound) { return this; } public Properties lightLevel(ToIntFunction<Block> light) { return this; }
    }
}
