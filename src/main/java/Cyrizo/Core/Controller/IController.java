/*
 * Contract for driving a calculation engine through iterations of an independent variable. The
 * bounds and step fix the iteration count, play computes new iterations, replay cycles through
 * computed ones, and listeners hear each transition. doOneOperation performs one step of whichever
 * mode is active.
 */
package Cyrizo.Core.Controller;

import Cyrizo.Core.Model.Engine.ICalculationEngine;

public interface IController
{
	void addListener(IControllerListener listener);

	void removeListener(IControllerListener listener);

	ICalculationEngine getCalculationEngine();

	int getIteration();

	int getIteration(double independentValue);
	
	void setIteration(int iteration);

	void setMaxIteration(int maxIteration);

	int getMaxIteration();

	void setMinIndependentValue(double minIndependentValue);

	double getMinIndependentValue();

	void setMaxIndependentValue(double maxIndependentValue);

	double getMaxIndependentValue();

	double getIndependentValue();

	String getIndependentName();

	void playNextStep();

	void reset();

	boolean isReset();

	void stepBack();

	void stepForward();

	void gotoStart();

	void gotoEnd();

	void setStep(double step);

	double getStep();

	void replayNextStep();

	void doOneOperation();

	void play();

	void pause();

	void replay();

	IControllerState getCurrentState();

	void setIndependentName(String name);
}
