/*
 * Gathers log lines about player actions in memory and appends them to the map log file on demand.
 * The update overloads stamp the current time and pass on to addLogEntry, which formats one
 * comma-separated line into actionBuffer. pushChangesToFile reads the whole file, adds the
 * buffered lines, writes everything back and empties the buffer. One shared instance is reached
 * through getS.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EduLogActionHandler
{
	
	private ArrayList actionBuffer = new ArrayList();
    
    private static EduLogActionHandler singleton;
    
    // private constructor
    private EduLogActionHandler() {
    	
    	// Runs once, when getS first builds the instance, calling EduDataHandler.createFile on the
    	// configured log path.
    	EduDataHandler.createFile(EduServerSettings.getS().pathMapLogFile);
    }
    
	public void addLogEntry(String username, String ID, int positionX, int positionY, int positionZ, EduLogActionType flag, String timestamp, int team)
	{
		// A null timestamp is replaced by the current time in Timestamp.toString form.
		if (timestamp == null)
			timestamp = new Timestamp(new Date().getTime()).toString();
		
		// Field order is username, id, x, y, z, flag name, timestamp, team; for example
		// "user,4,10,64,-3,placed,<time>,1".
		String data = 	username + "," +
						ID + "," +
						Integer.valueOf(positionX).toString() + "," +
						Integer.valueOf(positionY).toString() + "," +
						Integer.valueOf(positionZ).toString() + "," +
						flag.toString() + "," +
						timestamp + "," +
                        Integer.valueOf(team).toString();
                        
		actionBuffer.add(data);
	}
	
	/**
	 * Rewrites the entire file on every call, so its cost grows with the log's size, not just with
	 * the number of buffered lines.
	 */
	public void pushChangesToFile() {
		
		// read file as list
		List list = EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathMapLogFile);
		
		// append pushlogs
		list.addAll(actionBuffer);
		
		// write list to file
		EduDataHandler.getS().writeLinesFromListToFile(EduServerSettings.getS().pathMapLogFile, list);
		
		// clear actionbuffer (to prevent duplicates)
		actionBuffer.clear();
	}
	
	public void update(String username, aig block, int i, int j, int k, EduLogActionType type, int team)
	{
		// Any exception here, such as one from a null block, is caught and ignored, and no entry
		// is added.
		try
		{
			String time = new Timestamp(new Date().getTime()).toString();

			this.addLogEntry(username, Integer.toString(block.ca), i, j, k, type, time, team);
            
		}
        catch (Exception ew)
		{
		}
	}
	
	public void update(String username, String answer, int i, int j, int k, EduLogActionType type, int team)
	{
		try
		{
			String time = new Timestamp(new Date().getTime()).toString();

			this.addLogEntry(username, answer, i, j, k, type, time, team);
            
		}
        catch (Exception ew)
		{
		}
	}


    public void update(String username, String answer, String i, String j, String k, EduLogActionType type, int team) {
        try {
            String time = new Timestamp(new Date().getTime()).toString();
            // A coordinate string that is not an integer makes parseInt throw, and the entry is
            // silently dropped.
            this.addLogEntry(username, answer, Integer.parseInt(i), Integer.parseInt(j), Integer.parseInt(k), type, time, team);
        } catch (Exception ex) {
    	}
    }

    public static EduLogActionHandler getS()
    {
        // Creates the instance lazily on the first call; later calls return the same object.
        if (singleton == null)
            singleton = new EduLogActionHandler();
        return singleton;
    }
	
}
