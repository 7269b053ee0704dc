/*
 * Sends server-side teleport and option data as eight values: one boolean, four UTF strings, then
 * three booleans, in the order the write method lists them. The read method has an empty body, so
 * this class only sends, and the method taking a dc passes it to handleRandomEduPacket.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This packet is used to decide what should be done on server. It will be used to do logic on server.
 *
 */
public class EduPacketRandomServer extends db {
	
	public boolean isEduTeleportLocations = false;
	public String currentLocationName = "";
	public String currentLocationCoordinates = "";
	public String allTeleportLocations = "";
	public String allowedTeleportLocations = "";
	public boolean refreshTeleportTabGui = false;
	public boolean openOptions = false;
	public boolean canStudentUse = false;
	
	public void a(DataInputStream datainputstream) throws IOException {
		
	}

	public void a(DataOutputStream dataoutputstream) throws IOException {
		// Coordinates go out before the name. The four public string fields start empty and must
		// not be set to null before writing, since writeUTF throws NullPointerException on null.
		dataoutputstream.writeBoolean(this.isEduTeleportLocations);
		dataoutputstream.writeUTF(this.currentLocationCoordinates);
		dataoutputstream.writeUTF(this.currentLocationName);
		dataoutputstream.writeUTF(this.allTeleportLocations);
		dataoutputstream.writeUTF(this.allowedTeleportLocations);
		dataoutputstream.writeBoolean(this.refreshTeleportTabGui);
		dataoutputstream.writeBoolean(this.openOptions);
		dataoutputstream.writeBoolean(this.canStudentUse);
	}
	
	public void a(dc nethandler) {
		nethandler.handleRandomEduPacket(this);
	}

	public int a() {
		return 1000;
	} 
}
