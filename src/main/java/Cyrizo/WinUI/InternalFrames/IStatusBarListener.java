package Cyrizo.WinUI.InternalFrames;

/**
 * Told when the status bar's show-ribbon toggle changes.
 */
public interface IStatusBarListener {
	/**
	 * Listeners read the toggle's new state themselves, since none is passed.
	 */
	void ribbonCheckBoxStatusChanged();
}
