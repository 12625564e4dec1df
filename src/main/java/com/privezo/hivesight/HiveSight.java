/*
 * The common entry point registers the networking payloads first and then the bee census tick.
 */
package com.privezo.hivesight;

import com.privezo.hivesight.network.HiveSightNetworking;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HiveSight implements ModInitializer {
    public static final String MOD_ID = "hivesight";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        HiveSightNetworking.register();
        BeeCensus.register();
    }
}
