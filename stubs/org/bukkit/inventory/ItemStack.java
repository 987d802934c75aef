// Stand-in of Bukkit's ItemStack: a stack of one type, with a name and lore.
package org.bukkit.inventory;

import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private Meta meta = new Meta();
	public ItemStack(Material type){this(type, 1);}
	public ItemStack(Material type, int amount){this.type=type;this.amount=amount;}
	
	public Material getType(){return type;}
	public int getAmount(){return amount;}
	public void setAmount(int amount){this.amount=amount;}
	/**
	 * Hands out the stack's own meta, not the copy Bukkit returns.
	 */
	public ItemMeta getItemMeta(){return meta;}
	public boolean setItemMeta(ItemMeta meta){this.meta=(Meta) meta;return true;}
	
	public boolean isSimilar(ItemStack item){
		return item!=null&&item.type==type&&item.meta.equals(meta);
	}
	
	public String toString(){return amount+" "+type;}
	
	public ItemStack clone(){
		ItemStack item = new ItemStack(type, amount);
		// The clone shares this meta object, where Bukkit copies it.
		item.meta=meta;
		return item;
	}
	
	private static class Meta implements ItemMeta {
		String name;
		List<String> lore;
		public void setDisplayName(String name){this.name=name;}
		public void setLore(List<String> lore){this.lore=lore;}
		
		public boolean equals(Object o){
			return o instanceof Meta&&Objects.equals(name, ((Meta) o).name)&&Objects.equals(lore, ((Meta) o).lore);
		}
	}
}
