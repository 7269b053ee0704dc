/*
 * Receives client-side instructions as ten values read in a fixed order: three booleans, four UTF
 * strings, then three booleans. The write method has an empty body, so this class only reads. The
 * method taking a dc passes the filled packet to handleRandomEduClientPacket.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This packet is used to decide what should be done on client. It will be used to do logic on client.
 * 
 *
 */
public class EduPacketRandomClient extends db {
	
	public boolean handleFreeFlyModePacket = false;
	public boolean freeMode = false;
	public boolean isEduTeleportLocations = false;
	public String currentLocationName = "";
	public String currentLocationCoordinates = "";
	public String allTeleportLocations = "";
	public String allowedTeleportLocations = "";
	public boolean refreshTeleportTabGui = false;
	public boolean openOptions = false;
	public boolean canStudentuse = false;
	
	public void a(DataInputStream datainputstream) throws IOException {
		
		this.handleFreeFlyModePacket = datainputstream.readBoolean();
		this.freeMode = datainputstream.readBoolean();
		this.isEduTeleportLocations = datainputstream.readBoolean();
		// Coordinates are read before the name, the reverse of the field declarations; the order
		// of reads must match what the sender wrote, or every later field is misread.
		this.currentLocationCoordinates	= datainputstream.readUTF();
		this.currentLocationName	= datainputstream.readUTF();
		this.allTeleportLocations	= datainputstream.readUTF();
		this.allowedTeleportLocations= datainputstream.readUTF();
		this.refreshTeleportTabGui = datainputstream.readBoolean();
		this.openOptions = datainputstream.readBoolean();
		this.canStudentuse = datainputstream.readBoolean();
	}

	public void a(DataOutputStream dataoutputstream) throws IOException {

	}
	
	public void a(dc nethandler) {
		nethandler.handleRandomEduClientPacket(this);
	}

	public int a() {
		return 2;
	}

}
