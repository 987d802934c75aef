// Stand-in of Bukkit's static server: it starts the plug-in from plugin.yml and plays the host's part.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	static final List<World> worlds = new ArrayList<>();
	static final List<Player> players = new ArrayList<>();
	static final List<Listener> listeners = new ArrayList<>();
	public static final List<BukkitRunnable> tasks = new ArrayList<>();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	/**
	 * The listener is kept whatever plugin is passed; Bukkit ties it to that plugin.
	 */
	public static final Server server = () -> (listener, plugin) -> listeners.add(listener);
	public static final List<String> consoleTold = new ArrayList<>();
	public static final CommandSender console = new CommandSender(){
		public boolean hasPermission(String permission){return true;}
		public void sendMessage(String message){consoleTold.add(message);}
	};
	
	public static List<World> getWorlds(){return worlds;}
	
	public static Player getPlayer(String name){
		// Only an exact name matches here, ignoring case; Bukkit's getPlayer also accepts the
		// start of a name.
		for(Player player : players)if(player.getName().equalsIgnoreCase(name))return player;
		return null;
	}
	
	public static JavaPlugin start() throws Exception{
		worlds.clear();players.clear();listeners.clear();tasks.clear();commands.clear();consoleTold.clear();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for(String name : ((Map<String, ?>) yml.get("commands")).keySet())commands.put(name, new PluginCommand());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}
	
	public static boolean dispatchCommand(CommandSender sender, String line){
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0]);
		return command!=null&&command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public static void callEvent(Object event) throws Exception{
		for(Listener listener : listeners)for(Method method : listener.getClass().getMethods()){
			// A handler's exception stops this loop and leaves callEvent, while Bukkit logs it and
			// calls the remaining handlers.
			if(method.isAnnotationPresent(EventHandler.class)&&method.getParameterTypes()[0].isInstance(event))method.invoke(listener, event);
		}
	}
	
	public static void tick() throws InterruptedException{
		for(BukkitRunnable task : new ArrayList<>(tasks))task.tick();
	}
	
	public static class HostWorld implements World {
		final List<Entity> entities = new ArrayList<>();
		final Map<String, HostBlock> blocks = new HashMap<>();
		public HostWorld(){worlds.add(this);}
		
		public List<Entity> getEntities(){return new ArrayList<>(entities);}
		public Block getBlockAt(Location loc){return getBlockAt((int) Math.floor(loc.x), (int) Math.floor(loc.y), (int) Math.floor(loc.z));}
		
		public HostBlock getBlockAt(int x, int y, int z){
			return blocks.computeIfAbsent(x+" "+y+" "+z, key -> new HostBlock(this, x, y, z));
		}
		
		public HostBlock set(int x, int y, int z, Material type, int age){
			HostBlock block = getBlockAt(x, y, z);
			block.type=type;block.data=(byte) age;
			return block;
		}
		
		public Entity spawnEntity(Location loc, EntityType type){
			// Every type spawns a 27-slot chest cart here, unlike Bukkit, which spawns the type
			// asked for.
			HostCart cart = new HostCart(type, loc.clone());
			entities.add(cart);
			return cart;
		}
		
		public void playSound(Location loc, Sound sound, float volume, float pitch){
			// Only prints the sound; nothing is played.
			System.out.println("Sound "+sound+" at "+loc);
		}
	}
	
	public static class HostBlock implements Block {
		final World world;
		final int x, y, z;
		Material type = Material.AIR;
		byte data;
		HostBlock(World world, int x, int y, int z){this.world=world;this.x=x;this.y=y;this.z=z;}
		
		public Material getType(){return type;}
		public void setType(Material type){this.type=type;data=0;}
		public byte getData(){return data;}
		public Location getLocation(){return new Location(world, x, y, z);}
		public World getWorld(){return world;}
		
		public Collection<ItemStack> getDrops(){
			// Any block drops one of its own type plus one wheat seeds here, whatever its type or
			// age, unlike Bukkit.
			return Arrays.asList(new ItemStack(type), new ItemStack(Material.WHEAT_SEEDS));
		}
	}
	
	public static class HostEntity implements Entity {
		final EntityType type;
		final Location location;
		final HostInventory inventory;
		String name;
		HostEntity(EntityType type, Location location, int slots){this.type=type;this.location=location;inventory=new HostInventory(slots);}
		
		public EntityType getType(){return type;}
		public Location getLocation(){return location.clone();}
		public String getCustomName(){return name;}
		public void setCustomName(String name){this.name=name;}
		/**
		 * The pitch is ignored here; Bukkit sets it as well.
		 */
		public void setRotation(float yaw, float pitch){location.yaw=yaw;}
		public HostInventory getInventory(){return inventory;}
	}
	
	public static class HostCart extends HostEntity implements StorageMinecart {
		HostCart(EntityType type, Location location){super(type, location, 27);}
	}
	
	public static class HostPlayer extends HostEntity implements Player {
		public final List<String> told = new ArrayList<>();
		final List<String> permissions;
		public HostPlayer(String name, String... permissions){
			super(EntityType.PLAYER, null, 36);
			this.name=name;this.permissions=Arrays.asList(permissions);
			players.add(this);
		}
		
		public String getName(){return name;}
		public boolean hasPermission(String permission){return permissions.contains(permission);}
		public void sendMessage(String message){told.add(message);}
	}
	
	public static class HostInventory implements PlayerInventory {
		final ItemStack[] items;
		HostInventory(int slots){items=new ItemStack[slots];}
		
		static boolean empty(ItemStack item){
			return item==null||item.getType()==Material.AIR||item.getAmount()<1;
		}
		
		public ItemStack getItem(int slot){return empty(items[slot]) ? null : items[slot];}
		public void setItem(int slot, ItemStack item){items[slot]=item;}
		
		public boolean contains(Material type){
			for(ItemStack item : items)if(!empty(item)&&item.getType()==type)return true;
			return false;
		}
		
		public HashMap<Integer, ItemStack> addItem(ItemStack... add){
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for(int i = 0;i<add.length;i++){
				int amount = add[i].getAmount();
				for(ItemStack item : items){
					if(empty(item)||!item.isSimilar(add[i]))continue;
					// Stacks fill to 64 for every type, where Bukkit uses each item's own maximum.
					int put = Math.min(amount, 64-item.getAmount());
					item.setAmount(item.getAmount()+put);
					amount-=put;
				}
				for(int slot = 0;slot<items.length&&amount>0;slot++){
					if(!empty(items[slot]))continue;
					(items[slot]=add[i].clone()).setAmount(Math.min(amount, 64));
					amount-=items[slot].getAmount();
				}
				if(amount>0){
					ItemStack item = add[i].clone();
					item.setAmount(amount);
					left.put(i, item);
				}
			}
			return left;
		}
	}
}
