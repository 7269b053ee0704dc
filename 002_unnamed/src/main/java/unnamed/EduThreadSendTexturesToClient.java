package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Sends the map's custom textures to one client as edu server messages: a begin line, the file in
 * Base64 pieces, and an end line.
 */
public class EduThreadSendTexturesToClient extends Thread {

	public static final int PIECE = 4096;
	private gu player;
	private File texturesFile;
	private boolean atLogin;

	public EduThreadSendTexturesToClient(gu player, File texturesFile, boolean atLogin) {
		this.player = player;
		this.texturesFile = texturesFile;
		this.atLogin = atLogin;
		setName("Edu send textures");
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		if (!texturesFile.isFile()) return;
		try {
			String data = Base64.getEncoder().encodeToString(Files.readAllBytes(texturesFile.toPath()));
			player.sendEduServerMessage("clientTextures begin " + texturesFile.length() + " " + atLogin);
			for (int i = 0; i < data.length(); i += PIECE) {
				player.sendEduServerMessage("clientTextures data " + data.substring(i, Math.min(data.length(), i + PIECE)));
			}
			player.sendEduServerMessage("clientTextures end");
		} catch (IOException e) {
			System.out.println("Could not send textures: " + e);
		}
	}
}
