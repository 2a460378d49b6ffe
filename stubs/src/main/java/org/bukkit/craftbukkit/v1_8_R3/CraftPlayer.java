// Stand-in for the 1.8.8 server's player: what it is sent and opens is printed, and it clicks slots.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    boolean op;
    Player killer;
    private InventoryView view;

    CraftPlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("[" + name + "] sound " + sound);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // Fires no InventoryOpenEvent, which Bukkit's player fires and listeners may cancel.
        closeInventory();
        view = new InventoryView(inventory, this);
        inventory.getViewers().add(this);
        server.print("[" + name + "] opened \"" + ChatColor.stripColor(inventory.getTitle()) + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            ItemMeta meta = item == null ? null : item.getItemMeta();
            String shown = meta == null || meta.getDisplayName() == null ? "" : ChatColor.stripColor(meta.getDisplayName());
            if (shown.isBlank()) {
                continue;
            }
            StringBuilder line = new StringBuilder("  " + slot + ": " + shown);
            for (String lore : meta.getLore()) {
                String text = ChatColor.stripColor(lore).trim();
                if (!text.isEmpty()) {
                    line.append(" | ").append(text);
                }
            }
            server.print(line.toString());
        }
        return view;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            // Fires no InventoryCloseEvent, unlike Bukkit's player.
            view.getTopInventory().getViewers().remove(this);
            view = null;
        }
    }

    /**
     * Clicks a raw slot of the open inventory; a click that no listener cancels picks the item up.
     */
    public void click(int rawSlot) {
        Inventory top = view.getTopInventory();
        Inventory clicked = rawSlot >= 0 && rawSlot < top.getSize() ? top : null;
        ItemStack current = clicked == null ? null : top.getItem(rawSlot);
        InventoryAction action = current == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL;
        InventoryClickEvent event = new InventoryClickEvent(view, clicked, rawSlot, action);
        server.callEvent(event);
        if (!event.isCancelled() && current != null) {
            top.setItem(rawSlot, null);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String name) {
        // Any permission name is granted exactly when op is set; Bukkit's checks the node, and ops
        // get only default-op ones.
        return op;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public Location getLocation() {
        return new Location();
    }

    @Override
    public boolean isSleeping() {
        return false;
    }

    @Override
    public void updateInventory() {
    }
}
