// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    final Item item; int count;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * Empty by count only, unlike Minecraft's extra air check.
     */
    public int getCount() { return count; } public boolean isEmpty() { return count <= 0; }
    public boolean is(Item item) { return !isEmpty() && this.item == item; } public void shrink(int n) { count -= n; }
}
