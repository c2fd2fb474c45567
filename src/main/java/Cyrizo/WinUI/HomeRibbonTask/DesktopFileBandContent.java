/*
 * Declares an empty class in this package that holds no state.
 */
package Cyrizo.WinUI.HomeRibbonTask;

public class DesktopFileBandContent
{
}
