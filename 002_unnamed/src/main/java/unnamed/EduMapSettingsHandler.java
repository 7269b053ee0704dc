/*
 * Stores per-map options as string values under fixed keys and exposes typed accessors over them.
 * getDefaultSettings supplies one entry per key, with every on/off option set to "false" and the
 * text options blank. Each boolean getter passes its key to the inherited getValueForSetting and
 * parses the result. Each boolean setter turns its argument into "true" or "false" and hands it to
 * the inherited saveSetting. The assignment title and description use the same store but are read
 * and written as raw text, and a getter and its setter stay in step only because they spell the
 * same key literal.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

/*
 * This class is for saving settings for maps. Here is how to use it:
 * 
 * To read a setting on a map, call a getter on a handler instance:
 * 		handler.getWorldMonstersEnabled();			// will return a boolean
 * 
 */

// *** NOTE: A world setting is just a setting that applies to just whats in one world ***
public class EduMapSettingsHandler extends EduAbstractSettingsHandler {
     
    /**
     * Constructs a new map setting handler.
     */
    public EduMapSettingsHandler (File pathToSettingsFile, String missingSettingDefaultValue){
            // The file and the fallback value go to the superclass unchanged; getValueForSetting
            // and saveSetting, which every accessor below calls, come from that superclass rather
            // than from this class.
            super(pathToSettingsFile, missingSettingDefaultValue);
    }
    
    @Override
    public HashMap getDefaultSettings(){
            HashMap defSettings = new HashMap();
            // The description defaults to a single space, while the two assignment entries further
            // down default to empty strings.
            defSettings.put("description", " ");
            defSettings.put("spawn-animals", "false");
            defSettings.put("spawn-monsters", "false");
            defSettings.put("fire-and-tnt", "false");
        	defSettings.put("desertification", "false");
        	defSettings.put("disable-night", "false");
    		defSettings.put("disable-weather", "false");
    		defSettings.put("tropification", "false");
    		defSettings.put("disable-student-build", "false");
            defSettings.put("realism", "false");
            // These two keys were already put above. HashMap.put replaces the earlier entry, and
            // since the value is the same "false", the map still holds one entry per key.
            defSettings.put("spawn-monsters", "false");
            defSettings.put("spawn-animals", "false");
            defSettings.put("creative-for-everyone", "false");
            defSettings.put("students-freezed", "false");
            defSettings.put("students-muted", "false");
            defSettings.put("students-can-teleport-to-spawn", "false");
            defSettings.put("students-can-teleport-to-surface", "false");
            defSettings.put("allow-other-dimensions", "false");
    		defSettings.put("pvp", "false");
    		defSettings.put("assignment-title", "");
    		defSettings.put("assignment-description", "");
            
            return defSettings;
    }
    
    // ------------------------------ for getting settings ----------------------------------------------------
    /**
     * Checks if the server is a fast speed world.
     * @return true if fast speed is on, false otherwise.
     */
    public boolean getWorldSpeedFast(){
            // Reads the "disable-night" entry, the same key setWorldSpeedFast writes.
            // Boolean.parseBoolean gives true only for "true" in any letter case; "false", a
            // blank, other text or null all give false, so a missing or malformed entry reads as
            // off.
            return Boolean.parseBoolean(
                            getValueForSetting("disable-night")
                    );
    }
    
    /**
     * Checks if the weather is disabled in the world.
     * @return true if weather is disabled, false otherwise.
     */
    public boolean getWorldWeatherDisabled(){
            return Boolean.parseBoolean(
                            getValueForSetting("disable-weather")
                    );
    }
    
    /**
     * Checks if fire/lava and tnt is disabled.
     * @return true if fire/lava and tnt are disabled, false otherwise.
     */
    public boolean getWorldFireAndTntDisabled(){
            // Returns the parsed "fire-and-tnt" entry directly, so true here means that entry
            // holds "true"; its default above is "false".
            return Boolean.parseBoolean(
                            getValueForSetting("fire-and-tnt")
                    );
    }
    
    /**
     * Checks if desertification is enabled.
     * @return true if desertification is enabled, false otherwise.
     */
    public boolean getWorldDesertificationEnabled(){
            return Boolean.parseBoolean(
                            getValueForSetting("desertification")
                    );
    }
    
    /**
     * Checks if tropification is enabled.
     * @return true if tropification is enabled, false otherwise.
     */
    public boolean getWorldTropificationEnabled(){
            return Boolean.parseBoolean(
                            getValueForSetting("tropification")
                    );
    }
    
    /**
     * Checks if student building is disabled.
     * @return true if student building is disabled, false otherwise.
     */
    public boolean getWorldStudentBuildDisabled(){
            return Boolean.parseBoolean(
                            getValueForSetting("disable-student-build")
                    );
    }
    
    /**
     * Checks if realism is enabled.
     * @return true if realism is enabled, false otherwise.
     */
    public boolean getWorldRealismEnabled(){
            return Boolean.parseBoolean(
                            getValueForSetting("realism")
                    );
    }
    
    /**
     * Checks if monsters are enabled.
     * @return true if monsters are enabled, false otherwise.
     */
    public boolean getWorldMonstersEnabled(){
            // Uses "spawn-monsters", the key put twice in the defaults; both puts give the same
            // "false" default.
            return Boolean.parseBoolean(
                            getValueForSetting("spawn-monsters")
                    );
    }
    
    /**
     * Checks if animals are enabled.
     * @return true if animals are enabled, false otherwise.
     */
    public boolean getWorldAnimalsEnabled(){
            return Boolean.parseBoolean(
                            getValueForSetting("spawn-animals")
                    );
    }
    
    
    /**
     * Checks if creative mode is enabled.
     * @return true if creative mode is enabled, false otherwise.
     */
    public boolean getGameCreativeModeEnabled(){
            return Boolean.parseBoolean(
                            getValueForSetting("creative-for-everyone")
                    );
    }
    
    /**
     * Checks if players are frozen.
     * @return true if players are frozen, false otherwise.
     */
    public boolean getGameStudentsFreezed(){
            return Boolean.parseBoolean(
                            getValueForSetting("students-freezed")
                    );
    }
    
    
    /**
     * Checks if players are muted.
     * @return true if players are muted, false otherwise.
     */
    public boolean getGameStudentsMuted(){
            return Boolean.parseBoolean(
                            getValueForSetting("students-muted")
                    );
    }
    
    /**
     * Checks if players are allowed to teleport.
     * @return true if players can teleport, false otherwise.
     */
    public boolean getGameStudentsCanTeleportToSpawn(){
            // The two teleport getters read separate keys, "students-can-teleport-to-spawn" and
            // "students-can-teleport-to-surface", so each can be switched on its own.
            return Boolean.parseBoolean(
                            getValueForSetting("students-can-teleport-to-spawn")
                    );
    }
    
    
    /**
     * Checks if players are allowed to unstuck themselves.
     * @return true if players can unstuck, false otherwise.
     */
    public boolean getGameStudentsCanTeleportToSurface(){
            return Boolean.parseBoolean(
                            getValueForSetting("students-can-teleport-to-surface")
                    );
    }

    /**
     * Checks if other dimensions are allowed.
     * @return true if other dimensions are allowed, false otherwise.
     */
    public boolean getGameAllowOtherDimensions(){
            return Boolean.parseBoolean(
                            getValueForSetting("allow-other-dimensions")
                    );
    }
    
    /**
     * Checks if pvp is enabled.
     * @return true if pvp is enabled, false otherwise.
     */
    public boolean getGamePVPEnabled(){
            return Boolean.parseBoolean(
                            getValueForSetting("pvp")
                    );
    }
    
    
    // ------------------------ for saving settings --------------------------------------
    
    /**
     * Save a change of the fast speed world setting.
     * @param val true enable, false disable.
     */
    public void setWorldSpeedFast(boolean val){
    	// Boolean.toString already returns lowercase "true" or "false", so the stored text is
    	// always one of those two words and reads back through parseBoolean unchanged. For
    	// example, setWorldSpeedFast(true) stores "true" under "disable-night", and
    	// getWorldSpeedFast then returns true.
    	saveSetting("disable-night", Boolean.toString(val).toLowerCase());
    }
    
    
    
    /**
     * Save a change of the weather disabled world setting.
     * @param val true enable, false disable.
     */
    public void setWorldWeatherDisabled(boolean val){
    	saveSetting("disable-weather", Boolean.toString(val).toLowerCase());
    }

    
    /**
     * Save a change of the fire/lava and tnt world setting.
     * @param val true enable, false disable.
     */
    public void setWorldFireAndTntDisabled(boolean val){
    	// Writes "fire-and-tnt", the key getWorldFireAndTntDisabled reads, so passing true makes
    	// that getter return true.
    	saveSetting("fire-and-tnt", Boolean.toString(val).toLowerCase());
    }
    
    
    /**
     * Save a change of the desertification world setting.
     * @param val true enable, false disable.
     */
    public void setWorldDesertificationEnabled(boolean val){
    	saveSetting("desertification", Boolean.toString(val).toLowerCase());
    }
    
    
    /**
     * Save a change of the tropification world setting.
     * @param val true enable, false disable.
     */
    public void setWorldTropificationEnabled(boolean val){
    	saveSetting("tropification", Boolean.toString(val).toLowerCase());
    }
    
    
    /**
     * Save a change of the student build disabled world setting.
     * @param val true enable, false disable.
     */
    public void setWorldStudentBuildDisabled(boolean val){
    	saveSetting("disable-student-build", Boolean.toString(val).toLowerCase());
    }
    
    /**
     * Save a change of the realism enabled world setting.
     * @param val true enable, false disable.
     */
    public void setWorldRealismEnabled(boolean val){
    	saveSetting("realism", Boolean.toString(val).toLowerCase());
    }
 
    /**
     * Save a change of the monsters enabled world setting.
     * @param val true enable, false disable.
     */
    public void setWorldMonstersEnabled(boolean val){
    	saveSetting("spawn-monsters", Boolean.toString(val).toLowerCase());
    }
    
    /**
     * Save a change of the animals enabled world setting.
     * @param val true enable, false disable.
     */
    public void setWorldAnimalsEnabled(boolean val){
    	saveSetting("spawn-animals", Boolean.toString(val).toLowerCase());
    }
    
    
    
    /**
     * Save a change of the creative mode enabled world setting.
     * @param val true enable, false disable.
     */
    public void setGameCreativeModeEnabled(boolean val){
    	saveSetting("creative-for-everyone", Boolean.toString(val).toLowerCase());
    }
    
    
    /**
     * Save a change of the students frozen world setting.
     * @param val true enable, false disable.
     */
    public void setGameStudentsFreezed(boolean val){
    	saveSetting("students-freezed", Boolean.toString(val).toLowerCase());
    }
    
    
    /**
     * Save a change of the students muted world setting.
     * @param val true enable, false disable.
     */
    public void setGameStudentsMuted(boolean val){
    	saveSetting("students-muted", Boolean.toString(val).toLowerCase());
    }
    
    
    /**
     * Save a change of the students can teleport enabled world setting.
     * @param val true enable, false disable.
     */
    public void setGameStudentsCanTeleportToSpawn(boolean val){
    	saveSetting("students-can-teleport-to-spawn", Boolean.toString(val).toLowerCase());
    }
    
    
    /**
     * Save a change of the students can teleport to surface world setting.
     * @param val true enable, false disable.
     */
    public void setGameStudentsCanTeleportToSurface(boolean val){
    	saveSetting("students-can-teleport-to-surface", Boolean.toString(val).toLowerCase());
    }
    

    /**
     * Save a change of the other dimensions enabled world setting.
     * @param val true enable, false disable.
     */
    public void setGameAllowOtherDimensions(boolean val){
    	saveSetting("allow-other-dimensions", Boolean.toString(val).toLowerCase());
    }

    
    /**
     * Save a change of the pvp enabled world setting.
     * @param val true enable, false disable.
     */
    public void setGamePVPEnabled(boolean val){
    	saveSetting("pvp", Boolean.toString(val).toLowerCase());
    }
    
    
    // ------------------------ for assignment -------------------------------------------
    /**
     * @return the title of the assignment.
     */
    public String getAssignmentTitle(){
		// Returns the stored text as is, without the boolean parsing the other getters apply.
		return getValueForSetting("assignment-title");
    }
    
    /**
     * @return the description of the assignment.
     */
    public String getAssignmentDescription(){
		return getValueForSetting("assignment-description");
    }
    
    /**
     * Saves the title of the assignment.
     */
    public void setAssignmentTitle(String val){
    	// Stores val exactly as given, with no lowercasing or checks, unlike the boolean setters;
    	// getAssignmentTitle returns that same text.
    	saveSetting("assignment-title", val);
    }
    
    /**
     * Saves the description of the assignment.
     */
    public void setAssignmentDescription(String val){
    	// Same as the title setter, but under the "assignment-description" key, which
    	// getAssignmentDescription reads back.
    	saveSetting("assignment-description", val);
    }
    
}
