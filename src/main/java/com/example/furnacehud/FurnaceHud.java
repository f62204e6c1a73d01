/*
 * Registers the mod's common entry point, which only logs a startup message through the shared
 * logger named by the mod id.
 */
package com.example.furnacehud;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FurnaceHud implements ModInitializer {
	public static final String MOD_ID = "furnacehud";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("FurnaceHud initialized.");
	}
}
