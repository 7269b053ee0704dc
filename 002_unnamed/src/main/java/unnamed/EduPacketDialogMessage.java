/*
 * Carries a dialog message with its location, paging values and a student-use flag. These go on
 * the stream as two UTF strings, two ints, a boolean, an int and a boolean, in that fixed order,
 * and read and write must keep it. The method taking a dc passes the packet to
 * handleDialogMessage.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This package is used to send a dialog message to the client.
 *
 */
public class EduPacketDialogMessage extends db{
	
	protected String message;
	protected String location;
	protected int currentPage;
	protected int maxPages;
	protected boolean changePage;
	protected int newPageNumber;
	protected boolean canStudentUse;
	
	/**
	 * message and location stay null with this constructor until the read method fills them;
	 * writing first would make writeUTF throw NullPointerException.
	 */
	public EduPacketDialogMessage() {
		
	}

	/**
	 * changePage and newPageNumber are not set here, so they keep their defaults of false and 0
	 * when this constructor is used.
	 */
	public EduPacketDialogMessage(String message, String location, int currentPage, int maxPages, boolean canStudentUse){
		this.message = message;
		this.location = location;
		this.currentPage = currentPage;
		this.maxPages = maxPages;
		this.canStudentUse = canStudentUse;
	}

	public void a(DataInputStream datainputstream) throws IOException {
		
		this.message = datainputstream.readUTF();
		this.location	= datainputstream.readUTF();
		this.currentPage	= datainputstream.readInt();
		this.maxPages	= datainputstream.readInt();
		this.changePage	= datainputstream.readBoolean();
		this.newPageNumber	= datainputstream.readInt();
		this.canStudentUse = datainputstream.readBoolean();
	}

	public void a(DataOutputStream dataoutputstream) throws IOException {
		
		dataoutputstream.writeUTF(this.message);
    	dataoutputstream.writeUTF(this.location);
    	dataoutputstream.writeInt(this.currentPage);
    	dataoutputstream.writeInt(this.maxPages);
    	dataoutputstream.writeBoolean(this.changePage);
    	dataoutputstream.writeInt(this.newPageNumber);
    	dataoutputstream.writeBoolean(this.canStudentUse);
	}
	
	public void a(dc nethandler) {
		nethandler.handleDialogMessage(this);
	}

	public int a() {
		return 5000;
	}
}
