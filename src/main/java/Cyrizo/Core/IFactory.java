/*
 * Supplies calculation data objects, so that Factory's shared instance can be replaced by another
 * implementation.
 */
package Cyrizo.Core;

import Cyrizo.Core.Model.Engine.IData;

public interface IFactory {

    public IData getIData(int situationCount, String[] terms);

    public void setIData(IData iData);

}
