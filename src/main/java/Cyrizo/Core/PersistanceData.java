package Cyrizo.Core;

import java.util.ArrayList;

/**
 * Holds the current file path and the objects whose state is saved; it is dirty if any of them
 * changed.
 */
public class PersistanceData {

	//Armazena o caminho do arquivo salvo
	private String _filePath = "";
	private String _lastFilePath = "";
	
	// Objetos cujo estado é salvo e lido posteriormente no load
	public ArrayList<IStatefull> statefullList;
	
	public boolean getChanged() {
		
		for(IStatefull statefull : statefullList) {
			if(statefull.getChanged())
				return true;
		}
		
		return false;
	}
	
	public PersistanceData() {
		statefullList = new ArrayList<IStatefull>();
		_lastFilePath = _filePath;
	}

	public void setFilePath(String path) {
		this._filePath = path;
		// The last path is kept across reset, so a later save dialog can still offer it.
		this._lastFilePath = path;
	}
	
	public String getFilePath() {
		return _filePath;
	}

	public String getLastFilePathUsed() {
		return _lastFilePath;
	}

	/**
	 * Clears only the current path; the last used path is kept.
	 */
	public void reset() {
		_filePath = "";
	}
	
}
