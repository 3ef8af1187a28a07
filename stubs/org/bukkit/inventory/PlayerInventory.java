// Stand-in for Bukkit's PlayerInventory: the first item given is the one in hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

    private final List<ItemStack> items = new ArrayList<>();

    public void addItem(ItemStack stack) {
        items.add(stack);
    }

    public ItemStack getItemInMainHand() {
        return items.isEmpty() ? null : items.get(0);
    }
}
