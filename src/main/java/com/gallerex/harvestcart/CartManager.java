/*
 * Builds the Harvest Cart item and runs the harvesting loop. Every three ticks an async scan finds
 * chest minecarts named CartEvent.cartname and checks the two blocks beside each cart along one
 * axis. When those blocks hold fully grown wheat, the scan moves the drops into the cart and
 * spends the cart's seeds to replant. Block edits are not made during the scan; they are queued as
 * CartTask objects in the shared tasks list. A second timer on the main thread runs that queue
 * every tick and then clears it.
 */
package com.gallerex.harvestcart;

import java.util.ArrayList;
import java.util.Vector;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

import com.cryptomorin.xseries.XSound;

public class CartManager {

	private HarvestCart plugin;
	/**
	 * Template item built once by loadItem; it is handed out only as clones and serves as the
	 * match pattern in isCart.
	 */
	private ItemStack cartitem;
	
	public enum Direction{
		SOUTH,WEST,NORTH,EAST;
		
		/**
		 * Rounds the yaw to the nearest quarter turn and maps it to a direction. Yaw 0 gives
		 * round(0)+1=1, floorMod 1, 1*90-90=0, which is SOUTH. Yaw -90 gives round(-1)+1=0,
		 * 0*90-90=-90, which is EAST. floorMod keeps negative yaws in 0..3, so ya is always one of
		 * the four cases below.
		 */
		public static Direction getDirection(float yaw){
			int ya = Math.floorMod(Math.round(yaw/90)+1, 4)*90-90;
			switch(ya){
			case -90:
				return EAST;
			case 0:
				return SOUTH;
			case 90:
				return WEST;
			case 180:
				return NORTH;
			}
			return null;
		}
	}
	// Block changes found by the async scan, applied later on the main thread
	private Vector<CartTask> tasks = new Vector<CartTask>();
	public CartManager(HarvestCart plugin){
		this.plugin=plugin;
		loadItem();
		loadRunnable();
	}
	
	/**
	 * The async scan starts after 3 ticks and repeats every 3. The drain starts after 1 tick and
	 * repeats every tick, so a queued edit waits no more than about one tick before it is applied.
	 */
	private void loadRunnable(){
		new BukkitRunnable() {
			
			@Override
			public void run() {
				
				for(World world : Bukkit.getWorlds()){
					for(Entity entity : world.getEntities()){
						// Carts are picked by entity type and exact custom name. Unnamed carts are
						// skipped first, so equals is never called on a null name.
						if(entity.getType()!=EntityType.MINECART_CHEST)continue;
						StorageMinecart cart = (StorageMinecart) entity;
						if(cart.getCustomName()==null)continue;
						if(!cart.getCustomName().equals(CartEvent.cartname))continue;
						// The direction decides which axis is scanned: EAST and WEST check x+1 and
						// x-1, while NORTH and SOUTH fall to default and check z+1 and z-1.
						Direction direction = Direction.getDirection(cart.getLocation().getYaw());
						Inventory inv = cart.getInventory();
						if(direction==null)continue;
						switch(direction){
						case EAST:
						case WEST:
							
							// toCenterLocation moves the point to the block centre, so the ±1
							// offsets land squarely inside the neighbouring blocks.
							Location loc = cart.getLocation().toCenterLocation();
							
											final Block block1 = world.getBlockAt(loc.clone().add(1,0, 0));
											final  Block block2 = world.getBlockAt(loc.clone().add(-1, 0, 0));
											boolean harvestready_1 = false;
											boolean harvestready_2 = false;
											if(block1.getType()==Material.WHEAT){
												int age = block1.getData();
												// Wheat data is its growth age, 0 to 7, and only age
												// 7 counts as ready.
												if(age>6){
													harvestready_1=true;
												}
											}
											if(block2.getType()==Material.WHEAT){
												int age = block2.getData();
												if(age>6){
													harvestready_2=true;
												}
												
											}
											if(harvestready_1){
												// Drops go into the cart during the scan itself.
												// They can include seeds, which the replant steps
												// below may then spend.
												for(ItemStack item : block1.getDrops()){
													inv.addItem(item);
													}
												Utility.PlaySoundAt(world, block1.getLocation(), XSound.BLOCK_SNOW_BREAK.parseSound(), 0.6f, 0.6f);
												// This AIR task is queued before any replant task
												// for the same block, and the drain runs tasks in
												// list order. The block is therefore cleared first
												// and then set back to young wheat.
												tasks.add(new CartTask() {
													
													@Override
													public void run() {
														block1.setType(Material.AIR);
														
													}
												});
												
											}
											if(harvestready_2){
												for(ItemStack item : block2.getDrops()){
													inv.addItem(item);
													}
												Utility.PlaySoundAt(world, block2.getLocation(), XSound.BLOCK_SNOW_BREAK.parseSound(), 0.6f, 0.6f);
												tasks.add(new CartTask() {
													
													@Override
													public void run() {
														block2.setType(Material.AIR);
														
													}
												});
											}
											boolean replant_1 = false;
											boolean replant_2 = false;
											// When both sides are ripe, the first stack in slots
											// 0..26 holding at least 2 seeds pays for both: 5
											// seeds leaves 3, and a stack of exactly 2 is emptied.
											// If no stack has 2, both flags stay false, and the
											// single-block steps below try each side alone.
											if(harvestready_1&&harvestready_2){
												if(inv.contains(Material.WHEAT_SEEDS)){
													for(int i = 0;i<27;i++){
														ItemStack item = inv.getItem(i);
														if(item==null)continue;
														if(item.getType()!=Material.WHEAT_SEEDS)continue;
														
														int amount = item.getAmount();
														if(amount>=2){
															if(amount>2){
																amount = amount-2;
																item.setAmount(amount);
																inv.setItem(i, item);
															}else{
																inv.setItem(i, new ItemStack(Material.AIR));
															}
															
															tasks.add(new CartTask() {
																
																@Override
																public void run() {
																	block2.setType(Material.WHEAT);
																	block1.setType(Material.WHEAT);	
																}
															});
															
															replant_1 = true;
															replant_2 = true;
															break;
														}
													}
												}
											}
											// A single replant takes one seed from the first seed
											// stack found. With two stacks of 1 seed, block1 uses
											// the first stack, which becomes AIR and is skipped
											// afterwards, and block2 then uses the second.
											if(harvestready_1&&!replant_1){
												if(inv.contains(Material.WHEAT_SEEDS)){
													for(int i = 0;i<36;i++){
														ItemStack item = inv.getItem(i);
														if(item==null)continue;
														if(item.getType()!=Material.WHEAT_SEEDS)continue;
														
														int amount = item.getAmount();
														if(amount>1){
															amount = amount-1;		
															item.setAmount(amount);
															inv.setItem(i, item);
														}else{
															inv.setItem(i, new ItemStack(Material.AIR));
														}
														tasks.add(new CartTask() {
															
															@Override
															public void run() {
																block1.setType(Material.WHEAT);
															}
														});
														replant_1 = true;
														break;
													}
												}
											}
											if(harvestready_2&&!replant_2){
												if(inv.contains(Material.WHEAT_SEEDS)){
													for(int i = 0;i<36;i++){
														ItemStack item = inv.getItem(i);
														if(item==null)continue;
														if(item.getType()!=Material.WHEAT_SEEDS)continue;
														
														int amount = item.getAmount();
														if(amount>0){
															amount = amount-1;		
															item.setAmount(amount);
															inv.setItem(i, item);
														}else{
															inv.setItem(i, new ItemStack(Material.AIR));
														}
														tasks.add(new CartTask() {
															
															@Override
															public void run() {
																block2.setType(Material.WHEAT);
															}
														});
														replant_2 = true;
														break;
													}
												}
											}
											// Without this continue, execution would fall through
											// into default and scan the z axis for the same cart
											// as well.
											continue;
						default:
							
							// loc was declared in the EAST/WEST case, which shares the switch's
							// scope, so here it is only reassigned.
							loc = cart.getLocation().toCenterLocation();
							
							 // Repeats the x-axis harvest and replant steps, with block3 and
							 // block4 at z+1 and z-1 in place of block1 and block2.
							 final Block block3 = world.getBlockAt(loc.clone().add(0,0, 1));
							 final Block block4 = world.getBlockAt(loc.clone().add(0,0, -1));
							 boolean harvestready_3 = false;
								boolean harvestready_4 = false;
								if(block3.getType()==Material.WHEAT){
									int age = block3.getData();
									if(age>6){
										harvestready_3=true;
									}
								}
								if(block4.getType()==Material.WHEAT){
									int age = block4.getData();
									if(age>6){
										harvestready_4=true;
									}
									
								}
								if(harvestready_3){
									for(ItemStack item : block3.getDrops()){
										inv.addItem(item);
									}
									Utility.PlaySoundAt(world, block3.getLocation(), XSound.BLOCK_SNOW_BREAK.parseSound(), 0.6f, 0.6f);
									tasks.add(new CartTask() {
										
										@Override
										public void run() {
											block3.setType(Material.AIR);
											
										}
									});
									
								}
								if(harvestready_4){
									for(ItemStack item : block4.getDrops()){
										inv.addItem(item);
									}
									Utility.PlaySoundAt(world, block4.getLocation(), XSound.BLOCK_SNOW_BREAK.parseSound(), 0.6f, 0.6f);
									tasks.add(new CartTask() {
										
										@Override
										public void run() {
											block4.setType(Material.AIR);
											
										}
									});
								}
								boolean replant_3 = false;
								boolean replant_4 = false;
								if(harvestready_3&&harvestready_4){
									if(inv.contains(Material.WHEAT_SEEDS)){
										for(int i = 0;i<27;i++){
											ItemStack item = inv.getItem(i);
											if(item==null)continue;
											if(item.getType()!=Material.WHEAT_SEEDS)continue;
											
											int amount = item.getAmount();
											if(amount>=2){
												if(amount>2){
													amount = amount-2;
													item.setAmount(amount);
													inv.setItem(i, item);
												}else{
													inv.setItem(i, new ItemStack(Material.AIR));
												}
												
												tasks.add(new CartTask() {
													
													@Override
													public void run() {
														block4.setType(Material.WHEAT);
														block3.setType(Material.WHEAT);	
													}
												});
												
												replant_3 = true;
												replant_4 = true;
												break;
											}
										}
									}
								}
								if(harvestready_3&&!replant_3){
									if(inv.contains(Material.WHEAT_SEEDS)){
										for(int i = 0;i<36;i++){
											ItemStack item = inv.getItem(i);
											if(item==null)continue;
											if(item.getType()!=Material.WHEAT_SEEDS)continue;
											
											int amount = item.getAmount();
											if(amount>1){
												amount = amount-1;		
												item.setAmount(amount);
												inv.setItem(i, item);
											}else{
												inv.setItem(i, new ItemStack(Material.AIR));
											}
											tasks.add(new CartTask() {
												
												@Override
												public void run() {
													block3.setType(Material.WHEAT);
												}
											});
											replant_3 = true;
											break;
										}
									}
								}
								if(harvestready_4&&!replant_4){
									if(inv.contains(Material.WHEAT_SEEDS)){
										for(int i = 0;i<36;i++){
											ItemStack item = inv.getItem(i);
											if(item==null)continue;
											if(item.getType()!=Material.WHEAT_SEEDS)continue;
											
											int amount = item.getAmount();
											if(amount>0){
												amount = amount-1;		
												item.setAmount(amount);
												inv.setItem(i, item);
											}else{
												inv.setItem(i, new ItemStack(Material.AIR));
											}
											tasks.add(new CartTask() {
												
												@Override
												public void run() {
													block4.setType(Material.WHEAT);
												}
											});
											replant_4 = true;
											break;
										}
									}
								}
							
						}
					}
				}
			}
		}.runTaskTimerAsynchronously(plugin,3, 3);
		
		new BukkitRunnable() {
			
			@Override
			public void run() {
				
				// The scan adds through Vector's synchronized add, which locks this same monitor,
				// so no task can slip in between the copy and the clear. Running the copy keeps
				// the loop apart from the list being cleared.
				synchronized(tasks){
					for(CartTask t : new ArrayList<CartTask>(tasks))t.run();
					tasks.clear();
				}
			}
		}.runTaskTimer(plugin, 1, 1);
		
	}
	
	/**
	 * isSimilar compares type and meta but ignores stack size, so a stack of several carts still
	 * matches.
	 */
	public boolean isCart(ItemStack item){
		if(item.isSimilar(cartitem))return true;
		return false;
	}
	
	/**
	 * Returns a copy, so callers can change its amount or meta without altering the template.
	 */
	public ItemStack getItem(){
		return cartitem.clone();
	}
	
	private void loadItem(){
		// The material is looked up by its name through matchMaterial.
		cartitem = new ItemStack(Material.matchMaterial("CHEST_MINECART"));
		ItemMeta meta = cartitem.getItemMeta();
		meta.setDisplayName(Utility.TransColor("&6Harvest Cart"));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("&7Place this on a rail");
		lore.add("&7to start harvesting.");
		meta.setLore(Utility.TransColor(lore));
		cartitem.setItemMeta(meta);
		
	}
}
