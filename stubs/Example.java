// Example: plays the Paper server's part for HarvestCart on the Bukkit stand-in and prints what each job did.
import org.bukkit.Bukkit;
import org.bukkit.Bukkit.HostPlayer;
import org.bukkit.Bukkit.HostWorld;
import org.bukkit.Material;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Example {
	public static void main(String[] args) throws Exception{
		Bukkit.start();
		HostWorld world = new HostWorld();
		HostPlayer admin = new HostPlayer("Alex", "harvestcart.admin"), steve = new HostPlayer("Steve");
		for(String line : new String[]{"harvestcart", "harvestcart Steve", "harvestcart Nobody"})Bukkit.dispatchCommand(admin, line);
		Bukkit.dispatchCommand(steve, "harvestcart Alex");
		Bukkit.dispatchCommand(Bukkit.console, "harvestcart");
		System.out.println("Alex: "+admin.told+"\nSteve: "+steve.told+"\nConsole: "+Bukkit.consoleTold);
		world.set(0, 64, 1, Material.WHEAT, 7);
		world.set(0, 64, -1, Material.WHEAT, 5);
		Bukkit.callEvent(new PlayerInteractEvent(Action.RIGHT_CLICK_BLOCK, admin.getInventory().getItem(0), world.set(0, 64, 0, Material.RAIL, 0)));
		StorageMinecart cart = (StorageMinecart) world.getEntities().get(0);
		for(int i = 0;i<3;i++)Bukkit.tick();
		System.out.println(cart.getCustomName()+" placed; after 3 ticks it holds "+cart.getInventory().getItem(0));
		for(int z = -1;z<2;z+=2)System.out.println("Wheat at 0 64 "+z+": age "+world.getBlockAt(0, 64, z).getData());
	}
}
