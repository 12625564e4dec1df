// Stand-in for Minecraft's BeeModel.
package net.minecraft.client.model.animal.bee;

public class BeeModel {
}
