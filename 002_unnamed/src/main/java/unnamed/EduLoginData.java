/*
 * Carries the login details passed between client and server and moves them to and from data
 * streams. writeDataToServer and readDataFromClient handle the same fields in the same order:
 * protocol version, skin, alias, original username, admin flag, hashed password, custom-skin flag.
 * Server address, port and the plain password are set only by the full constructor and are neither
 * written nor read. Of the password, only the value from EduSecurity.getMd5 goes onto the stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EduLoginData
{
	// container class for all those properties in the login process
	public String standardServerIP;
	public int standardServerPort;
	public String standardServerPassword; // clear-password
	public String playerSkin;
	public String playerAlias; // the alias
	public String playerOriginalUsername;
	public boolean isAdmin;
	public String encryptedServerPassword;
    public boolean customSkinFromURL;
    public int eduProtocolVersion;
    
    public EduLoginData(String serverIP, int serverPort, int protocolVersion, String playerSkin, String playerAlias, String playerOriginalUsername, boolean isAdmin, String password, boolean isSkinCustom)
    {
        this.standardServerIP = serverIP;
        this.standardServerPort = serverPort;
        this.standardServerPassword = password;
        
        // additional
        this.eduProtocolVersion = protocolVersion;
        
        this.playerSkin = playerSkin;
        this.playerAlias = playerAlias;
        this.playerOriginalUsername = playerOriginalUsername;
        this.isAdmin = isAdmin;
        // Computed from the same password stored just above, so the plain and hashed fields
        // describe one password.
        this.encryptedServerPassword = EduSecurity.getMd5(password); // make the hash for the password!
        this.customSkinFromURL = isSkinCustom;
    }
    
    /**
     * Used before readDataFromClient; until then every field holds its default of null, 0 or
     * false.
     */
    public EduLoginData()
    {
    	// default constructor
    }
    
    // method for getting the data from client
    public void readDataFromClient(DataInputStream input) throws IOException
    {
        this.eduProtocolVersion = input.readInt();
        // Maximum lengths passed to readString are 100 for skin, original username and hash, and
        // 20 for alias.
        this.playerSkin = this.readString(input, 100);
        this.playerAlias = this.readString(input, 20);
        this.playerOriginalUsername = this.readString(input, 100);
        this.isAdmin = input.readBoolean();
        this.encryptedServerPassword = this.readString(input, 100);
        this.customSkinFromURL = input.readBoolean();
    }
    
    // writing data to server
    public void writeDataToServer(DataOutputStream output) throws IOException
    {
        // Must match readDataFromClient field for field and type for type; a change in one order
        // without the other shifts every later field on the reading side.
        output.writeInt(this.eduProtocolVersion);
        this.writeString(this.playerSkin, output);
        this.writeString(this.playerAlias, output);
        this.writeString(this.playerOriginalUsername, output);
        output.writeBoolean(this.isAdmin);
        this.writeString(this.encryptedServerPassword, output);
        output.writeBoolean(this.customSkinFromURL);
        
    }
    
    // internal helpers
    private void writeString(String str, DataOutputStream output) throws IOException
    {
    	// Both string helpers call db.a overloads, so strings are written and read in the format
    	// those define and must be used as a pair.
    	db.a(str, output);
    }
    
    private String readString(DataInputStream input, int maxLength) throws IOException
    {
    	return db.a(input, maxLength);
    }
}
