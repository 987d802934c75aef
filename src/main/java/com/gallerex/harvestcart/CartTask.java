/*
 * A queued block edit that CartManager's main-thread timer runs.
 */
package com.gallerex.harvestcart;

public interface CartTask {

	public void run();
}
