/*
 * Adapts a game player object to WorldEdit's LocalPlayer, so the editor can read the player's
 * position, view angles and held item, send it chat lines, move it, fill its inventory and check
 * its permission. The player's world is wrapped in an Edu_WE_LocalWorld once, at construction. The
 * server config manager is taken from the global settings at the same time, so both must be ready
 * before a player is created.
 */
package unnamed;

import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.ServerInterface;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldVector;
import com.sk89q.worldedit.bags.BlockBag;

public class Edu_WE_LocalPlayer extends LocalPlayer {
	gu player;
	et serverconfigmanager;
	LocalWorld localworld;
	
	@SuppressWarnings("deprecation")
	protected Edu_WE_LocalPlayer(ServerInterface server, gu player) throws Exception{
		super(server);
		this.player = player;
		// Built once per wrapper, so getPosition and getWorld always hand back this same
		// LocalWorld instance.
		this.localworld = new Edu_WE_LocalWorld(player.p);
		// Read through EduServerSettings.getS() when the wrapper is built; if that chain holds a
		// null, the constructor throws and Edu_WE_WorldEdit.createLocalPlayer returns null.
		this.serverconfigmanager = EduServerSettings.getS().worldEdit.serverconfigmanager;
	}
	
	@Override
	public int getItemInHand(){
		rj itemstack = player.bC();
		// An empty hand reports id 0 instead of failing on the null.
		return (itemstack == null) ? 0 : player.bC().c;
	}
	
	@Override
	public String getName() {
		return player.getName();
	}

	@Override
	public WorldVector getPosition() {
		return new WorldVector(this.localworld, this.player.t, this.player.u, this.player.v);
	}

	@Override
	public LocalWorld getWorld() {
		return this.localworld;
	}

	@Override
	public double getPitch() {
		return player.A;
	}

	@Override
	public double getYaw() {
		return player.z;
	}

	@Override
	public void giveItem(int type, int amt) {
		player.by.a(new rj(type, amt, 0));
	}
	
	@Override
	public void printRaw(String msg) {
		// Each line of a multi-line message goes out as its own chat line; printRaw adds no
		// prefix, while the methods below start every line with a section-sign color code so
		// debug, normal and error output differ in color.
		for (String part : msg.split("\n")) {
			player.c(part);
		}
	}
	
	@Override
	public void printDebug(String msg) {
		for (String part : msg.split("\n")) {
			player.c("§7"+part);
		}
    }
    
	@Override
    public void print(String msg) {
        for (String part : msg.split("\n")) {
            player.c("§d"+part);
        }
    }
    
	@Override
    public void printError(String msg) {
        for (String part : msg.split("\n")) {
            player.c(EduEnums.COLOR_RED+part);
        }
    }

	@Override
	public void setPosition(Vector pos, float pitch, float yaw) {
		// Yaw is handed over before pitch here, and the destination dimension is read from the
		// player's own bK.
		serverconfigmanager.sendPlayerToOtherDimensionXYZ(player, player.bK, pos.getX(), pos.getY(), pos.getZ(), yaw, pitch);
	}

	@Override
	public String[] getGroups() {
		return null;
	}

	@Override
	public BlockBag getInventoryBlockBag() {
		return new Edu_WE_BlockBag(this.player);
	}

	@Override
	public boolean hasPermission(String perm) {
		// The perm argument is ignored: a name that eduIsOp accepts gets every permission and any
		// other name gets none.
		if(serverconfigmanager.eduIsOp(player.getName())){
			return (true);
		} else {
			return (false);
		}
	}

}
