package Cyrizo.Core.Model.Engine;

import java.util.Vector;

/**
 * Situation values collections.
 */
public class Situation extends Vector<Double>
{

}
