package Cyrizo.Core.Model.Engine;

import java.util.Vector;

/**
 * Iteration values collection.
 */
public class Iteration extends Vector<Double>
{

}
