// Stand-in for Bukkit's inventory click event; cancelled means the result is DENY.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {

    private final Inventory clickedInventory;
    private final int slot;
    private final InventoryAction action;
    private Result result = Result.DEFAULT;

    public InventoryClickEvent(InventoryView view, Inventory clickedInventory, int slot, InventoryAction action) {
        super(view);
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.action = action;
    }

    public HumanEntity getWhoClicked() {
        return getView().getPlayer();
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return clickedInventory == null ? null : clickedInventory.getItem(slot);
    }

    public InventoryAction getAction() {
        return action;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public boolean isCancelled() {
        return result == Result.DENY;
    }

    @Override
    public void setCancelled(boolean cancel) {
        result = cancel ? Result.DENY : Result.ALLOW;
    }
}
