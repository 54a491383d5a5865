// Stand-in for Forge's Mod annotation.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        /**
         * Forge gives modid and value defaults; here they're required.
         */
        String modid();

        net.minecraftforge.api.distmarker.Dist[] value();

        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
