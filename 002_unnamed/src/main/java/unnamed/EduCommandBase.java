/*
 * Base class for the EDU commands: b(r, String[]) stores the sender and arguments in fields, then
 * calls the subclass's handleEduCommand. handleEduCommand reads arguments, the caller and the
 * server through the helpers here. Those fields are set only by that call, so every helper relies
 * on it having run first. Parameter and number errors go back to the sender in red. On every exit,
 * the finally block passes a new EduPacketEduStates to the config manager's a and starts the
 * server GUI timer when one exists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public abstract class EduCommandBase extends n {

	protected String[] command;
	protected r commandSender;
	
	@Override
	public void b(r commandSender, String[] command) {
		this.command = command;
		this.commandSender = commandSender;
		try {
            handleEduCommand();
		} catch(EduExceptionParameterOutOfRange exceptionParam) {
			// Other exceptions, such as ac, are not caught here and propagate, but the finally
			// block still runs first.
			commandSender.a(EduEnums.COLOR_RED + exceptionParam.getMessage());
		} catch(NumberFormatException exceptionNumber) {
			commandSender.a(EduEnums.COLOR_RED + exceptionNumber.getMessage());
		} finally {
			getMcServer().eduGetServerConfigManager().a(new EduPacketEduStates());
			if (fz.getServerGUI != null) fz.getServerGUI.startTimer();
		}
		return;
	}
	
	public boolean serverCalledCommand() {
		return commandSender instanceof MinecraftServer;
	}
	
	public abstract void handleEduCommand() throws EduExceptionParameterOutOfRange;
	
	@Override
	public String a(r sender) {
    	// The usage key is built from the subclass's b(); for example, "eduteleport" gives
    	// "educommands.eduteleport.usage".
    	return sender.a("educommands." + b() + ".usage", new Object[0]);
    }

	protected void sendMsgToCaller(String message) {
		// Only og senders receive the message; any other sender, such as the server itself, gets
		// nothing.
		if (commandSender instanceof og) getCallerEntity().a(message);
	}
	
	protected void sendChatMessageToAllPlayers(String message) {
		getMcServer().eduGetServerConfigManager().sendChatMessageToAllPlayers(message);
	}
	
	protected void sendNoticeToOps(String senderName, String message) {
		// senderName and message are joined with no separator, so callers must supply their own
		// spacing.
		String fullMessage = senderName + message;
		getMcServer().eduGetServerConfigManager().sendChatMessageToAllOps("\u00A77" + fullMessage + "");
	}
	
	protected boolean isOp(String name) {
    	if (getMcServer().eduGetServerConfigManager().eduIsOp(name)) return true;
    	else return false;
	}
	
	protected gu getCallerEntity() {
		return c(commandSender);
	}
	
	protected MinecraftServer getMcServer() {
		if (commandSender instanceof MinecraftServer) return (MinecraftServer) commandSender;
		else return c(commandSender).b;
	}

	protected String getArgStrDef(int index, String defaultString) {
		try {
			// Any exception maps to the default, so a missing argument and a non-numeric one give
			// the same result; for example, "abc" at index 4 gives 0.
			return getArgStr(index);
		} catch (Exception e) {
			return defaultString;
		}
	}
	
	protected int getArgIntDef(int index, int defaultValue) {
		try {
			return getArgInt(index);
		} catch (Exception e) {
			return defaultValue;
		}
	}
	
	protected String getArgStr(int index) throws EduExceptionParameterOutOfRange {
		// The position is reported 1-based. For example, with ["TeleportMeTo", "5"], getArgInt(2)
		// finds length 2 ≤ 2 and reports position 3.
		if (command.length <= index) throw new EduExceptionParameterOutOfRange(b(), command, index+1);
		return command[index];
	}
	
	protected int getArgInt(int index) throws EduExceptionParameterOutOfRange, NumberFormatException {
		if (command.length <= index) throw new EduExceptionParameterOutOfRange(b(), command, index+1);
		int returnValue = 0;
		try {
			returnValue = Integer.parseInt(command[index]);
		} catch (NumberFormatException exception) {
			EduServerFunctions.printDebug();
			// The rethrown message keeps the raw text; b catches it and sends it to the sender in
			// red.
			throw new NumberFormatException("Error: Could not convert this to integer: " + command[index]);
		}
		return returnValue;
	}
	
	public List getPlayerEntities() {
		String[] playerlist = getMcServer().eduGetServerConfigManager().eduGetPlayerAliasList();
    	List entityList = new ArrayList<gu>();
    	// f is called twice per alias, and aliases for which it returns null are left out. Each
    	// call builds a new list.
    	for (int i=0; i<playerlist.length; i++) if (getMcServer().eduGetServerConfigManager().f(playerlist[i]) != null) entityList.add(getMcServer().eduGetServerConfigManager().f(playerlist[i]));
    	return entityList;
	}
	
	protected void addServerCommand(String command) {
		try {
			((ft)getMcServer()).a(command, commandSender);
		} catch (Exception e) {
			// Failures are printed to standard output only; the sender is not told.
			System.out.println("could not send command for server to be handled: " + e);
			e.printStackTrace();
		}
	}
	
	protected boolean areTherePlayersInServer() {
		if (getPlayerEntities().size() > 0) return true;
		else return false;
	}
	
	protected String tr(String key) {
		return ak.a().b(key);
	}
}
