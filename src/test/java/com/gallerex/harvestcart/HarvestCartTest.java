package com.gallerex.harvestcart;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Bukkit.HostPlayer;
import org.bukkit.Bukkit.HostWorld;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class HarvestCartTest {

	private HarvestCart plugin;
	private HostWorld world;
	private Block rail;
	
	@Before
	public void start() throws Exception{
		plugin = (HarvestCart) Bukkit.start();
		world = new HostWorld();
		rail = world.set(0, 64, 0, Material.RAIL, 0);
	}
	
	private PlayerInteractEvent click(Action action, ItemStack item, Block block) throws Exception{
		PlayerInteractEvent event = new PlayerInteractEvent(action, item, block);
		Bukkit.callEvent(event);
		return event;
	}
	
	@Test
	public void commandGivesCartsForAdminsOnly(){
		HostPlayer admin = new HostPlayer("Alex", "harvestcart.admin"), steve = new HostPlayer("Steve");
		Bukkit.dispatchCommand(admin, "harvestcart");
		Bukkit.dispatchCommand(admin, "harvestcart steve");
		Bukkit.dispatchCommand(admin, "harvestcart Nobody");
		Bukkit.dispatchCommand(Bukkit.console, "harvestcart");
		// Steve lacks the permission and is sent nothing back, as his told list shows.
		Bukkit.dispatchCommand(steve, "harvestcart Alex");
		assertTrue(plugin.getManager().isCart(admin.getInventory().getItem(0)));
		assertTrue(plugin.getManager().isCart(steve.getInventory().getItem(0)));
		assertEquals(Arrays.asList("§7You received a cart.", "§7Given a cart to §aSteve", "§7Player is offline."), admin.told);
		assertEquals(Arrays.asList("§7You received a §6Harvest Cart§7."), steve.told);
		assertEquals(Arrays.asList("§7Use §f/harvestcart <Player> §7to give a cart."), Bukkit.consoleTold);
	}
	
	@Test
	public void cartPlacedOnlyByRightClickOnRail() throws Exception{
		ItemStack item = plugin.getManager().getItem();
		// These four clicks each break one rule of the handler: not a rail, a left click, a plain
		// chest minecart, an empty hand.
		click(Action.RIGHT_CLICK_BLOCK, item, world.set(1, 64, 0, Material.FARMLAND, 0));
		click(Action.LEFT_CLICK_BLOCK, item, rail);
		click(Action.RIGHT_CLICK_BLOCK, new ItemStack(Material.CHEST_MINECART), rail);
		click(Action.RIGHT_CLICK_BLOCK, null, rail);
		PlayerInteractEvent denied = new PlayerInteractEvent(Action.RIGHT_CLICK_BLOCK, item, rail);
		denied.setCancelled(true);
		Bukkit.callEvent(denied);
		assertTrue(world.getEntities().isEmpty());
		assertTrue(click(Action.RIGHT_CLICK_BLOCK, item, rail).isCancelled());
		assertEquals(1, world.getEntities().size());
		assertEquals("§6Harvest Cart", world.getEntities().get(0).getCustomName());
		assertEquals(0, item.getAmount());
	}
	
	@Test
	public void cartHarvestsAndReplantsRipeWheatBesideIt() throws Exception{
		world.set(0, 64, 1, Material.WHEAT, 7);
		world.set(0, 64, -1, Material.WHEAT, 6);
		world.set(1, 64, 0, Material.WHEAT, 7);
		world.set(-1, 64, 0, Material.WHEAT, 7);
		click(Action.RIGHT_CLICK_BLOCK, plugin.getManager().getItem(), rail);
		StorageMinecart cart = (StorageMinecart) world.getEntities().get(0);
		// The cart starts at yaw 0; the plug-in's timer has to run within these three ticks.
		for(int i = 0;i<3;i++)Bukkit.tick();
		assertEquals("1 WHEAT", cart.getInventory().getItem(0).toString());
		// Only the ripe wheat at z 1 was reaped and replanted at age 0; the age 6 wheat at z -1
		// and the ripe wheat at x 1 are left.
		assertEquals("WHEAT 0, WHEAT 6, WHEAT 7", crop(0, 1)+", "+crop(0, -1)+", "+crop(1, 0));
		// Facing yaw 270 brings the ripe wheat at x 1 and x -1 into reach.
		cart.setRotation(270, 0);
		for(int i = 0;i<3;i++)Bukkit.tick();
		assertEquals("3 WHEAT", cart.getInventory().getItem(0).toString());
		assertNull(cart.getInventory().getItem(1));
		assertEquals("WHEAT 0, WHEAT 0", crop(1, 0)+", "+crop(-1, 0));
	}
	
	private String crop(int x, int z){
		Block block = world.getBlockAt(x, 64, z);
		return block.getType()+" "+block.getData();
	}
}
