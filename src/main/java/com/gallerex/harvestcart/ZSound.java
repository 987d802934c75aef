package com.gallerex.harvestcart;

import org.bukkit.Sound;

public enum ZSound {
	BLOCK_SNOW_BREAK;
	
	public Sound playSound(){
		return Sound.valueOf(name());
	}
}
