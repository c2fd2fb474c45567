package Cyrizo.WinUI.InternalFrames;

/**
 * Callback for activation changes; each call receives the window whose state changed.
 */
public interface ICyrizoWindowListener {
    void windowActivated(ICyrizoWindow source);

    void windowDeactivated(ICyrizoWindow source);
}
