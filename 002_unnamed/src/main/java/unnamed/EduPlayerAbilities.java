package unnamed;

/**
 * Class holds EduCraft specific players temporary attributes.
 *
 */
public class EduPlayerAbilities {

  private int placeBlocksAmount = 1, digBlocksAmount = 1;
  public EduServerUndoList undoPlaceList = new EduServerUndoList(); 
  public EduServerUndoList undoDigList = new EduServerUndoList();
  public EduServerUndoList undoFillList = new EduServerUndoList();
  public boolean spectate = false;
  public boolean isInFreeFly = false;
  public boolean newBuildModeActivated = false;
  public boolean fillEnabled = false;

  public EduBlockContainer getFillContainer() {
	  return fillBlockLocations;
  }
  
  public void addBlockStoreToFillList(EduBlockStore blockstore) {
	  fillBlockLocations.addBlockToList(blockstore);
  }
  
  public void clearFillList() {
	  if(!fillBlockLocations.getBlockList().isEmpty())
		  fillBlockLocations.getBlockList().clear();
  }
  
  public EduBlockContainer fillBlockLocations = new EduBlockContainer(); //Holds the blocks which will be used to fill an area
  
  /**
	 * Returns the amount of blocks student places at once.
	 * 
	 * @return  int Number of blocks student should place once.
	 */
  public int getPlaceBlocksAmount() {
	  return placeBlocksAmount;
  }

  /**
	 * Sets the amount of blocks students should place once. The default value is 1. Setting this value back to 1 disables the feature.
	 * 
	 * @param		amount Sets blocks used to place at once. Amount must be between 1 and 45, otherwise it is reset to 1.
	 * 
	 * @return  String Translated message describing the result.
	 */
  public String setPlaceBlocksAmount(int amount) {
	  boolean error = false;
	  if(amount < 1 || amount > 45) {
		  amount = 1;
		  error = true;
	  }
	  placeBlocksAmount = amount;
	  if(error)
		  return tr("EduPlayerAbilities.placeAmountError");
	  else
		  return tr("EduPlayerAbilities.placeAmountSet") + " " + amount;
  }

  /**
	 * Returns the amount of blocks student digs at once.
	 * 
	 * @return  int Number of blocks students should dig once.
	 */
  public int getDigBlocksAmount() {
	  return digBlocksAmount;
  }

  /**
	 * Sets the amount of blocks students should dig once. The default value is 1. Setting this value back to 1 disables the feature.
	 * 
	 * @param		amount Sets blocks used to dig at once. Amount must be between 1 and 45, otherwise it is reset to 1.
	 * 
	 * @return  String Translated message describing the result.
	 */
  public String setDigBlocksAmount(int amount) {
	  boolean error = false;
	  if(amount < 1 || amount > 45) {
		  amount = 1;
		  error = true;
	  }
	  digBlocksAmount = amount;
	  if(error)
		  return tr("EduPlayerAbilities.digAmountError");
	  else
		  return tr("EduPlayerAbilities.digAmountSet") + " " + amount;
  }

	private String tr(String stringToTranslate) {
		return ak.a().b(stringToTranslate);
	}

}
