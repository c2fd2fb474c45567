package Cyrizo.Core;

import Cyrizo.Core.Model.Engine.Data;
import Cyrizo.Core.Model.Engine.IData;

/**
 * Process-wide holder of the factory that creates calculation data; tests or hosts can swap it
 * through setInstance and restore the default through reset.
 */
public class Factory implements IFactory {
    private static IFactory factory = new Factory();

    private Factory() {
    }

    public static IFactory getInstance() {
        return factory;
    }

    public static void reset() {
        factory = new Factory();
    }

    public static void setInstance(IFactory instance) {
        factory = instance;
    }

    /**
     * Each call builds a new Data for the given situation count and term names.
     */
    public IData getIData(int situationCount, String[] terms) {
        return new Data(situationCount, terms);
    }

    /**
     * Does nothing; passed data is neither stored nor used.
     */
    public void setIData(IData data) {
    }
}
