/*
 * Contract for a table frame that can be persisted and has state, and exposes its TableUI.
 */
package Cyrizo.WinUI.InternalFrames;

import Cyrizo.Core.IPersistable;
import Cyrizo.Core.IStatefull;
import Cyrizo.WinUI.Grid.TableUI;

public interface ITableInternalFrame
        extends
            ICyrizoInternalFrame,
            IPersistable,
            IStatefull
{
    TableUI getTableUI();
}
